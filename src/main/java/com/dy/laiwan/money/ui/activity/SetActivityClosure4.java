package com.dy.laiwan.money.ui.activity;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;
import com.dy.laiwan.money.bean.httpApi.InfoEditApi;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.ui.dialog.MenuDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SetActivityClosure4 implements android.view.View.OnClickListener {

	private static JoinPoint.StaticPart tjp = null;
	private static Annotation clickAnnotation;

	final SetActivity activity;

	@Override
	@SingleClick
	public void onClick(View p0) {

		try {
			JoinPoint tjp_ = Factory.makeJP(tjp, this, this, p0);
			SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) tjp_;
			Annotation clickAnnotation_ = clickAnnotation;

			if (clickAnnotation_ == null) {

				clickAnnotation_ = SetActivityClosure4.class.getDeclaredMethod(
						"onClick", new Class[] { View.class }).getAnnotation(
						SingleClick.class);

				clickAnnotation = clickAnnotation_;
			}

			onClickAdvice(this, p0, tjp_, aspectOf,
					proceedingJoinPoint, (SingleClick) clickAnnotation_);

		} catch (Throwable petardSilentBody) {

			throw rethrow(petardSilentBody);
		}
	}

	// Ignores a repeated click on the same view within the SingleClick interval
	private static final void onClickAdvice(SetActivityClosure4 this_, View p0,
			JoinPoint joinPoint, SingleClickAspect aspect,
			ProceedingJoinPoint joinPoint_, SingleClick singleClick) {

		Object[] args = joinPoint_.getArgs();
		View view = null;

		for (Object obj : args) {
			if (obj instanceof View) {

				view = (View) obj;
			}
		}
		if (view == null) {
			return;
		}

		long time = Calendar.getInstance().getTimeInMillis();
		if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < singleClick.value()) {
			if (view.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
				Log.i("SingleClick", "发生快速点击");
				return;
			}

		}
		SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, time);
		SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, view.getId());
		onClickBody(this_, p0, joinPoint_);

	}

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("SetActivity.java", SetActivityClosure4.class);
		tjp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.dy.laiwan.money.ui.activity.SetActivity$4",
						"android.view.View", "v", "", "void"),
				185);

	}

	SetActivityClosure4(SetActivity setActivity) {

		activity = setActivity;
	}

	private static final void onClickBody(final SetActivityClosure4 this_, View p0,
			JoinPoint joinPoint_) {

		final List<String> data = new ArrayList<String>();

		data.add("男");
		data.add("女");

		new MenuDialog.Builder(this_.activity.getContext())//
				.setList(data)//
				.setListener(new MenuDialog.OnListener<String>() {

					@Override
					public void onSelected(BaseDialog dialog, int position,
							final String gender) {

						EasyHttp.get(this_.activity)
								.api(new InfoEditApi().setInfoEditGender(
										this_.activity.token,
										gender.equals("男") ? "0" : "1"))
								.request(new OnHttpListener<String>() {

									@Override
									public void onSucceed(String result) {

										if (JSONUtils.isResponseOK(result)) {

											this_.activity.sb_setting3
													.getRightView().setText(
															gender);
										} else {
											ToastUtils
													.showLong(JSONUtils
															.getMessage(result));
										}
									}

									@Override
									public void onFail(Exception arg0) {
										ToastUtils.showLong(arg0.getMessage());
									}
								});
					}

					@Override
					public void onCancel(BaseDialog paramD) {

					}
				}).show();

	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
