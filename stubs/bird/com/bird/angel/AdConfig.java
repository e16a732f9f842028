// Stand-in for the Bird ("angel") ad SDK.
package com.bird.angel;

/** The SDK's configuration; the app only builds one to see that the SDK is linked. */
public class AdConfig {
    private AdConfig() {
    }

    public static class Builder {
        public AdConfig build() {
            return new AdConfig();
        }
    }
}
