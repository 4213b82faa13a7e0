/*
 * Pairs a pay-type code with a deduct-pay int and an account string; since toString is not
 * overridden, logging it prints only the class name and a hash.
 */
package com.beltato.gamecloud.bean;

public class PayType {
	public int paytype;
	public int deductpay;
	public String payaccount;

	public int getDeductpay() {
		return deductpay;
	}

	public void setDeductpay(int deductpay) {
		this.deductpay = deductpay;
	}

	public String getPayaccount() {
		return payaccount;
	}

	public void setPayaccount(String payaccount) {
		this.payaccount = payaccount;
	}

	public int getPaytype() {
		return paytype;
	}

	public void setPaytype(int paytype) {
		this.paytype = paytype;
	}
}
