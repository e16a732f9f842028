// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobad.feeds;

/** One native ad's material (not loaded by this stand-in). */
public interface NativeResponse {
    String getTitle();
}
