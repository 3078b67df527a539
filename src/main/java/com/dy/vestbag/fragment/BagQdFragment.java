/*
 * Drives a daily check-in screen: it binds seven day slots and a goods list from its layout, fills
 * the goods list from GoodsListApi, and colours the day slots from the list returned by
 * IndexSignApi. Tapping a goods row opens an ExchangeDialog whose confirm button posts that row's
 * id to ExchangeIntegralApi. Tapping the check-in button plays a reward ad through TTAdHelper, and
 * only when the ad reports onRewardVerify does it post SignApi. If that succeeds, it re-runs
 * initData so the slots and counters redraw. Every reply is a JSON string read through JSONUtils,
 * and failures or rejected codes surface as a long toast.
 */
package com.dy.vestbag.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseAdapter;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.common.MyFragment;
import com.dy.laiwan.money.helper.CustomLinearLayoutManager;
import com.dy.laiwan.money.helper.otherSdk.TTAdHelper;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.vestbag.adapter.GoodsListAdapter;
import com.dy.vestbag.dialog.ExchangeDialog;
import com.dy.vestbag.http.ExchangeIntegralApi;
import com.dy.vestbag.http.GoodsListApi;
import com.dy.vestbag.http.IndexSignApi;
import com.dy.vestbag.http.SignApi;
import com.dy.vestbag.http.data.GoodsListBean;
import com.dy.vestbag.http.data.IndexSignBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.minminaya.widget.GeneralRoundLinearLayout;

import java.util.List;

/**
 * Check-in fragment whose view fields are assigned in initView and then written by asynchronous
 * HTTP callbacks, so those callbacks depend on initView having run first or the fields would still
 * be null.
 */
public class BagQdFragment extends MyFragment{

    /**
     * Day slot 1 of 7: rl is the container whose background is recoloured, tv the label whose text
     * colour changes, and im the icon that Glide reloads. The same four-field group repeats for
     * slots 2 to 7, which map to list positions 0 to 6 in initData.
     */
    private GeneralRoundLinearLayout qiandao_rl1;
    private TextView qiandao_tv1;
    private ImageView qiandao_im1;
    private TextView qiandao_jf1;
    private GeneralRoundLinearLayout qiandao_rl2;
    private TextView qiandao_tv2;
    private ImageView qiandao_im2;
    private TextView qiandao_jf2;
    private GeneralRoundLinearLayout qiandao_rl3;
    private TextView qiandao_tv3;
    private ImageView qiandao_im3;
    private TextView qiandao_jf3;
    private GeneralRoundLinearLayout qiandao_rl4;
    private TextView qiandao_tv4;
    private ImageView qiandao_im4;
    private TextView qiandao_jf4;
    private GeneralRoundLinearLayout qiandao_rl5;
    private TextView qiandao_tv5;
    private ImageView qiandao_im5;
    private TextView qiandao_jf5;
    private GeneralRoundLinearLayout qiandao_rl6;
    private TextView qiandao_tv6;
    private ImageView qiandao_im6;
    private TextView qiandao_jf6;
    private GeneralRoundLinearLayout qiandao_rl7;
    private TextView qiandao_tv7;
    private ImageView qiandao_im7;
    private TextView qiandao_jf7;
    /**
     * Header texts: tv1 shows the signed count out of seven and tv2 the consecutive-day count.
     * Both are set only after a successful IndexSignApi reply that carries both data and its list.
     */
    private TextView bag_qiandao_tv1;
    private TextView bag_qiandao_tv2;
    /**
     * Goods list whose rows come from GoodsListApi through the adapter below.
     */
    private RecyclerView qiandao_rv2;
    /**
     * Despite the tv in its name this is a rounded layout, and it serves as the check-in button
     * wired in initListener.
     */
    private GeneralRoundLinearLayout bag_qiandao_tv3;
    /**
     * Created in initView and shared with the click handler, which looks rows up in it by position
     * when an exchange is confirmed.
     */
    private GoodsListAdapter adapter;

