/*
 * Shows four numbered reward bags from a server list and lets the user claim each one, watch a
 * reward ad, or leave the page through an EventBus event. initData fetches the list and redraws
 * all rows: entry 0 names the active bag, and the other bags are drawn as done or locked around
 * it. OpenRed claims a bag and, depending on the response code, reloads, advances a step counter
 * through SetpTag, shows a result dialog or starts a WeChat binding. The step saved in the
 * FIRST_ENTRY preference decides whether initData opens a guide dialog, which reads the progress
 * fields that the redraw fills in.
 */
package com.dy.laiwan.money.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.XinRenBean;
import com.dy.laiwan.money.bean.httpApi.AdvertApi;
import com.dy.laiwan.money.bean.httpApi.NewRenMiaoTiApi;
import com.dy.laiwan.money.bean.httpApi.OpenRedApi;
import com.dy.laiwan.money.bean.httpApi.StepApi;
import com.dy.laiwan.money.bean.httpApi.WxBindApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.otherSdk.BaseEvent;
import com.dy.laiwan.money.helper.otherSdk.TTAdHelper;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.other.SPConfig;
import com.dy.laiwan.money.ui.dialog.BalanceInsufficientDialog;
import com.dy.laiwan.money.ui.dialog.Guide2Dialog;
import com.dy.laiwan.money.ui.dialog.Guide3Dialog;
import com.dy.laiwan.money.ui.dialog.Guide4Dialog;
import com.dy.laiwan.money.ui.dialog.WithdrawalFailDialog;
import com.dy.laiwan.money.ui.dialog.WithdrawalSuccessDialog;
import com.dy.laiwan.money.umeng.Platform;
import com.dy.laiwan.money.umeng.UmengClient;
import com.dy.laiwan.money.umeng.UmengLogin;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.minminaya.widget.GeneralRoundLinearLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each of the four bags owns a pair of rows. The odd-numbered hongbap_ll row (1, 3, 5, 7) shows
 * the bag as done with the new_ren_klq icon. The even-numbered row (2, 4, 6, 8) shows it as
 * claimable, incomplete or locked, and carries the click handlers. Bag k therefore maps to rows
 * 2k-1 and 2k; for example, bag 3 maps to hongbap_ll5 and hongbap_ll6.
 */
public class NewRemActivity extends MyActivity {


    private LinearLayout ll;
    /**
     * The scroll container that initData moves toward the active bag after each load: to a fixed
     * offset for bags 2 and 3, and to the bottom for bag 4.
     */
    private ScrollView new_ren_scrollview;
    /**
     * Row containers. Whenever initData draws a bag, it sets one row of that bag's pair VISIBLE
     * and the other GONE. A bag absent from the response leaves its pair as the layout or an
     * earlier load left it.
     */
    private LinearLayout hongbap_ll1;
    private LinearLayout hongbap_ll2;
    private LinearLayout hongbap_ll3;
    private LinearLayout hongbap_ll4;
    private LinearLayout hongbap_ll5;
    private LinearLayout hongbap_ll6;
    private LinearLayout hongbap_ll7;
    private LinearLayout hongbap_ll8;
    private TextView hongbao_ll1_title;
    private TextView hongbao_jine;
    private TextView hongbao_ll1_conent;
    private TextView hongbao_jindu;
    /**
     * Within a row, yiwancheng and quwancheng are alternatives. yiwancheng is shown when the bag
     * is claimable or done. quwancheng is shown, and given the click handler, when the bag is
     * incomplete or locked.
     */
    private GeneralRoundLinearLayout hongbao_ll1_yiwancheng;
    private GeneralRoundLinearLayout hongbao_ll1_quwancheng;
    /**
     * The drawable on each tb icon encodes the state. It is new_ren_weixinbt when status is 1, and
     * tapping the icon then claims the bag. It is new_ren_klq when done and new_ren_eddlqzt when
     * incomplete. Locked bags get a per-bag image: new_ren_jml, new_ren_xrsw or new_ren_djs.
     */
    private ImageView hongbao_ll1_tb;
    private TextView hongbao_ll2_title;
    private TextView hongbao_ll2_jine;
    private TextView hongbao_ll2_conent;
    private TextView hongbao2_jindu;
    private GeneralRoundLinearLayout hongbao_ll2_yiwancheng;
    private GeneralRoundLinearLayout hongbao_ll2_quwancheng;
    private ImageView hongbao_ll2_tb;
    private TextView hongbao_ll3_title;
    private TextView hongbao3_jine;
    private TextView hongbao_ll3_conent;
    private TextView hongbao3_jindu;
    private GeneralRoundLinearLayout hongbao_ll3_yiwancheng;
    private GeneralRoundLinearLayout hongbao_ll3_quwancheng;
    private ImageView hongbao_ll3_tb;
    private TextView hongbao_ll4_title;
    private TextView hongbao_ll4_jine;
    private TextView hongbao_ll4_conent;
    private TextView hongbao4_jindu;
    private GeneralRoundLinearLayout hongbao_ll4_yiwancheng;
    private GeneralRoundLinearLayout hongbao_ll4_quwancheng;
    private ImageView hongbao_ll4_tb;
    private TextView hongbao_ll5_title;
    private TextView hongbao5_jine;
    private TextView hongbao_ll5_conent;
    private TextView hongbao5_jindu;
    private GeneralRoundLinearLayout hongbao_ll5_yiwancheng;
    private GeneralRoundLinearLayout hongbao_ll5_quwancheng;
    private ImageView hongbao_ll5_tb;
    private TextView hongbao_ll6_title;
    private TextView hongbao_ll6_jine;
    private TextView hongbao_ll6_conent;
    private TextView hongbao6_jindu;
    private GeneralRoundLinearLayout hongbao_ll6_yiwancheng;
    private GeneralRoundLinearLayout hongbao_ll6_quwancheng;
    private ImageView hongbao_ll6_tb;
    private TextView hongbao_ll7_title;
    private TextView hongbao7_jine;
    private TextView hongbao_ll7_conent;
    private TextView hongbao7_jindu;
    private GeneralRoundLinearLayout hongbao_ll7_yiwancheng;
    private GeneralRoundLinearLayout hongbao_ll7_quwancheng;
    private TextView hongbao_ll8_title;
    private TextView hongbao_ll8_jine;
    private TextView hongbao_ll8_conent;
    private TextView hongbao8_jindu;
    private GeneralRoundLinearLayout hongbao_ll8_yiwancheng;
    private GeneralRoundLinearLayout hongbao_ll8_quwancheng;
    private ImageView hongbao_ll7_tb;
    private ImageView hongbao_ll8_tb;

    /**
     * Read once, when the activity object is created. Every reload sends this same value, so a
     * token stored after creation is not picked up until a new instance starts.
     */
    private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    private int ll1 = 0;
    /**
     * Vertical scroll offsets in pixels. initData scrolls to ll2 (1200) when the active bag is 2
     * and to ll3 (2250) when it is 3.
     */
    private int ll2 = 1200;
    private int ll3 = 2250;
    private int ll4 = 2778;
    /**
     * Builder for the success dialog shown after bag 4 opens. Unlike withdrawal3, it is not part
     * of the isShowing checks that gate the guide dialogs.
     */
    private WithdrawalSuccessDialog.Builder withdrawal5;
    /**
     * Holds the dialog returned by show() after bags 1 to 3 open. initData checks isShowing on it,
     * on withdrawalFail5 and on balanceInsufficien4 so that no guide opens over a result dialog. A
     * null value means that dialog has not been shown yet in this activity.
     */
    private BaseDialog withdrawal3;
    /**
     * Kept so that ShowGuide2Dialog can close an earlier copy before opening a new one, and so
     * that a successful claim can close the guide.
     */
    private Guide2Dialog.Builder builder2;
    private BaseDialog withdrawalFail5;
    /**
     * Bag 1's comp_time and condition. They are shown as "aplay/advert"; for example, 3 and 5 read
     * "3/5". Guide2 counts bag 1 as complete only when the two values are exactly equal, so 5/5
     * enables the claim and 4/5 does not.
     */
    private int aplay = 0;
    private int advert = 0;
    /**
     * The Guide3 and Guide4 builders are kept so that their dismiss listeners can read the
     * builder's confirmed flag, and so that OpenRed can close Guide3 after a claim.
     */
    private Guide3Dialog.Builder builder3;
    private Guide4Dialog.Builder builder4;
    /**
     * Dialog shown for response code 20105 from OpenRed. Its isShowing state also holds back the
     * guide dialogs.
     */
    private BaseDialog balanceInsufficien4;


