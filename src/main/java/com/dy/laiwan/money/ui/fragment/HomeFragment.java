/*
 * Drives the home tab: it binds a header, a notice marquee, four RecyclerView lists and two
 * auto-playing banners, then fills them from two POST requests. initView finds the views and
 * creates the list adapters and layout managers, initListener calls showLoading, attaches those
 * adapters and wires the click handlers, and initData sends the home-content and profile requests.
 * The home-content callback calls showComplete and shows or hides each section depending on
 * whether its list came back non-empty. initData runs again on every onResume and on each
 * pull-to-refresh, so the screen is rebuilt from fresh responses each time. Taps either post a
 * BaseEvent on the default EventBus or open an ad detail through DyAdApi with the stored UserUid,
 * and the nested listener classes wrap their click bodies in a shared time-and-view-id throttle.
 */
package com.dy.laiwan.money.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.duoyou.task.openapi.DyAdApi;
import com.dy.base.BaseAdapter;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.action.StatusAction;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;
import com.dy.laiwan.money.bean.data.HomeDataBean;
import com.dy.laiwan.money.bean.data.MeIndexBean;
import com.dy.laiwan.money.bean.httpApi.HomeDataApi;
import com.dy.laiwan.money.bean.httpApi.MeIndexApi;
import com.dy.laiwan.money.bean.httpApi.StepApi;
import com.dy.laiwan.money.bean.httpApi.TixianApi;
import com.dy.laiwan.money.common.MyFragment;
import com.dy.laiwan.money.helper.CustomLinearLayoutManager;
import com.dy.laiwan.money.helper.GridItemDecoration;
import com.dy.laiwan.money.helper.Utils;
import com.dy.laiwan.money.helper.banner.base.RecyclerViewHolder;
import com.dy.laiwan.money.helper.banner.rv.BannerLayout;
import com.dy.laiwan.money.helper.marqueeview.MarqueeFactory;
import com.dy.laiwan.money.helper.marqueeview.MarqueeView;
import com.dy.laiwan.money.helper.marqueeview.SimpleNoticeMF;
import com.dy.laiwan.money.helper.otherSdk.BaseEvent;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.other.SPConfig;
import com.dy.laiwan.money.ui.activity.HomeActivity;
import com.dy.laiwan.money.ui.activity.NewRemActivity;
import com.dy.laiwan.money.ui.activity.TixianActivity;
import com.dy.laiwan.money.ui.activity.WebPageActivity;
import com.dy.laiwan.money.ui.adapter.FastEarnAdapter;
import com.dy.laiwan.money.ui.adapter.HomeEntryAdapter;
import com.dy.laiwan.money.ui.adapter.HorizontalBannerAdapter;
import com.dy.laiwan.money.ui.adapter.NewGameAdapter;
import com.dy.laiwan.money.ui.adapter.NowPlayAdapter;
import com.dy.laiwan.money.ui.adapter.VerticalBannerAdapter;
import com.dy.laiwan.money.ui.dialog.CardRollDialog;
import com.dy.laiwan.money.ui.dialog.Guide1Dialog;
import com.dy.laiwan.money.ui.dialog.MakeProfitDialog;
import com.dy.laiwan.money.ui.dialog.TixianMianziDialog;
import com.dy.laiwan.money.widget.HintLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public final class HomeFragment extends MyFragment<HomeActivity> implements StatusAction, OnRefreshLoadMoreListener {
    private MarqueeView heme_marqueeview;
    private RoundedImageView home_me_rim;
    /**
     * Read once when the fragment object is constructed, so a token stored in SPUtils afterwards
     * is not seen by this instance; both requests in initData send this value.
     */
    private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    /**
     * Divider views that are shown and hidden together with, in order, the fast-earn, new-game and
     * now-play sections in initData.
     */
    private View today_view, niu_view, zjzw_view;
    private SmartRefreshLayout home_refresh;

    /**
     * Creates a fragment with no arguments; all of its content comes from the stored token and the
     * requests in initData.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    private ImageView home_head_return;
    private LinearLayout home_head_tx;
    /**
     * Header toggled together with the hot banner rv4, alongside yycx_rl_head.
     */
    private LinearLayout today_head;
    /**
     * Section headers: yycx_rl goes with the new-game list, home_zjzw_head with now-play,
     * home_3fenzhong with fast-earn and niu_head with the niu_person banner; the first three also
     * take taps in initListener.
     */
    private RelativeLayout yycx_rl, home_zjzw_head, home_3fenzhong, niu_head;
    /**
     * today_zhuan shows today's money from the profile response and is tappable; home_head_tv1
     * shows the money total.
     */
    private TextView today_zhuan, home_head_tv1;
    private View yycx_rl_head;
    private HintLayout fragment_home_hint;
    /**
     * rv1 holds the entry grid, rv2 now-play, rv3 fast-earn and rv5 new-game; each of these keeps
     * one adapter for the fragment's life.
     */
    private RecyclerView fragment_home_rv5;
    private RecyclerView fragment_home_rv3;
    private RecyclerView fragment_home_rv2;
    private RecyclerView fragment_home_rv1;
    /**
     * rv4 shows the hot list and rv6 the niu_person list as banners whose adapters are set in
     * initData rather than initView, and whose playing state is restarted after each load and on
     * resume.
     */
    private BannerLayout fragment_home_rv4;
    private BannerLayout fragment_home_rv6;
    /**
     * Package-private so EntryClickListener can read its data through its fragment reference.
     */
    HomeEntryAdapter adapter;
    private NowPlayAdapter rv2Adapter;
    private FastEarnAdapter rv3Adapter;
    private NewGameAdapter rv5Adapter;
    private HorizontalBannerAdapter horizontalBannerAdapter;
    /**
     * Kept across loads: a later response refreshes it in place instead of replacing it, as long
     * as it still holds items.
     */
    private VerticalBannerAdapter verticalBannerAdapter;


    /**
     * Looks up every view and builds the adapters and layout managers. The rv1, rv2, rv3 and rv5
     * adapters are created here but attached in initListener, so this method must run first or
     * initListener dereferences null adapters.
     */
    @Override
    protected void initView() {
        home_head_return = findViewById(R.id.home_head_return);
        heme_marqueeview = findViewById(R.id.heme_marqueeview);
        home_me_rim = findViewById(R.id.home_me_rim);
        home_refresh = findViewById(R.id.home_refresh);
        home_head_tx = findViewById(R.id.home_head_tx);
        today_head = findViewById(R.id.today_head);
        home_head_tv1 = findViewById(R.id.home_head_tv1);
        today_zhuan = findViewById(R.id.today_zhuan);
        niu_view = findViewById(R.id.niu_view);
        today_view = findViewById(R.id.today_view);
        zjzw_view = findViewById(R.id.zjzw_view);

        fragment_home_hint = findViewById(R.id.fragment_home_hint);
        fragment_home_rv1 = findViewById(R.id.fragment_home_rv1);
        niu_head = findViewById(R.id.niu_head);
        fragment_home_rv2 = findViewById(R.id.fragment_home_rv2);
        fragment_home_rv3 = findViewById(R.id.fragment_home_rv3);
        fragment_home_rv4 = findViewById(R.id.fragment_home_rv4);
        fragment_home_rv5 = findViewById(R.id.fragment_home_rv5);
        fragment_home_rv6 = findViewById(R.id.fragment_home_rv6);
        home_zjzw_head = findViewById(R.id.home_zjzw_head);
        home_3fenzhong = findViewById(R.id.home_3fenzhong);
        yycx_rl = findViewById(R.id.yycx_rl);
        yycx_rl_head = findViewById(R.id.yycx_rl_head);

        // Turns on the slide behaviour of the niu_person banner; rv4 is left at its default.
        fragment_home_rv6.setSlide(true);
        // Pull-to-refresh calls onRefresh, which reruns initData; load-more goes to the empty
        // onLoadMore.
        home_refresh.setOnRefreshLoadMoreListener(this);


        //计算分割线

        fragment_home_rv1.addItemDecoration(new GridItemDecoration(15f, 0f, 0f));
        // Entry icons are laid out four per row.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getAttachActivity(), 4);
        fragment_home_rv1.setLayoutManager(gridLayoutManager1);
        adapter = new HomeEntryAdapter(getContext());


        rv2Adapter = new NowPlayAdapter(getContext());
        // Created with VERTICAL and then switched to HORIZONTAL below, so the row scrolls
        // sideways.
        CustomLinearLayoutManager linearLayoutManager2 = new CustomLinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL);
        fragment_home_rv2.addItemDecoration(new GridItemDecoration(5f, 0f, 5f));
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        fragment_home_rv2.setLayoutManager(linearLayoutManager2);


        // rv3 and rv5 get the same horizontal setup and item spacing as rv2.
        rv3Adapter = new FastEarnAdapter(getContext());
        CustomLinearLayoutManager linearLayoutManager3 = new CustomLinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL);
        linearLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        fragment_home_rv3.setLayoutManager(linearLayoutManager3);
        fragment_home_rv3.addItemDecoration(new GridItemDecoration(5f, 0f, 5f));

        rv5Adapter = new NewGameAdapter(getContext());

        CustomLinearLayoutManager linearLayoutManager5 = new CustomLinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL);
        linearLayoutManager5.setOrientation(RecyclerView.HORIZONTAL);
        fragment_home_rv5.setLayoutManager(linearLayoutManager5);
        fragment_home_rv5.addItemDecoration(new GridItemDecoration(5f, 0f, 5f));

    }

    /**
     * Sends two independent POST requests, one for home content and one for the user's profile
     * summary. Their callbacks can finish in either order and update different views, so neither
     * depends on the other. Each call fetches everything again, which refresh and resume both rely
     * on.
     */
    @Override
    protected void initData() {

        EasyHttp.post(getActivity()).api(new HomeDataApi(token)).request(new OnHttpListener<String>() {
            @Override
            public void onSucceed(String result) {
                // Ends the loading state set in initListener and hands home_refresh to
                // Utils.finishSRL before any parsing, so both happen even when the body is
                // rejected.
                showComplete();
                Utils.finishSRL(home_refresh);
                // When the body is not an OK response, no section is touched and the views keep
                // what the previous load showed, but the banner-playing checks at the end of the
                // callback still run.
                if (JSONUtils.isResponseOK(result)) {
                    HomeDataBean homeDataBean = JSONUtils.fromJsonObject(result, HomeDataBean.class);
                    // This early return also skips restarting the banners at the end of the
                    // callback.
                    if (homeDataBean == null || homeDataBean.getData() == null) {
                        return;
                    }
                    HomeDataBean.DataBean data = homeDataBean.getData();

                    List<HomeDataBean.DataBean.Entry4Bean> entry4 = data.getEntry4();

                    // Every section follows the same rule. A non-null, non-empty list fills its
                    // adapter and shows the list with its header and divider. A null or empty list
                    // hides them, so an empty section leaves no gap.
                    if (entry4 != null && entry4.size() > 0) {
                        // Clearing first makes the new list replace the items from an earlier load
                        // instead of being appended to them.
                        adapter.clearData();
                        adapter.addData(entry4);
                        fragment_home_rv1.setVisibility(View.VISIBLE);
                    } else {
                        fragment_home_rv1.setVisibility(View.GONE);
                    }

                    List<HomeDataBean.DataBean.NowPlayBean> now_play = data.getNow_play();

                    // Now-play controls three views together: the list, its tappable header and
                    // its divider.
                    if (now_play != null && now_play.size() > 0) {
                        rv2Adapter.setData(now_play);
                        fragment_home_rv2.setVisibility(View.VISIBLE);
                        home_zjzw_head.setVisibility(View.VISIBLE);
                        zjzw_view.setVisibility(View.VISIBLE);
                    } else {
                        home_zjzw_head.setVisibility(View.GONE);
                        fragment_home_rv2.setVisibility(View.GONE);
                        zjzw_view.setVisibility(View.GONE);
                    }


                    List<HomeDataBean.DataBean.FastEarnBean> fast_earn = data.getFast_earn();
                    if (fast_earn != null && fast_earn.size() > 0) {
                        rv3Adapter.setData(fast_earn);
                        fragment_home_rv3.setVisibility(View.VISIBLE);
                        home_3fenzhong.setVisibility(View.VISIBLE);
                        today_view.setVisibility(View.VISIBLE);
                    } else {
                        fragment_home_rv3.setVisibility(View.GONE);
                        home_3fenzhong.setVisibility(View.GONE);
                        today_view.setVisibility(View.GONE);
                    }


                    List<HomeDataBean.DataBean.HotBean> hot = data.getHot();
                    if (hot != null && hot.size() > 0) {
                        // A new adapter is built on every successful load and set on rv4,
                        // replacing the previous one, so its click listener is bound again each
                        // time.
                        horizontalBannerAdapter = new HorizontalBannerAdapter(getActivity());

                        horizontalBannerAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                                // Reads the advert id from this adapter's item at the tapped
                                // position and opens its detail with the stored UserUid.
                                DyAdApi.getDyAdApi().jumpAdDetail(getContext(), SPUtils.getInstance().getString("UserUid"), horizontalBannerAdapter.getItem(position).getAdvert_id() + "");
                            }
                        });
                        horizontalBannerAdapter.clearData();
                        horizontalBannerAdapter.addData(hot);
                        fragment_home_rv4.setAdapter(horizontalBannerAdapter);
                        fragment_home_rv4.setVisibility(View.VISIBLE);
                        today_head.setVisibility(View.VISIBLE);
                        yycx_rl_head.setVisibility(View.VISIBLE);
                    } else {
                        fragment_home_rv4.setVisibility(View.GONE);
                        today_head.setVisibility(View.GONE);
                        yycx_rl_head.setVisibility(View.GONE);
                    }


                    List<HomeDataBean.DataBean.NewGameBean> new_game = data.getNew_game();
                    if (new_game != null && new_game.size() > 0) {
                        rv5Adapter.setData(new_game);
                        fragment_home_rv5.setVisibility(View.VISIBLE);
                        yycx_rl.setVisibility(View.VISIBLE);
                        niu_view.setVisibility(View.VISIBLE);
                    } else {
                        fragment_home_rv5.setVisibility(View.GONE);
                        yycx_rl.setVisibility(View.GONE);
                        niu_view.setVisibility(View.GONE);
                    }

                    List<HomeDataBean.DataBean.NiuPersonBean> niu_person = data.getNiu_person();
                    if (niu_person != null && niu_person.size() > 0) {
                        // If an adapter already holds items, it is refreshed in place. On the
                        // first load, or when the old adapter is empty, a new one is built with
                        // the list and set on rv6.
                        if (verticalBannerAdapter != null && verticalBannerAdapter.getData().size() > 0) {
                            verticalBannerAdapter.refresh(niu_person);
                        } else {
                            verticalBannerAdapter = new VerticalBannerAdapter(getActivity(), niu_person);
                            fragment_home_rv6.setAdapter(verticalBannerAdapter);

                        }

                        // The click listener is set again on every load because the adapter may
                        // just have been replaced.
                        verticalBannerAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<HomeDataBean.DataBean.NiuPersonBean>() {
                            @Override
                            public void onItemClick(View itemView, HomeDataBean.DataBean.NiuPersonBean data, int position) {
                                DyAdApi.getDyAdApi().jumpAdDetail(getContext(), SPUtils.getInstance().getString("UserUid"), verticalBannerAdapter.getItem(position).getAdvert_id() + "");
                            }
                        });
                        fragment_home_rv6.setVisibility(View.VISIBLE);
                        niu_head.setVisibility(View.VISIBLE);

                    } else {
                        fragment_home_rv6.setVisibility(View.GONE);
                        niu_head.setVisibility(View.GONE);
                    }


                    HomeDataBean.DataBean.NiuPersonTipsBean niu_person_tips = data.getNiu_person_tips();
                    if (niu_person_tips != null) {
                        // The two marquee lines embed percent and max income inside orange font
                        // tags. For example, percent 80% and max income 12.5 give one line saying
                        // the user leads 80% of players and another saying today's top single
                        // earner made 12.5 yuan.
                        final List<String> TITLES = Arrays.asList(
                                "当前我已领先<font color='#FF6519'>" + niu_person_tips.getPercent() + "</font>的玩家",
                                "今日单人最高已赚<font color='#FF6519'>" + niu_person_tips.getMax_income() + "</font>元");
                        MarqueeFactory<TextView, String> simpleMF = new SimpleNoticeMF<>(getContext());

                        simpleMF.setData(TITLES);

                        // Animations, factory and flipping are set on every load that has tips, so
                        // a refresh swaps in newly built lines.
                        heme_marqueeview.setAnimInAndOut(R.anim.marquee_top_in, R.anim.marquee_bottom_out);
                        heme_marqueeview.setMarqueeFactory(simpleMF);
                        heme_marqueeview.startFlipping();
                    }
                }
                // Auto-play is started only when a banner is not already playing, so repeated
                // loads do not restart it.
                if (!fragment_home_rv6.isPlaying()) {
                    fragment_home_rv6.setPlaying(true);
                }
                if (!fragment_home_rv4.isPlaying()) {
                    fragment_home_rv4.setPlaying(true);
                }

            }

            @Override
            public void onFail(Exception e) {
                showComplete();
                Utils.finishSRL(home_refresh);
                ToastUtils.showLong(e.getMessage());
            }
        });


        // Fetches the profile summary for the header. On a rejected body, missing data or a
        // failure, the header keeps its previous content.
        EasyHttp.post(getActivity()).api(new MeIndexApi(token)).request(new OnHttpListener<String>() {
            @Override
            public void onSucceed(String result) {
                if (!JSONUtils.isResponseOK(result)) {
                    return;
                }
                MeIndexBean data = JSONUtils.fromJsonObject(result, MeIndexBean.class);
                if (data == null || data.getData() == null) {
                    return;
                }
                MeIndexBean.DataBean dataBean = data.getData();

                // The app logo is shown while the avatar loads and whenever it fails to load.
                GlideApp.with(getContext()).load(dataBean.getHeaderpic()).placeholder(R.drawable.icon_logo).error(R.drawable.icon_logo).into(home_me_rim);
                // Appending an empty string turns the value into text before setText. If getMoney
                // returns an int, this also keeps setText from treating it as a string resource
                // id.
                home_head_tv1.setText(dataBean.getMoney() + "");
                today_zhuan.setText(dataBean.getToday_money() + "");


                // Status, QQ and the group URL are written to the default SPUtils store under
                // these exact keys, and are overwritten on each successful load.
                SPUtils.getInstance().put("mestatus", dataBean.getStatus());
                SPUtils.getInstance().put("QQ", dataBean.getQq());
                SPUtils.getInstance().put("qq_group_url ", dataBean.getQq_group_url());
            }

            // Failures are ignored here, and the header keeps its previous values.
            @Override
            public void onFail(Exception e) {

            }
        });


    }

    /**
     * Shows the loading state, then wires the header and section taps and attaches the four list
     * adapters. The home-content callbacks in initData call showComplete to end that state.
     */
    @Override
    protected void initListener() {
        showLoading();
        home_head_return.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                // Header taps do no work here; each one posts a BaseEvent carrying a constant on
                // the default EventBus, and whatever subscribes decides what happens.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.HOME_TO_ME));
            }

        });
        today_zhuan.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEvent(BaseEvent.HOME_TO_CASH));
            }
        });
        yycx_rl.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent7));
            }
        });
        // Position 0 always opens NewRemActivity without reading its item. For any other position,
        // a status of "2" or "3" posts HOME_TO_SIGN and any other status opens the item's ad
        // detail.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {


                if (position == 0) {
                    startActivity(NewRemActivity.class);
                    return;
                }
                String status = adapter.getItem(position).getStatus();
                // For example, an item at position 2 with status "3" posts HOME_TO_SIGN and
                // returns before any ad detail is opened.
                if (status.equals("2") || status.equals("3")) {
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.HOME_TO_SIGN));

                    return;
                }

                DyAdApi.getDyAdApi().jumpAdDetail(getContext(), SPUtils.getInstance().getString("UserUid"), adapter.getItem(position).getAdvert_id() + "");
            }
        });


        rv5Adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Reads the advert id directly from the adapter's data list at the tapped
                // position.
                DyAdApi.getDyAdApi().jumpAdDetail(getContext(), SPUtils.getInstance().getString("UserUid"), rv5Adapter.getData().get(position).getAdvert_id() + "");
            }
        });
        rv3Adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Fast-earn taps add the extra parameter isFast=1 to the ad-detail call; the other
                // lists pass no map.
                Map<String, String> map = new HashMap<>();
                map.put("isFast", "1");
                DyAdApi.getDyAdApi().jumpAdDetail(getContext(), SPUtils.getInstance().getString("UserUid"), rv3Adapter.getData().get(position).getAdvert_id() + "", map);
            }
        });
        rv2Adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                DyAdApi.getDyAdApi().jumpAdDetail(getContext(), SPUtils.getInstance().getString("UserUid"), rv2Adapter.getData().get(position).getAdvert_id() + "");
            }
        });


        // Adapters are attached after their listeners are set. The two banner adapters are set
        // later, in initData.
        fragment_home_rv1.setAdapter(adapter);
        fragment_home_rv2.setAdapter(rv2Adapter);
        fragment_home_rv3.setAdapter(rv3Adapter);
        fragment_home_rv5.setAdapter(rv5Adapter);
        home_me_rim.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent1));
            }
        });

        home_head_tx.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {

                // A withdraw tap first asks the server. An OK response opens TixianActivity, any
                // other body shows TixianMianziDialog, and a failure toasts the exception message.
                EasyHttp.post(getAttachActivity()).api(new TixianApi()).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        if (JSONUtils.isResponseOK(result)) {
                            startActivity(TixianActivity.class);
                        } else {
                            TixianMianziDialog.newInstance(getAttachActivity()).show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
            }
        });

        home_zjzw_head.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent3));
            }
        });
        home_3fenzhong.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEvent(SPConfig.GlobalEvent4));
            }

        });

    }

    /**
     * Returns the HintLayout this fragment exposes through StatusAction.
     */
    @Override
    public HintLayout getHintLayout() {
        return fragment_home_hint;
    }

    /**
     * Restarts the marquee and banners, may show the first-entry guide, then reloads all data, so
     * a returning user sees fresh content without pulling to refresh.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (heme_marqueeview != null)
            heme_marqueeview.startFlipping();
        // rv6 is set playing whenever it exists, while rv4 is restarted only when it has stopped.
        if (fragment_home_rv6 != null) {
            fragment_home_rv6.setPlaying(true);
        }
        if (!fragment_home_rv4.isPlaying()) {
            fragment_home_rv4.setPlaying(true);
        }
        // The guide shows only when FIRST_ENTRY is non-empty and parses to 0. An empty value skips
        // it, and the "1" or "6" written below keeps it from showing again.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("FIRST_ENTRY")) &&
                Integer.parseInt(SPUtils.getInstance().getString("FIRST_ENTRY")) == 0) {

            Guide1Dialog.Builder builder = new Guide1Dialog.Builder(getAttachActivity());

            // Both branches report a step to the server. FIRST_ENTRY changes only on an OK
            // response, so a failed or rejected report leaves it at 0 and the guide appears again
            // on the next resume.
            builder.addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    // confirmed is read from the builder when the dialog is dismissed, so it
                    // reflects the choice made in the dialog.
                    if (builder.confirmed) {
                        dialog.dismiss();
                        // The confirmed path reports step 6. On an OK response it toasts the
                        // server's message and stores "6".
                        EasyHttp.post(getAttachActivity()).api(new StepApi("6")).request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                if (JSONUtils.isResponseOK(result)) {
                                    ToastUtils.showLong(JSONUtils.getMessage(result));
                                    SPUtils.getInstance().put("FIRST_ENTRY", "6");
                                }
                            }

                            @Override
                            public void onFail(Exception e) {

                            }
                        });


                    } else {
                        // The other path reports step 1 and stores "1" on an OK response. It opens
                        // NewRemActivity right away without waiting for the response.
                        EasyHttp.post(getAttachActivity()).api(new StepApi("1")).request(new OnHttpListener<String>() {
                            @Override
                            public void onSucceed(String result) {
                                if (JSONUtils.isResponseOK(result)) {
                                    ToastUtils.showLong(JSONUtils.getMessage(result));
                                    SPUtils.getInstance().put("FIRST_ENTRY", "1");
                                }
                            }

                            @Override
                            public void onFail(Exception e) {

                            }
                        });
                        startActivity(NewRemActivity.class);
                        dialog.dismiss();
                    }
                }
            }).show();

        }


        // Runs once the guide has been shown, so the data reload does not wait for the dialog to
        // close.
        initData();


    }


    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    /**
     * Load-more is not handled; the callback does nothing.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Pull-to-refresh reloads everything. The initData callbacks hand home_refresh to
     * Utils.finishSRL on both success and failure.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    static final class WithdrawDetailClickListener implements android.view.View.OnClickListener {
        final /* synthetic */ HomeFragment fragment;
        /**
         * Static join-point description, built once in the static initializer and reused for every
         * click.
         */
        private static /* synthetic */ JoinPoint.StaticPart staticPart;
        /**
         * The SingleClick annotation, looked up by reflection on the first click and reused after
         * that; two first clicks at once would both store the same value.
         */
        private static /* synthetic */ Annotation cachedAnnotation;

        static {
            preClinit();
        }

        /**
         * Describes onClick (name, declaring type, parameter type and name, return type) for the
         * join points made in onClick.
         */
        private static /* synthetic */ void preClinit() {
            Factory factory = new Factory("HomeFragment.java",
                    WithdrawDetailClickListener.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.dy.laiwan.money.ui.fragment.HomeFragment$WithdrawDetailClickListener",
                            "android.view.View", "v", "", "void"), 357);
        }

        WithdrawDetailClickListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The body never runs directly. Each call wraps its arguments in a join point, fetches the
         * SingleClickAspect instance and the cached annotation, and passes them all to
         * onClickAdvice. Any Throwable, including the checked exception getDeclaredMethod
         * declares, leaves through rethrow.
         */
        @Override
        @SingleClick
        public void onClick(View v) {
            try {
                final JoinPoint makeJP = Factory.makeJP(staticPart,
                        this, this, v);
                final SingleClickAspect aspectOf = SingleClickAspect
                        .aspectOf();
                final ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
                Annotation annotation;
                // Reflection happens only while the cache is empty; later clicks skip it.
                if ((annotation = WithdrawDetailClickListener.cachedAnnotation) == null) {
                    annotation = WithdrawDetailClickListener.class.getDeclaredMethod("onClick",
                            View.class).getAnnotation(SingleClick.class);
                    WithdrawDetailClickListener.cachedAnnotation = annotation;
                }
                onClickAdvice(this, v, makeJP, aspectOf,
                        proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable thrown) {
                // rethrows checked exceptions unchecked
                throw rethrow(thrown);
            }
        }

        /**
         * Applies the throttle. It scans the join point's arguments and keeps the last one that is
         * a View; if there is none, nothing runs. A click is dropped and logged when it comes
         * within singleClick.value() milliseconds of the last accepted click and on the same view
         * id. Otherwise the time and id are stored on the aspect and onClickBody runs.
         */
        private static final/* synthetic */void onClickAdvice(
                final WithdrawDetailClickListener listener, final View view, final JoinPoint joinPoint,
                final SingleClickAspect singleClickAspect,
                final ProceedingJoinPoint proceedingJoinPoint,
                final SingleClick singleClick) {
            final Object[] args = proceedingJoinPoint.getArgs();
            View view2 = null;
            final Object[] array = args;
            for (int length = array.length, i = 0; i < length; ++i) {
                final Object o = array[i];
                if (o instanceof View) {
                    view2 = (View) o;
                }
            }
            View obj = view2;
            if (view2 != null) {
                final long timeInMillis = Calendar.getInstance()
                        .getTimeInMillis();
                // Example with value() of 500: after an accepted tap on view A at 10,000 ms, a
                // second tap on A at 10,300 gives 300 < 500 with the same id and is dropped. A tap
                // on view B at 10,300 passes and becomes the new reference, so a tap on A at
                // 10,400 also passes.
                if (timeInMillis
                        - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect) < singleClick
                        .value()
                        && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                // Only accepted clicks update the stored time and id, so a burst of rejected taps
                // does not extend the window. These values live on the single aspect instance,
                // which every throttled handler shares.
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(
                        singleClickAspect, timeInMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(
                        singleClickAspect, obj.getId());
                onClickBody(listener, view, proceedingJoinPoint);
            }
        }

        /**
         * Runs the click's actual work, starting the page from the host fragment's activity.
         */
        private static final/* synthetic */void onClickBody(
                final WithdrawDetailClickListener listener, final View view, final JoinPoint joinPoint) {
            WebPageActivity.start(listener.fragment.getActivity(), "http://h5.example/#/pay/detail");
        }

        /**
         * The cast to the type parameter is unchecked and erased, so the original Throwable is
         * thrown unchanged. The declared RuntimeException return type only lets callers write
         * throw rethrow(x) so the compiler sees the path end.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same throttled scheme as WithdrawDetailClickListener; the only difference is that it opens
     * the withdraw-detail page with type 2 as a query parameter.
     */
    static final class WithdrawDetailType2ClickListener implements android.view.View.OnClickListener {
        final /* synthetic */ HomeFragment fragment;
        private static /* synthetic */ JoinPoint.StaticPart staticPart;
        private static /* synthetic */ Annotation cachedAnnotation;

        static {
            preClinit();
        }

        /**
         * Builds this class's own join-point description, so its clicks are described under its
         * own type.
         */
        private static /* synthetic */ void preClinit() {
            Factory factory = new Factory("HomeFragment.java",
                    WithdrawDetailType2ClickListener.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.dy.laiwan.money.ui.fragment.HomeFragment$WithdrawDetailType2ClickListener",
                            "android.view.View", "v", "", "void"), 364);
        }

        WithdrawDetailType2ClickListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Same wrapping as the other throttled listeners; the annotation cache and join-point
         * description belong to this class.
         */
        @Override
        @SingleClick
        public void onClick(View v) {
            try {
                final JoinPoint makeJP = Factory.makeJP(staticPart,
                        this, this, v);
                final SingleClickAspect aspectOf = SingleClickAspect
                        .aspectOf();
                final ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
                Annotation annotation;
                if ((annotation = WithdrawDetailType2ClickListener.cachedAnnotation) == null) {
                    annotation = WithdrawDetailType2ClickListener.class.getDeclaredMethod("onClick",
                            View.class).getAnnotation(SingleClick.class);
                    WithdrawDetailType2ClickListener.cachedAnnotation = annotation;
                }
                onClickAdvice(this, v, makeJP, aspectOf,
                        proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable thrown) {
                // rethrows checked exceptions unchecked
                throw rethrow(thrown);
            }
        }

        /**
         * Same throttle as in WithdrawDetailClickListener. Because the last time and id sit on the
         * shared aspect, a recent accepted click in any throttled handler on a view with the same
         * id also blocks this one.
         */
        private static final/* synthetic */void onClickAdvice(
                final WithdrawDetailType2ClickListener listener, final View view, final JoinPoint joinPoint,
                final SingleClickAspect singleClickAspect,
                final ProceedingJoinPoint proceedingJoinPoint,
                final SingleClick singleClick) {
            final Object[] args = proceedingJoinPoint.getArgs();
            View view2 = null;
            final Object[] array = args;
            for (int length = array.length, i = 0; i < length; ++i) {
                final Object o = array[i];
                if (o instanceof View) {
                    view2 = (View) o;
                }
            }
            View obj = view2;
            if (view2 != null) {
                final long timeInMillis = Calendar.getInstance()
                        .getTimeInMillis();
                if (timeInMillis
                        - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect) < singleClick
                        .value()
                        && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(
                        singleClickAspect, timeInMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(
                        singleClickAspect, obj.getId());
                onClickBody(listener, view, proceedingJoinPoint);
            }
        }

        /**
         * Opens the withdraw-detail page with the type=2 query.
         */
        private static final/* synthetic */void onClickBody(
                final WithdrawDetailType2ClickListener listener, final View view, final JoinPoint joinPoint) {
            WebPageActivity.start(listener.fragment.getActivity(), "http://h5.example/#/pay/detail?type=2");
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Maps an entry item's id to an action. The ids are checked in separate if statements, but
     * they are distinct strings, so at most one branch fires; an unknown id does nothing.
     */
    static final class EntryClickListener implements BaseAdapter.OnItemClickListener {
        final /* synthetic */ HomeFragment fragment;

        EntryClickListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View v, int position) {
            // Reads the item through the fragment's package-private adapter field and casts it to
            // Entry4Bean.
            String id = ((HomeDataBean.DataBean.Entry4Bean) this.fragment.adapter.getData().get(position)).getId();
            // Id "2" builds a MakeProfitDialog and binds its make_profit_ljzq button to a
            // throttled EarnNowClickListener. That listener keeps the builder, so the click can
            // read builder.id.
            if (id.equals("2")) {
                MakeProfitDialog.Builder builder;
                (builder = new MakeProfitDialog.Builder(this.fragment.getContext()))
                        .setOnClickListener(R.id.make_profit_ljzq,
                                new EarnNowClickListener(this,
                                        builder));
                builder.show();
            }
            // Id "3" shows a CardRollDialog with no further setup.
            if (id.equals("3")) {
                new CardRollDialog.Builder(this.fragment.getContext()).show();
            }
            // Ids "0" and "4" open web pages in WebPageActivity, and id "1" opens NewRemActivity.
            if (id.equals("0")) {
                WebPageActivity.start(fragment.getActivity(), "http://h5.example/#/redPaper");
            }
            if (id.equals("1")) {
                this.fragment.startActivity(NewRemActivity.class);
            }
            if (id.equals("4")) {
                WebPageActivity.start(fragment.getActivity(), "http://h5.example/#/signIn");
            }

        }
    }

    /**
     * Button listener for the make-profit dialog. After the shared throttle, it opens the ad
     * detail for the id held by the builder, using the stored UserUid.
     */
    static final class EarnNowClickListener implements BaseDialog.OnClickListener {
        /**
         * The builder supplies the advert id at click time, so the value used is whatever
         * builder.id holds at that moment.
         */
        final MakeProfitDialog.Builder builder;
        /**
         * Link back to the entry listener, through which the click body reaches the fragment's
         * context.
         */
        final EntryClickListener outer;
        private static /* synthetic */ JoinPoint.StaticPart staticPart;
        private static /* synthetic */ Annotation cachedAnnotation;

        static {
            preClinit();
        }

        private static /* synthetic */ void preClinit() {
            Factory factory = new Factory("HomeFragment.java",
                    EarnNowClickListener.class);
            staticPart = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "onClick",
                            "com.dy.laiwan.money.ui.fragment.HomeFragment$EarnNowClickListener",
                            "com.dy.base.BaseDialog:android.view.View", "dialog:view",
                            "", "void"), 384);
        }

        /**
         * Keeps both references so the static body can reach the fragment and the builder.
         */
        EarnNowClickListener(EntryClickListener outer, MakeProfitDialog.Builder builder) {
            this.outer = outer;
            this.builder = builder;
        }

        /**
         * Works like the View listeners but takes two arguments. Both go into the join point, so
         * the throttle's argument scan sees the dialog and the view.
         */
        @Override
        @SingleClick
        public void onClick(BaseDialog dialog, View view) {
            try {
                final JoinPoint makeJP = Factory.makeJP(
                        staticPart, this, this, dialog, view);
                final SingleClickAspect aspectOf = SingleClickAspect
                        .aspectOf();
                final ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
                Annotation annotation;
                if ((annotation = EarnNowClickListener.cachedAnnotation) == null) {
                    annotation = EarnNowClickListener.class
                            .getDeclaredMethod("onClick", BaseDialog.class,
                                    View.class)
                            .getAnnotation(SingleClick.class);
                    EarnNowClickListener.cachedAnnotation = annotation;
                }
                onClickAdvice(this, dialog, view, makeJP, aspectOf,
                        proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable thrown) {
                // rethrows checked exceptions unchecked
                throw rethrow(thrown);
            }
        }

        /**
         * The argument scan keeps the last View found, which is the clicked view whenever the
         * dialog argument is not itself a View. The throttle check and the stored-value update
         * then match the other listeners.
         */
        private static final/* synthetic */void onClickAdvice(
                final EarnNowClickListener listener, final BaseDialog baseDialog, final View view,
                final JoinPoint joinPoint, final SingleClickAspect singleClickAspect,
                final ProceedingJoinPoint proceedingJoinPoint, final SingleClick singleClick) {
            final Object[] args = proceedingJoinPoint.getArgs();
            View view2 = null;
            final Object[] array = args;
            for (int length = array.length, i = 0; i < length; ++i) {
                final Object o = array[i];
                if (o instanceof View) {
                    view2 = (View) o;
                }
            }
            View obj = view2;
            if (view2 != null) {
                final long timeInMillis = Calendar.getInstance()
                        .getTimeInMillis();
                if (timeInMillis
                        - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(singleClickAspect) < singleClick
                        .value()
                        && view2.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(singleClickAspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(
                        singleClickAspect, timeInMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(
                        singleClickAspect, obj.getId());
                onClickBody(listener, baseDialog, view,
                        proceedingJoinPoint);
            }
        }

        private static final/* synthetic */void onClickBody(
                final EarnNowClickListener listener, final BaseDialog baseDialog, final View view,
                final JoinPoint joinPoint) {
            // Appending builder.id to an empty string turns it into the string form the ad API
            // takes as the advert id.
            DyAdApi.getDyAdApi().jumpAdDetail(
                    listener.outer.fragment.getContext(),
                    SPUtils.getInstance().getString("UserUid"),
                    "" + listener.builder.id);
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Throttled listener for the withdraw web page. It is built like WithdrawDetailClickListener,
     * except that its advice uses an if/else instead of an early return.
     */
    static final class WithdrawClickListener implements View.OnClickListener {
        final /* synthetic */ HomeFragment fragment;
        private static /* synthetic */ JoinPoint.StaticPart staticPart;
        private static /* synthetic */ Annotation cachedAnnotation;

        static {
            preClinit();
        }

        private static /* synthetic */ void preClinit() {
            Factory factory = new Factory("HomeFragment.java", WithdrawClickListener.class);
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dy.laiwan.money.ui.fragment.HomeFragment$WithdrawClickListener", "android.view.View", "v", "", "void"), 444);
        }

        WithdrawClickListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Same wrapping as the other throttled listeners, using this class's own join-point
         * description and annotation cache.
         */
        @Override
        @SingleClick
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                Annotation annotation = cachedAnnotation;
                if (annotation == null) {
                    annotation = WithdrawClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    cachedAnnotation = annotation;
                }

                onClickAdvice(this, view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable thrown) {
                // rethrows checked exceptions unchecked
                throw rethrow(thrown);
            }
        }

        /**
         * Same throttle as the other listeners; only the shape of the branch differs.
         */
        private static final void onClickAdvice(WithdrawClickListener listener, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            Object[] args = proceedingJoinPoint.getArgs();
            View clickedView = null;
            Object[] array = args;
            int length = args.length;

            for (int i = 0; i < length; ++i) {
                Object arg = array[i];
                if (arg instanceof View) {
                    clickedView = (View) arg;
                }
            }

            if (clickedView != null) {
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // A repeat tap on the same id within value() ms is only logged. Otherwise the new
                // time and id are stored before the body runs, so the next check measures from
                // this click.
                if (timeInMillis - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < singleClick.value() && clickedView.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                } else {
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, timeInMillis);
                    SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, clickedView.getId());
                    onClickBody(listener, view, proceedingJoinPoint);
                }
            }
        }

        /**
         * Opens the withdraw web page in WebPageActivity from the fragment's activity.
         */
        private static final void onClickBody(WithdrawClickListener listener, View view, JoinPoint joinPoint) {
            WebPageActivity.start(listener.fragment.getActivity(), "http://h5.example/#/pay");
        }

        /**
         * Same pass-through rethrow as the other listeners: the original Throwable leaves
         * unchanged.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
