/*
 * Holds compile-time constants for a debug switch, log level and log tag.
 */
package com.sytalix.finance.base;

public class AppConfig {
	public static final boolean DEBUG_ENABLE = true; // 调试模式开关
	public static final int LOG_LEVEL = 0; // 日志输出级别
	public static final String DEBUG_TAG = "work"; // 调试模式标签
}
