// Stand-in for MobTech's SecVerify SDK (not served by any registry): keeps the app's own views,
// which SecVerify.verify puts on its authorization page (under its buttons) with this listener.
package com.mob.secverify;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class CustomUIRegister {

    static List<View> views = new ArrayList<>();
    static CustomViewClickListener listener;

    public static void addCustomizedUi(List<View> list, CustomViewClickListener clickListener) {
        views = new ArrayList<>(list);
        listener = clickListener;
    }
}
