/*
 * Logging helpers over android.util.Log, gated by the static isDebug flag. verbose, warn and error
 * build a tag from debugTag and an optional caller tag. They append a short call trace found by
 * getTraceElement, which skips LogUtil's own frames to reach the caller. debug hands the combined
 * text to d instead of Log. toStackTraceString turns a Throwable into bounded text for the warn
 * and error overloads. LogShitou splits long strings into numbered chunks under the separate
 * isPrintLog flag.
 */
package com.sytalix.finance.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志工具类。要多使用，方便调试
 *
 */
public class LogUtil {

    // 日志输出等级定义:
    public static final int ERROR = 1;
    public static final int WARN = 2;
    public static final int INFO = 3;
    public static final int DEBUG = 4;
    public static final int VERBOS = 5;

    // 系统选定的日志输出等级
    public static final int LOG_LEVEL = 0;

    /**
     * VERBOSE(冗余信息),DEBUG(调试信息),INFO(一般信息),WARN(警告信息),ERROR(错误信息).
     */

    public final static String tag = "网络数据";
    /**
     * Static switch read on every verbose, debug, warn, error and tracing call; starts true and is
     * changed only through setIsDebug.
     */
    private static boolean isDebug = true;
    /**
     * Prefix of every tag built here, and the base name of the method trace file.
     */
    private static String debugTag = "work";

    /**
     * Chunk size in characters for LogShitou.
     */
    private static int LOG_MAXLENGTH = 2000;
    private static boolean isPrintLog = true;

