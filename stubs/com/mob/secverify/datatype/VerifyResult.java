// Stand-in for MobTech's SecVerify SDK (not served by any registry): what a verify answers, for
// the app to send to its server.
package com.mob.secverify.datatype;

public class VerifyResult {

    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
