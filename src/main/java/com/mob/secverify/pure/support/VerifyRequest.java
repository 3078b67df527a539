package com.mob.secverify.pure.support;

// A verify (TYPE_VERIFY) or pre-verify (TYPE_PRE_VERIFY) request.
public class VerifyRequest {

    public static final int TYPE_PRE_VERIFY = 1;
    public static final int TYPE_VERIFY = 2;

    private final int type;

    public VerifyRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
