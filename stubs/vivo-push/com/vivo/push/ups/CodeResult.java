// Stand-in for the vivo unified push SDK: the result code of a push switch.
package com.vivo.push.ups;

public class CodeResult {

    private final int returnCode;

    public CodeResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
