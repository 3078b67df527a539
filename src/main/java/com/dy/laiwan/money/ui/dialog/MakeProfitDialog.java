/*
 * Shows a centered, scale-animated dialog that loads one earning offer from the server and
 * displays it. The constructor binds every view, starts a Lottie loading animation and calls
 * setData. The close view dismisses the dialog. The make_profit_hyh view hides the content,
 * restarts the loader and calls setData again. setData posts EarnOneApi with the stored token. On
 * success it fills the views and reveals them after one second; on a failed request it dismisses
 * the dialog after half a second.
 */
package com.dy.laiwan.money.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.bean.data.HomeEarnOneBean;
import com.dy.laiwan.money.bean.httpApi.EarnOneApi;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.minminaya.widget.GeneralRoundLinearLayout;

import java.util.List;

/**
 * 赚钱弹窗
 */
public final class MakeProfitDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {
        /**
         * make_coment_rl and make_coment_grl are the content containers: the refresh click hides
         * them, and the delayed runnable in setData's success callback shows them again.
         */
        final RelativeLayout make_coment_rl;
        final GeneralRoundLinearLayout make_coment_grl;
        /**
         * Shown during each request; only the success callback's delayed runnable hides it,
         * because the failure path dismisses the whole dialog instead.
         */
        final LottieAnimationView loading_im;
        /**
         * Advert id from the most recent response that had data; it stays 0 until one arrives and
         * keeps its old value when a later response is rejected or has no data.
         */
        public int id;
        private final RoundedImageView make_profit_rim;
        private final TextView make_profit_name;
        private final TextView make_profit_proicn;
        private final TextView make_profit_two;
        private final TextView make_profit_one;
        private final TextView make_profit_one_proic;
        private final TextView make_profit_two_proic;
        private final TextView make_profit_tag4;
        private final TextView make_profit_tag3;
        private final TextView make_profit_tag2;
        private final TextView make_profit_tag1;
        private final GeneralRoundLinearLayout make_profit_ljzq;
        private final GeneralRoundLinearLayout make_profit_ll4;
        private final GeneralRoundLinearLayout make_profit_ll3;
        private final GeneralRoundLinearLayout make_profit_ll2;
        private final GeneralRoundLinearLayout make_profit_ll1;
        private final TextView make_profit_hyh;
        private final ImageView make_profit_close;
        /**
         * Read once when the builder is created, so every later request, refreshes included, sends
         * this same value even if the stored token changes afterwards.
         */
        private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");

