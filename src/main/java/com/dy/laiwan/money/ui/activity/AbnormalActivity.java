/*
 * Shows the user a device ID and offers three actions: copy that ID, contact QQ support, or open
 * the appeal web page. On Android 10 and later the ID is the OAID value stored in SPUtils. On
 * older versions it is the first IMEI returned by DeviceIdUtils. initData fills the ID field, and
 * the copy listener later reads it, so the copied text is whatever initData found.
 */
package com.dy.laiwan.money.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.CommonUtils;
import com.dy.laiwan.money.helper.headerInfo.DeviceIdUtils;
import com.dy.laiwan.money.other.SPConfig;

import java.util.ArrayList;

public final class AbnormalActivity extends MyActivity {

    private LinearLayout abnormal_fz;
    private TextView abnormal_sbid;
    private TextView abnormal_zsu;
    private TextView abnormal_qq;

    /**
     * Stays null on older versions when no IMEI is found, and the copy button then copies that
     * value.
     */
    String ID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal;
    }

    @Override
    protected void initView() {
        abnormal_fz = findViewById(R.id.abnormal_fz);
        abnormal_zsu = findViewById(R.id.abnormal_zsu);
        abnormal_qq = findViewById(R.id.abnormal_qq);
        abnormal_sbid = findViewById(R.id.abnormal_sbid);
    }

    /**
     * Uses the views bound in initView, so it needs them to be bound before it runs.
     */
    @Override
    protected void initData() {

        // From Android 10 the ID comes from the OAID saved earlier under SPConfig.OAID instead of
        // the IMEI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ID = SPUtils.getInstance().getString(SPConfig.OAID);
            abnormal_sbid.setText("当前设备ID：" + SPUtils.getInstance().getString(SPConfig.OAID));
        } else {
            // Only the first entry of the returned list is shown and copied.
            ArrayList<String> imei = DeviceIdUtils.getImei(this);
            if (imei.size() > 0) {
                ID = imei.get(0);
                abnormal_sbid.setText("当前设备ID：" + imei.get(0));
            } else {
                // ID is not assigned on this path.
                abnormal_sbid.setText("无法获取到设备ID");
            }
        }

        abnormal_fz.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // getSystemService(Class) needs API 23, so below that level a tap copies nothing
                // and shows no toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ClipboardManager cmb = getSystemService(ClipboardManager.class);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("url", ID);
                    // 将ClipData内容放到系统剪贴板里。
                    cmb.setPrimaryClip(mClipData);
                    ToastUtils.showLong("复制成功");
                }
            }
        });

        abnormal_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // Support goes through CommonUtils, with this activity passed as the context.
                CommonUtils.QQKeFu(getActivity());
            }
        });

        abnormal_zsu.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // Opens the appeal page in the in-app web view, using the address from SPConfig.
                WebPageActivity.start(getActivity(), SPConfig.H5_APPEAL);
            }
        });
    }


}
