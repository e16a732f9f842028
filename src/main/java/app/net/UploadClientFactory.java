/*
 * Hands out a fresh Uploader.UploadRequestBuilder on each call.
 */
package app.net;

import sdk.http.Uploader;

public class UploadClientFactory {

    public static Uploader.UploadRequestBuilder createBuilder() {
        return new Uploader.UploadRequestBuilder();
    }
}
