/*
 * Logging facade that currently outputs nothing. initLogger sets the Logger library's global
 * options with the level at NONE, and every log, logError and logDebug overload has an empty body,
 * so all messages passed here are dropped.
 */
package raldenor.linkon.com.raldenor.utils;

import com.orhanobut.logger.LogLevel;

public class AppLog {

    public static void initLogger() {
        com.orhanobut.logger.Logger.init()
                .methodCount(3)
                .hideThreadInfo()
                .logLevel(LogLevel.NONE)
                .methodOffset(2);
    }

    public static void log(String message, Object... args) {
    }

    public static void log(String subTag, String message) {
    }

    public static void log(Object message) {
    }

    public static void log(String subTag, String message, Object... args) {
    }

     public static void logError(String subTag, String message) {
     }

    public static void logDebug(String subTag, String message) {
    }

}
