package com.dy.vestbag;

import static com.dy.laiwan.money.Screens.click;
import static com.dy.laiwan.money.Screens.idle;
import static com.dy.laiwan.money.Screens.newDevice;
import static com.dy.laiwan.money.Screens.next;

import android.content.Intent;

import com.dy.laiwan.money.R;
import com.dy.vestbag.activity.BagHomeActivity;
import com.dy.vestbag.activity.BagLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Steps through the vest bag's real screens for the tests. */
final class BagScreens {

    /** A new device (so a new user on the API server stand-in) that logs in with one tap. */
    static ActivityController<BagHomeActivity> login() throws Exception {
        newDevice();
        BagLoginActivity login = Robolectric.setupActivity(BagLoginActivity.class);
        click(login.findViewById(R.id.bag_logint_ll));
        Intent home = next(login);
        ActivityController<BagHomeActivity> controller = Robolectric.buildActivity(BagHomeActivity.class, home).setup();
        idle();
        return controller;
    }
}
