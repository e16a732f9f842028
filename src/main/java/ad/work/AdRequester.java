/*
 * Sends one asynchronous upload to AdReporter.url, with a body encoded from the app context, and
 * extracts the response bytes afterwards. parseBody yields bytes only for a status of 200 whose
 * body can be read.
 */
package ad.work;

import base.common.lib.core.report.AdReporter;
import sdk.http.Uploader;

import android.text.TextUtils;

import app.net.EncodedBody;
import app.net.EventEncoder;
import app.net.UploadClientFactory;
import app.net.UploadListener;
import app.net.UploadResult;
import app.util.AppContext;
import app.util.ErrorReporter;
import app.util.UploadConfigFactory;

public class AdRequester {

    public static void request(String placementId, Uploader.UploadCallback callback) {
        // With no callback, nothing is sent and nobody is told.
        if (callback == null) {
            return;
        }

        String url = AdReporter.url;
        if (TextUtils.isEmpty(url)) {
            // An empty URL is reported synchronously, before any request is built.
            callback.onFailure("empty Url");
            return;
        }

        UploadListener listener = UploadConfigFactory.createListener();
        Uploader.UploadRequestBuilder builder = UploadClientFactory.createBuilder();
        builder.setUrl(url);
        builder.setListener(listener);
        builder.setBody(new EncodedBody(EventEncoder.encode(AppContext.get())));
        // The outcome reaches the callback later, not from this method.
        builder.setAsync(true);
        builder.setCallback(callback);
        builder.setContext(AppContext.get());
        builder.send();
    }

    /**
     * Returns null for a null result or a non-200 code; if reading the body throws, the error is
     * reported and null is returned.
     */
    public static byte[] parseBody(UploadResult result) {
        if (result == null) {
            return null;
        }
        if (result.getCode() != 200) {
            return null;
        }

        byte[] body = null;
        try {
            body = result.getBody().toBytes();
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
        return body;
    }
}
