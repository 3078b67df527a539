// Stand-in for MobTech's SecVerify SDK (not served by any registry): the operator and the
// verify/pre-verify timeouts, settable so that tests can choose them.
package com.mob.secverify.core;

public class VerifyConfig {

    private static final VerifyConfig INSTANCE = new VerifyConfig();

    private String operator;
    private int verifyTimeout = 4000;
    private int preVerifyTimeout = 4000;

    public static VerifyConfig getInstance() {
        return INSTANCE;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getVerifyTimeout() {
        return verifyTimeout;
    }

    public void setVerifyTimeout(int millis) {
        verifyTimeout = millis;
    }

    public int getPreVerifyTimeout() {
        return preVerifyTimeout;
    }

    public void setPreVerifyTimeout(int millis) {
        preVerifyTimeout = millis;
    }
}
