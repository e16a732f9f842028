/*
 * Pairs an upload's HTTP status code with its response body, both in final fields.
 */
package app.net;

public class UploadResult {

    public final int code;
    public final EncodedBody body;

    public UploadResult(int code, EncodedBody body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public EncodedBody getBody() {
        return body;
    }
}
