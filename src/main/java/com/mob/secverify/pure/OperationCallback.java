package com.mob.secverify.pure;

import com.mob.secverify.pure.exception.VerifyException;

// Told when a verify or pre-verify operation fails; a canceled callback is no longer used.
public abstract class OperationCallback {

    private volatile boolean canceled;

    public abstract void onFailure(VerifyException e);

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
