/*
 * Describes one purchase item with the same price, goods, tag and discount fields as the
 * hours-item bean, plus an hour count, a day count and a goods name. Here isdiscount is an int,
 * whereas the hours-item bean stores it as a long. No method combines the fields: hours, price and
 * discount are kept side by side, and anything derived from them is worked out by whichever caller
 * reads them.
 */
package com.beltato.gamecloud.bean;

public class PayItem {
	public long itemid;
	public long itemtype;
	public double price;
	public double originalprice;
	public double servicecharge;
	public String goodsid;
	public String tags;
	public String remark;
	/**
	 * hours and hourcardexday are separate longs and nothing links them, so setting one leaves the
	 * other unchanged.
	 */
	public long hours;
	public long hourcardexday;
	public String goodsname;
	public int isdiscount;
	public double damount;

	/**
	 * damount is stored as given; it is never subtracted from price, and it is not checked against
	 * originalprice.
	 */
	public double getDamount() {
		return damount;
	}

	public void setDamount(double damount) {
		this.damount = damount;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public long getHourcardexday() {
		return hourcardexday;
	}

	public void setHourcardexday(long hourcardexday) {
		this.hourcardexday = hourcardexday;
	}

	public long getHours() {
		return hours;
	}

	public void setHours(long hours) {
		this.hours = hours;
	}

	public int getIsdiscount() {
		return isdiscount;
	}

	public void setIsdiscount(int isdiscount) {
		this.isdiscount = isdiscount;
	}

	public long getItemid() {
		return itemid;
	}

	public void setItemid(long itemid) {
		this.itemid = itemid;
	}

	public long getItemtype() {
		return itemtype;
	}

	public void setItemtype(long itemtype) {
		this.itemtype = itemtype;
	}

	public double getOriginalprice() {
		return originalprice;
	}

	public void setOriginalprice(double originalprice) {
		this.originalprice = originalprice;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public double getServicecharge() {
		return servicecharge;
	}

	public void setServicecharge(double servicecharge) {
		this.servicecharge = servicecharge;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	@Override
	public String toString() {
		// Prints all thirteen fields in declaration order; doubles print with a decimal point, for
		// example 6.0, and strings are quoted.
		return "PayItem{" +
				"itemid=" + itemid +
				", itemtype=" + itemtype +
				", price=" + price +
				", originalprice=" + originalprice +
				", servicecharge=" + servicecharge +
				", goodsid='" + goodsid + '\'' +
				", tags='" + tags + '\'' +
				", remark='" + remark + '\'' +
				", hours=" + hours +
				", hourcardexday=" + hourcardexday +
				", goodsname='" + goodsname + '\'' +
				", isdiscount=" + isdiscount +
				", damount=" + damount +
				'}';
	}
}