    /**
     * Reads the debuggable flag from the app's manifest info; it is an instance method and neither
     * reads nor sets the static isDebug switch.
     */
    public boolean isDebug(Context context) {
        boolean debug = false;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            debug = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            debug = false;
        }
        return debug;
    }

    public static void setIsDebug(boolean isDebug) {
        LogUtil.isDebug = isDebug;
    }

    public static boolean isDebug() {
        return LogUtil.isDebug;
    }

    public static void setDebugTag(String debugTag) {
        LogUtil.debugTag = debugTag;
    }

    public static String getDebugTag() {
        return LogUtil.debugTag;
    }

    /**
     * 根据是否启用调试状态调用Log.v打印日志
     */
    public static void verbose(String msg) {
        verbose("", msg);
    }

    /**
     * 根据是否启用调试状态调用Log.v打印日志
     */
    public static void verbose(Object clazz, String msg) {
        // The tag is the simple name of the object's runtime class, e.g. an instance of
        // MainActivity gives "MainActivity".
        verbose(clazz.getClass().getSimpleName(), msg);
    }

    /**
     * 根据是否启用调试状态调用Log.v打印日志
     */
    public static void verbose(String tag, String msg) {
        if (isDebug) {
            // A non-blank tag is joined with a dash, e.g. debugTag "work" and tag "Net" give
            // "work-Net"; an empty tag gives just "work".
            Log.v(debugTag + (tag != null && tag.trim().length() != 0 ? "-" : "") + tag, msg + getTraceElement());
        }
    }

    /**
     * 根据是否启用调试状态打印调试日志
     */
    public static void debug(String msg) {
        debug("", msg);
    }

    /**
     * 根据是否启用调试状态打印调试日志
     */
    public static void debug(Object clazz, String msg) {
        debug(clazz.getClass().getSimpleName(), msg);
    }

    /**
     * 根据是否启用调试状态打印调试日志
     */
    public static void debug(String tag, String msg) {
        if (isDebug) {
            // Tag and message are merged into one string and handed to d, not to Log.
            tag = debugTag + (tag != null && tag.trim().length() != 0 ? "-" : "") + tag;
            msg = msg + getTraceElement();
            d(tag + msg);
        }
    }

    /**
     * 根据是否启用调试状态调用Log.w打印日志
     */
    public static void warn(Throwable t) {
        warn(toStackTraceString(t));
    }

    /**
     * 根据是否启用调试状态调用Log.w打印日志
     */
    public static void warn(String msg) {
        warn("", msg);
    }

    /**
     * 根据是否启用调试状态调用Log.w打印日志
     */
    public static void warn(Object clazz, String msg) {
        warn(clazz.getClass().getSimpleName(), msg);
    }

    /**
     * 根据是否启用调试状态调用Log.w打印日志
     */
    public static void warn(Object clazz, Throwable t) {
        warn(clazz.getClass().getSimpleName(), toStackTraceString(t));
    }

    /**
     * 根据是否启用调试状态调用Log.w打印日志
     */
    public static void warn(String tag, String msg) {
        if (isDebug) {
            Log.w(debugTag + (tag != null && tag.trim().length() != 0 ? "-" : "") + tag, msg + getTraceElement());
        }
    }

    /**
     * 根据是否启用调试状态调用Log.e打印日志
     */
    public static void error(Throwable t) {
        error(toStackTraceString(t));
    }

    /**
     * 根据是否启用调试状态调用Log.e打印日志
     */
    public static void error(String msg) {
        error("", msg);
    }

    /**
     * 根据是否启用调试状态调用Log.e打印日志
     */
    public static void error(Object clazz, String msg) {
        error(clazz.getClass().getSimpleName(), msg);
    }

    /**
     * 根据是否启用调试状态调用Log.e打印日志
     */
    public static void error(Object clazz, Throwable t) {
        error(clazz.getClass().getSimpleName(), toStackTraceString(t));
    }

    /**
     * 根据是否启用调试状态调用Log.e打印日志
     */
    public static void error(String tag, String msg) {
        if (isDebug) {
            Log.e(debugTag + (tag != null && tag.trim().length() != 0 ? "-" : "") + tag, msg + getTraceElement());
        }
    }

    /**
     * 根据是否启用调试状态进行Debug.startMethodTracing
     */
    public static void startMethodTracing() {
        if (isDebug) {
            // The trace file goes to the root of external storage, e.g. debugTag "work" gives
            // "work.trace". stopMethodTracing is gated by the same flag, so switching isDebug off
            // between the two calls leaves tracing running.
            Debug.startMethodTracing(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + debugTag + ".trace");
        }
    }

    /**
     * 根据是否启用调试状态进行Debug.stopMethodTracing
     */
    public static void stopMethodTracing() {
        if (isDebug) {
            Debug.stopMethodTracing();
        }
    }

    private static final int METHOD_COUNT = 2;

    private static final int MAX_STACK_TRACE_SIZE = 131071;

    // Takes the exception and extracts the StackTrace from it
    // and returns it as a String, truncated to MAX_STACK_TRACE_SIZE characters
    public static String toStackTraceString(Throwable t) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);

        // Dump the most recent exception's stack trace
        String exceptionStr = sw.toString();
        // The cut keeps the total at MAX_STACK_TRACE_SIZE: 131047 characters of trace plus the
        // 24-character marker make 131071.
        if (exceptionStr.length() > MAX_STACK_TRACE_SIZE) {
            String disclaimer = " [stack trace too large]";
            exceptionStr = exceptionStr.substring(0, MAX_STACK_TRACE_SIZE - disclaimer.length()) + disclaimer;
        }

        // Closed only after the buffer was read; the text is already held in sw.
        pw.close();

        return exceptionStr;
    }

    /**
     * First stack index examined by _getStackOffset.
     */
    private static final int MIN_STACK_OFFSET = 3;

    /**
     * Returns up to two caller frames as indented lines, outer caller first, or "" on any
     * exception.
     */
    private static String getTraceElement() {
        String methodPrefix = "    ";// 每个方法的缩进
        try {
            // 获取最近的方法调用
            final StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            // stackOffset points at the last LogUtil frame, so offset + 1 is the first frame
            // outside LogUtil.
            int stackOffset = _getStackOffset(trace);

            // Trim the stack depth down so that we don't print beyond the
            // available StackElements
            int methodCount = 2;
            // Shrinks the count when the stack is too shallow for two frames past the offset; the
            // check inside the loop skips any index still past the end.
            if (methodCount + stackOffset > trace.length) {
                methodCount = trace.length - stackOffset - 1;
            }
            final StringBuilder builder = new StringBuilder(); // 创建存放所有打印的log日志获得的String
            // Counting down prints the outer frame first: with offset 4 the loop prints trace[6]
            // then trace[5], the second line indented four spaces more than the first.
            for (int i = methodCount; i > 0; i--) {
                int stackIndex = i + stackOffset;
                if (stackIndex >= trace.length) {
                    continue;
                }
                builder.append("\n");
                builder.append(methodPrefix);
                // Each line reads like "Caller.method (Caller.java:42)".
                builder.append(_getSimpleClassName(trace[stackIndex].getClassName()));
                builder.append(".");
                builder.append(trace[stackIndex].getMethodName());
                builder.append(" ");
                builder.append("(");
                builder.append(trace[stackIndex].getFileName());
                builder.append(":");
                builder.append(trace[stackIndex].getLineNumber());
                builder.append(")");
                methodPrefix += "    ";// 下一个方法的 缩进
            }

            String result = builder.toString();
            return result;
        } catch (Exception e) {
            Log.w(debugTag, e);
        }
        return "";
    }

    /**
     * Scans from index 3 and returns the index just before the first frame whose class is not
     * LogUtil, or -1 when every frame from index 3 on belongs to LogUtil.
     */
    private static int _getStackOffset(StackTraceElement[] trace) {
        for (int i = MIN_STACK_OFFSET; i < trace.length; i++) {
            StackTraceElement e = trace[i];
            String name = e.getClassName();
            if (!name.equals(LogUtil.class.getName())) {
                return i - 1;
            }
        }

        return -1;
    }

    /**
     * Keeps the text after the last dot, e.g. "com.a.Main$1" gives "Main$1"; a name with no dot is
     * returned whole.
     */
    private static String _getSimpleClassName(String name) {
        int lastIndex = name.lastIndexOf(".");
        return name.substring(lastIndex + 1);
    }

    /** 网络数据的debug版，当前不输出 */
    public static void d(String Lognews) {
    }

    /** 网络数据的info版，当前不输出 */
    public static void i(String Lognews) {
    }

    /** 网络数据的error版，当前不输出 */
    public static void e(String Lognews) {
    }

    /** 网络数据的verbos版，当前不输出 */
    public static void v(String Lognews) {
    }

    /** 网络数据的warn版，当前不输出 */
    public static void w(String Lognews) {
    }

    // 支持长Log输出
    public static void LogShitou(String str) {
        // Splits the text into LOG_MAXLENGTH pieces, each under its own numbered tag. For example,
        // 4500 characters give pieces 0–2000, 2000–4000 and 4000–4500, tagged shitou___0,
        // shitou___1 and shitou___2.
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            // At most 100 pieces are logged, so text past 200000 characters is dropped; text of
            // 2000 characters or fewer, including an empty string, is logged as a single piece.
            for (int i = 0; i < 100; i++) {
                // 剩下的文本还是大于规定长度则继续截取并输出
                if (strLength > end) {
                    Log.d("shitou___" + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.d("shitou___" + i, str.substring(start, strLength));
                    break;
                }

            }
        }
    }

    // 支持长Log输出
    public static void LogShitou(String TAG, String str) {
        // Same chunking as the single-argument version, with the caller's TAG in place of
        // "shitou".
        if (isPrintLog) {
            int strLength = str.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                // 剩下的文本还是大于规定长度则继续截取并输出
                if (strLength > end) {
                    Log.d(TAG + "___" + i, str.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.d(TAG + "___" + i, str.substring(start, strLength));
                    break;
                }
            }
        }
    }

}
