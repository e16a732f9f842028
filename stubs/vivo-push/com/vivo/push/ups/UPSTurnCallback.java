// Stand-in for the vivo unified push SDK: the callback of a push switch.
package com.vivo.push.ups;

public interface UPSTurnCallback {

    void onResult(CodeResult codeResult);
}
