/*
 * Has the same shape as GameType, a long key and a name; toString prints, for example,
 * TimeConfig{keyid=1, name='a'}.
 */
package com.beltato.gamecloud.bean;

public class TimeConfig {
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
		return "TimeConfig{" +
				"keyid=" + keyid +
				", name='" + name + '\'' +
				'}';
	}
}
