/*
 * Holds one device or session record: several counters and ids as long, an account name, a token,
 * a timestamp, a tip type and message, and an app key. It has no logic of its own: values go in
 * through the public fields or the setters and come out through the getters or toString, and
 * nothing checks how the fields relate to each other.
 */
package com.beltato.gamecloud.bean;

public class DeviceInfo {
	/**
	 * Each long field that has no initialiser starts at 0, so an object that was never filled in
	 * reads 0 for every count and id.
	 */
	public long takeno;
	public long progressin;
	public long takeid;
	public String deviceid;
	public long remaining;
	public String ucname;
	public String token;
	/**
	 * A long can hold a timestamp in either seconds or milliseconds without overflow, and nothing
	 * here fixes which unit is stored.
	 */
	public long unixstamp;
	public int tiptype;
	public String tipmsg;
	public String appkey;
	/**
	 * This explicit 0 matches Java's default, so an object built without a device count reports
	 * zero devices.
	 */
	public long devicecount = 0;
	public long totalremaining;

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public long getDevicecount() {
		return devicecount;
	}

	public void setDevicecount(long devicecount) {
		this.devicecount = devicecount;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public long getProgressin() {
		return progressin;
	}

	public void setProgressin(long progressin) {
		this.progressin = progressin;
	}

	public long getRemaining() {
		return remaining;
	}

	public void setRemaining(long remaining) {
		this.remaining = remaining;
	}

	public long getTakeid() {
		return takeid;
	}

	public void setTakeid(long takeid) {
		this.takeid = takeid;
	}

	public long getTakeno() {
		return takeno;
	}

	public void setTakeno(long takeno) {
		this.takeno = takeno;
	}

	public String getTipmsg() {
		return tipmsg;
	}

	public void setTipmsg(String tipmsg) {
		this.tipmsg = tipmsg;
	}

	public int getTiptype() {
		return tiptype;
	}

	public void setTiptype(int tiptype) {
		this.tiptype = tiptype;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getTotalremaining() {
		return totalremaining;
	}

	public void setTotalremaining(long totalremaining) {
		this.totalremaining = totalremaining;
	}

	public String getUcname() {
		return ucname;
	}

	public void setUcname(String ucname) {
		this.ucname = ucname;
	}

	public long getUnixstamp() {
		return unixstamp;
	}

	public void setUnixstamp(long unixstamp) {
		this.unixstamp = unixstamp;
	}

	@Override
	public String toString() {
		// Prints all thirteen fields in declaration order, with string values in single quotes and
		// numbers without them.
		return "DeviceInfo{" +
				"takeno=" + takeno +
				", progressin=" + progressin +
				", takeid=" + takeid +
				", deviceid='" + deviceid + '\'' +
				", remaining=" + remaining +
				", ucname='" + ucname + '\'' +
				", token='" + token + '\'' +
				", unixstamp=" + unixstamp +
				", tiptype=" + tiptype +
				", tipmsg='" + tipmsg + '\'' +
				", appkey='" + appkey + '\'' +
				", devicecount=" + devicecount +
				", totalremaining=" + totalremaining +
				'}';
	}
}
