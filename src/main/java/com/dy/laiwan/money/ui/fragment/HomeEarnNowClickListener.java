package com.dy.laiwan.money.ui.fragment;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.duoyou.task.openapi.DyAdApi;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;
import com.dy.laiwan.money.ui.dialog.MakeProfitDialog;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeEarnNowClickListener implements BaseDialog.OnClickListener {
    final MakeProfitDialog.Builder builder;
    final HomeEntryClickListener outer;
    private static /* synthetic */ JoinPoint.StaticPart staticPart;
    private static /* synthetic */ Annotation cachedAnnotation;

    static {
        preClinit();
    }

    private static /* synthetic */ void preClinit() {
        Factory factory = new Factory("HomeFragment.java",
                HomeEarnNowClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory
                .makeMethodSig("1", "onClick",
                        "com.dy.laiwan.money.ui.fragment.HomeEarnNowClickListener",
                        "com.dy.base.BaseDialog:android.view.View", "dialog:view",
                        "", "void"), 384);
    }

    HomeEarnNowClickListener(HomeEntryClickListener outer, MakeProfitDialog.Builder builder) {
        this.outer = outer;
        this.builder = builder;
    }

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
            if ((annotation = HomeEarnNowClickListener.cachedAnnotation) == null) {
                annotation = HomeEarnNowClickListener.class
                        .getDeclaredMethod("onClick", BaseDialog.class,
                                View.class)
                        .getAnnotation(SingleClick.class);
                HomeEarnNowClickListener.cachedAnnotation = annotation;
            }
            onClickAdvice(this, dialog, view, makeJP, aspectOf,
                    proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // rethrows checked exceptions unchecked
            throw rethrow(thrown);
        }
    }

    private static final/* synthetic */void onClickAdvice(
            final HomeEarnNowClickListener listener, final BaseDialog baseDialog, final View view,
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
            final HomeEarnNowClickListener listener, final BaseDialog baseDialog, final View view,
            final JoinPoint joinPoint) {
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
