/*
 * Holds body bytes as given, without copying; asString decodes them as UTF-8 and returns null for
 * null bytes.
 */
package app.net;

import java.nio.charset.StandardCharsets;

/**
 * Bytes of a request or response body.
 */
public class EncodedBody {

    public final byte[] bytes;

    public EncodedBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }

    public String asString() {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
