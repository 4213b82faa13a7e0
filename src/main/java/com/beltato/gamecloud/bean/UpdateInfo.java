package com.beltato.gamecloud.bean;

/**
 * 版本更新信息
 */
public class UpdateInfo {
	/**
	 * appversion is a number, so two versions compare numerically, for example 120 > 119, while
	 * displayver is text used only for showing.
	 */
	public long appversion;
	public String displayver;
	/**
	 * sizes is a long, so a value above about 2 GB, beyond the int range, still fits.
	 */
	public long sizes;
	public String downurl;
	/**
	 * md5 is kept only as a string, and nothing in this class checks it against a file.
	 */
	public String md5;
	public int upmodel;
	public String remark;

	public long getAppversion() {
		return appversion;
	}

	public void setAppversion(long appversion) {
		this.appversion = appversion;
	}

	public String getDisplayver() {
		return displayver;
	}

	public void setDisplayver(String displayver) {
		this.displayver = displayver;
	}

	public String getDownurl() {
		return downurl;
	}

	public void setDownurl(String downurl) {
		this.downurl = downurl;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public long getSizes() {
		return sizes;
	}

	public void setSizes(long sizes) {
		this.sizes = sizes;
	}

	public int getUpmodel() {
		return upmodel;
	}

	public void setUpmodel(int upmodel) {
		this.upmodel = upmodel;
	}
}
