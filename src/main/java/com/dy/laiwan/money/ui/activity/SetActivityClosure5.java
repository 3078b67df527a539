package com.dy.laiwan.money.ui.activity;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;
import com.dy.laiwan.money.bean.httpApi.InfoEditApi;
import com.dy.laiwan.money.helper.Utlis;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.ui.dialog.DateDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SetActivityClosure5 implements android.view.View.OnClickListener {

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

				clickAnnotation_ = SetActivityClosure5.class.getDeclaredMethod(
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
	private static final void onClickAdvice(SetActivityClosure5 this_, View p0,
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
		Factory factory = new Factory("SetActivity.java", SetActivityClosure5.class);
		tjp = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.dy.laiwan.money.ui.activity.SetActivity$5",
						"android.view.View", "v", "", "void"),
				230);

	}

	SetActivityClosure5(SetActivity setActivity) {

		activity = setActivity;
	}

	private static final void onClickBody(final SetActivityClosure5 this_, View p0,
			JoinPoint joinPoint_) {

		new DateDialog.Builder(this_.activity.getContext())//
				.setListener(new DateDialog.OnListener() {

					@Override
					public void onCancel(BaseDialog paramD) {

					}

					@Override
					public void onSelected(BaseDialog dialog, int year,
							int month, int day) {
						
						Calendar c = Calendar.getInstance();
						
						c.set(Calendar.YEAR, year);
						c.set(Calendar.MONTH, month-1);
						c.set(Calendar.DAY_OF_MONTH, day);
						
						Date date = c.getTime();
						SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
						final String birthday= sdf.format(date);
						

						EasyHttp.get(this_.activity)
								.api(new InfoEditApi().setInfoEditBirthday(this_.activity.token,birthday))
								
								.request(new OnHttpListener<String>() {

									@Override
									public void onSucceed(String result) {
										if (JSONUtils.isResponseOK(result)) {

											// Age is the current year minus the birth year (yyyy prefix)
											int birthdayY = Integer.parseInt((birthday + "").substring(0, 4));

											this_.activity.sb_setting4.getRightView().setText(
													(Utlis.getYear() - birthdayY) + "");

										} else {
											ToastUtils.showLong(JSONUtils.getMessage(result));
										}
									}

									@Override
									public void onFail(Exception arg0) {
										ToastUtils.showLong(arg0.getMessage());
									}
								});
					
					}
				})//
				.show();

	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
