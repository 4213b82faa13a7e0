/*
 * Describes one game in a catalogue: a numeric id, a name, an icon, a package, two URLs, attach
 * text, two type strings and two int modes. Each String field starts as an empty string rather
 * than null, so string methods can be called on a newly built object without a null check, as long
 * as no setter has stored null since.
 */
package com.beltato.gamecloud.bean;

public class GameInfo {
	/**
	 * gameid and installtype are set to 0 explicitly, which is the same value Java would give them
	 * anyway.
	 */
	public long gameid = 0;
	public String gamename = "";
	public String gameicon = "";
	public String gamepack = "";
	public String yunurl = "";
	public String installurl = "";
	public String attach = "";
	public String gametype = "";
	public String cptype = "";
	public int installtype = 0;
	/**
	 * loginmethod is the only field with no initialiser, but as an int it still reads 0 until it
	 * is set.
	 */
	public int loginmethod;

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public String getCptype() {
		return cptype;
	}

	public void setCptype(String cptype) {
		this.cptype = cptype;
	}

	public String getGameicon() {
		return gameicon;
	}

	public void setGameicon(String gameicon) {
		this.gameicon = gameicon;
	}

	public long getGameid() {
		return gameid;
	}

	public void setGameid(long gameid) {
		this.gameid = gameid;
	}

	public String getGamename() {
		return gamename;
	}

	public void setGamename(String gamename) {
		this.gamename = gamename;
	}

	public String getGamepack() {
		return gamepack;
	}

	public void setGamepack(String gamepack) {
		this.gamepack = gamepack;
	}

	public String getGametype() {
		return gametype;
	}

	public void setGametype(String gametype) {
		this.gametype = gametype;
	}

	public int getInstalltype() {
		return installtype;
	}

	public void setInstalltype(int installtype) {
		this.installtype = installtype;
	}

	public String getInstallurl() {
		return installurl;
	}

	public void setInstallurl(String installurl) {
		this.installurl = installurl;
	}

	public int getLoginmethod() {
		return loginmethod;
	}

	public void setLoginmethod(int loginmethod) {
		this.loginmethod = loginmethod;
	}

	public String getYunurl() {
		return yunurl;
	}

	public void setYunurl(String yunurl) {
		this.yunurl = yunurl;
	}

	@Override
	public String toString() {
		// Prints every field, with strings in quotes, so a newly built object shows gamename=''
		// and likewise for each string that has not been set.
		return "GameInfo{" +
				"gameid=" + gameid +
				", gamename='" + gamename + '\'' +
				", gameicon='" + gameicon + '\'' +
				", gamepack='" + gamepack + '\'' +
				", yunurl='" + yunurl + '\'' +
				", installurl='" + installurl + '\'' +
				", attach='" + attach + '\'' +
				", gametype='" + gametype + '\'' +
				", cptype='" + cptype + '\'' +
				", installtype=" + installtype +
				", loginmethod=" + loginmethod +
				'}';
	}
}
