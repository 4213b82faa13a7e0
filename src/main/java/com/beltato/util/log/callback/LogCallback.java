/*
 * Listener for log output: debug messages, crash reports, errors with their stack text, and task
 * results.
 */
package com.beltato.util.log.callback;

/**
 * 日志输出回调监听
 * 
 * <Li>1.debug日志也会监听</Li>
 * 
 */
public interface LogCallback {

	void d(String tag, String msg);

	void crash(String tag, String msg);

	void e(String simllerrorMsg, String errorStack);

	void s(String taskName, String result, String debugData);

}
