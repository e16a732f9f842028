// Stand-in for the Tencent X5 browser SDK: the callback of a script's result.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