    /**
     * Takes no arguments and puts nothing in a Bundle, so all screen state comes from the network
     * calls.
     */
    public static BagQdFragment newInstance() {
        return new BagQdFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qiandao_fragment;
    }

    @Override
    protected void initView() {
        qiandao_rl1 = findViewById(R.id.qiandao_rl1);
        qiandao_tv1 = findViewById(R.id.qiandao_tv1);
        qiandao_im1 = findViewById(R.id.qiandao_im1);
        qiandao_jf1 = findViewById(R.id.qiandao_jf1);
        qiandao_rl2 = findViewById(R.id.qiandao_rl2);
        qiandao_tv2 = findViewById(R.id.qiandao_tv2);
        qiandao_im2 = findViewById(R.id.qiandao_im2);
        qiandao_jf2 = findViewById(R.id.qiandao_jf2);
        qiandao_rl3 = findViewById(R.id.qiandao_rl3);
        qiandao_tv3 = findViewById(R.id.qiandao_tv3);
        qiandao_im3 = findViewById(R.id.qiandao_im3);
        qiandao_jf3 = findViewById(R.id.qiandao_jf3);
        qiandao_rl4 = findViewById(R.id.qiandao_rl4);
        qiandao_tv4 = findViewById(R.id.qiandao_tv4);
        qiandao_im4 = findViewById(R.id.qiandao_im4);
        qiandao_jf4 = findViewById(R.id.qiandao_jf4);
        qiandao_rl5 = findViewById(R.id.qiandao_rl5);
        qiandao_tv5 = findViewById(R.id.qiandao_tv5);
        qiandao_im5 = findViewById(R.id.qiandao_im5);
        qiandao_jf5 = findViewById(R.id.qiandao_jf5);
        qiandao_rl6 = findViewById(R.id.qiandao_rl6);
        qiandao_tv6 = findViewById(R.id.qiandao_tv6);
        qiandao_im6 = findViewById(R.id.qiandao_im6);
        qiandao_jf6 = findViewById(R.id.qiandao_jf6);
        qiandao_rl7 = findViewById(R.id.qiandao_rl7);
        qiandao_tv7 = findViewById(R.id.qiandao_tv7);
        qiandao_im7 = findViewById(R.id.qiandao_im7);
        qiandao_jf7 = findViewById(R.id.qiandao_jf7);
        bag_qiandao_tv1 = findViewById(R.id.bag_qiandao_tv1);
        bag_qiandao_tv2 = findViewById(R.id.bag_qiandao_tv2);
        qiandao_rv2 = findViewById(R.id.qiandao_rv2);
        bag_qiandao_tv3 = findViewById(R.id.bag_qiandao_tv3);
        // The second constructor argument is passed through unchanged, and vertical orientation is
        // set explicitly afterwards.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getAttachActivity(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        qiandao_rv2.setLayoutManager(manager);
        adapter = new GoodsListAdapter(getContext());
        // The position is captured when the row is tapped but only turned into an item when
        // confirm is pressed. Whatever row sits at that position at confirm time is the one
        // exchanged.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Only the zzz_exchange_yes button gets a listener here, so closing the dialog any
                // other way sends no request.
                new ExchangeDialog.Builder(getContext()).setOnClickListener(R.id.zzz_exchange_yes, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // The item id is turned into a string with +"" because the API constructor
                        // takes a string; for example, id 42 is sent as "42".
                        EasyHttp
                                .post(getActivity())
                                .api(new ExchangeIntegralApi(adapter.getItem(position).getId()+""))
                                .request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String result) {
                                        // The success path toasts the server message without
                                        // checking its code, so a rejected exchange is also
                                        // reported here rather than through onFail.
                                        ToastUtils.showLong(JSONUtils.getMessage(result));
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        // Network or parsing failures show the exception message,
                                        // and no state in this class changes.
                                        ToastUtils.showLong(e.getMessage());
                                    }
                                });
                        // The dialog closes right after the request is queued, without waiting for
                        // the reply; the outcome arrives later as a toast.
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        qiandao_rv2.setAdapter(adapter);

        // Loads the exchangeable goods; nothing in this class requests this list again, so a
        // successful exchange does not refresh it.
        EasyHttp
                .post(getActivity())
                .api(new GoodsListApi())
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // Only code "200" is parsed into rows. Any other code shows the server
                        // message and leaves the adapter's current rows in place.
                        if (JSONUtils.getCode(result).equals("200")){
                            GoodsListBean bean = JSONUtils.fromJsonObject(result, GoodsListBean.class);
                            List<GoodsListBean.DataBean> data = bean.getData();
                            // A success reply without a data array returns early, leaving the list
                            // unchanged instead of handing null to setData.
                            if (data == null){return;}
                            adapter.setData(data);
                        }else {
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    @Override
    protected void initData() {
        EasyHttp
                .post(getActivity())
                .api(new IndexSignApi())
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        if (JSONUtils.getCode(result).equals("200")){
                            IndexSignBean bean = JSONUtils.fromJsonObject(result, IndexSignBean.class);
                            // Both data and its list must be present; if either is null, nothing
                            // is painted, including the two header texts.
                            if (bean.getData() == null || bean.getData().getList() == null){return;}
                            IndexSignBean.DataBean data = bean.getData();
                            // For example, sign_no 3 and continueX 2 render the header as
                            // 每日签到（3/7） and the second line as 已经连续签到2天.
                            bag_qiandao_tv1.setText("每日签到（"+data.getSign_no()+"/7）");
                            bag_qiandao_tv2.setText("已经连续签到"+data.getContinueX()+"天");

                            // Entry i drives slot i+1. Entries past index 6 match no branch and
                            // are ignored. If the list has fewer than seven entries, the remaining
                            // slots keep whatever they showed before this call.
                            for (int i = 0; i < data.getList().size(); i++) {
                                int status = data.getList().get(i).getStatus();
                                // Status 1 gives the slot the qiandao2 background, a white label
                                // and the zzz_qiandao2 icon. Any other status value falls through
                                // to the qiandao1 branches below.
                                if (status == 1){
                                    if (i == 0){
                                        qiandao_rl1.setBackgroundResource(R.color.qiandao2);
                                        qiandao_tv1.setTextColor(Color.parseColor("#FFFFFF"));
                                        // Glide gets the same drawable for load, placeholder and
                                        // error, so the slot shows that icon whether or not the
                                        // load succeeds.
                                        GlideApp.with(getContext())
                                                .load(R.drawable.zzz_qiandao2)
                                                .placeholder(R.drawable.zzz_qiandao2)
                                                .error(R.drawable.zzz_qiandao2)
                                                .into(qiandao_im1);
                                        qiandao_tv1.setTextColor(Color.parseColor("#FFFFFF"));
                                    }else if (i == 1){
                                        qiandao_rl2.setBackgroundResource(R.color.qiandao2);
                                        qiandao_tv2.setTextColor(Color.parseColor("#FFFFFF"));
                                        GlideApp.with(getContext())
                                                .load(R.drawable.zzz_qiandao2)
                                                .placeholder(R.drawable.zzz_qiandao2)
                                                .error(R.drawable.zzz_qiandao2)
                                                .into(qiandao_im2);
                                        qiandao_tv2.setTextColor(Color.parseColor("#FFFFFF"));
                                    }else if (i == 2){
                                        qiandao_rl3.setBackgroundResource(R.color.qiandao2);
                                        qiandao_tv3.setTextColor(Color.parseColor("#FFFFFF"));
                                        GlideApp.with(getContext())
                                                .load(R.drawable.zzz_qiandao2)
                                                .placeholder(R.drawable.zzz_qiandao2)
                                                .error(R.drawable.zzz_qiandao2)
                                                .into(qiandao_im3);
                                        qiandao_tv3.setTextColor(Color.parseColor("#FFFFFF"));
                                    }else if (i == 3){
                                        qiandao_rl4.setBackgroundResource(R.color.qiandao2);
                                        qiandao_tv4.setTextColor(Color.parseColor("#FFFFFF"));
                                        GlideApp.with(getContext())
                                                .load(R.drawable.zzz_qiandao2)
                                                .placeholder(R.drawable.zzz_qiandao2)
                                                .error(R.drawable.zzz_qiandao2)
                                                .into(qiandao_im4);
                                        qiandao_tv4.setTextColor(Color.parseColor("#FFFFFF"));
                                    }else if (i == 4){
                                        qiandao_rl5.setBackgroundResource(R.color.qiandao2);
                                        qiandao_tv5.setTextColor(Color.parseColor("#FFFFFF"));
                                        GlideApp.with(getContext())
                                                .load(R.drawable.zzz_qiandao2)
                                                .placeholder(R.drawable.zzz_qiandao2)
                                                .error(R.drawable.zzz_qiandao2)
                                                .into(qiandao_im5);
                                        qiandao_tv5.setTextColor(Color.parseColor("#FFFFFF"));
                                    }else if (i == 5){
                                        qiandao_rl6.setBackgroundResource(R.color.qiandao2);
                                        qiandao_tv6.setTextColor(Color.parseColor("#FFFFFF"));
                                        GlideApp.with(getContext())
                                                .load(R.drawable.zzz_qiandao2)
                                                .placeholder(R.drawable.zzz_qiandao2)
                                                .error(R.drawable.zzz_qiandao2)
                                                .into(qiandao_im6);
                                        qiandao_tv6.setTextColor(Color.parseColor("#FFFFFF"));
                                    }else if ( i == 6){
                                        qiandao_rl7.setBackgroundResource(R.color.qiandao2);
                                        qiandao_tv7.setTextColor(Color.parseColor("#FFFFFF"));
                                        GlideApp.with(getContext())
                                                .load(R.drawable.zzz_qiandao2)
                                                .placeholder(R.drawable.zzz_qiandao2)
                                                .error(R.drawable.zzz_qiandao2)
                                                .into(qiandao_im7);
                                        qiandao_tv7.setTextColor(Color.parseColor("#FFFFFF"));
                                    }
                                }else if (i == 0){
                                    qiandao_rl1.setBackgroundResource(R.color.qiandao1);
                                    qiandao_tv1.setTextColor(Color.parseColor("#999999"));
                                    GlideApp.with(getContext())
                                            .load(R.drawable.zzz_qiandao1)
                                            .placeholder(R.drawable.zzz_qiandao1)
                                            .error(R.drawable.zzz_qiandao1)
                                            .into(qiandao_im1);
                                    // The label was set to #999999 a few lines earlier, and this
                                    // later call replaces it. A slot whose status is not 1
                                    // therefore ends with an #FD7029 label.
                                    qiandao_tv1.setTextColor(Color.parseColor("#FD7029"));
                                }else if (i == 1){
                                    qiandao_rl2.setBackgroundResource(R.color.qiandao1);
                                    qiandao_tv2.setTextColor(Color.parseColor("#999999"));
                                    GlideApp.with(getContext())
                                            .load(R.drawable.zzz_qiandao1)
                                            .placeholder(R.drawable.zzz_qiandao1)
                                            .error(R.drawable.zzz_qiandao1)
                                            .into(qiandao_im2);
                                    qiandao_tv2.setTextColor(Color.parseColor("#FD7029"));
                                }else if (i == 2){
                                    qiandao_rl3.setBackgroundResource(R.color.qiandao1);
                                    qiandao_tv3.setTextColor(Color.parseColor("#999999"));
                                    GlideApp.with(getContext())
                                            .load(R.drawable.zzz_qiandao1)
                                            .placeholder(R.drawable.zzz_qiandao1)
                                            .error(R.drawable.zzz_qiandao1)
                                            .into(qiandao_im3);
                                    qiandao_tv3.setTextColor(Color.parseColor("#FD7029"));
                                }else if (i == 3){
                                    qiandao_rl4.setBackgroundResource(R.color.qiandao1);
                                    qiandao_tv4.setTextColor(Color.parseColor("#999999"));
                                    GlideApp.with(getContext())
                                            .load(R.drawable.zzz_qiandao1)
                                            .placeholder(R.drawable.zzz_qiandao1)
                                            .error(R.drawable.zzz_qiandao1)
                                            .into(qiandao_im4);
                                    qiandao_tv4.setTextColor(Color.parseColor("#FD7029"));
                                }else if (i == 4){
                                    qiandao_rl5.setBackgroundResource(R.color.qiandao1);
                                    qiandao_tv5.setTextColor(Color.parseColor("#999999"));
                                    GlideApp.with(getContext())
                                            .load(R.drawable.zzz_qiandao1)
                                            .placeholder(R.drawable.zzz_qiandao1)
                                            .error(R.drawable.zzz_qiandao1)
                                            .into(qiandao_im5);
                                    qiandao_tv5.setTextColor(Color.parseColor("#FD7029"));
                                }else if (i == 5){
                                    qiandao_rl6.setBackgroundResource(R.color.qiandao1);
                                    qiandao_tv6.setTextColor(Color.parseColor("#999999"));
                                    GlideApp.with(getContext())
                                            .load(R.drawable.zzz_qiandao1)
                                            .placeholder(R.drawable.zzz_qiandao1)
                                            .error(R.drawable.zzz_qiandao1)
                                            .into(qiandao_im6);
                                    qiandao_tv6.setTextColor(Color.parseColor("#FD7029"));
                                }else if (i == 6){
                                    qiandao_rl7.setBackgroundResource(R.color.qiandao1);
                                    qiandao_tv7.setTextColor(Color.parseColor("#999999"));
                                    GlideApp.with(getContext())
                                            .load(R.drawable.zzz_qiandao1)
                                            .placeholder(R.drawable.zzz_qiandao1)
                                            .error(R.drawable.zzz_qiandao1)
                                            .into(qiandao_im7);
                                    qiandao_tv7.setTextColor(Color.parseColor("#FD7029"));
                                }
                            }

                        }else {
                            // With a non-200 code, only the server message is shown and the header
                            // and slots keep their previous state.
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Request failures only toast the exception message, and the previously
                        // painted slots stay as they were.
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    @Override
    protected void initListener() {
        bag_qiandao_tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored UserUid preference is handed to the ad loader. The cast requires the
                // hosting activity to be a MyActivity, otherwise it throws ClassCastException when
                // tapped.
                TTAdHelper.loadAd((MyActivity) getActivity(), SPUtils.getInstance().getString("UserUid"),"YOUR_REWARD_AD_CODE_ID", new TTAdHelper.OnVideoCallback() {
                    @Override
                    public void onVideoCallback(String callback, String data) {
                        // Any other callback name from the ad helper is ignored, so only
                        // onRewardVerify leads to a SignApi request.
                        if (callback.equals("onRewardVerify")){
                            // 服务器验证签到
                            EasyHttp
                                    .post(getActivity())
                                    .api(new SignApi())
                                    .request(new OnHttpListener<String>() {
                                        @Override
                                        public void onSucceed(String result) {
                                            // Success here is judged by isResponseOK, unlike the
                                            // literal "200" code comparison used by the other
                                            // requests in this class.
                                            if (JSONUtils.isResponseOK(result)){
                                                // Re-requests IndexSignApi instead of updating the
                                                // slots locally, so the painted state comes from the
                                                // server.
                                                initData();
                                            }else {
                                                ToastUtils.showLong(JSONUtils.getMessage(result));
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            // A failed sign request only shows the exception
                                            // message, and the slots are not re-fetched.
                                            ToastUtils.showLong(e.getMessage());
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }

}
