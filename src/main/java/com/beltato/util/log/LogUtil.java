/*
 * Acts as a static logging front end that passes each message to every registered LogCallback, in
 * list order. init replaces the callbacks with a single CLogAdapter and then copies the saved
 * switches from LogConfigFile into LogConstants, so callbacks added before init are dropped.
 * logTask also attaches the thread, the process and the call stack. proxyCallback wraps an
 * interface implementation so that its calls are logged through LogProxyHandler.
 */
package com.beltato.util.log;


import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.beltato.util.log.callback.LogCallback;
import com.beltato.util.log.csl.CLogAdapter;
import com.beltato.util.log.csl.LogConstants;
import com.beltato.util.log.file.FileLogAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class LogUtil {
	/**
	 * A plain ArrayList with no locking; the capacity of 2 is only an initial size hint.
	 */
	public static List<LogCallback> logCallback = new ArrayList<LogCallback>(2);
	
	/**
	 * Appends in the given order; a null varargs array is ignored, but null elements are added as
	 * they are.
	 */
	public static void addLogCallback(LogCallback... logCallback) {
		if (logCallback!=null) {
			for (LogCallback logCall : logCallback) {
				LogUtil.logCallback.add(logCall);
			}
		}
	}
	
	
	public static  void logDebug(String tag, String content) {
		if (logCallback!=null) {
			for (LogCallback logCall : logCallback) {
				logCall.d(tag, content);
			}
		}
	}
	public static  void logError(String tag, String content) {
		if (logCallback!=null) {
			for (LogCallback logCall : logCallback) {
				logCall.e(tag, content);
			}
		}
	}
	
    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
    	
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (!TextUtils.isEmpty(tm.getDeviceId())) {
            return replaceUrlChar(tm.getDeviceId());
        }

        WifiManager wifi = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String mac = info.getMacAddress();

        return replaceUrlChar(mac);
    }
	
	/**
	 * Replaces each of + = # space : % $ with an underscore, so "ab:cd ef" becomes "ab_cd_ef".
	 * Null and empty input come back unchanged.
	 */
	public static String replaceUrlChar(String content) {
    	try {
    		if (content!=null&&!TextUtils.isEmpty(content)) {
    			content = content.replaceAll("[+=# :%$]","_");
    		}
		}catch(Exception e) {}
    	return content;
    }
	
	public static void utilLog(String str) {
	}
	public static void logParam(String tag, String content,Object obj) {
		logError(tag, content+"\n param :"+obj);
	}
	
	/**
	 * Clearing first means that repeated init calls leave exactly one CLogAdapter registered.
	 */
	public static void init(Context mContext, String csl) {
		LogConstants.LOG_HEAD =  "csl_";
		logCallback.clear();
		logCallback.add(new CLogAdapter());
		initForLocal(mContext);
	}
	
	/**
	 * Each switch passes its current LogConstants value as the default, so only keys that were
	 * saved in LogConfigFile override it.
	 */
	public static void initForLocal(Context mContext) {
		LogConfigFile mFile = LogConfigFile.getInstance(mContext);
		LogConstants.SWITCH_ANDROID =  mFile.loadBooleanKey(LogConfigFile.CONFIG_ANDROID, LogConstants.SWITCH_ANDROID);
		LogConstants.SWITCH_KPFILE =  mFile.loadBooleanKey(LogConfigFile.CONFIG_FILE, LogConstants.SWITCH_KPFILE);
		LogConstants.SWITCH_TASK_FILE =  mFile.loadBooleanKey(LogConfigFile.CONFIG_TASK_FILE, LogConstants.SWITCH_TASK_FILE);
		LogConstants.SWITCH_TASK_ANDROID =  mFile.loadBooleanKey(LogConfigFile.CONFIG_TASK_ANDROID, LogConstants.SWITCH_TASK_ANDROID);
		LogConstants.SWITCH_ENCRYPT_FILE =  mFile.loadBooleanKey(LogConfigFile.CONFIG_ENCRYPT_FILE, LogConstants.SWITCH_ENCRYPT_FILE);
		LogConstants.SWITCH_ENCRYPT_NET =  mFile.loadBooleanKey(LogConfigFile.CONFIG_ENCRYPT_NET, LogConstants.SWITCH_ENCRYPT_NET);
	}
	
	public static String getLogPath(){
		return FileLogAdapter.getLogPath();
	}
	
	/**
	 * Builds a stack trace from a fresh Throwable. The loop starts at 1 to skip the frame for
	 * logTask itself, so the first line is its caller. Each callback's s method gets the content,
	 * or an empty string when it is null, plus text with the main-thread flag, pid, tid and the
	 * trace.
	 */
	public static void logTask(String tag, String content) {
		if (logCallback!=null) {
			Throwable ex = new Throwable();
			StackTraceElement[] stackElements = ex.getStackTrace();
			StringBuilder stringBuffer=new StringBuilder();
			if(stackElements!=null){
				for(int i=1;i<stackElements.length;i++){
					StackTraceElement stack=stackElements[i];
					stringBuffer.append(new StringBuilder("at ").append(stack.getClassName())
							.append(".")
							.append(stack.getMethodName())
							.append("(")
		
							.append(stack.getFileName())
							.append(":")
							.append(stack.getLineNumber())
							.append(") \n").toString());
				}
			}
			String EnvEntry = new StringBuilder("当前执行环境: ")
					.append((Looper.getMainLooper() == Looper.myLooper())?"主线程 ":"非主线程 ")
					.append("进程:").append( Process.myPid() )
					.append("; 线程:").append(Process.myTid())
					.append("\n")
					.append(stringBuffer.toString())
					.toString();
			for (LogCallback logCall : logCallback) {
				logCall.s(tag,content!=null?content:"",EnvEntry);
			}
		}
		
	}
	
	public static <T> T proxyCallback(T content) {
		return proxyCallback("proxyCallback",content);
	}
	@SuppressWarnings("unchecked")
	public static <T> T proxyCallback(String head,T content) {
		return (T)Proxy.newProxyInstance(content.getClass().getClassLoader(),
				content.getClass().getInterfaces(), new LogProxyHandler(content,head));
	}
	public static final int TYPE_NEED_DELETE = 0;
	public static final int TYPT_NOTHING = 1;
	public static final int TYPE_RENAME = 2;
	
}
