// Stand-in for MobTech's SecVerify SDK (not served by any registry): the answers of the
// authorization page that SecVerify.verify shows, given on the main thread.
package com.mob.secverify;

import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

public interface VerifyCallback {

    void onComplete(VerifyResult data);

    void onFailure(VerifyException e);

    void onOtherLogin();

    void onUserCanceled();
}
