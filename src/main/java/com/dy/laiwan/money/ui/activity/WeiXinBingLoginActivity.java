/*
 * Shows a login screen with the avatar and nickname saved in SPUtils, and offers two routes:
 * WeChat authorization through UmengClient, and carrier one-tap verification through SecVerify.
 * Each route posts the credentials it gets to the server with EasyHttp. On code "200", each route
 * writes the returned token and profile fields to SPUtils under the same keys, then clears the
 * activity stack and opens HomeActivity. initData attaches listeners to the view fields that
 * initView assigns, so initView must run first. A WeChat reply with code "10016" opens a reusable
 * dialog that offers to retry WeChat or switch to phone login.
 */
package com.dy.laiwan.money.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.bean.data.LoginBean;
import com.dy.laiwan.money.bean.httpApi.LoginWeiXinApi;
import com.dy.laiwan.money.bean.httpApi.SecVerifyApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.CommonUtils;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.ui.dialog.ContactKeFuDialog;
import com.dy.laiwan.money.ui.dialog.OtherWeiXinLoginDialog;
import com.dy.laiwan.money.umeng.Platform;
import com.dy.laiwan.money.umeng.UmengClient;
import com.dy.laiwan.money.umeng.UmengLogin;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.secverify.CustomUIRegister;
import com.mob.secverify.CustomViewClickListener;
import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

import java.util.ArrayList;
import java.util.List;

public final class WeiXinBingLoginActivity extends MyActivity {
	/**
	 * Built on the first "10016" reply and reused after that, so repeated replies show one dialog
	 * instead of stacking new ones.
	 */
	BaseDialog weiXinLogin;
	private LinearLayout weixin_bing_login_aty;
	private RoundedImageView weixin_bing_rim;
	private TextView weixin_bing_name;
	private TextView weixin_bing_sjhdl_aty;
	private TextView weixin_bing_lxkf;
	private TextView weixin_bing_yhxy;
	private TextView weixin_bing_yszc;

	@Override
	protected int getLayoutId() {
		return R.layout.weixin_bing_login_activity;
	}

	@Override
	protected void initView() {
		weixin_bing_login_aty = (LinearLayout) findViewById(R.id.weixin_bing_login_aty);
		weixin_bing_rim = (RoundedImageView) findViewById(R.id.weixin_bing_rim);
		weixin_bing_name = (TextView) findViewById(R.id.weixin_bing_name);
		weixin_bing_sjhdl_aty = (TextView) findViewById(R.id.weixin_bing_sjhdl_aty);
		weixin_bing_lxkf = (TextView) findViewById(R.id.weixin_bing_lxkf);
		weixin_bing_yhxy = (TextView) findViewById(R.id.weixin_bing_yhxy);
		weixin_bing_yszc = (TextView) findViewById(R.id.weixin_bing_yszc);
		// Avatar and nickname come from values an earlier login stored; if nothing was stored,
		// whatever SPUtils returns for a missing key is shown.
		GlideApp.with(this)
				.load(SPUtils.getInstance().getString("headerpic"))
				.into(weixin_bing_rim);
		weixin_bing_name.setText(SPUtils.getInstance().getString("UserNickname"));

		// Prefetches the carrier number so the later SecVerify.verify in PhoneNumberLogin can open
		// faster; both callbacks are empty, so a prefetch failure is ignored and verify still runs
		// when asked.
		SecVerify.preVerify(new OperationCallback<Void>() {
			@Override
			public void onComplete(Void data) {
			// 预取号成功
			}

			@Override
			public void onFailure(VerifyException e) {
			// 预取号失败
			}
		});
	}

