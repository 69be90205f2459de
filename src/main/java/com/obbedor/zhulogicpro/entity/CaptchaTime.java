/*
 * Holds one app-wide mutable static long, starting at 90000.
 */
package com.obbedor.zhulogicpro.entity;

/** 
* @Description:获取验证码时间
*/
public class CaptchaTime {
	public static long startTime = 90000L;
}
