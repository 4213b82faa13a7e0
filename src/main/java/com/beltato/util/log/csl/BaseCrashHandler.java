/*
 * Catches uncaught exceptions for the whole process, turns each into a JSON crash report, hands it
 * to the registered log listeners and then ends the process. init stores the Context and installs
 * this object as the default handler, keeping the previous one. It must run before any crash is
 * handled, because the report reads mContext. On a crash, handleException first fills the shared
 * infos map with the app version and the Build fields, then notifyLog copies that map into the
 * JSON and calls crash on each listener in LogUtil.logCallback.
 */
package com.beltato.util.log.csl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.beltato.util.log.LogUtil;
import com.beltato.util.log.callback.LogCallback;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseCrashHandler implements Thread.UncaughtExceptionHandler {

	public static BaseCrashHandler instance = null;

	/**
	 * Creates the shared instance on the first call and returns the same object afterwards.
	 */
	public static BaseCrashHandler getInstance() {
		if (null == instance) {
			instance = new BaseCrashHandler();
		}
		return instance;
	}

	public static final String TAG = "csl_crash";
	// 系统默认的UncaughtException处理类
	public Thread.UncaughtExceptionHandler mDefaultHandler;
	// 程序的Context对象
	public Context mContext = null;
	// 用来存储设备信息和异常信息
	public Map<String, String> infos = new HashMap<String, String>();

	public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss");

	/**
	 * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
	 * 
	 * @param ex
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex) {
		// A null exception yields false, which makes uncaughtException pass it to the previous
		// default handler if one was saved.
		if (ex == null) {
			return false;
		}
		// 收集设备参数信息
		collectDeviceInfo(mContext);
		// log回调
		notifyLog(ex);
		return true;
	}

	private void notifyLog(Throwable ex) {
		try {
			JSONObject json = new JSONObject();
			// The title is ex.toString(), the class name plus the message. It is also put in front
			// of the text each listener receives.
			json.put("crashtitle", "" + ex.toString());
			// Copies every version and Build entry collected by collectDeviceInfo into the report,
			// with values as strings.
			for (Map.Entry<String, String> entry : infos.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				json.put("" + key, "" + value);
			}
			json.put("exception", "" + ex.getClass().getName());
			json.put("crashtime", "" + System.currentTimeMillis());
			json.put("package", "" + mContext.getPackageName());
			json.put("devicename", "" + android.os.Build.MODEL);// 设备名称
			json.put("rom", "");
			// Compares loopers to tell whether the crashing thread is the main thread; a thread
			// with no looper counts as not main.
			json.put("thread", Looper.getMainLooper() == Looper.myLooper() ? "主线程 " : "非主线程 ");
			json.put("cpu", "" + android.os.Build.CPU_ABI);
			json.put("android", "" + android.os.Build.VERSION.SDK_INT);
			StringWriter sww = new StringWriter();
			PrintWriter pw = new PrintWriter(sww);
			Throwable cause = ex.getCause();
			while (cause != null) {
				cause.printStackTrace(pw);
				cause = cause.getCause();
			}
			pw.close();
			sww.toString();
			sww = new StringWriter();
			pw = new PrintWriter(sww);
			// printStackTrace also prints the "Caused by" sections, so the cause chain ends up
			// inside the "crash" field.
			ex.printStackTrace(pw);
			json.put("crash", sww.toString());
			sww.close();
			pw.close();

			// Every registered listener gets the same text: the title, a newline, then the whole
			// JSON.
			if (LogUtil.logCallback != null) {
				for (LogCallback callback : LogUtil.logCallback) {
					callback.crash("crash", json.getString("crashtitle") + "\n" + json.toString());
				}
			}
		} catch (Exception e) {
			// A failure while building the report is only written to logcat; uncaughtException
			// still ends the process afterwards.
			Log.e(TAG, "an error occured while writing log file...", e);
		}
	}

	/**
	 * 收集设备参数信息
	 * 
	 * @param ctx
	 */
	public void collectDeviceInfo(Context ctx) {
		// Writes into the shared infos map, so calling this again overwrites the same keys.
		PackageManager pm = ctx.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);

			if (info != null) {
				String versionName = "" + info.versionName;
				String versionCode = "" + info.versionCode;
				infos.put("versionName：", versionName);
				infos.put("versionCode：", versionCode);
			}
			// Reads every declared field of Build through reflection with get(null). Instance
			// fields, and fields whose value is null, throw and are skipped silently.
			Field[] fields = android.os.Build.class.getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);
				String fieldName = field.getName();
				try {
					String fieldValue = field.get(null).toString();
					infos.put(fieldName, fieldValue);
				} catch (Exception e) {
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// The Build loop sits inside the same try, so when the package lookup fails no device
			// fields are collected either.
			Log.e(TAG, "an error occured when collect package info", e);
		}
	}

	public void init(Context context) {
		mContext = context;
		// Keeps the previous handler before replacing it, so a null exception can still be passed
		// on.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException returns false only for a null exception, so in practice the else branch
		// runs: the process is killed and exit(1) follows.
		if ((!handleException(ex)) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}

}
