// Stand-in for MobTech's SecVerify SDK (not served by any registry): a failed pre-verify or
// verify, with the error kind's code and message (see VerifyErr).
package com.mob.secverify.exception;

public class VerifyException extends Exception {

    private final int code;

    public VerifyException(VerifyErr err) {
        super(err.getMessage());
        code = err.getCode();
    }

    public int getCode() {
        return code;
    }
}
