/*
 * A singleton, created lazily by its holder class, that logs a caught throwable with its stack
 * trace and reports its class name and message as an exception event. A null throwable is ignored.
 */
package app.util;

import org.json.JSONObject;

import app.event.EventConstants;

/**
 * Reports caught SDK errors as exception events.
 */
public class ErrorReporter {

    public static class Holder {
        public static final ErrorReporter instance = new ErrorReporter();
    }

    public static ErrorReporter getInstance() {
        return Holder.instance;
    }

    public void report(Throwable t) {
        if (t == null) {
            return;
        }
        AdLogger.logError("[error] ", t);
        EventConstants.reportException(t.getClass().getName() + ": " + t.getMessage());
    }
}
