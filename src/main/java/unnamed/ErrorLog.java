/*
 * Routes the bindings' error reports to a single java.util.logging logger and gives them throwing
 * helpers. Every report-style method ends in log(...), so it logs at WARNING and returns, whatever
 * its name says. The throwing methods raise IllegalStateException with the message, or
 * NoWhenBranchMatchedException. The class cannot be instantiated and holds no state beyond the
 * logger.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;

/**
 * The bindings' shared error helpers. The logging ones report and return, so their callers go on
 * with a null or zero result; the ones named for failing throw.
 */
public final class ErrorLog {
    /**
     * A single logger named lormetro.ffi serves every method, so all reports share its level and
     * handlers.
     */
    private static final Logger LOGGER = Logger.getLogger("lormetro.ffi");

    private ErrorLog() {
    }

    public static void log(String message) {
        LOGGER.warning(message);
    }

    /**
     * The cause's stack trace travels with the record; WARNING is used for every report, including
     * those named error.
     */
    public static void log(String message, Throwable cause) {
        LOGGER.log(Level.WARNING, message, cause);
    }

    public static void report(String message) {
        log(message);
    }

    public static void report(String message, Throwable cause) {
        log(message, cause);
    }

    public static void error(String message) {
        log(message);
    }

    public static void error(String message, Throwable cause) {
        log(message, cause);
    }

    public static void reportError(String message) {
        log(message);
    }

    public static void reportError(String message, Throwable cause) {
        log(message, cause);
    }

    public static void logError(String message, Throwable cause) {
        log(message, cause);
    }

    public static void p(String message, Throwable cause) {
        log(message, cause);
    }

    public static void allowBackgroundRecovery(String message) {
        log(message);
    }

    /**
     * These four helpers differ only in name: each throws IllegalStateException, so no code after
     * a call to them runs.
     */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void d(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Both throw Kotlin's NoWhenBranchMatchedException without a message.
     */
    public static void c() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unmatchedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
