/*
 * Describes one item offered for purchase: its ids, three double price fields, a goods id, tags, a
 * remark, a discount flag and amount, and a member-expiry flag. No method here works one value out
 * of another; for example, a discounted price is never computed from price and damount, and the
 * class only stores what is set on it.
 */
package com.beltato.gamecloud.bean;

public class PayHoursItem {
	public long itemid;
	public long itemtype;
	/**
	 * These are double values, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004 unless
	 * it is rounded before it is shown.
	 */
	public double price;
	public double originalprice;
	public double servicecharge;
	public String goodsid;
	public String tags;
	public String remark;
	/**
	 * isdiscount and ismemberexpire are longs used as flags, and nothing here limits them to
	 * particular values.
	 */
	public long isdiscount;
	public double damount;
	public long ismemberexpire;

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

	public long getIsdiscount() {
		return isdiscount;
	}

	public void setIsdiscount(long isdiscount) {
		this.isdiscount = isdiscount;
	}

	public long getIsmemberexpire() {
		return ismemberexpire;
	}

	public void setIsmemberexpire(long ismemberexpire) {
		this.ismemberexpire = ismemberexpire;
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
		// Doubles print through Double.toString, so a price of 6 shows as 6.0.
		return "PayHoursItem{" +
				"itemid=" + itemid +
				", itemtype=" + itemtype +
				", price=" + price +
				", originalprice=" + originalprice +
				", servicecharge=" + servicecharge +
				", goodsid='" + goodsid + '\'' +
				", tags='" + tags + '\'' +
				", remark='" + remark + '\'' +
				", isdiscount=" + isdiscount +
				", damount=" + damount +
				", ismemberexpire=" + ismemberexpire +
				'}';
	}
}
