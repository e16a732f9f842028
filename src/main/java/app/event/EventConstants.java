/*
 * Turns ad lifecycle moments (request, response, success, exposure, click) and errors into small
 * JSON bodies and passes them to the single EventReporter instance. The lifecycle reports share
 * build for their common fields, and exposure and click add their own fields on top; report writes
 * an error body of its own. All of them go through add, which drops the body with a warning while
 * SdkCore has no config. reportException instead hands a ready exception event and the app key
 * straight to the reporter's queue.
 */
package app.event;

import org.json.JSONObject;

import app.core.SdkCore;
import app.util.AdLogger;
import app.util.JsonUtil;
import base.common.lib.core.report.AdReporter;

/**
 * The ad events the adapters report, handed to the event reporter's queue.
 */
public class EventConstants {

    /**
     * Error kind of a failed ad request.
     */
    public static final int REQUEST_ERROR = 1;
    /**
     * Extra type of an exception event.
     */
    public static final int EXTRA_PARAM = 2;

    /**
     * Error bodies carry the ERROR ordinal as tp, the error kind (such as REQUEST_ERROR) as extp,
     * and the code and message as ercd and erin.
     */
    public static void report(int errorType, int code, String message) {
        JSONObject body = new JSONObject();
        JsonUtil.putValue(body, "tp", AdReporter.EventType.ERROR.ordinal());
        JsonUtil.putValue(body, "extp", errorType);
        JsonUtil.putValue(body, "ercd", code);
        JsonUtil.putValue(body, "erin", message);
        add(body);
    }

    public static void reportRequest(String source, String requestId, String placementId,
                                     AdReporter.ReportChannel channel, AdReporter.ReportFormat format) {
        add(build(AdReporter.EventType.REQUEST, source, requestId, placementId, channel, format));
    }

    public static void reportSuccess(String source, String requestId, String placementId,
                                     AdReporter.ReportChannel channel, AdReporter.ReportFormat format) {
        add(build(AdReporter.EventType.SUCCESS, source, requestId, placementId, channel, format));
    }

    public static void reportResponse(String source, String requestId, String placementId,
                                      AdReporter.ReportChannel channel, AdReporter.ReportFormat format) {
        add(build(AdReporter.EventType.RESPONSE, source, requestId, placementId, channel, format));
    }

    public static void reportExposure(String source, String requestId, String placementId,
                                      AdReporter.ReportChannel channel, AdReporter.ReportFormat format, int size) {
        JSONObject body = build(AdReporter.EventType.EXPOSURE, source, requestId, placementId, channel, format);
        // Exposure and click add the ad size under sz to the common fields.
        JsonUtil.putValue(body, "sz", size);
        add(body);
    }

    public static void reportClick(String source, String requestId, String placementId,
                                   AdReporter.ReportChannel channel, AdReporter.ReportFormat format, int size,
                                   AdReporter.AdAction action) {
        JSONObject body = build(AdReporter.EventType.CLICK, source, requestId, placementId, channel, format);
        JsonUtil.putValue(body, "sz", size);
        // The action goes in as its ordinal, so a null action throws NullPointerException before
        // anything is queued.
        JsonUtil.putValue(body, "act", action.ordinal());
        add(body);
    }

    public static void reportException(String info) {
        // Unlike add, a missing config drops the exception silently, with no warning logged.
        if (SdkCore.getConfig() == null) {
            return;
        }
        EventReporter reporter = EventReporter.InstanceHolder.INSTANCE;
        reporter.enqueueEvent(EventReporter.createExceptionEvent(info), reporter.getAppKey());
    }

    /**
     * Enums are written as their ordinals, so the numbers sent depend on the order of the
     * AdReporter constants; a null type, channel or format throws NullPointerException.
     */
    public static JSONObject build(AdReporter.EventType type, String source, String requestId, String placementId,
                                   AdReporter.ReportChannel channel, AdReporter.ReportFormat format) {
        JSONObject body = new JSONObject();
        JsonUtil.putValue(body, "tp", type.ordinal());
        JsonUtil.putValue(body, "src", source);
        JsonUtil.putValue(body, "rid", requestId);
        JsonUtil.putValue(body, "pid", placementId);
        JsonUtil.putValue(body, "ch", channel.ordinal());
        JsonUtil.putValue(body, "fmt", format.ordinal());
        return body;
    }

    /**
     * Events need the configuration (it names the upload address); before it has loaded they are
     * dropped.
     */
    public static void add(JSONObject body) {
        if (SdkCore.getConfig() == null) {
            AdLogger.logWarn("[event] sdk not started, event dropped");
            return;
        }
        EventReporter.InstanceHolder.INSTANCE.addEvent(body);
    }
}
