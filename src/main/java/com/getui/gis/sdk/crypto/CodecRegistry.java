/*
 * Keeps Codec implementations in a map keyed by the name each one reports; create registers
 * DefaultDecoder before returning the registry. A Codec turns raw bytes into a DecodeResult
 * holding a header map and a body.
 */
package com.getui.gis.sdk.crypto;

import java.util.HashMap;
import java.util.Map;

import com.getui.gis.sdk.crypto.impl.DefaultDecoder;

public class CodecRegistry {

    private Map<String, Codec> processors;

    private CodecRegistry() {
    }

    public static CodecRegistry create() {
        CodecRegistry registry = new CodecRegistry();
        registry.register();
        return registry;
    }

    private void register() {
        processors = new HashMap<String, Codec>();
        Codec def = DefaultDecoder.getInstance();

        processors.put(def.getName(), def);
    }

    public Codec get(String name) {
        // Returns null both for a null name and for a name that was never registered, so callers
        // must check before decoding.
        return name == null ? null : processors.get(name);
    }


    public interface Codec {

        String getName();

        DecodeResult decode(byte[] data);

        /**
         * Keeps the map and array exactly as passed, without copying, so later changes by the
         * caller show through the getters.
         */
        class DecodeResult {

            private Map<String, String> headers;
            private byte[] body;

            public DecodeResult(Map<String, String> headers, byte[] body) {
                this.headers = headers;
                this.body = body;
            }

            public Map<String, String> getHeaders() {
                return headers;
            }

            public byte[] getBody() {
                return body;
            }
        }

    }

}
