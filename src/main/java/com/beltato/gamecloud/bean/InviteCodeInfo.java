/*
 * Holds an invite code and two URL strings. Nothing is validated, so any value, null included, is
 * stored as given.
 */
package com.beltato.gamecloud.bean;

public class InviteCodeInfo {
	public String code;
	public String rcodeurl;
	public String imgurl;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getRcodeurl() {
		return rcodeurl;
	}

	public void setRcodeurl(String rcodeurl) {
		this.rcodeurl = rcodeurl;
	}

	@Override
	public String toString() {
		// Null fields appear here as the text null.
		return "InviteCodeInfo{" +
				"code='" + code + '\'' +
				", rcodeurl='" + rcodeurl + '\'' +
				", imgurl='" + imgurl + '\'' +
				'}';
	}
}
