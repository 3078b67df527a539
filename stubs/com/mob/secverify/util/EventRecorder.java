// Stand-in for MobTech's SecVerify SDK (not served by any registry): the SDK's event tracking;
// here it only logs the recorded errors.
package com.mob.secverify.util;

import com.mob.secverify.log.VerifyLog;
import com.mob.secverify.pure.exception.VerifyException;

public class EventRecorder {

    private String stage = "session";

    public EventRecorder verify() {
        stage = "verify";
        return this;
    }

    public EventRecorder preVerify() {
        stage = "preVerify";
        return this;
    }

    public EventRecorder session() {
        stage = "session";
        return this;
    }

    public void recordError(int code, VerifyException e) {
        VerifyLog.getInstance().d("[SecVerify][%s] error %d: %s", stage, code, e.getMessage());
    }

    public void finish() {
        VerifyLog.getInstance().d("[SecVerify][%s] finished", stage);
    }
}
