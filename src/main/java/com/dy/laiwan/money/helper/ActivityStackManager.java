package com.dy.laiwan.money.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity 栈管理
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> mActivitySet = new ArrayList<>();
    private Application mApplication;

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /** 销毁所有的 Activity，传入的类型除外 */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... keep) {
        List<Class<? extends Activity>> keepList = Arrays.asList(keep);
        for (Activity activity : new ArrayList<>(mActivitySet)) {
            if (!keepList.contains(activity.getClass())) {
                activity.finish();
                mActivitySet.remove(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivitySet.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivitySet.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
