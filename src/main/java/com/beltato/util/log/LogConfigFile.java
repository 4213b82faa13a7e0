/*
 * Stores logging switches and a few other values in one private SharedPreferences file, held as a
 * lazily created singleton for the process. Every setter writes through the one shared Editor and
 * commits synchronously, so the value is saved before the call returns. Getters read the same
 * preferences and fall back to fixed defaults.
 */
package com.beltato.util.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class LogConfigFile {
	
	/**
	 * Keys for the boolean switches; LogUtil.initForLocal reads the keys "1" to "6" through
	 * loadBooleanKey.
	 */
	public static final String CONFIG_ANDROID="1";
	public static final String CONFIG_TASK_ANDROID="2";
	public static final String CONFIG_FILE="3";
	public static final String CONFIG_TASK_FILE="4";
	public static final String CONFIG_ENCRYPT_FILE="5";
	public static final String CONFIG_ENCRYPT_NET="6";
	public static final String CONFIG_NEED_UPLOAD="7";
	public static final String CONFIG_NEED_CARSHLOG="8";
	
	public static volatile LogConfigFile mInstance;
	/**
	 * Double-checked locking: the volatile field lets the unlocked first check see a fully built
	 * instance, and the lock makes sure only one is created. The application context is preferred
	 * when present, and any context passed on later calls is ignored.
	 */
	public static LogConfigFile getInstance(Context mContext) {
		if (mInstance == null) {
			synchronized (LogConfigFile.class) {
				if (mInstance == null) {
					mInstance = new LogConfigFile(mContext.getApplicationContext()!=null?mContext.getApplicationContext():mContext);
				}
			}
		}
		return mInstance;
	}
	
	public static final String SettingFile = "csl_log_config";
	public SharedPreferences mSettings;
	/**
	 * One Editor is shared by all setters, and each setter commits right after its put.
	 */
	public SharedPreferences.Editor mEditor;
	public LogConfigFile(Context mContext) {
		mSettings = mContext.getSharedPreferences(SettingFile, Context.MODE_PRIVATE);
		mEditor = mSettings.edit();	
	}

	/**
	 * Returns the stored string, or an empty string when the key is absent.
	 */
	public String loadKey(String key) {
		if (!TextUtils.isEmpty(mSettings.getString(key, ""))) {
			
		}
		return mSettings.getString(key, "");
	}

	public boolean loadBooleanKey(String key, boolean defValue) {
		return mSettings.getBoolean(key, defValue);
	}

	public void saveKey(String key, String value) {
		mEditor.putString(key, value);
		mEditor.commit();
	}
	public void saveBooleanKey(String key, boolean value) {
		mEditor.putBoolean(key, value);
		mEditor.commit();
	}

	public boolean contains(String key) {
		return mSettings.contains(key);
	}

	/**
	 * Removes every key in this file, including the "offsettime" and "imeis" values.
	 */
	public void clearkeys() {
		mEditor.clear();
		mEditor.commit();
	}
	public void removeKey(String key) {
		mEditor.remove(key);
		mEditor.commit();
	}
	
	/**
	 * Stored under the fixed key "offsettime"; getSendOffsetTime returns 0 until this has been
	 * called.
	 */
	public void setSendOffsetTime(long offsettime){
		mEditor.putLong("offsettime", offsettime);
		mEditor.commit();
	}
	public long getSendOffsetTime(){
		return mSettings.getLong("offsettime", 0);
	}
	public String getNeedImeis() {
		return mSettings.getString("imeis","");
	}
	public void setNeedImeis(String imeis) {
		mEditor.putString("imeis", imeis);
		mEditor.commit();
	}
}
