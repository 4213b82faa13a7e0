/*
 * Carries what one game launch needs: account and order ids, a package name, a start parameter,
 * two URLs, and two int modes. installType is set to 0 explicitly and loginmethod takes Java's
 * default of 0, so both read 0 until a setter or a direct assignment changes them.
 */
package com.beltato.gamecloud.bean;

public class DDYGameInfo {
	public String ucid;
	public String orderid;
	public String packagename;
	public String startParam;
	public String url;
	public String specialUrl;
	public int installType = 0;
	public int loginmethod;

	public int getInstallType() {
		return installType;
	}

	public void setInstallType(int installType) {
		this.installType = installType;
	}

	public int getLoginmethod() {
		return loginmethod;
	}

	public void setLoginmethod(int loginmethod) {
		this.loginmethod = loginmethod;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getPackagename() {
		return packagename;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public String getSpecialUrl() {
		return specialUrl;
	}

	public void setSpecialUrl(String specialUrl) {
		this.specialUrl = specialUrl;
	}

	public String getStartParam() {
		return startParam;
	}

	public void setStartParam(String startParam) {
		this.startParam = startParam;
	}

	public String getUcid() {
		return ucid;
	}

	public void setUcid(String ucid) {
		this.ucid = ucid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// installType is an int but is printed in quotes like the string fields, for example
		// installType='0', while loginmethod is printed without quotes.
		return "DDYGameInfo{" +
				"ucid='" + ucid + '\'' +
				", orderid='" + orderid + '\'' +
				", packagename='" + packagename + '\'' +
				", startParam='" + startParam + '\'' +
				", url='" + url + '\'' +
				", specialUrl='" + specialUrl + '\'' +
				", installType='" + installType + '\'' +
				", loginmethod=" + loginmethod +
				'}';
	}
}