	@Override
	protected void initData() {
		weixin_bing_login_aty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengClientLogin();
			}
		});
		weixin_bing_sjhdl_aty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhoneNumberLogin();
			}
		});
		weixin_bing_lxkf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The builder wires two buttons: one joins the QQ group and closes the dialog, the
				// other only closes it.
				new ContactKeFuDialog.Builder(WeiXinBingLoginActivity.this)
						.setOnClickListener(R.id.lianxikefu_qq, new BaseDialog.OnClickListener() {
							@Override
							public void onClick(BaseDialog dialog, View view) {
								CommonUtils.joinQQGroup();
								dialog.dismiss();
							}
						})
						.setOnClickListener(R.id.QQ_rule_close, new BaseDialog.OnClickListener() {
							@Override
							public void onClick(BaseDialog dialog, View view) {
								dialog.dismiss();
							}
						})
						.show();
			}
		});
		weixin_bing_yhxy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WebPageActivity.start(getActivity(), "http://agreements.example/#/protocol");
			}
		});
		weixin_bing_yszc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WebPageActivity.start(getActivity(), "http://agreements.example/#/protocol/privacy");
			}
		});


	}

	/**
	 * Also called again from the "10016" dialog, so a failed attempt can be retried from there
	 * without leaving the screen.
	 */
	final void UmengClientLogin() {
		UmengClient.login(getActivity(), Platform.WECHAT, new UmengLogin.OnLoginListener() {
			@Override
			public void onSucceed(Platform platform, UmengLogin.LoginData data) {
				// The gender is mapped to an integer: "男" sends 0, and any other value sends 1.
				// The trailing 1 is a fixed argument sent on every call.
				EasyHttp.post(WeiXinBingLoginActivity.this)
						.api(new LoginWeiXinApi(data.getAvatar(), data.getSex().equals("男") ? 0 : 1,
								data.getName(), data.getOpenid(), data.getUnionid(), 1))
						.request(new OnHttpListener<String>() {
							@Override
							public void onSucceed(String result) {
								  // Only "200" logs in; "10016" shows the dialog and then falls
								  // into the default branch; every other code only shows the
								  // server message.
								  switch (JSONUtils.getCode(result)) {
									  case "200":
										  LoginBean.DataBean dataBean = JSONUtils.fromJsonObject(result, LoginBean.class).getData();
										  // A "200" reply without a data object hides the loading
										  // dialog and stops, with no message and no navigation.
										  if (dataBean == null) {
											  hideDialog();
											  return;
										  }
										  // These are the same keys that PhoneNumberLogin writes,
										  // and "UserNickname" is the key that initView reads
										  // back.
										  SPUtils spUtils = SPUtils.getInstance();
										  spUtils.put("ACCESS_TOKEN", dataBean.getAccess_token());
										  spUtils.put("Userpwdset", dataBean.getPwd_set());
										  spUtils.put("UserUid", dataBean.getUid());
										  spUtils.put("UserNickname", dataBean.getNickname());
										  spUtils.put("UserMobile", dataBean.getMobile());
										  spUtils.put("alipayname", dataBean.getAlipayname());
										  spUtils.put("alipayIm", dataBean.getAli_avatar());
										  spUtils.put("FIRST_ENTRY", dataBean.getStep());
										  // HomeActivity is started before finishAllActivities
										  // runs, so the home screen is launched while this screen
										  // and the rest of the stack are being closed.
										  startActivity(HomeActivity.class);
										  ActivityUtils.finishAllActivities();
										  break;
									  case "10016":
										  // The builder is only used when the cached dialog does
										  // not exist yet; after that, the same dialog is shown
										  // again.
										  if (weiXinLogin==null) {
											  weiXinLogin = new OtherWeiXinLoginDialog.Builder(WeiXinBingLoginActivity.this)
													  .setOnClickListener(R.id.weixin_bing_login_dialog, new BaseDialog.OnClickListener() {
														  @SingleClick
														  @Override
														  public void onClick(BaseDialog dialog, View view) {
															  // @SingleClick guards the retry against double taps,
															  // so a second login request is not started.
															  UmengClientLogin();

														  }
													  })
													  .setOnClickListener(R.id.weixin_bing_iphone_dialog, new BaseDialog.OnClickListener() {
														  @SingleClick
														  @Override
														  public void onClick(BaseDialog dialog, View view) {
															  PhoneNumberLogin();

														  }
													  })
													  .show();
										  } else {
											  weiXinLogin.show();
										  }
										  // falls through so the server message is shown as well
									  default:
										  // For "10016" this runs right after the dialog is shown,
										  // so the user sees the dialog and the server message
										  // together.
										  ToastUtils.showLong(JSONUtils.getMessage(result));
										  break;
								  }
							}

							@Override
							public void onFail(Exception e) {
								// Network or parse failures only show the exception message and
								// leave the user on this screen.
								ToastUtils.showLong(e.getMessage());
							}
						});
			}

			@Override
			public void onError(Platform platform, Throwable t) {
				// Authorization errors and cancellation both end here with a toast; no request is
				// sent.
				ToastUtils.showLong(t.getMessage());
			}

			@Override
			public void onCancel(Platform platform) {
				ToastUtils.showLong("您取消了授权");
			}
		});
	}

	//设置 授权页
	final void PhoneNumberLogin() {
		// Dimensions are passed as resource ids, while the login button height, its text size and
		// the slogan size are plain numbers. The agreement checkbox is hidden and checked by
		// default.
		UiSettings uiSettings = new UiSettings.Builder().setImmersiveTheme(true)
				.setLogoImgId(R.drawable.iphone_icon)//设置log图片
				.setLogoWidth(R.dimen.my_8)//logo 宽度
				.setLogoHeight(R.dimen.my_8)///logo 高度
				.setLogoOffsetY(R.dimen.my_9)//logo 距离 Y 轴的偏移
				.setImmersiveStatusTextColorBlack(true) //设置状态栏文字颜色
				.setNavCloseImgHidden(false)//导航栏返回的隐藏
				.setNumberSizeId(R.dimen.my_6)//设置号码的字体大小
				.setNumberOffsetY(R.dimen.my_1)//设置号码的偏移量
				.setLoginBtnImgId(R.drawable.mybjzhdl)//一键登录按钮的图片
				.setLoginBtnHeight(50)//一键登录按钮的高度
				.setLoginBtnTextId(R.string.other_coment)//一键登录按钮上面显示的文字
				.setLoginBtnTextSize(20)//一键登录按钮上面的文字大小
				.setSwitchAccHidden(true)//其他登录方式的是否隐藏
				.setSwitchAccTextSize(R.dimen.sec_verify_demo_text_size_xs1)//使用其它号码的文字的字体大小
				.setCheckboxDefaultState(true)//设置mobsdk check状态
				.setCheckboxHidden(true)//mobsdk check 是否隐藏
				.setAgreementColorId(R.color.splash_xieyi)//设置运营商协议部分字体颜色
				.setCusAgreementNameId1(R.string.setting_user)//第一个自定义协议名
				.setCusAgreementUrl1("http://agreements.example/#/protocol/privacy")//第一个自定义协议名 对应的协议网址
				.setCusAgreementNameId2(R.string.setting_agreement)//第二个自定义协议名
				.setCusAgreementUrl2("http://agreements.example/#/protocol")//第二个自定义协议名的地址
				.setAgreementOffsetBottomY(R.dimen.my_2)//设置运营商协议和设协议的偏移
				.setAgreementOffsetX(R.dimen.my_3)//设置运营商协议和设协议的X轴的偏移
				.setAgreementOffsetRightX(R.dimen.my_3)//设置运营商协议和设协议的X轴右侧的偏移
				.setSloganTextSize(14)//底部宣传语字体大小
				.setSloganTextColor(R.color.rzwz)//底部宣传语颜色
				.setSloganOffsetY(R.dimen.my_4)//设置底部宣传偏移量
				.build();
		// The settings must be registered before verify opens the authorization page, or that page
		// would not use them.
		SecVerify.setUiSettings(uiSettings);

		// The extra button on the authorization page sends the user to SMS-code login. Its id is
		// set here because the click handler below matches on it.
		TextView btn=new TextView(this);
		btn.setId(R.id.other_login);
		btn.setBackground(getResources().getDrawable(R.drawable.my_yamdl));
		btn.setText(R.string.other_login_text);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins(getResources().getDimensionPixelSize(R.dimen.my_7), getResources().getDimensionPixelSize(R.dimen.my_5), getResources().getDimensionPixelSize(R.dimen.my_7), 0);
		btn.setLayoutParams(lp);
		// The centering rule is added after setLayoutParams, but it still takes effect because the
		// button holds the same lp object.
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		btn.setGravity(Gravity.CENTER);
		List<View> list = new ArrayList<>();
		list.add(btn);
		// The listener checks the id, so only a click on the other_login view closes the page and
		// opens VerificationCodeLoginActivity.
		CustomUIRegister.addCustomizedUi(list, new CustomViewClickListener() {
			@Override
			public void onClick(View view) {
				if (view.getId()==R.id.other_login){
					SecVerify.finishOAuthPage();
					ActivityUtils.startActivity(VerificationCodeLoginActivity.class);

				}
			}
		});
		SecVerify.verify(new VerifyCallback() {
			@Override
			public void onComplete(VerifyResult data) {
				// A null result does nothing, and the authorization page stays open.
				if (data!=null){
					// The server exchanges the carrier tokens (opToken, operator, token) for a
					// login.
					EasyHttp.post(WeiXinBingLoginActivity.this)
							.api(new SecVerifyApi(data.getOpToken(),data.getOperator(),data.getToken()))
							.request(new OnHttpListener<String>() {
								@Override
								public void onSucceed(String result) {
									if (JSONUtils.getCode(result).equals("200")){
										LoginBean.DataBean dataBean = JSONUtils.fromJsonObject(result, LoginBean.class).getData();
										// Returns before the toast below, so a "200" reply without
										// data is silent and leaves the page open.
										if (dataBean == null) {
											return;
										}
										SPUtils spUtils = SPUtils.getInstance();
										spUtils.put("ACCESS_TOKEN", dataBean.getAccess_token());
										spUtils.put("Userpwdset", dataBean.getPwd_set());
										spUtils.put("UserUid", dataBean.getUid());
										spUtils.put("UserNickname", dataBean.getNickname());
										spUtils.put("UserMobile", dataBean.getMobile());
										spUtils.put("alipayname", dataBean.getAlipayname());
										spUtils.put("alipayIm", dataBean.getAli_avatar());
										spUtils.put("FIRST_ENTRY", dataBean.getStep());
										// In this route the stack is cleared first and
										// HomeActivity is started afterwards through
										// ActivityUtils.
										ActivityUtils.finishAllActivities();
										ActivityUtils.startActivity(HomeActivity.class);
									}else {
										// A non-200 code closes the authorization page, and the
										// server message is then shown as a toast.
										SecVerify.finishOAuthPage();
									}

									// This toast is shown for both success and rejection.
									ToastUtils.showLong(JSONUtils.getMessage(result));
								}

								@Override
								public void onFail(Exception e) {
									ToastUtils.showLong(e.getMessage());
									// After a request failure the page is closed, so the user
									// returns to this screen.
									SecVerify.finishOAuthPage();

								}
							});
				}

			}

			@Override
			public void onFailure(VerifyException e) {
				SecVerify.finishOAuthPage();
			}

			// Left empty: switching to another login method is handled by the custom other_login
			// button instead.
			@Override
			public void onOtherLogin() {

			}

			@Override
			public void onUserCanceled() {
				SecVerify.finishOAuthPage();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded to UmengClient, so the WeChat authorization started in
		// UmengClientLogin can deliver its outcome to the listener there.
		UmengClient.onActivityResult(this, requestCode, resultCode, data);
	}
}
