// Stand-in for MobTech's SecVerify SDK (not served by any registry). No operator gateway here:
// the "SIM" is this stand-in's setting setPhoneNumber (null = no SIM card: preVerify and verify
// fail with VerifyErr.C_NO_SIM). verify shows a plain authorization page (a dialog over the top
// activity): the masked number, the login button (-> onComplete), a close button and the back
// key (-> onUserCanceled), the "other number" link unless hidden (-> onOtherLogin), and over
// them, placed by their RelativeLayout params on the page, the app's views from CustomUIRegister,
// whose clicks go to the app's listener. onComplete
// gets a VerifyResult: opToken a fresh random value, token the number in Base64 (the API server
// stand-in decodes it), operator from VerifyConfig (else the SIM's, else CMCC).
package com.mob.secverify;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.mob.secverify.core.VerifyConfig;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyErr;
import com.mob.secverify.exception.VerifyException;
import com.mob.secverify.util.CommonUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class SecVerify {

    private static String phoneNumber = "13800138000";
    private static UiSettings uiSettings = new UiSettings.Builder().build();
    private static Dialog page;

    /** 本机号码（null：没有 SIM 卡） */
    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static void preVerify(OperationCallback<Void> callback) {
        String number = phoneNumber;
        post(() -> {
            if (number == null) {
                callback.onFailure(new VerifyException(VerifyErr.C_NO_SIM));
            } else {
                callback.onComplete(null);
            }
        });
    }

    public static void verify(VerifyCallback callback) {
        String number = phoneNumber;
        post(() -> {
            if (number == null) {
                callback.onFailure(new VerifyException(VerifyErr.C_NO_SIM));
                return;
            }
            showPage(ActivityUtils.getTopActivity(), number, callback);
        });
    }

    /** 关闭授权页 */
    public static void finishOAuthPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    private static void showPage(Activity activity, String number, VerifyCallback callback) {
        finishOAuthPage();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        if (!uiSettings.navCloseImgHidden) {
            addText(layout, "×", v -> dialog.cancel());
        }
        addText(layout, number.substring(0, 3) + "****" + number.substring(number.length() - 4), null);
        Button login = new Button(activity);
        login.setText(uiSettings.loginBtnTextId != 0 ? activity.getString(uiSettings.loginBtnTextId) : "本机号码一键登录");
        login.setOnClickListener(v -> callback.onComplete(new VerifyResult(UUID.randomUUID().toString(),
                Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), operator())));
        layout.addView(login);
        if (!uiSettings.switchAccHidden) {
            addText(layout, "其他号码登录", v -> callback.onOtherLogin());
        }
        RelativeLayout root = new RelativeLayout(activity);
        root.addView(layout);
        for (View view : CustomUIRegister.views) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            CustomViewClickListener listener = CustomUIRegister.listener;
            view.setOnClickListener(v -> listener.onClick(v));
            root.addView(view);
        }
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            page = null;
            callback.onUserCanceled();
        });
        page = dialog;
        dialog.show();
    }

    private static void addText(LinearLayout layout, String text, View.OnClickListener listener) {
        TextView view = new TextView(layout.getContext());
        view.setText(text);
        view.setOnClickListener(listener);
        layout.addView(view);
    }

    private static String operator() {
        String operator = VerifyConfig.getInstance().getOperator();
        if (operator == null) {
            operator = CommonUtils.getSimOperator();
        }
        return operator == null ? "CMCC" : operator;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
