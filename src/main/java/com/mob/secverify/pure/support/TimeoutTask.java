/*
 * Schedules a one-shot timeout on the main looper for a verify or pre-verify request, and if it
 * fires before cancel, reports a timeout failure to the callback, records the error and finishes
 * the tracking session. Callers call start after construction and cancel once the request
 * completes.
 */
package com.mob.secverify.pure.support;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.core.VerifyConfig;
import com.mob.secverify.pure.OperationCallback;
import com.mob.secverify.pure.exception.VerifyException;
import com.mob.secverify.util.EventRecorder;

public class TimeoutTask implements Runnable {

    private Handler handler;

    private VerifyRequest request;
    /**
     * The constructor always replaces this default with a configured value.
     */
    private int timeoutMillis = 4000;
    private OperationCallback callback;


    public TimeoutTask(VerifyRequest request, OperationCallback callback) {
        // Bound to the main looper, so run executes on the UI thread whichever thread calls start.
        handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.request = request;

        // Type 2 is a verify request, anything else a pre-verify request
        if (request.getType() == VerifyRequest.TYPE_VERIFY) {
            timeoutMillis = VerifyConfig.getInstance().getVerifyTimeout();
        } else {
            timeoutMillis = VerifyConfig.getInstance().getPreVerifyTimeout();
        }
    }

    public void start() {
        handler.postDelayed(this, timeoutMillis);
    }

    public final void cancel() {
        // Removes only pending posts of this task; it cannot stop a run already executing.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (callback != null && request != null) {
            EventRecorder tracker = new EventRecorder();
            if(request.getType() == VerifyRequest.TYPE_VERIFY) {
                VerifyException verifyException = new VerifyException(6119164, TextResources.get("verify_timeout", "verify timeout"));
                callback.onFailure(verifyException);
                tracker.verify().recordError(6119164, verifyException);
            } else {
                VerifyException verifyException = new VerifyException(6119124, TextResources.get("preverify_timeout", "preverify timeout"));
                callback.onFailure(verifyException);
                tracker.preVerify().recordError(6119124, verifyException);
            }

            tracker.session().finish();
            // Marking the callback canceled and nulling it makes any later run skip past the null
            // check.
            callback.setCanceled(true);
            callback = null;
        }
    }
}
