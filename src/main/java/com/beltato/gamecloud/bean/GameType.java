/*
 * Pairs a numeric key with a name; toString prints both, with the name quoted, for example
 * GameType{keyid=3, name='x'}.
 */
package com.beltato.gamecloud.bean;

public class GameType {
	public long keyid;
	public String name;

	public long getKeyid() {
		return keyid;
	}

	public void setKeyid(long keyid) {
		this.keyid = keyid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "GameType{" +
				"keyid=" + keyid +
				", name='" + name + '\'' +
				'}';
	}
}
