/*
 * Global mutable switches for local logging: logcat or file output for general and task logs, a
 * log prefix, and encryption flags. By default only logcat output is on.
 */
package com.beltato.util.log.csl;

/**
 * 配置本地log的开关.<BR>
 * 
 * <li>1.统一在这里设置各种本地log的开关</li>
 * <li>2.默认开关:所有调试log输出到logcat,其他输出都关闭.</li>
 * 
 */
public class LogConstants {
	public static boolean SWITCH_ANDROID = true;
	public static boolean SWITCH_KPFILE = false;

	public static boolean SWITCH_TASK_ANDROID = true;
	public static boolean SWITCH_TASK_FILE = false;

	public static final boolean SELF_DEBUG = false;
	public static String LOG_HEAD = "csl_log_";

	public static boolean SWITCH_ENCRYPT_FILE = false;
	public static boolean SWITCH_ENCRYPT_NET = false;

}
