/*
 * Holds one payment order: an order id string, a game id and an order time as long, a payment
 * parameter string, pay and confirm type ints, and attach text. Unlike most of the other beans it
 * does not override toString, so printing it shows only the class name and a hash code.
 */
package com.beltato.gamecloud.bean;

public class PayOrder {
	public String orderid;
	public long gameid;
	public long ordertime;
	public String payparm;
	public int paytype;
	public int confirmtype;
	public String attach;

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public int getConfirmtype() {
		return confirmtype;
	}

	public void setConfirmtype(int confirmtype) {
		this.confirmtype = confirmtype;
	}

	public long getGameid() {
		return gameid;
	}

	public void setGameid(long gameid) {
		this.gameid = gameid;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public long getOrdertime() {
		return ordertime;
	}

	public void setOrdertime(long ordertime) {
		this.ordertime = ordertime;
	}

	public String getPayparm() {
		return payparm;
	}

	public void setPayparm(String payparm) {
		this.payparm = payparm;
	}

	public int getPaytype() {
		return paytype;
	}

	public void setPaytype(int paytype) {
		this.paytype = paytype;
	}
}
