// Stand-in for MobTech's SecVerify SDK (not served by any registry): the answer to
// SecVerify.preVerify, given on the main thread.
package com.mob.secverify;

import com.mob.secverify.exception.VerifyException;

public interface OperationCallback<T> {

    void onComplete(T data);

    void onFailure(VerifyException e);
}
