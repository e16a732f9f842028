// Stand-in for the Tencent X5 browser SDK: the answer to a certificate error.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void cancel();
}
