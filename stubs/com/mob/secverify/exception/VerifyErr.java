// Stand-in for MobTech's SecVerify SDK (not served by any registry): the error kinds the pure
// helpers compare against. Codes and messages here are made up, not the vendor's.
package com.mob.secverify.exception;

public enum VerifyErr {
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR(9001, "obtain operator access code failed"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR(9002, "obtain operator access token failed"),
    C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR(9003, "obtain operator config failed"),
    C_NO_SIM(9004, "no sim card"),
    C_UNSUPPORTED_OPERATOR(9005, "unsupported operator");

    private final int code;
    private final String message;

    VerifyErr(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
