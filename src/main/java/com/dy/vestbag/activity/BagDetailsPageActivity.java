/*
 * Opens a page showing one article's title, time, HTML body, image grid and two count and state
 * icon pairs, loaded by posting the article id from the launching intent. The static start method
 * checks the network first, then runs a debug-log around step, and only then launches the
 * activity. It does this through AspectJ join point objects built by hand. A ProceedingJoinPoint
 * is linked to a StartClosure whose run calls startBody, so the page opens only when the
 * DebugLogAspect proceeds. Once shown, initView binds the views and image adapter, and initData
 * fills them from the response.
 */
package com.dy.vestbag.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.CheckNet;
import com.dy.laiwan.money.aop.CheckNetAspect;
import com.dy.laiwan.money.aop.DebugLog;
import com.dy.laiwan.money.aop.DebugLogAspect;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.ActivityStackManager;
import com.dy.laiwan.money.helper.banner.nine.NineGridImageView;
import com.dy.laiwan.money.helper.banner.nine.NineGridImageViewAdapter;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.glide.loader.GlideMediaLoader;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.vestbag.http.ArticleDetailApi;
import com.dy.vestbag.http.data.ArticleDetailBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class BagDetailsPageActivity extends MyActivity {
    /**
     * Each annotation is looked up by reflection on the first call to start and cached here for
     * later calls.
     */
    private static Annotation debugLogAnnotation;
    private static Annotation checkNetAnnotation;
    /**
     * Set once by the static initializer; start needs it to build its join point.
     */
    private static JoinPoint.StaticPart startStaticPart = null;
    private TextView details_title;
    private TextView details_time;
    private TextView details_coment;
    private NineGridImageView details_im;
    private LinearLayout details_dianzan;
    private ImageView details_dianzan_im;
    private TextView details_dianzan_number;
    private LinearLayout details_like;
    private ImageView details_like_im;
    private TextView details_like_number;
    private ImageView details_like_close;

    @DebugLog
    @CheckNet
    public static void start(Context context,String id) {
        // The join point has null this and target because start is static; its arguments are
        // context and id.
        try {
            JoinPoint jp = Factory.makeJP(startStaticPart, null, null, context, id);
            CheckNetAspect aspectOf = CheckNetAspect.aspectOf();
            ProceedingJoinPoint pjp = (ProceedingJoinPoint) jp;
            Annotation annotation = checkNetAnnotation;
            if (annotation == null) {
                annotation = BagDetailsPageActivity.class.getDeclaredMethod("start", Context.class, String.class).getAnnotation(CheckNet.class);
                checkNetAnnotation = annotation;
            }
            // Any Throwable from the lookup or the advice chain, checked or not, is passed on
            // unwrapped by rethrow.
            startAdvice(context, id, jp, aspectOf, pjp, (CheckNet) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void initView() {
        details_title = findViewById(R.id.details_title);
        details_time = findViewById(R.id.details_time);
        details_coment = findViewById(R.id.details_coment);
        details_im = findViewById(R.id.details_im);
        details_dianzan = findViewById(R.id.details_dianzan);
        details_dianzan_im = findViewById(R.id.details_dianzan_im);
        details_dianzan_number = findViewById(R.id.details_dianzan_number);
        details_like = findViewById(R.id.details_like);
        details_like_im = findViewById(R.id.details_like_im);
        details_like_number = findViewById(R.id.details_like_number);
        // Each grid cell gets a Glide-loaded image whose source is the cell's string;
        // generateImageView keeps the default view.
        NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                GlideApp.with(imageView.getContext())
                        .load(s)
                        //设置网络图片显示的图片地址，也可以是本地图片，传入resId
                        .apply(GlideMediaLoader.getRequestOptions())
                        .into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }
        };

        details_im.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The "details_id" key read here is the same key startBody writes into the launching
        // intent.
        EasyHttp.post(this)
                .api(new ArticleDetailApi(getString("details_id")))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String response) {
                        // The code is compared as a string. Any value other than "200" shows the
                        // response's message as a long toast and leaves the views unchanged.
                        if (JSONUtils.getCode(response).equals("200")) {
                            ArticleDetailBean mArticleDetailBean = JSONUtils.fromJsonObject(response, ArticleDetailBean.class);
                            // If data is null the callback returns here, so the response is not
                            // logged below. For example, code "200" with no data sets no views and
                            // logs nothing.
                            if (mArticleDetailBean.getData() == null) return;
                            ArticleDetailBean.DataBean mDetailsBean = mArticleDetailBean.getData();
                            // Appending "" makes each value a String, so a null field shows as the
                            // text "null". A numeric count is shown as text rather than taken as a
                            // resource id by setText(int).
                            details_title.setText(mDetailsBean.getTitle()+"");
                            details_time.setText(mDetailsBean.getTime_str()+"");
                            details_coment.setText(Html.fromHtml(mDetailsBean.getContent()+""));
                            details_dianzan_number.setText(mDetailsBean.getLike_count()+"");
                            details_like_number.setText(mDetailsBean.getFavorites_count()+"");
                            // 0 selects the first drawable; any other value selects the second.
                            // Each drawable also serves as its own placeholder and error image, so
                            // the icon never shows anything else while loading.
                            if (mDetailsBean.getFavorites_has() == 0) {
                                GlideApp.with(BagDetailsPageActivity.this.getContext()).load(R.drawable.zzz_home_like1).placeholder(R.drawable.zzz_home_like1).error(R.drawable.zzz_home_like1).into(details_like_im);
                            }else {
                                GlideApp.with(BagDetailsPageActivity.this.getContext()).load(R.drawable.zzz_home_like2).placeholder(R.drawable.zzz_home_like2).error(R.drawable.zzz_home_like2).into(details_like_im);
                            }
                            if (mDetailsBean.getLike_has() == 0) {
                                GlideApp.with(BagDetailsPageActivity.this.getContext()).load(R.drawable.zzz_home_zan1).placeholder(R.drawable.zzz_home_zan1).error(R.drawable.zzz_home_zan1).into(details_dianzan_im);
                            }else {
                                GlideApp.with(BagDetailsPageActivity.this.getContext()).load(R.drawable.zzz_home_zan2).placeholder(R.drawable.zzz_home_zan2).error(R.drawable.zzz_home_zan2).into(details_dianzan_im);
                            }
                            details_im.setImagesData(mDetailsBean.getImg_url(), 1);

                        } else {
                            com.blankj.utilcode.util.ToastUtils.showLong(JSONUtils.getMessage(response));
                        }

                        // Logged at error level for every successful response that reaches this
                        // line, whatever its code.
                        Log.e("onSucceed", response);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Transport failures only show the exception message; the views keep their
                        // layout defaults.
                        com.blankj.utilcode.util.ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bag_details_page_activity;
    }

    /**
     * The jp argument is carried through the closure but not read. A null or empty id returns
     * without starting anything.
     */
    static final void startBody(Context context,String id, final JoinPoint jp) {
        if (TextUtils.isEmpty(id)) return;
        Intent intent = new Intent(context, BagDetailsPageActivity.class);
        intent.putExtra("details_id",id);
        context.startActivity(intent);
    }

    static {
        // Runs once at class load, so startStaticPart exists before start can build a join point
        // from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BagDetailsPageActivity.java", BagDetailsPageActivity.class);
        // The signature describes start(Context, String) returning void, matching the method whose
        // annotations are read reflectively.
        BagDetailsPageActivity.startStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                                    factory.makeMethodSig("9", "start",
                                        "com.dy.vestbag.activity.BagDetailsPageActivity",
                                        "android.content.Context:java.lang.String",
                                        "context:id",
                                        "",
                                        "void"),
                                    44);
    }

    // CheckNet advice: shows a toast instead of starting when there is no connected network
    private static final void startAdvice(final Context context, final String id, final JoinPoint jp, final CheckNetAspect aspectOf, final ProceedingJoinPoint pjp, final CheckNet annotation) {
        // If the application or ConnectivityManager is unavailable, the check is skipped and the
        // launch still goes ahead. Only a service that reports no connected active network blocks
        // it.
        Application application = ActivityStackManager.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager systemService = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (systemService != null) {
                NetworkInfo activeNetworkInfo = systemService.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    ToastUtils.show(R.string.common_network);
                    return;
                }
            }
        }
        // The cast join point from start is handed on as the outer join point for the debug-log
        // step.
        startWithDebugLog(context, id, pjp);
    }


    private static final void startWithDebugLog(final Context context, final String id, final JoinPoint jp) {
        try {
            final DebugLogAspect aspectOf = DebugLogAspect.aspectOf();
            // Linking makes this ProceedingJoinPoint call StartClosure.run when proceeded. The
            // state array order of context, id and join point must match the indexes read in run.
            final ProceedingJoinPoint pjp = new StartClosure(new Object[] { context, id, jp }).linkClosureAndJoinPoint(65536);
            Annotation annotation = debugLogAnnotation;
            if (annotation == null) {
                annotation = BagDetailsPageActivity.class.getDeclaredMethod("start", Context.class, String.class).getAnnotation(DebugLog.class);
                debugLogAnnotation = annotation;
            }
            // Whether and when startBody runs is decided inside aroundJoinPoint, through the join
            // point's proceed call.
            aspectOf.aroundJoinPoint(pjp, (DebugLog) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Carries start's arguments from the debug-log advice to startBody. The args passed to run are
     * ignored and the saved state is used instead.
     */
    static final class StartClosure extends AroundClosure {
        public StartClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            // Always returns null because start is void; the array must hold a Context, a String
            // and a JoinPoint in that order, or the casts fail.
            BagDetailsPageActivity.startBody((Context) state[0], (String) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
