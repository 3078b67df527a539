package com.dy.laiwan.money.ui.activity;

import android.util.Log;
import android.view.View;

import com.dy.base.BaseDialog;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SetActivityClosure6x1 implements BaseDialog.OnClickListener {

	final SetActivityClosure6 outer;

	SetActivityClosure6x1(SetActivityClosure6 this_) {

		outer = this_;
	}

	private static JoinPoint.StaticPart tjp = null;
	private static Annotation clickAnnotation;

	@Override
	@SingleClick
	public void onClick(BaseDialog p0, View p1) {

		try {
			JoinPoint tjp_ = Factory.makeJP(tjp, this, this, p0, p1);
			SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
			ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) tjp_;
			Annotation clickAnnotation_ = clickAnnotation;

			if (clickAnnotation_ == null) {

				clickAnnotation_ = SetActivityClosure6x1.class.getDeclaredMethod(
						"onClick", new Class[] { BaseDialog.class, View.class })
						.getAnnotation(SingleClick.class);

				clickAnnotation = clickAnnotation_;
			}

			onClickAdvice(this, p0, p1, tjp_, aspectOf,
					proceedingJoinPoint, (SingleClick) clickAnnotation_);

		} catch (Throwable petardSilentBody) {

			throw rethrow(petardSilentBody);
		}
	}

	// Ignores a repeated click on the same view within the SingleClick interval
	private static final void onClickAdvice(SetActivityClosure6x1 this_,
			BaseDialog p0, View p1, JoinPoint joinPoint,
			SingleClickAspect aspect, ProceedingJoinPoint joinPoint_,
			SingleClick singleClick) {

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
		onClickBody(this_, p0, p1, joinPoint_);

	}

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("SetActivity.java", SetActivityClosure6x1.class);
		tjp = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig(
										"1",
										"onClick",
										"com.dy.laiwan.money.ui.activity.SetActivity$6$1",
										"com.dy.base.BaseDialog:android.view.View",
										"dialog:view", "", "void"),
						310);

	}

	private static final void onClickBody(SetActivityClosure6x1 this_, BaseDialog p0,
			View p1, JoinPoint joinPoint_) {

		p0.dismiss();

	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
