package com.getui.gis.sdk.crypto.impl;

import com.getui.gis.sdk.crypto.CodecRegistry;

import java.util.HashMap;

/**
 * The codec for plain payloads: the body passes through unchanged, with no headers.
 */
public class DefaultDecoder implements CodecRegistry.Codec {

    /**
     * The codec is stateless, so one shared instance serves every caller. The private constructor
     * keeps it the only instance.
     */
    private static final DefaultDecoder instance = new DefaultDecoder();

    public static DefaultDecoder getInstance() {
        return instance;
    }

    private DefaultDecoder() {
    }

    @Override
    public String getName() {
        return "default";
    }

    @Override
    public DecodeResult decode(byte[] data) {
        return new DecodeResult(new HashMap<String, String>(), data);
    }
}