    /**
     * Bag 1's award as text, produced by string concatenation with the number. Guide2 displays it.
     * initData resets it to an empty string before every request.
     */
    private String award1 = "";


    /**
     * Bag 2's comp_time and condition, shown by its row and by Guide3. Guide3 treats exact
     * equality as complete, the same rule Guide2 uses for aplay and advert.
     */
    private int ganme = 0;
    private int GanmeNumber = 0;

    /**
     * Bag 2's award text, displayed by Guide3.
     */
    private String award2 = "";

    /**
     * Bag 3's comp_time and condition, used by its row and by Guide4 with the same exact-equality
     * completion test.
     */
    private int ganmered = 0;
    private int ganmeredNumber = 0;

    /**
     * Bag 3's award text, displayed by Guide4.
     */
    private String award3 ="";



    /**
     * The layout that must contain every id looked up in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.new_ren_activity;
    }



    /**
     * Binds the widgets of all eight rows. findViewById returns null for an id missing from
     * new_ren_activity, and initData calls methods on these fields without null checks, so each id
     * must exist in the layout.
     */
    @Override
    protected void initView() {

        // The ids do not follow one pattern across rows. Row 1 uses hongbao_jine and hongbao_jindu
        // without an ll1 prefix, and rows 3, 5 and 7 use hongbaoN_jine. Match each field to its id
        // when adding or renaming a row.
        new_ren_scrollview = (ScrollView) findViewById(R.id.new_ren_scrollview);
        ll = (LinearLayout) findViewById(R.id.ll);
        hongbap_ll1 = (LinearLayout) findViewById(R.id.hongbap_ll1);
        hongbao_ll1_title = (TextView) findViewById(R.id.hongbao_ll1_title);
        hongbao_jine = (TextView) findViewById(R.id.hongbao_jine);
        hongbao_ll1_conent = (TextView) findViewById(R.id.hongbao_ll1_conent);
        hongbao_jindu = (TextView) findViewById(R.id.hongbao_jindu);
        hongbao_ll1_yiwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll1_yiwancheng);
        hongbao_ll1_quwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll1_quwancheng);
        hongbao_ll1_tb = (ImageView) findViewById(R.id.hongbao_ll1_tb);
        hongbap_ll2 = (LinearLayout) findViewById(R.id.hongbap_ll2);
        hongbao_ll2_title = (TextView) findViewById(R.id.hongbao_ll2_title);
        hongbao_ll2_jine = (TextView) findViewById(R.id.hongbao_ll2_jine);
        hongbao_ll2_conent = (TextView) findViewById(R.id.hongbao_ll2_conent);
        hongbao2_jindu = (TextView) findViewById(R.id.hongbao2_jindu);
        hongbao_ll2_yiwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll2_yiwancheng);
        hongbao_ll2_quwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll2_quwancheng);
        hongbao_ll2_tb = (ImageView) findViewById(R.id.hongbao_ll2_tb);
        hongbap_ll3 = (LinearLayout) findViewById(R.id.hongbap_ll3);
        hongbao_ll3_title = (TextView) findViewById(R.id.hongbao_ll3_title);
        hongbao3_jine = (TextView) findViewById(R.id.hongbao3_jine);
        hongbao_ll3_conent = (TextView) findViewById(R.id.hongbao_ll3_conent);
        hongbao3_jindu = (TextView) findViewById(R.id.hongbao3_jindu);
        hongbao_ll3_yiwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll3_yiwancheng);
        hongbao_ll3_quwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll3_quwancheng);
        hongbao_ll3_tb = (ImageView) findViewById(R.id.hongbao_ll3_tb);
        hongbap_ll4 = (LinearLayout) findViewById(R.id.hongbap_ll4);
        hongbao_ll4_title = (TextView) findViewById(R.id.hongbao_ll4_title);
        hongbao_ll4_jine = (TextView) findViewById(R.id.hongbao_ll4_jine);
        hongbao_ll4_conent = (TextView) findViewById(R.id.hongbao_ll4_conent);
        hongbao4_jindu = (TextView) findViewById(R.id.hongbao4_jindu);
        hongbao_ll4_yiwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll4_yiwancheng);
        hongbao_ll4_quwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll4_quwancheng);
        hongbao_ll4_tb = (ImageView) findViewById(R.id.hongbao_ll4_tb);
        hongbap_ll5 = (LinearLayout) findViewById(R.id.hongbap_ll5);
        hongbao_ll5_title = (TextView) findViewById(R.id.hongbao_ll5_title);
        hongbao5_jine = (TextView) findViewById(R.id.hongbao5_jine);
        hongbao_ll5_conent = (TextView) findViewById(R.id.hongbao_ll5_conent);
        hongbao5_jindu = (TextView) findViewById(R.id.hongbao5_jindu);
        hongbao_ll5_yiwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll5_yiwancheng);
        hongbao_ll5_quwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll5_quwancheng);
        hongbao_ll5_tb = (ImageView) findViewById(R.id.hongbao_ll5_tb);
        hongbap_ll6 = (LinearLayout) findViewById(R.id.hongbap_ll6);
        hongbao_ll6_title = (TextView) findViewById(R.id.hongbao_ll6_title);
        hongbao_ll6_jine = (TextView) findViewById(R.id.hongbao_ll6_jine);
        hongbao_ll6_conent = (TextView) findViewById(R.id.hongbao_ll6_conent);
        hongbao6_jindu = (TextView) findViewById(R.id.hongbao6_jindu);
        hongbao_ll6_yiwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll6_yiwancheng);
        hongbao_ll6_quwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll6_quwancheng);
        hongbao_ll6_tb = (ImageView) findViewById(R.id.hongbao_ll6_tb);
        hongbap_ll7 = (LinearLayout) findViewById(R.id.hongbap_ll7);
        hongbao_ll7_title = (TextView) findViewById(R.id.hongbao_ll7_title);
        hongbao7_jine = (TextView) findViewById(R.id.hongbao7_jine);
        hongbao_ll7_conent = (TextView) findViewById(R.id.hongbao_ll7_conent);
        hongbao7_jindu = (TextView) findViewById(R.id.hongbao7_jindu);
        hongbao_ll7_yiwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll7_yiwancheng);
        hongbao_ll7_quwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll7_quwancheng);
        hongbao_ll7_tb = (ImageView) findViewById(R.id.hongbao_ll7_tb);
        hongbap_ll8 = (LinearLayout) findViewById(R.id.hongbap_ll8);
        hongbao_ll8_title = (TextView) findViewById(R.id.hongbao_ll8_title);
        hongbao_ll8_jine = (TextView) findViewById(R.id.hongbao_ll8_jine);
        hongbao_ll8_conent = (TextView) findViewById(R.id.hongbao_ll8_conent);
        hongbao8_jindu = (TextView) findViewById(R.id.hongbao8_jindu);
        hongbao_ll8_yiwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll8_yiwancheng);
        hongbao_ll8_quwancheng = (GeneralRoundLinearLayout) findViewById(R.id.hongbao_ll8_quwancheng);
        hongbao_ll8_tb = (ImageView) findViewById(R.id.hongbao_ll8_tb);


    }

    /**
     * Reloads the bag list and redraws the page. Callers are a verified reward ad, every OpenRed
     * response except a transport failure and codes 20105, 20110 and 20113, and closing the claim
     * result dialog. Each redraw therefore paints over whatever the previous one left. All drawing
     * happens in the success callback.
     */
    @Override
    protected void initData() {

        // Clearing the shared progress and award fields first stops values from the previous load
        // from carrying into this one. A bag absent from the new response keeps zeros and empty
        // strings.
        aplay = 0;
        advert = 0;
        award1 = "";

        ganme = 0;
        GanmeNumber = 0;
        award2 = "";

        ganmered = 0;
        ganmeredNumber = 0;
        award3 = "";



        // Sends NewRenMiaoTiApi with the cached token. A transport failure toasts the exception
        // message, and a response that JSONUtils does not accept toasts the server message.
        // Neither case changes the page.
        EasyHttp.post(NewRemActivity.this)
                .api(new NewRenMiaoTiApi(token))
                .request(new OnHttpListener<String>() {

                    @Override
                    public void onSucceed(String result) {
                        if (JSONUtils.isResponseOK(result)) {

                            Log.e("Gson",result);
                            // The null check covers only the top-level parse result. The code
                            // below assumes getData() and its list are present.
                            XinRenBean infoBean = JSONUtils.fromJsonObject(result, XinRenBean.class);
                            if (infoBean == null) {
                                ToastUtils.showLong("数据错误");
                                return;
                            }

                            XinRenBean.DataBean data = infoBean.getData();
                            data.getMoney();
                            // The code reads entries 0 to 3 without checking the list size, so the
                            // response is expected to hold at least four entries.
                            final List<XinRenBean.DataBean.ListBean> list1 = data.getList();
                            // Entry 0 is treated as the active bag. Its bag value picks the guide
                            // dialog and the switch branch below, and its status picks how that
                            // bag is drawn.
                            XinRenBean.DataBean.ListBean listBean = list1.get(0);
                            //新手引导弹窗

                            if (!StringUtils.isEmpty(SPUtils.getInstance().getString("FIRST_ENTRY"))) {
                                // Guides appear only while FIRST_ENTRY, the step value SetpTag
                                // last saved, is a number below 5. For example, after SetpTag(2)
                                // saves "2" a guide can still open; after SetpTag(6) saves "6",
                                // every later load skips them. A missing or empty value also skips
                                // them.
                                if (Integer.parseInt(SPUtils.getInstance().getString("FIRST_ENTRY")) < 5) {

                                    // A further server-side switch: the guide dialogs are
                                    // considered only when pre3status is the string "0".
                                    if (data.getPre3status().equals("0")) {
                                        // Each guide matches the active bag: bag 1 opens Guide2,
                                        // bag 2 opens Guide3, bag 3 opens Guide4, and bag 4 opens
                                        // none. The isShowing checks matter because OpenRed
                                        // triggers this reload while its result dialog is on
                                        // screen.
                                        if (list1.get(0).getBag() == 1) {
                                            if( (withdrawal3 == null || !withdrawal3.isShowing()) && (withdrawalFail5 == null || !withdrawalFail5.isShowing()) && (balanceInsufficien4 == null || !balanceInsufficien4.isShowing())){
                                                ShowGuide2Dialog();
                                            }
                                        }
                                        if (list1.get(0).getBag() == 2) {
                                            if( (withdrawal3 == null || !withdrawal3.isShowing()) && (withdrawalFail5 == null || !withdrawalFail5.isShowing()) && (balanceInsufficien4 == null || !balanceInsufficien4.isShowing())) {
                                                ShowGuide3Dialog();
                                            }
                                        }
                                        if (list1.get(0).getBag() == 3) {
                                            if( (withdrawal3 == null || !withdrawal3.isShowing()) && (withdrawalFail5 == null || !withdrawalFail5.isShowing()) && (balanceInsufficien4 == null || !balanceInsufficien4.isShowing())) {
                                                ShowGuide4Dialog();
                                            }
                                        }
                                    }
                                }
                            }


                            // True only when entries 0 to 3 all have status 2. These four are
                            // drawn by list position (entry 0 into rows 1–2, entry 1 into rows
                            // 3–4, and so on), unlike the switch below, which places the
                            // non-active entries by their bag value.
                            boolean allyl = list1.get(0).getStatus() == 2 && list1.get(1).getStatus() == 2&& list1.get(2).getStatus() == 2&& list1.get(3).getStatus() == 2;

                            if (allyl){
                                //全领完
                                hongbap_ll1.setVisibility(View.VISIBLE);
                                hongbap_ll2.setVisibility(View.GONE);
                                // Concatenating with an empty string turns the award number into
                                // the text shown in the row.
                                hongbao_jine.setText(list1.get(0).getAward()+"");
                                hongbao_ll1_yiwancheng.setVisibility(View.VISIBLE);
                                hongbao_ll1_quwancheng.setVisibility(View.GONE);
                                hongbao_jindu.setText(list1.get(0).getComp_time()+"/"+list1.get(0).getCondition());
                                hongbao_ll1_tb.setBackgroundResource(R.drawable.new_ren_klq);



                                hongbap_ll3.setVisibility(View.VISIBLE);
                                hongbap_ll4.setVisibility(View.GONE);
                                hongbao3_jine.setText(list1.get(1).getAward()+"");
                                hongbao_ll3_yiwancheng.setVisibility(View.VISIBLE);
                                hongbao_ll3_quwancheng.setVisibility(View.GONE);
                                hongbao3_jindu.setText(list1.get(1).getComp_time()+"/"+list1.get(1).getCondition());
                                hongbao_ll3_tb.setBackgroundResource(R.drawable.new_ren_klq);


                                hongbap_ll5.setVisibility(View.VISIBLE);
                                hongbap_ll6.setVisibility(View.GONE);
                                hongbao5_jine.setText(list1.get(2).getAward()+"");
                                hongbao_ll5_yiwancheng.setVisibility(View.VISIBLE);
                                hongbao_ll5_quwancheng.setVisibility(View.GONE);
                                hongbao5_jindu.setText(list1.get(2).getComp_time()+"/"+list1.get(2).getCondition());
                                hongbao_ll5_tb.setBackgroundResource(R.drawable.new_ren_klq);


                                hongbap_ll7.setVisibility(View.VISIBLE);
                                hongbap_ll8.setVisibility(View.GONE);
                                hongbao7_jine.setText(list1.get(3).getAward()+"");
                                hongbao_ll7_yiwancheng.setVisibility(View.VISIBLE);
                                hongbao_ll7_quwancheng.setVisibility(View.GONE);
                                hongbao7_jindu.setText(list1.get(3).getComp_time()+"/"+list1.get(3).getCondition());
                                hongbao_ll7_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                // This branch only redraws and toasts. It installs no click
                                // handlers, so handlers from an earlier load stay on views it
                                // leaves in place.
                                ToastUtils.showLong("您已领完了所有红包");

                            } else {
                                // The active bag decides the layout. Bags numbered below it are
                                // redrawn as done in their odd rows. Bags above it are drawn
                                // locked in their even rows, where a tap only toasts. The active
                                // bag follows its own status. A bag value outside 1 to 4 matches
                                // no case and leaves the rows untouched.
                                switch (listBean.getBag()) {
                                    case 1:
                                        int status1 = list1.get(0).getStatus();
                                        // This local double hides the field of the same name. The
                                        // field is therefore written through NewRemActivity.this,
                                        // while the status 2 branch below prints the local double,
                                        // so an award of 2 appears as "2.0".
                                        double award1 = list1.get(0).getAward();
                                        NewRemActivity.this.award1 = list1.get(0).getAward()+"";
                                        // These two fields feed both this row's progress text and
                                        // Guide2's completion test, so they must be set before any
                                        // Guide2 show listener reads them.
                                        aplay = list1.get(0).getComp_time();
                                        advert = list1.get(0).getCondition();
                                        switch (status1) {
                                            // Status 1: the even row shows yiwancheng and the
                                            // new_ren_weixinbt icon. Tapping the icon claims bag
                                            // 1.
                                            case 1:
                                                hongbap_ll1.setVisibility(View.GONE);
                                                hongbap_ll2.setVisibility(View.VISIBLE);
                                                hongbao_ll2_jine.setText(list1.get(0).getAward()+"");
                                                hongbao_ll2_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll2_quwancheng.setVisibility(View.GONE);
                                                hongbao2_jindu.setText(aplay+"/"+ advert);
                                                hongbao_ll2_tb.setBackgroundResource(R.drawable.new_ren_weixinbt);
                                                // setOnClickListener replaces any listener from an
                                                // earlier load, so repeated reloads do not stack
                                                // duplicate claim requests on this icon.
                                                hongbao_ll2_tb.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        OpenRed("1");
                                                    }
                                                });
                                                break;
                                            // Status 2: bag 1 is done, so the odd row is shown
                                            // with the new_ren_klq icon and no click handler is
                                            // installed.
                                            case 2:
                                                hongbap_ll1.setVisibility(View.VISIBLE);
                                                hongbap_ll2.setVisibility(View.GONE);
                                                hongbao_jine.setText(award1+"");
                                                hongbao_ll1_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll1_quwancheng.setVisibility(View.GONE);
                                                hongbao_jindu.setText(aplay+"/"+ advert);
                                                hongbao_ll1_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                                break;
                                            // Any other status: bag 1 is incomplete. quwancheng is
                                            // shown, and tapping it starts the reward ad flow
                                            // below, the same flow Guide2 offers.
                                            default:
                                                hongbap_ll1.setVisibility(View.GONE);
                                                hongbap_ll2.setVisibility(View.VISIBLE);
                                                hongbao_ll2_jine.setText(award1+"");
                                                hongbao_ll2_yiwancheng.setVisibility(View.GONE);
                                                hongbao_ll2_quwancheng.setVisibility(View.VISIBLE);
                                                hongbao2_jindu.setText(aplay+"/"+ advert);
                                                hongbao_ll2_tb.setBackgroundResource(R.drawable.new_ren_eddlqzt);
                                                hongbao_ll2_quwancheng.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        TTAdHelper.loadAd((MyActivity) getActivity(), SPUtils.getInstance().getString("UserUid"), "YOUR_AD_CODE_ID", new TTAdHelper.OnVideoCallback(){

                                                            @Override
                                                            public void onVideoCallback(String msg, String extraInfo) {
                                                                // Only the "onRewardVerify" callback message leads
                                                                // to a server report. Every other message from
                                                                // TTAdHelper, such as load or close events, is
                                                                // ignored here.
                                                                if (msg.equals("onRewardVerify")){


                                                                    // Reports the verified ad with the argument "1". An
                                                                    // OK response reruns initData so that the row's
                                                                    // progress count reflects the server's new value.
                                                                    // Any other response, or a transport failure, only
                                                                    // toasts.
                                                                    EasyHttp.post(NewRemActivity.this)
                                                                            .api(new AdvertApi("1"))
                                                                            .request(new OnHttpListener<String>() {


                                                                                @Override
                                                                                public void onSucceed(String result) {

                                                                                    if (JSONUtils.isResponseOK(result)) {
                                                                                        initData();

                                                                                    } else {
                                                                                        ToastUtils.showLong(JSONUtils.getMessage(result));
                                                                                    }
                                                                                }

                                                                                @Override
                                                                                public void onFail(Exception e) {
                                                                                    ToastUtils.showLong(e.getMessage());
                                                                                }
                                                                            });
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                        }
                                        // Scans every entry and draws bags 2 to 4 as locked. Entry
                                        // 0 is skipped naturally because its bag is 1. If the list
                                        // held two entries with the same bag, the later one would
                                        // win.
                                        for (int i = 0 ; i <list1.size() ; i++) {
                                            if (list1.get(i).getBag() == 2){

                                                // Bag 2's values are copied into the shared fields
                                                // even though only Guide2 can open from this
                                                // response.
                                                award2 =  list1.get(i).getAward()+"";
                                                ganme =list1.get(i).getComp_time();
                                                GanmeNumber = list1.get(i).getCondition();
                                                hongbap_ll3.setVisibility(View.GONE);
                                                hongbap_ll4.setVisibility(View.VISIBLE);
                                                hongbao_ll4_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll4_yiwancheng.setVisibility(View.GONE);
                                                hongbao_ll4_quwancheng.setVisibility(View.VISIBLE);
                                                hongbao4_jindu.setText(ganme+"/"+ GanmeNumber);
                                                hongbao_ll4_tb.setBackgroundResource(R.drawable.new_ren_jml);
                                                hongbao_ll4_quwancheng.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        ToastUtils.showLong("该红包未解锁");
                                                    }
                                                });
                                            }
                                            if (list1.get(i).getBag() == 3){

                                                award3=  list1.get(i).getAward()+"";
                                                ganmered =list1.get(i).getComp_time();
                                                ganmeredNumber = list1.get(i).getCondition();
                                                hongbap_ll5.setVisibility(View.GONE);
                                                hongbap_ll6.setVisibility(View.VISIBLE);
                                                hongbao_ll6_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll6_yiwancheng.setVisibility(View.GONE);
                                                hongbao_ll6_quwancheng.setVisibility(View.VISIBLE);
                                                hongbao6_jindu.setText(ganmered+"/"+ ganmeredNumber);
                                                hongbao_ll6_tb.setBackgroundResource(R.drawable.new_ren_xrsw);
                                                hongbao_ll6_quwancheng.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        ToastUtils.showLong("该红包未解锁");
                                                    }
                                                });
                                            }
                                            // Bag 4's values are not kept in any field. Outside
                                            // this row, nothing reads bag 4's progress.
                                            if (list1.get(i).getBag() == 4){
                                                hongbap_ll7.setVisibility(View.GONE);
                                                hongbap_ll8.setVisibility(View.VISIBLE);
                                                hongbao_ll8_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll8_yiwancheng.setVisibility(View.GONE);
                                                hongbao_ll8_quwancheng.setVisibility(View.VISIBLE);
                                                hongbao8_jindu.setText(list1.get(i).getComp_time()+"/"+list1.get(i).getCondition());
                                                hongbao_ll8_tb.setBackgroundResource(R.drawable.new_ren_djs);
                                                hongbao_ll8_quwancheng.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        ToastUtils.showLong("该红包未解锁");
                                                    }
                                                });
                                            }
                                        }
                                        break;
                                    // Active bag 2 is handled the same way as bag 1, but with rows
                                    // 3 and 4 and the ganme fields. It also differs in the
                                    // incomplete case and in scrolling to the bag afterwards.
                                    case 2:
                                        int status2 = list1.get(0).getStatus();
                                        // Another local that hides a field. The qualified
                                        // assignment on the next line is what updates the field
                                        // Guide3 reads.
                                        double award2 = list1.get(0).getAward();
                                        NewRemActivity.this.award2 = list1.get(0).getAward()+"";
                                        ganme =list1.get(0).getComp_time();
                                        GanmeNumber = list1.get(0).getCondition();
                                        switch (status2) {
                                            case 1:
                                                hongbap_ll3.setVisibility(View.GONE);
                                                hongbap_ll4.setVisibility(View.VISIBLE);
                                                hongbao_ll4_jine.setText(award2+"");
                                                hongbao_ll4_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll4_quwancheng.setVisibility(View.GONE);
                                                hongbao4_jindu.setText(ganme+"/"+ GanmeNumber);
                                                hongbao_ll4_tb.setBackgroundResource(R.drawable.new_ren_weixinbt);
                                                // Tapping the icon claims bag 2. On success OpenRed
                                                // saves step 3.
                                                hongbao_ll4_tb.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        OpenRed("2");
                                                    }
                                                });

                                                break;
                                            case 2:
                                                hongbap_ll3.setVisibility(View.VISIBLE);
                                                hongbap_ll4.setVisibility(View.GONE);
                                                hongbao3_jine.setText(award2+"");
                                                hongbao_ll3_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll3_quwancheng.setVisibility(View.GONE);
                                                hongbao3_jindu.setText(ganme+"/"+ GanmeNumber);
                                                hongbao_ll3_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                                break;
                                            default:
                                                hongbap_ll4.setVisibility(View.VISIBLE);
                                                hongbap_ll3.setVisibility(View.GONE);
                                                hongbao_ll4_jine.setText(award2+"");
                                                hongbao_ll4_yiwancheng.setVisibility(View.GONE);
                                                hongbao_ll4_quwancheng.setVisibility(View.VISIBLE);
                                                hongbao4_jindu.setText(ganme+"/"+ GanmeNumber);
                                                hongbao_ll4_tb.setBackgroundResource(R.drawable.new_ren_eddlqzt);

                                                // Incomplete bag 2: tapping posts a BaseEvent
                                                // carrying SPConfig.GlobalEvent5 on the default
                                                // EventBus and then closes this page. Any further
                                                // handling is left to whatever subscribes elsewhere.
                                                hongbao_ll4_quwancheng.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent5));
                                                        finish();
                                                    }
                                                });

                                        }
                                        // Bag 1 is drawn as done. Bags 3 and 4 are drawn as locked
                                        // with toast-only taps.
                                        for (int i = 0 ; i < list1.size() ; i++) {
                                            if (list1.get(i).getBag() == 1){
                                                // Also refreshes aplay and advert, which keeps the
                                                // shared fields consistent even though Guide2 is not
                                                // offered for active bag 2.
                                                NewRemActivity.this.award1 =  list1.get(i).getAward()+"";
                                                aplay =list1.get(i).getComp_time();
                                                advert = list1.get(i).getCondition();

                                                hongbap_ll1.setVisibility(View.VISIBLE);
                                                hongbap_ll2.setVisibility(View.GONE);
                                                hongbao_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll1_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll1_quwancheng.setVisibility(View.GONE);
                                                hongbao_jindu.setText(list1.get(i).getComp_time()+"/"+list1.get(i).getCondition());
                                                hongbao_ll1_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                            }
                                            // For bag 3, this branch stores only award3; ganmered
                                            // and ganmeredNumber stay at the zeros set at the
                                            // start of initData.
                                            if (list1.get(i).getBag() == 3){
                                                award3=  list1.get(i).getAward()+"";
                                                hongbap_ll5.setVisibility(View.GONE);
                                                hongbap_ll6.setVisibility(View.VISIBLE);
                                                hongbao_ll6_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll6_yiwancheng.setVisibility(View.GONE);
                                                hongbao_ll6_quwancheng.setVisibility(View.VISIBLE);
                                                hongbao6_jindu.setText(list1.get(i).getComp_time()+"/"+list1.get(i).getCondition());
                                                hongbao_ll6_tb.setBackgroundResource(R.drawable.new_ren_xrsw);
                                                hongbao_ll6_quwancheng.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        ToastUtils.showLong("该红包未解锁");
                                                    }
                                                });
                                            }
                                            if (list1.get(i).getBag() == 4){
                                                hongbap_ll7.setVisibility(View.GONE);
                                                hongbap_ll8.setVisibility(View.VISIBLE);
                                                hongbao_ll8_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll8_yiwancheng.setVisibility(View.GONE);
                                                hongbao_ll8_quwancheng.setVisibility(View.VISIBLE);
                                                hongbao8_jindu.setText(list1.get(i).getComp_time()+"/"+list1.get(i).getCondition());
                                                hongbao_ll8_tb.setBackgroundResource(R.drawable.new_ren_djs);
                                                hongbao_ll8_quwancheng.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        ToastUtils.showLong("该红包未解锁");
                                                    }
                                                });

                                            }
                                        }
                                        // Posting to the row's queue delays the scroll until the
                                        // visibility changes above have gone through layout.
                                        // Calling scrollTo immediately would measure the old
                                        // content.
                                        hongbap_ll3.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                new_ren_scrollview.scrollTo(0, ll2);
                                            }
                                        });
                                        break;
                                    // Active bag 3 follows the same pattern with rows 5 and 6.
                                    // Bags 1 and 2 are drawn as done and bag 4 as locked.
                                    case 3:

                                        int status3 = list1.get(0).getStatus();
                                        double award3 = list1.get(0).getAward();
                                        NewRemActivity.this.award3 = list1.get(0).getAward()+"";
                                        ganmered =list1.get(0).getComp_time();
                                        ganmeredNumber = list1.get(0).getCondition();

                                        // The three inline Chinese comments mark the same three
                                        // statuses the other branches handle: claimable, done, and
                                        // incomplete.
                                        switch (status3) {
                                            case 1:
                                                //可领取
                                                hongbap_ll6.setVisibility(View.VISIBLE);
                                                hongbap_ll5.setVisibility(View.GONE);
                                                hongbao_ll6_jine.setText(award3+"");
                                                hongbao_ll6_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll6_quwancheng.setVisibility(View.GONE);
                                                hongbao6_jindu.setText(ganmered+"/"+ ganmeredNumber);
                                                hongbao_ll6_tb.setBackgroundResource(R.drawable.new_ren_weixinbt);
                                                // Tapping the icon claims bag 3. On success OpenRed
                                                // saves step 4.
                                                hongbao_ll6_tb.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        OpenRed("3");
                                                    }
                                                });
                                                break;
                                            case 2:
                                                //领取过
                                                hongbap_ll5.setVisibility(View.VISIBLE);
                                                hongbap_ll6.setVisibility(View.GONE);
                                                hongbao5_jine.setText(award3+"");
                                                hongbao_ll5_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll5_quwancheng.setVisibility(View.GONE);
                                                hongbao5_jindu.setText(ganmered+"/"+ ganmeredNumber);
                                                hongbao_ll5_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                                break;
                                            default:
                                                //不可领取
                                                hongbap_ll6.setVisibility(View.VISIBLE);
                                                hongbap_ll5.setVisibility(View.GONE);
                                                hongbao_ll6_jine.setText(award3+"");
                                                hongbao_ll6_yiwancheng.setVisibility(View.GONE);
                                                hongbao_ll6_quwancheng.setVisibility(View.VISIBLE);
                                                hongbao6_jindu.setText(ganmered+"/"+ ganmeredNumber);
                                                hongbao_ll6_tb.setBackgroundResource(R.drawable.new_ren_eddlqzt);
                                                // Incomplete bag 3 leaves the page with
                                                // GlobalEvent5, as bag 2 does.
                                                hongbao_ll6_quwancheng.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent5));
                                                        finish();
                                                    }
                                                });
                                        }
                                        // Redraws bags 1 and 2 as done and refreshes their shared
                                        // fields. Bag 4 is drawn locked.
                                        for (int i = 0 ; i < list1.size() ; i++) {
                                            if (list1.get(i).getBag() == 1){
                                                NewRemActivity.this.award1 =  list1.get(i).getAward()+"";
                                                aplay =list1.get(i).getComp_time();
                                                advert = list1.get(i).getCondition();

                                                hongbap_ll1.setVisibility(View.VISIBLE);
                                                hongbap_ll2.setVisibility(View.GONE);
                                                hongbao_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll1_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll1_quwancheng.setVisibility(View.GONE);
                                                hongbao_jindu.setText(list1.get(i).getComp_time()+"/"+list1.get(i).getCondition());
                                                hongbao_ll1_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                            }
                                            if (list1.get(i).getBag() == 2){

                                                NewRemActivity.this.award2 =  list1.get(i).getAward()+"";
                                                ganme =list1.get(i).getComp_time();
                                                GanmeNumber = list1.get(i).getCondition();

                                                hongbap_ll3.setVisibility(View.VISIBLE);
                                                hongbap_ll4.setVisibility(View.GONE);
                                                hongbao3_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll3_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll3_quwancheng.setVisibility(View.GONE);
                                                hongbao3_jindu.setText(list1.get(i).getComp_time()+"/"+list1.get(i).getCondition());
                                                hongbao_ll3_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                            }
                                            if (list1.get(i).getBag() == 4){
                                                hongbap_ll7.setVisibility(View.GONE);
                                                hongbap_ll8.setVisibility(View.VISIBLE);
                                                hongbao_ll8_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll8_yiwancheng.setVisibility(View.GONE);
                                                hongbao_ll8_quwancheng.setVisibility(View.VISIBLE);
                                                hongbao8_jindu.setText(list1.get(i).getComp_time()+"/"+list1.get(i).getCondition());
                                                hongbao_ll8_tb.setBackgroundResource(R.drawable.new_ren_djs);
                                                hongbao_ll8_quwancheng.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        ToastUtils.showLong("该红包未解锁");
                                                    }
                                                });
                                            }
                                        }
                                        // Uses the ll3 offset (2250 px), posted for the same
                                        // layout reason as the bag 2 scroll.
                                        hongbap_ll5.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                new_ren_scrollview.scrollTo(0, ll3);
                                            }
                                        });
                                        break;
                                    // Active bag 4: bags 1 to 3 are drawn as done. No guide dialog
                                    // exists for this bag.
                                    case 4:

                                        int status4 = list1.get(0).getStatus();
                                        // Kept only as a local, for the row text. No field or
                                        // dialog reads bag 4's award.
                                        double award4 = list1.get(0).getAward();
                                        switch (status4) {
                                            case 1:
                                                hongbap_ll8.setVisibility(View.VISIBLE);
                                                hongbap_ll7.setVisibility(View.GONE);
                                                hongbao_ll8_jine.setText(award4+"");
                                                hongbao_ll8_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll8_quwancheng.setVisibility(View.GONE);
                                                hongbao8_jindu.setText(list1.get(0).getComp_time()+"/"+list1.get(0).getCondition());
                                                hongbao_ll8_tb.setBackgroundResource(R.drawable.new_ren_weixinbt);
                                                // Tapping the icon claims bag 4. This is the only
                                                // way OpenRed reaches its bag 4 success dialog.
                                                hongbao_ll8_tb.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        OpenRed("4");
                                                    }
                                                });
                                                break;
                                            case 2:
                                                hongbap_ll7.setVisibility(View.VISIBLE);
                                                hongbap_ll8.setVisibility(View.GONE);
                                                hongbao7_jine.setText(award4+"");
                                                hongbao_ll7_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll7_quwancheng.setVisibility(View.GONE);
                                                hongbao7_jindu.setText(list1.get(0).getComp_time()+"/"+list1.get(0).getCondition());
                                                hongbao_ll7_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                                break;
                                            // Incomplete bag 4 leaves the page with GlobalEvent5,
                                            // like bags 2 and 3.
                                            default:
                                                hongbap_ll8.setVisibility(View.VISIBLE);
                                                hongbap_ll7.setVisibility(View.GONE);
                                                hongbao_ll8_jine.setText(award4+"");
                                                hongbao_ll8_yiwancheng.setVisibility(View.GONE);
                                                hongbao_ll8_quwancheng.setVisibility(View.VISIBLE);
                                                hongbao8_jindu.setText(list1.get(0).getComp_time()+"/"+list1.get(0).getCondition());
                                                hongbao_ll8_tb.setBackgroundResource(R.drawable.new_ren_eddlqzt);
                                                hongbao_ll8_quwancheng.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent5));
                                                        finish();
                                                    }
                                                });
                                        }
                                        // Redraws bags 1 to 3 as done.
                                        for (int i = 0 ; i < list1.size() ; i++) {
                                            if (list1.get(i).getBag() == 1){
                                                NewRemActivity.this.award1 =  list1.get(i).getAward()+"";
                                                aplay =list1.get(i).getComp_time();
                                                advert = list1.get(i).getCondition();

                                                hongbap_ll1.setVisibility(View.VISIBLE);
                                                hongbap_ll2.setVisibility(View.GONE);
                                                hongbao_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll1_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll1_quwancheng.setVisibility(View.GONE);
                                                hongbao_jindu.setText(list1.get(i).getComp_time()+"/"+list1.get(i).getCondition());
                                                hongbao_ll1_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                            }
                                            if (list1.get(i).getBag() == 2){

                                                NewRemActivity.this.award2 =  list1.get(i).getAward()+"";
                                                ganme =list1.get(i).getComp_time();
                                                GanmeNumber = list1.get(i).getCondition();

                                                hongbap_ll3.setVisibility(View.VISIBLE);
                                                hongbap_ll4.setVisibility(View.GONE);
                                                hongbao3_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll3_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll3_quwancheng.setVisibility(View.GONE);
                                                hongbao3_jindu.setText(list1.get(i).getComp_time()+"/"+list1.get(i).getCondition());
                                                hongbao_ll3_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                            }
                                            // Bag 3's progress is copied into ganmered and
                                            // ganmeredNumber, but award3 keeps the empty string
                                            // set at the start of initData.
                                            if (list1.get(i).getBag() == 3){

                                                ganmered =list1.get(i).getComp_time();
                                                ganmeredNumber = list1.get(i).getCondition();

                                                hongbap_ll5.setVisibility(View.VISIBLE);
                                                hongbap_ll6.setVisibility(View.GONE);
                                                hongbao5_jine.setText(list1.get(i).getAward()+"");
                                                hongbao_ll5_yiwancheng.setVisibility(View.VISIBLE);
                                                hongbao_ll5_quwancheng.setVisibility(View.GONE);
                                                hongbao5_jindu.setText(list1.get(i).getComp_time()+"/"+list1.get(i).getCondition());
                                                hongbao_ll5_tb.setBackgroundResource(R.drawable.new_ren_klq);
                                            }
                                        }
                                        // Bag 4 scrolls the view to its bottom edge instead of to
                                        // a fixed offset. Unlike the offsets for bags 2 and 3,
                                        // this call is made directly rather than posted.
                                        new_ren_scrollview.fullScroll(View.FOCUS_DOWN);
                                        break;

                                }

                            }

                        } else {
                            // The response parsed but was not accepted. The server's message is
                            // shown and the page is left as it was.
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Transport or parse failure: only the exception message is toasted, with
                        // no retry.
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    /**
     * Asks the server to open bag `bag` (one of "1" to "4") and branches on the code string from
     * JSONUtils.getCode. This method compares code strings directly, whereas initData uses
     * JSONUtils.isResponseOK.
     */
    private void OpenRed(final String bag) {
        EasyHttp.post(NewRemActivity.this)
                .api(new OpenRedApi(bag))
                .request(new OnHttpListener<String>() {


                    @Override
                    public void onSucceed(String result) {

                        String code = JSONUtils.getCode(result);
                        if (code.equals("200")) {

                            // Reloads before showing the result dialog. Because withdrawal3 is
                            // assigned synchronously just below, it is already showing when the
                            // reload's callback checks isShowing, so no guide pops up over it.
                            initData();
                            // Saves the step one past the opened bag; for example, opening bag 2
                            // sends step 3. Steps 2 to 4 stay below 5, so initData can still offer
                            // the guide for the next bag.
                            if (bag.equals("1")){
                                SetpTag(2);
                            }
                            if (bag.equals("2")){
                                SetpTag(3);
                            }
                            if (bag.equals("3")){
                                SetpTag(4);
                            }

                            // Opening bag 4 shows a success dialog whose button posts GlobalEvent6
                            // and closes the page. This path neither saves a step nor closes
                            // Guide2 or Guide3.
                            if(bag.equals("4")){
                                withdrawal5 = new WithdrawalSuccessDialog.Builder(getContext());
                                withdrawal5
                                        .setOnClickListener(R.id.withdrawal_success_close, new BaseDialog.OnClickListener() {
                                            @Override
                                            public void onClick(BaseDialog dialog, View view) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .addOnShowListener(new BaseDialog.OnShowListener() {
                                            @Override
                                            public void onShow(BaseDialog dialog) {
                                                // The same dialog layout serves both outcomes. The
                                                // button text is set when the dialog appears, not in
                                                // the layout.
                                                TextView withdrawal_success_renwu = (TextView) dialog.findViewById(R.id.withdrawal_success_renwu);
                                                withdrawal_success_renwu.setText("去做任务");
                                            }
                                        })
                                        .setOnClickListener(R.id.withdrawal_success_renwu, new BaseDialog.OnClickListener() {
                                            @Override
                                            public void onClick(BaseDialog dialog, View view) {
                                                EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent6));
                                                finish();
                                            }
                                        }).show();
                            } else {
                                // Closes Guide2 or Guide3 if one was opened, because the claim
                                // they offered has just succeeded. Guide4 closes itself in its own
                                // tap handler.
                                if(builder2!= null){
                                    builder2.dismiss();
                                }
                                if (builder3 !=null){
                                    builder3.dismiss();
                                }
                                // Keeps the dialog returned by show() so that initData's isShowing
                                // check can see it.
                                withdrawal3 = new WithdrawalSuccessDialog.Builder(getContext())
                                        .setOnClickListener(R.id.withdrawal_success_close, new BaseDialog.OnClickListener() {
                                            @Override
                                            public void onClick(BaseDialog dialog, View view) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .addOnShowListener(new BaseDialog.OnShowListener() {
                                            @Override
                                            public void onShow(BaseDialog dialog) {
                                                TextView withdrawal_success_renwu = (TextView) dialog.findViewById(R.id.withdrawal_success_renwu);
                                                withdrawal_success_renwu.setText("继续拆红包");
                                            }
                                        })
                                        .setOnClickListener(R.id.withdrawal_success_renwu, new BaseDialog.OnClickListener() {
                                            // The button here only closes the dialog, which
                                            // triggers the dismiss listener below.
                                            @Override
                                            public void onClick(BaseDialog dialog, View view) {
                                                dialog.dismiss();
                                            }
                                        }) .addOnDismissListener(new BaseDialog.OnDismissListener() {
                                            @Override
                                            public void onDismiss(BaseDialog dialog) {
                                                // Closing the dialog reloads again, so a successful
                                                // claim of bags 1 to 3 runs initData twice: once
                                                // right away and once when the dialog is dismissed.
                                                initData();
                                            }
                                        }).show();
                            }

                        } else if (code.equals("20105")) {

                           // Code 20105 shows a dialog whose button posts GlobalEvent6 and closes
                           // the page. This path does not reload.
                           balanceInsufficien4 = new BalanceInsufficientDialog.Builder(getContext())
                                    .setOnClickListener(R.id.balance_insufficient_close, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnClickListener(R.id.balance_insufficient_bt, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View view) {
                                            EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent6));
                                            finish();
                                        }
                                    }).show();
                        } else if (code.equals("20110")) {
                            // Code 20110 shows the server message and starts the WeChat login and
                            // bind. The claim is not retried afterwards, so the user has to tap
                            // again.
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                            WithdrawWechat();
                        } else if(code.equals("20113")){
                           // Code 20113 shows a failure dialog that can only be closed. No reload
                           // follows.
                           withdrawalFail5 = new WithdrawalFailDialog.Builder(getContext())
                                    .setOnClickListener(R.id.withdrawal_fail_close, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View view) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            // Any other code reloads the list before showing the message, so the
                            // rows reflect whatever state the server now reports.
                            initData();
                            ToastUtils.showLong( JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A transport failure leaves the page and any open guide dialog unchanged.
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    /**
     * Nothing is refreshed on resume. The list changes only through initData's callers.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Guide for bag 3. Its show listener fills in progress and award from the ganmered fields and
     * saves step 6 at once. Once that request succeeds, FIRST_ENTRY is "6", and later loads open
     * no guide.
     */
    private void ShowGuide4Dialog() {
        (builder4 = new Guide4Dialog.Builder(getContext())).addOnDismissListener(new BaseDialog.OnDismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {
                // confirmed is a flag on Guide4Dialog.Builder. When it is set, step 6 is sent
                // again on close, which covers a first step 6 request that failed.
                if (builder4.confirmed){
                    SetpTag(6);
                }

            }
        }).addOnShowListener(new BaseDialog.OnShowListener() {
            @Override
            public void onShow(BaseDialog dialog) {
                // These ids are looked up inside the dialog's own view, not the activity, and they
                // must exist in Guide4's layout.
                TextView new_guide4_jindu =  (TextView) dialog.findViewById(R.id.new_guide4_jindu);
                TextView new_guide4_jine =  (TextView) dialog.findViewById(R.id.new_guide4_jine);
                GeneralRoundLinearLayout new_guide4_yiwancheng =  (GeneralRoundLinearLayout) dialog.findViewById(R.id.new_guide4_yiwancheng);
                GifImageView new_guide4_quwancheng =  (GifImageView) dialog.findViewById(R.id.new_guide4_quwancheng);
                ImageView new_guide4_tb =  (ImageView) dialog.findViewById(R.id.new_guide4_tb);
                new_guide4_jindu.setText(ganmered+"/"+ganmeredNumber);
                new_guide4_jine.setText(award3);
                // Exact equality decides completion; for example, 3/3 shows the claim icon, and
                // 2/3 shows the task button.
                boolean wc = ganmered == ganmeredNumber;
                if (wc){
                    new_guide4_yiwancheng.setVisibility(View.VISIBLE);
                    new_guide4_quwancheng.setVisibility(View.GONE);
                    new_guide4_tb.setBackgroundResource(R.drawable.new_ren_weixinbt);
                }else {
                    new_guide4_yiwancheng.setVisibility(View.GONE);
                    new_guide4_quwancheng.setVisibility(View.VISIBLE);
                    new_guide4_tb.setBackgroundResource(R.drawable.new_ren_eddlqzt);
                }
                // Runs on every show, so the step is sent even if the user later neither claims
                // nor confirms.
                SetpTag(6);
            }
        }).setOnClickListener(R.id.new_guide4_quwancheng, new BaseDialog.OnClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                // Going to the task saves step 6, then leaves the page with GlobalEvent5.
                SetpTag(6);
                EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent5));
                finish();
            }
        }).setOnClickListener(R.id.new_guide4_tb, new BaseDialog.OnClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                // The icon does nothing until progress is complete. When complete, it claims bag 3
                // and closes the guide without waiting for the result.
                boolean wc = ganmered == ganmeredNumber;
                if (wc){
                    OpenRed("3");
                    dialog.dismiss();
                }
            }
        }).show();
    }

    /**
     * Guide for bag 2. Unlike Guide2, no earlier Guide3 is closed before a new one is built, and
     * no step is sent when it appears.
     */
    private void ShowGuide3Dialog() {
        (builder3 = new Guide3Dialog.Builder(getContext())).addOnDismissListener(new BaseDialog.OnDismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {
                // Sends step 6 on close only when the builder's confirmed flag is set.
                if (builder3.confirmed){
                    SetpTag(6);
                }
            }
        }).addOnShowListener(new BaseDialog.OnShowListener() {
            @Override
            public void onShow(BaseDialog dialog) {
                TextView new_guide3_jindu =  (TextView) dialog.findViewById(R.id.new_guide3_jindu);
                TextView new_guide3_jine =  (TextView) dialog.findViewById(R.id.new_guide3_jine);
                GeneralRoundLinearLayout new_guide3_yiwancheng =  (GeneralRoundLinearLayout) dialog.findViewById(R.id.new_guide3_yiwancheng);
                GifImageView new_guide3_quwancheng =  (GifImageView) dialog.findViewById(R.id.new_guide3_quwancheng);
                ImageView new_guide3_tb =  (ImageView) dialog.findViewById(R.id.new_guide3_tb);
                // Reads ganme, GanmeNumber and award2, which the current load's switch fills in
                // for the active bag 2.
                new_guide3_jindu.setText(ganme+"/"+GanmeNumber);
                new_guide3_jine.setText(award2);
                boolean wc = ganme == GanmeNumber;
                if (wc){
                    new_guide3_yiwancheng.setVisibility(View.VISIBLE);
                    new_guide3_quwancheng.setVisibility(View.GONE);
                    new_guide3_tb.setBackgroundResource(R.drawable.new_ren_weixinbt);
                }else {
                    new_guide3_yiwancheng.setVisibility(View.GONE);
                    new_guide3_quwancheng.setVisibility(View.VISIBLE);
                    new_guide3_tb.setBackgroundResource(R.drawable.new_ren_eddlqzt);
                }
            }
        }).setOnClickListener(R.id.new_guide3_quwancheng, new BaseDialog.OnClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                // Going to the task posts GlobalEvent5 and closes the page without saving a step,
                // so the guide can return on a later visit.
                EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent5));
                finish();
            }
        }).setOnClickListener(R.id.new_guide3_tb, new BaseDialog.OnClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                // When complete, the guide closes first and then claims bag 2. A successful claim
                // saves step 3.
                boolean wc = ganme == GanmeNumber;
                if (wc){
                    dialog.dismiss();
                    OpenRed("2");
                }
            }
        }).show();
    }

    /**
     * Guide for bag 1. Its task button runs the same reward ad flow as the page's own bag 1 row.
     */
    private void ShowGuide2Dialog() {

        // A verified ad reruns initData, which can call this method again while a Guide2 is still
        // open. initData's isShowing checks do not cover the guides themselves, so the old one is
        // closed here.
        if (builder2 != null) {
            builder2.dismiss();
        }

        (builder2 = new Guide2Dialog.Builder(getContext())).setOnClickListener(R.id.new_guide2_tb, new BaseDialog.OnClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                // When complete, the guide claims bag 1 but stays open. OpenRed closes builder2 if
                // the claim succeeds.
                boolean wc = aplay == advert;
                if (wc){
                    OpenRed("1");
                }
            }
        }).setOnClickListener(R.id.new_guide2_tg, new BaseDialog.OnClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                // The skip button closes the guide and saves step 6, which stops all later guides
                // once the request succeeds.
                dialog.dismiss();
                SetpTag(6);
            }
        }).addOnShowListener(new BaseDialog.OnShowListener() {
            @Override
            public void onShow(BaseDialog dialog) {
                TextView new_guide2_jindu =  (TextView) dialog.findViewById(R.id.new_guide2_jindu);
                TextView new_guide2_jine =  (TextView) dialog.findViewById(R.id.new_guide2_jine);
                GeneralRoundLinearLayout new_guide2_yiwancheng =  (GeneralRoundLinearLayout) dialog.findViewById(R.id.new_guide2_yiwancheng);
                GifImageView new_guide2_quwancheng =  (GifImageView) dialog.findViewById(R.id.new_guide2_quwancheng);
                ImageView new_guide2_tb =  (ImageView) dialog.findViewById(R.id.new_guide2_tb);
                // Reads aplay, advert and award1, which initData refills on each load while the
                // guide stays open across reloads.
                new_guide2_jindu.setText(aplay+"/"+advert);
                new_guide2_jine.setText(award1);
                boolean wc = aplay == advert;
                if (wc){
                    new_guide2_yiwancheng.setVisibility(View.VISIBLE);
                    new_guide2_quwancheng.setVisibility(View.GONE);
                    new_guide2_tb.setBackgroundResource(R.drawable.new_ren_weixinbt);
                }else {
                    new_guide2_yiwancheng.setVisibility(View.GONE);
                    new_guide2_quwancheng.setVisibility(View.VISIBLE);
                    new_guide2_tb.setBackgroundResource(R.drawable.new_ren_eddlqzt);
                }
            }
        }).setOnClickListener(R.id.new_guide2_quwancheng, new BaseDialog.OnClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                // The same ad flow as in initData. A verified reward is reported with
                // AdvertApi("1") and then triggers a reload, which reopens a fresh Guide2 if the
                // gating conditions still hold.
                TTAdHelper.loadAd((MyActivity) getActivity(), SPUtils.getInstance().getString("UserUid"), "YOUR_AD_CODE_ID", new TTAdHelper.OnVideoCallback(){

                    @Override
                    public void onVideoCallback(String msg, String extraInfo) {
                        // Only reward verification counts. Closing the ad early sends nothing to
                        // the server.
                        if (msg.equals("onRewardVerify")){


                            EasyHttp.post(NewRemActivity.this)
                                    .api(new AdvertApi("1"))
                                    .request(new OnHttpListener<String>() {


                                        @Override
                                        public void onSucceed(String result) {

                                            if (JSONUtils.isResponseOK(result)){
                                                initData();

                                            }else {
                                                ToastUtils.showLong( JSONUtils.getMessage(result));
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            ToastUtils.showLong(e.getMessage());
                                        }
                                    });
                        }
                    }
                });
            }
        }).show();
    }

    /**
     * Sends step i to the server and, on an OK response, also saves it locally. initData compares
     * the saved value against 5 to decide whether guides appear. Values used here are 2, 3, 4 and
     * 6.
     */
    private void SetpTag(final int i) {

        EasyHttp.post(NewRemActivity.this)
                .api(new StepApi(String.valueOf(i)))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        if (JSONUtils.isResponseOK(result)) {
                            ToastUtils.showLong( JSONUtils.getMessage(result));
                            // Saved as a string because initData reads it with getString and
                            // parses it. The local copy changes only after the server accepts the
                            // step.
                            SPUtils.getInstance().put("FIRST_ENTRY",String.valueOf(i));
                        }
                    }

                    // Failures are silent, so the saved step keeps its previous value, and the
                    // same guide can reappear on the next load.
                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }



    /**
     * Started when OpenRed gets code 20110. It logs in with WeChat through UmengClient and passes
     * the returned profile to WxBindApi. It does not reload the list or retry the claim.
     */
    private void WithdrawWechat() {
        UmengClient.login(getActivity(), Platform.WECHAT, new UmengLogin.OnLoginListener() {
            @Override
            public void onSucceed(Platform platform, UmengLogin.LoginData data) {

                // Sends the name, openid, unionid and avatar from the login result, in that order.
                EasyHttp.post(NewRemActivity.this)
                        .api(new WxBindApi(data.getName(),data.getOpenid(),data.getUnionid(),data.getAvatar()))
                        .request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {

                                String code = JSONUtils.getCode(result);
                                // Both branches show the server's message. The code is checked but
                                // leads to the same visible result either way.
                                if (code.equals("200")){

                                    ToastUtils.showLong( JSONUtils.getMessage(result));
                                }else {

                                    ToastUtils.showLong( JSONUtils.getMessage(result));
                                }

                            }

                            @Override
                            public void onFail(Exception e) {
                                ToastUtils.showLong(e.getMessage());

                            }
                        });

            }

            @Override
            public void onError(Platform platform, Throwable t) {
                // Login errors are only logged with the UMLog tag. The user sees no message.
                Log.e("UMLog",String.valueOf(t.getMessage()));
            }

            @Override
            public void onCancel(Platform platform) {
                // A cancelled login is also only logged. The claim that needed the binding stays
                // unopened.
                Log.e("UMLog","您取消了授权"); }
        });
    }
    /**
     * Results returned to this activity are passed on to UmengClient after the default handling,
     * so that a login flow that reports back through an activity result can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
    }
}
