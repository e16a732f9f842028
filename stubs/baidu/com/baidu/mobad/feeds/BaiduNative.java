// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobad.feeds;

/** The native ad loader; the stand-in serves no native ads. */
public class BaiduNative {
    public void destroy() {
    }
}
