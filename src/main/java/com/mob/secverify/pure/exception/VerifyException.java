package com.mob.secverify.pure.exception;

// A failed verify or pre-verify step, with the SDK's numeric error code.
public class VerifyException extends Exception {

    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public VerifyException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