        public Builder(Context context) {
            super(context);
            // Must run before the findViewById calls below, which look views up in this layout.
            setContentView(R.layout.make_profit_dialog);
            setAnimStyle(BaseDialog.ANIM_SCALE);
            setGravity(Gravity.CENTER);
            make_profit_rim = (RoundedImageView) findViewById(R.id.make_profit_rim);
            make_coment_rl = (RelativeLayout) findViewById(R.id.make_coment_rl);
            make_coment_grl = (GeneralRoundLinearLayout) findViewById(R.id.make_coment_grl);
            make_profit_name = (TextView) findViewById(R.id.make_profit_name);
            make_profit_proicn = (TextView) findViewById(R.id.make_profit_proicn);
            make_profit_two = (TextView) findViewById(R.id.make_profit_two);
            make_profit_one = (TextView) findViewById(R.id.make_profit_one);
            make_profit_one_proic = (TextView) findViewById(R.id.make_profit_one_proic);
            make_profit_two_proic = (TextView) findViewById(R.id.make_profit_two_proic);
            make_profit_tag4 = (TextView) findViewById(R.id.make_profit_tag4);
            make_profit_tag3 = (TextView) findViewById(R.id.make_profit_tag3);
            make_profit_tag2 = (TextView) findViewById(R.id.make_profit_tag2);
            make_profit_tag1 = (TextView) findViewById(R.id.make_profit_tag1);
            make_profit_ll4 = (GeneralRoundLinearLayout) findViewById(R.id.make_profit_ll4);
            make_profit_ll3 = (GeneralRoundLinearLayout) findViewById(R.id.make_profit_ll3);
            make_profit_ll2 = (GeneralRoundLinearLayout) findViewById(R.id.make_profit_ll2);
            make_profit_ll1 = (GeneralRoundLinearLayout) findViewById(R.id.make_profit_ll1);
            make_profit_close = (ImageView) findViewById(R.id.make_profit_close);
            loading_im = (LottieAnimationView) findViewById(R.id.loading_im);
            // The loader is shown right away because setData only starts an asynchronous request;
            // the content is revealed later by its callback.
            loading_im.setVisibility(View.VISIBLE);
            loading_im.setAnimation(R.raw.makeloading);
            loading_im.playAnimation();

            // Tapping outside does not close the dialog; it closes through the close view or
            // through the failure path in setData.
            setCanceledOnTouchOutside(false);
            make_profit_hyh = (TextView) findViewById(R.id.make_profit_hyh);
            make_profit_ljzq = (GeneralRoundLinearLayout) findViewById(R.id.make_profit_ljzq);
            // Called only after every view field is bound, since the callbacks write into those
            // fields.
            setData();
            make_profit_close.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            make_profit_hyh.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Hides the content first and replays the same loading animation as the
                    // constructor, so old values stay hidden until the new response is revealed.
                    make_coment_rl.setVisibility(View.GONE);
                    make_coment_grl.setVisibility(View.GONE);
                    loading_im.setVisibility(View.VISIBLE);
                    loading_im.setAnimation(R.raw.makeloading);
                    loading_im.playAnimation();
                    setData();

                }
            });
        }

        /**
         * Each call starts one request. Calling again before a response arrives leaves two
         * callbacks writing to the same views, and the later one wins.
         */
        final void setData() {
            // The cast requires the dialog's activity to be an AppCompatActivity; any other host
            // throws ClassCastException here.
            EasyHttp.post((AppCompatActivity) getActivity())
                    .api(new EarnOneApi(
                            token
                    ))
                    .request(new OnHttpListener<String>() {


                        @Override
                        public void onSucceed(String result) {
                            // Only an accepted response is parsed; otherwise the server's message
                            // is shown as a long toast. The one-second reveal below runs in both
                            // cases, so a rejected response reveals whatever the views held
                            // before.
                            if (JSONUtils.isResponseOK(result)) {
                                HomeEarnOneBean fromJsonObject = JSONUtils.fromJsonObject(result, HomeEarnOneBean.class);
                                // A null parse result or missing data leaves every view unchanged,
                                // but the content is still revealed below.
                                if (fromJsonObject != null) {
                                    if (fromJsonObject.getData() != null) {
                                        HomeEarnOneBean.DataBean data = fromJsonObject.getData();
                                        id = data.getAdvert_id();
                                        GlideApp.with(getContext())
                                                .load(data.getIcon())
                                                .into(make_profit_rim);
                                        make_profit_name.setText(data.getName());
                                        make_profit_proicn.setText(data.getSur());
                                        // Nested play and recharge objects are read without a
                                        // check, so both must be present in the data.
                                        make_profit_one.setText(data.getPlay().getTitle());
                                        // Example: a play sur of "1.5" is shown as "+1.5元".
                                        make_profit_one_proic.setText("+" + data.getPlay().getSur() + "元");

                                        make_profit_two.setText(data.getRecharge().getTitle());
                                        make_profit_two_proic.setText("+" + data.getRecharge().getSur() + "元");
                                        List<String> tag = data.getTag();
                                        // The number of tags decides how many of the four tag
                                        // slots are visible. Each branch sets all four
                                        // visibilities, so a refresh that returns fewer tags hides
                                        // the slots left over from an earlier response. Example:
                                        // two tags fill tag1 and tag2, show ll1 and ll2, and hide
                                        // ll3 and ll4.
                                        if (tag.size() == 0) {
                                            make_profit_ll1.setVisibility(View.GONE);
                                            make_profit_ll2.setVisibility(View.GONE);
                                            make_profit_ll3.setVisibility(View.GONE);
                                            make_profit_ll4.setVisibility(View.GONE);
                                        }
                                        if (tag.size() == 1) {
                                            make_profit_tag1.setText(tag.get(0));
                                            make_profit_ll1.setVisibility(View.VISIBLE);
                                            make_profit_ll2.setVisibility(View.GONE);
                                            make_profit_ll3.setVisibility(View.GONE);
                                            make_profit_ll4.setVisibility(View.GONE);
                                        }
                                        if (tag.size() == 2) {
                                            make_profit_tag1.setText(tag.get(0));
                                            make_profit_tag2.setText(tag.get(1));
                                            make_profit_ll1.setVisibility(View.VISIBLE);
                                            make_profit_ll2.setVisibility(View.VISIBLE);
                                            make_profit_ll3.setVisibility(View.GONE);
                                            make_profit_ll4.setVisibility(View.GONE);
                                        }
                                        if (tag.size() == 3) {
                                            make_profit_tag1.setText(tag.get(0));
                                            make_profit_tag2.setText(tag.get(1));
                                            make_profit_tag3.setText(tag.get(2));
                                            make_profit_ll1.setVisibility(View.VISIBLE);
                                            make_profit_ll2.setVisibility(View.VISIBLE);
                                            make_profit_ll3.setVisibility(View.VISIBLE);
                                            make_profit_ll4.setVisibility(View.GONE);
                                        }
                                        // Extra tags past the fourth are ignored. For example,
                                        // with six tags only the first four are shown.
                                        if (tag.size() >= 4) {
                                            make_profit_tag1.setText(tag.get(0));
                                            make_profit_tag2.setText(tag.get(1));
                                            make_profit_tag3.setText(tag.get(2));
                                            make_profit_tag4.setText(tag.get(3));
                                            make_profit_ll1.setVisibility(View.VISIBLE);
                                            make_profit_ll2.setVisibility(View.VISIBLE);
                                            make_profit_ll3.setVisibility(View.VISIBLE);
                                            make_profit_ll4.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showLong(JSONUtils.getMessage(result));
                            }
                            // Keeps the loader visible for at least one second after the response
                            // before swapping it for the content.
                            postDelayed(() -> {
                                loading_im.setVisibility(View.GONE);
                                make_coment_rl.setVisibility(View.VISIBLE);
                                make_coment_grl.setVisibility(View.VISIBLE);
                            }, 1000); //延迟1秒显示内容


                        }

                        @Override
                        public void onFail(Exception e) {
                            // On a network or request failure the content is never revealed. Half
                            // a second later the dialog is dismissed and a fixed try-again toast
                            // is shown.
                            postDelayed(() -> {
                                dismiss();
                                ToastUtils.showLong("请稍后再试");
                            }, 500); //延迟0.5秒关闭
                        }
                    });
        }


    }
}
