/*
 * Forwards every call on a dynamic proxy to a wrapped target object and logs through LogUtil
 * before and after each call. An exception from the call is logged and swallowed, so the proxy
 * returns null for that call.
 */
package com.beltato.util.log;


import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class LogProxyHandler implements InvocationHandler {
	public Object target;
	public String logTag = null;
	@SuppressWarnings("rawtypes")
	public LogProxyHandler(Object target,String logTag) {
		this.target = target;
		this.logTag = logTag;
		LogUtil.logTask(logTag, "开始代理回调:" + (target!=null?target.getClass().getName():target));
	}
	
	@Override
	public Object invoke(Object proxy, Method method,
			Object[] args) throws Throwable {
		LogUtil.logTask(logTag, "回调开始");

		// Stays null when the call fails, so the caller gets null in place of a result.
		Object retObj=null;
		try {
			retObj=method.invoke(target, args);
			LogUtil.logDebug(logTag, "回调结束:"+method.getName());
		} catch (Exception  e ) {
			// The target's own exception is the cause of the reflection wrapper.
			LogUtil.logTask(logTag, "回调过程出现异常:" + (e.getCause() != null ? e.getCause() : e));
		}
		return retObj; 
	}
}
