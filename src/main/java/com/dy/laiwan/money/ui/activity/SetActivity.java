/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, age derived from
 * birthday, and location. initData fetches the profile with the stored access token, fills five
 * SettingBar rows and the avatar image, then attaches one click listener per row. Each listener
 * opens a gallery, dialog or menu, sends an InfoEditApi request with the same token, and on an OK
 * response writes the new value into the matching row; failures show a toast. The avatar path
 * leaves through the gallery and crop screen and comes back through onActivityResult with request
 * code 188, where the image is recompressed, uploaded with OssHelper and its URL saved to the
 * profile. Four listeners build an AspectJ join point by hand and run a shared SingleClickAspect
 * throttle check before their real body.
 */
package com.dy.laiwan.money.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.aop.SingleClick;
import com.dy.laiwan.money.aop.SingleClickAspect;
import com.dy.laiwan.money.bean.data.InfoApiBean;
import com.dy.laiwan.money.bean.httpApi.InfoApi;
import com.dy.laiwan.money.bean.httpApi.InfoEditApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.GlideEngine;
import com.dy.laiwan.money.helper.Utils;
import com.dy.laiwan.money.helper.oss.OssCallBack;
import com.dy.laiwan.money.helper.oss.OssHelper;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.ui.dialog.DateDialog;
import com.dy.laiwan.money.ui.dialog.EditingMaterialsDialog;
import com.dy.laiwan.money.ui.dialog.MenuDialog;
import com.dy.laiwan.money.ui.dialog.WaitDialog;
import com.dy.widget.layout.SettingBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetActivity extends MyActivity {

    /**
     * Row 1 only opens the avatar picker. Rows 2 to 5 show nickname, gender, age and location in
     * their right-hand text views. Those text views are filled by initData and rewritten after
     * each successful edit.
     */
    private SettingBar sb_setting1;
    SettingBar sb_setting2;
    SettingBar sb_setting3;
    SettingBar sb_setting4;
    SettingBar sb_setting5;
    /**
     * Holds the avatar image. It is loaded from the profile's header picture and replaced with the
     * new URL after an upload is saved.
     */
    private RoundedImageView sb_rim;
    /**
     * Read once, when the activity object is built. Every request in this class passes this copy,
     * so a token stored later is not seen until the activity is created again.
     */
    String token;

    public SetActivity() {
        token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    }

    /**
     * Returns the layout that must contain the sb_setting1 to sb_setting5 and sb_rim ids looked up
     * in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.set_activity;
    }

    /**
     * Binds the rows and the avatar view. initData dereferences every one of these fields, so they
     * must be bound before it runs.
     */
    @Override
    protected void initView() {
        sb_setting1 = findViewById(R.id.sb_setting1);
        sb_setting2 = findViewById(R.id.sb_setting2);
        sb_setting3 = findViewById(R.id.sb_setting3);
        sb_setting4 = findViewById(R.id.sb_setting4);
        sb_setting5 = findViewById(R.id.sb_setting5);
        sb_rim = findViewById(R.id.sb_rim);
    }

    /**
     * Sends a POST with InfoApi and the token, then wires the five row listeners. The listeners
     * are attached as soon as the request is queued, not when it returns, so a row can be edited
     * before the profile has loaded.
     */
    @Override
    protected void initData() {
        EasyHttp.post(this)
                .api(new InfoApi(token))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // isResponseOK decides success from the response body. Otherwise the
                        // server's message is toasted and the rows keep their layout defaults.
                        if (JSONUtils.isResponseOK(result)) {
                            // On an OK response the data object is expected to be present; every
                            // field read below comes from it.
                            InfoApiBean data = JSONUtils.fromJsonObject(result, InfoApiBean.class);
                            InfoApiBean.DataBean dataBean = data.getData();
                            // icon_logo is shown while the picture loads and also when it fails,
                            // for example for a null or broken URL.
                            GlideApp.with(getContext())
                                    .load(dataBean.getHeaderpic())
                                    .placeholder(R.drawable.icon_logo)
                                    .error(R.drawable.icon_logo)
                                    .into(sb_rim);
                            sb_setting2.getRightView().setText(dataBean.getNickname());
                            // Gender 0 is shown as 男 (male) and any other value as 女.
                            // GenderClickListener sends "0" and "1" under the same mapping.
                            sb_setting3.getRightView().setText(dataBean.getGender() == 0 ? "男" : "女");
                            // Age is derived from the first four characters as a year, so they
                            // must be digits or parseInt throws. Example: "19950612" with
                            // Utils.getYear() returning 2024 gives 2024 - 1995 = "29". A null
                            // birthday, or one of five characters or fewer, skips this and leaves
                            // the row unchanged.
                            if (dataBean.getBirthday() != null && dataBean.getBirthday().length() > 5) {
                                int i = Integer.parseInt("" + dataBean.getBirthday().substring(0, 4));
                                sb_setting4.getRightView().setText("" + (Utils.getYear() - i));
                            }
                            // The literal "0" is too short for the branch above, so it gets its
                            // own case and is shown as age 0.
                            if ("0".equals(dataBean.getBirthday())) {
                                sb_setting4.getRightView().setText("0");
                            }
                            sb_setting5.getRightView().setText("" + dataBean.getAddress());
                        } else {
                            ToastUtils.showLong(JSONUtils.getMessage(result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Network or parsing failures surface only as the exception message in a
                        // toast.
                        ToastUtils.showLong(e.getMessage());
                    }
                });
        // Row 1 has no manual join point, unlike rows 2 to 4. The result of its gallery launch
        // comes back through onActivityResult.
        sb_setting1.setOnClickListener(new PictureClickListener(this));
        sb_setting2.setOnClickListener(new NicknameClickListener(this));
        sb_setting3.setOnClickListener(new GenderClickListener(this));
        sb_setting4.setOnClickListener(new BirthdayClickListener(this));
        sb_setting5.setOnClickListener(new AddressClickListener(this));
    }

    /**
     * 主题白色
     */
    final PictureParameterStyle ThemeStyle() {
        // A new style object is built on each call. PictureClickListener calls this twice: once to
        // style the album and once only to read isChangeStatusBarFontColor for the crop style.
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;

        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.return_corner;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getActivity(), R.color.app_color_black);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getActivity(), R.color.app_color_black);
        // 相册列表勾选图标样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底下预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getActivity(), R.color.picture_color_9b);
        // Unselected and selected states use paired colours: picture_color_9b when nothing is
        // picked, picture_color_fa632d once an image is picked.
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getActivity(), R.color.picture_color_fa632d);
        // 相册列表已完成按钮字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getActivity(), R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getActivity(), R.color.picture_color_fa632d);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getActivity(), R.color.picture_color_fa);
        // 已选照片样式选中数字背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;

        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getActivity(), R.color.picture_color_fa);

        // Background drawable for each album folder item in the folder list.
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        return mPictureParameterStyle;
    }

    /**
     * Handles the gallery and crop result. It recompresses the cropped file, uploads it, stores
     * the resulting URL as the profile picture, and only then shows it in sb_rim.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with the request code 188 used by PictureClickListener is handled.
        // Cancelled or other results return without showing a dialog.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // The wait dialog opens before any work. Each callback branch below, and the
                // no-selection branch, dismisses it.
                BaseDialog dialog = new WaitDialog.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .show();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used. Its path must be non-empty, and the
                // cropped file's path is then read, since cropping is enabled in the picker.
                if (selectList != null && selectList.size() > 0 && selectList.get(0) != null && !TextUtils.isEmpty(selectList.get(0).getPath())) {
                    String imagePath = selectList.get(0).getCutPath();
                    // The cropped file is decoded and compressed at quality 50. The result is
                    // decoded back and written over the same path as PNG, so the upload sends the
                    // recompressed image.
                    Bitmap bitmap = ImageUtils.getBitmap(imagePath);
                    byte[] bytes = ImageUtils.compressByQuality(bitmap, 50);
                    bitmap = ImageUtils.bytes2Bitmap(bytes);
                    ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.PNG);
                    // OssHelper reports the stored object's key. getUploadAvatarUrl turns that key
                    // into the URL saved on the profile.
                    OssHelper.getInstance().uploadAvatar(imagePath, new OssCallBack() {
                        @Override
                        public void onSuccess(String objectKey) {
                            String avatar = OssHelper.getUploadAvatarUrl(objectKey);
                            // The URL is saved with a GET carrying the token. sb_rim changes only
                            // after the server answers OK, so a rejected save leaves the old
                            // avatar on screen.
                            EasyHttp.get(SetActivity.this)
                                    .api(new InfoEditApi().setInfoEditHeaderpic(token, avatar))
                                    .request(new OnHttpListener<String>() {
                                        @Override
                                        public void onSucceed(String result) {
                                            if (JSONUtils.isResponseOK(result)) {
                                                GlideApp.with(getContext())
                                                        .load(avatar)
                                                        .into(sb_rim);
                                                dialog.dismiss();
                                            } else {
                                                dialog.dismiss();
                                                ToastUtils.showLong(JSONUtils.getMessage(result));
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            dialog.dismiss();
                                            ToastUtils.showLong(e.getMessage());
                                        }
                                    });
                        }

                        @Override
                        public void onError(Exception e, String objectKey) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Reached when the result holds no item, or the first item is null or has an
                    // empty path.
                    dialog.dismiss();
                    ToastUtils.showLong("选取照片失败");
                }
            }
        }
    }

    /**
     * Launches the system of image picking for the avatar. It holds the activity so the picker,
     * colours and style can be built from it on each click.
     */
    static final class PictureClickListener implements View.OnClickListener {

        final SetActivity activity;

        PictureClickListener(SetActivity activity) {
            this.activity = activity;
        }

        /**
         * forResult(188) must match the request code checked in onActivityResult. The crop is
         * fixed at 1:1 with a circular dimmed layer and no frame or grid, and compression is
         * turned on.
         */
        @SingleClick // 结合自定义 AOP 实现单击
        @Override
        public void onClick(View v) {
            // 结果在 onActivityResult() 里返回
            PictureSelector.create(activity.getActivity())
                    .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .setPictureStyle(activity.ThemeStyle())// 动态自定义相册主题
                    .setPictureCropStyle(new PictureCropParameterStyle(
                            ContextCompat.getColor(activity.getActivity(), R.color.white),
                            ContextCompat.getColor(activity.getActivity(), R.color.white),
                            ContextCompat.getColor(activity.getActivity(), R.color.black),
                            activity.ThemeStyle().isChangeStatusBarFontColor))// 动态自定义裁剪主题
                    .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                    .maxSelectNum(2) // 最大图片选择数量 int
                    .selectionMode(1) // 多选 or 单选
                    .isSingleDirectReturn(false) // 单选模式下是否直接返回
                    .minSelectNum(1)  // 最小选择数量 int
                    .imageSpanCount(4) // 每行显示个数 int
                    .withAspectRatio(1, 1) // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .isReturnEmpty(true) // 未选择数据时点击按钮是否可以返回
                    .isEnableCrop(true)      // 是否裁剪
                    .freeStyleCropEnabled(false) // 裁剪框是否可拖拽
                    .isCompress(true) // 是否压缩
                    .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .circleDimmedLayer(true) // 是否开启圆形裁剪
                    .forResult(188);
        }

    }

    /**
     * Opens the nickname dialog. onClick builds a join point, finds the SingleClick annotation,
     * and passes both to onClickAdvice. onClickAdvice decides whether the click counts and, if it
     * does, calls onClickBody.
     */
    static final class NicknameClickListener implements android.view.View.OnClickListener {

        /**
         * Static part of the join point for onClick. It is set once in the static initializer, and
         * every click's join point is built from it.
         */
        private static JoinPoint.StaticPart tjp = null;
        /**
         * Filled on the first click from onClick's own SingleClick annotation, then reused by
         * every instance of this class.
         */
        private static Annotation clickAnnotation;

        final SetActivity activity;

        @Override
        @SingleClick
        public void onClick(View v) {

            try {
                // this is passed as both the executing object and the target, and v is the single
                // argument. onClickAdvice later reads v back through getArgs.
                JoinPoint tjp_ = Factory.makeJP(tjp, this, this, v);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) tjp_;
                Annotation clickAnnotation_ = clickAnnotation;

                if (clickAnnotation_ == null) {

                    // The lookup must match onClick's exact name and View parameter. Renaming it
                    // or changing its signature makes getDeclaredMethod throw
                    // NoSuchMethodException, which reaches the catch below.
                    clickAnnotation_ = NicknameClickListener.class.getDeclaredMethod(
                            "onClick", new Class[] { View.class }).getAnnotation(
                            SingleClick.class);

                    clickAnnotation = clickAnnotation_;
                }

                onClickAdvice(this, v, tjp_, aspectOf,
                        proceedingJoinPoint, (SingleClick) clickAnnotation_);

            } catch (Throwable thrown) {

                // rethrow throws before returning, so any Throwable, checked ones included, leaves
                // onClick unchanged. The throw keyword only marks this line as ending the method.
                throw rethrow(thrown);
            }
        }

        // Ignores a repeated click on the same view within the SingleClick interval
        private static final void onClickAdvice(NicknameClickListener this_, View v,
                JoinPoint joinPoint, SingleClickAspect aspect,
                ProceedingJoinPoint joinPoint_, SingleClick singleClick) {

            // Every argument is scanned and the last View found wins. Here the only argument is v.
            // If no View is found, the click is dropped without running the body.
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

            // Last time and id live on the single aspect instance from aspectOf, so all listeners
            // share one record. Example with value() at 1000 ms: last click on this id at 5000,
            // new click at 5600. 600 < 1000 and the ids match, so the click is dropped. A
            // different view clicked at 5600 passes and becomes the new record.
            long time = Calendar.getInstance().getTimeInMillis();
            if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < singleClick.value()) {
                if (view.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }

            }
            // The time and id are recorded before the body runs. A click whose body throws still
            // counts as the last click.
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, time);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, view.getId());
            onClickBody(this_, v, joinPoint_);

        }

        static {
            // Runs once when the class loads, so tjp is set before any instance can be clicked.
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            // Describes onClick as a method-execution join point: the declaring class, the View
            // parameter named v, and the void return. This matches the reflective lookup in
            // onClick.
            Factory factory = new Factory("SetActivity.java", NicknameClickListener.class);
            tjp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.dy.laiwan.money.ui.activity.SetActivity$NicknameClickListener",
                            "android.view.View", "v", "", "void"),
                    144);

        }

        /**
         * Keeps the activity so onClickBody can reach its context, its token and sb_setting2.
         */
        NicknameClickListener(SetActivity setActivity) {

            activity = setActivity;
        }

        private static final void onClickBody(NicknameClickListener this_, View v,
                JoinPoint joinPoint_) {

            // The dialog's edit_wancheng button confirms and edit_quxiao cancels; both buttons
            // must exist in that dialog's layout. The title "设置昵称" asks for a nickname.
            new EditingMaterialsDialog.Builder(this_.activity.getContext())
                    .setOnClickListener(R.id.edit_wancheng, new NicknameConfirmListener(this_))
                    .setOnClickListener(R.id.edit_quxiao, new NicknameCancelListener(this_))
                    .setTitle("设置昵称")
                    .show();

        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked, so the Throwable is thrown as-is, checked or not, and
            // the declared return type is never produced.
            throw (T) thrown;
        }
    }

    /**
     * Cancel button of the nickname dialog. It only closes the dialog and sends nothing.
     */
    static final class NicknameCancelListener implements BaseDialog.OnClickListener {
        final NicknameClickListener outer;

        NicknameCancelListener(NicknameClickListener outer) {
            this.outer = outer;
        }

        @SingleClick // 结合自定义 AOP 实现单击
        @Override
        public void onClick(BaseDialog dialog, View view) {
            dialog.dismiss();
        }
    }

    /**
     * Reads the dialog's text, sends it as the new nickname, and closes the dialog at once instead
     * of waiting for the reply.
     */
    static final class NicknameConfirmListener implements BaseDialog.OnClickListener {
        final NicknameClickListener outer;

        NicknameConfirmListener(NicknameClickListener outer) {
            this.outer = outer;
        }

        @SingleClick // 结合自定义 AOP 实现单击
        @Override
        public void onClick(BaseDialog dialog, View view) {
            // edit_et must exist in the dialog's layout; the text is sent as typed, so an empty
            // entry is sent as an empty nickname.
            EditText et = dialog.findViewById(R.id.edit_et);
            EasyHttp.get(outer.activity)
                    .api(new InfoEditApi().setInfoEditNickname(outer.activity.token, et.getText().toString()))
                    .request(new NicknameUpdateListener(this, et));
            // The dialog closes before the response arrives. Success or failure is reported only
            // through NicknameUpdateListener.
            dialog.dismiss();
        }
    }

    /**
     * Applies the nickname reply. It keeps the EditText so the text can be shown on success
     * without the server echoing it back.
     */
    static final class NicknameUpdateListener implements OnHttpListener<String> {
        final NicknameConfirmListener outer;
        final EditText editText;

        NicknameUpdateListener(NicknameConfirmListener outer, EditText editText) {
            this.outer = outer;
            this.editText = editText;
        }

        @Override
        public void onSucceed(String result) {
            if (JSONUtils.isResponseOK(result)) {
                // The text is read again from the EditText at reply time. outer.outer.activity
                // walks from confirm listener to click listener to the activity.
                outer.outer.activity.sb_setting2.getRightView().setText(editText.getText().toString());
            } else {
                ToastUtils.showLong(JSONUtils.getMessage(result));
            }
        }

        @Override
        public void onFail(Exception e) {
            // Failure only toasts; the row keeps its previous nickname.
            ToastUtils.showLong(e.getMessage());
        }
    }

    /**
     * Opens a two-item gender menu and saves the choice. The throttle check and join point work
     * exactly as in NicknameClickListener.
     */
    static final class GenderClickListener implements android.view.View.OnClickListener {

        private static JoinPoint.StaticPart tjp = null;
        private static Annotation clickAnnotation;

        final SetActivity activity;

        @Override
        @SingleClick
        public void onClick(View v) {

            try {
                // this is both the executing object and the target, with v as the only argument
                // the advice will scan.
                JoinPoint tjp_ = Factory.makeJP(tjp, this, this, v);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) tjp_;
                Annotation clickAnnotation_ = clickAnnotation;

                if (clickAnnotation_ == null) {

                    // The lookup must match onClick(View) exactly, or NoSuchMethodException is
                    // rethrown from the catch.
                    clickAnnotation_ = GenderClickListener.class.getDeclaredMethod(
                            "onClick", new Class[] { View.class }).getAnnotation(
                            SingleClick.class);

                    clickAnnotation = clickAnnotation_;
                }

                onClickAdvice(this, v, tjp_, aspectOf,
                        proceedingJoinPoint, (SingleClick) clickAnnotation_);

            } catch (Throwable thrown) {

                // Passes any Throwable out unchanged, checked or not.
                throw rethrow(thrown);
            }
        }

        // Ignores a repeated click on the same view within the SingleClick interval
        private static final void onClickAdvice(GenderClickListener this_, View v,
                JoinPoint joinPoint, SingleClickAspect aspect,
                ProceedingJoinPoint joinPoint_, SingleClick singleClick) {

            // The last View among the arguments is used; if there is none, the click is ignored.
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

            // Shares the aspect's single last-time and last-id record with the other listeners. A
            // repeat click on the same id inside value() milliseconds is dropped.
            long time = Calendar.getInstance().getTimeInMillis();
            if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < singleClick.value()) {
                if (view.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }

            }
            // Recorded before the body runs, so the click counts even if the menu fails to open.
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, time);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, view.getId());
            onClickBody(this_, v, joinPoint_);

        }

        static {
            // Sets tjp once at class load, before any click.
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            // Signature of GenderClickListener.onClick(View v) returning void, used to build each
            // click's join point.
            Factory factory = new Factory("SetActivity.java", GenderClickListener.class);
            tjp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.dy.laiwan.money.ui.activity.SetActivity$GenderClickListener",
                            "android.view.View", "v", "", "void"),
                    185);

        }

        /**
         * Keeps the activity for its context, its token and sb_setting3.
         */
        GenderClickListener(SetActivity setActivity) {

            activity = setActivity;
        }

        private static final void onClickBody(final GenderClickListener this_, View v,
                JoinPoint joinPoint_) {

            // Menu order is male then female. The choice is later mapped by its label, not by
            // position.
            final List<String> data = new ArrayList<String>();

            data.add("男");
            data.add("女");

            new MenuDialog.Builder(this_.activity.getContext())//
                    .setList(data)//
                    .setListener(new MenuDialog.OnListener<String>() {

                        @Override
                        public void onSelected(BaseDialog dialog, int position,
                                final String gender) {

                            // The label becomes the server code: "男" sends "0" and anything else
                            // sends "1". This matches how initData decodes gender.
                            EasyHttp.get(this_.activity)
                                    .api(new InfoEditApi().setInfoEditGender(
                                            this_.activity.token,
                                            gender.equals("男") ? "0" : "1"))
                                    .request(new OnHttpListener<String>() {

                                        @Override
                                        public void onSucceed(String result) {

                                            if (JSONUtils.isResponseOK(result)) {

                                                // On OK, the chosen label itself is shown, so the
                                                // row reads 男 or 女 as in initData.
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
                                        public void onFail(Exception e) {
                                            ToastUtils.showLong(e.getMessage());
                                        }
                                    });
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();

        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Opens a date picker, saves the date as a yyyyMMdd birthday, and shows the derived age. The
     * throttle check works as in the other listeners with manual join points.
     */
    static final class BirthdayClickListener implements android.view.View.OnClickListener {

        private static JoinPoint.StaticPart tjp = null;
        private static Annotation clickAnnotation;

        final SetActivity activity;

        @Override
        @SingleClick
        public void onClick(View v) {

            try {
                // this is both the executing object and the target, and v is the argument the
                // advice scans.
                JoinPoint tjp_ = Factory.makeJP(tjp, this, this, v);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) tjp_;
                Annotation clickAnnotation_ = clickAnnotation;

                if (clickAnnotation_ == null) {

                    // Must match onClick(View) exactly, or the reflective lookup throws and the
                    // catch rethrows it.
                    clickAnnotation_ = BirthdayClickListener.class.getDeclaredMethod(
                            "onClick", new Class[] { View.class }).getAnnotation(
                            SingleClick.class);

                    clickAnnotation = clickAnnotation_;
                }

                onClickAdvice(this, v, tjp_, aspectOf,
                        proceedingJoinPoint, (SingleClick) clickAnnotation_);

            } catch (Throwable thrown) {

                // Lets any Throwable leave onClick without being wrapped.
                throw rethrow(thrown);
            }
        }

        // Ignores a repeated click on the same view within the SingleClick interval
        private static final void onClickAdvice(BirthdayClickListener this_, View v,
                JoinPoint joinPoint, SingleClickAspect aspect,
                ProceedingJoinPoint joinPoint_, SingleClick singleClick) {

            // The last View argument decides the throttle id; with no View the click does nothing.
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

            // A click on the same id within value() milliseconds of the shared last click is
            // dropped; any other click passes.
            long time = Calendar.getInstance().getTimeInMillis();
            if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < singleClick.value()) {
                if (view.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }

            }
            // The record is updated before the date dialog is built.
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, time);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, view.getId());
            onClickBody(this_, v, joinPoint_);

        }

        static {
            // Builds tjp once at class load.
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            // Signature of BirthdayClickListener.onClick(View v) for the join point.
            Factory factory = new Factory("SetActivity.java", BirthdayClickListener.class);
            tjp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.dy.laiwan.money.ui.activity.SetActivity$BirthdayClickListener",
                            "android.view.View", "v", "", "void"),
                    230);

        }

        /**
         * Keeps the activity for its context, its token and sb_setting4.
         */
        BirthdayClickListener(SetActivity setActivity) {

            activity = setActivity;
        }

        private static final void onClickBody(final BirthdayClickListener this_, View v,
                JoinPoint joinPoint_) {

            new DateDialog.Builder(this_.activity.getContext())//
                    .setListener(new DateDialog.OnListener() {

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }

                        @Override
                        public void onSelected(BaseDialog dialog, int year,
                                int month, int day) {

                            // Starts from the current moment and overwrites year, month and day.
                            // The time of day is dropped later by the format.
                            Calendar c = Calendar.getInstance();

                            c.set(Calendar.YEAR, year);
                            // Subtracting one turns the picker's 1-based month into Calendar's
                            // 0-based month. Example: year 1995, month 6, day 12 formats as
                            // "19950612".
                            c.set(Calendar.MONTH, month-1);
                            c.set(Calendar.DAY_OF_MONTH, day);

                            Date date = c.getTime();
                            // The pattern yields eight digits with no separators. This is the
                            // format initData later reads by its first four characters.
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

                                                // Example: "19950612" gives 1995; with
                                                // Utils.getYear() returning 2024 the row shows "29".
                                                // The row changes only on an OK reply.
                                                this_.activity.sb_setting4.getRightView().setText(
                                                        (Utils.getYear() - birthdayY) + "");

                                            } else {
                                                ToastUtils.showLong(JSONUtils.getMessage(result));
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            // On failure the age row keeps its previous value.
                                            ToastUtils.showLong(e.getMessage());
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

    /**
     * Opens the location dialog. It has no manual join point, and it wires a throttled cancel
     * listener and a confirm listener.
     */
    static final class AddressClickListener implements View.OnClickListener {
        final SetActivity activity;

        AddressClickListener(SetActivity setActivity) {
            this.activity = setActivity;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            // Same dialog type as the nickname edit, titled "所在地" (location). edit_wancheng
            // confirms and edit_quxiao cancels.
            new EditingMaterialsDialog.Builder(this.activity.getContext()).setOnClickListener(R.id.edit_wancheng, new AddressConfirmListener(this)).setOnClickListener(R.id.edit_quxiao, new AddressCancelListener(this)).setTitle("所在地").show();
        }
    }

    /**
     * Cancel button of the location dialog. Its onClick goes through the manual throttle check
     * before closing the dialog.
     */
    static final class AddressCancelListener implements BaseDialog.OnClickListener {

        /**
         * The click listener that opened the dialog; it is held but not read by this class.
         */
        final AddressClickListener outer;

        AddressCancelListener(AddressClickListener this_) {

            outer = this_;
        }

        /**
         * Static part for onClick(BaseDialog, View). It is set at class load and used for every
         * join point this class builds.
         */
        private static JoinPoint.StaticPart tjp = null;
        private static Annotation clickAnnotation;

        @Override
        @SingleClick
        public void onClick(BaseDialog dialog, View v) {

            try {
                // Both dialog and v are passed as arguments. The advice keeps the last one that is
                // a View, which is v whenever v is non-null.
                JoinPoint tjp_ = Factory.makeJP(tjp, this, this, dialog, v);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) tjp_;
                Annotation clickAnnotation_ = clickAnnotation;

                if (clickAnnotation_ == null) {

                    // The lookup needs both parameter types, BaseDialog then View, to find this
                    // onClick.
                    clickAnnotation_ = AddressCancelListener.class.getDeclaredMethod(
                            "onClick", new Class[] { BaseDialog.class, View.class })
                            .getAnnotation(SingleClick.class);

                    clickAnnotation = clickAnnotation_;
                }

                onClickAdvice(this, dialog, v, tjp_, aspectOf,
                        proceedingJoinPoint, (SingleClick) clickAnnotation_);

            } catch (Throwable thrown) {

                // Any Throwable from the lookup or the body leaves unchanged.
                throw rethrow(thrown);
            }
        }

        // Ignores a repeated click on the same view within the SingleClick interval
        private static final void onClickAdvice(AddressCancelListener this_,
                BaseDialog dialog, View v, JoinPoint joinPoint,
                SingleClickAspect aspect, ProceedingJoinPoint joinPoint_,
                SingleClick singleClick) {

            // Scans both arguments. A null v leaves view null, and the dialog then stays open.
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

            // Shares the single last-click record, so a cancel tap right after another throttled
            // tap on a view with the same id is ignored.
            long time = Calendar.getInstance().getTimeInMillis();
            if (time - SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect) < singleClick.value()) {
                if (view.getId() == SingleClickAspect.ajc$inlineAccessFieldGet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect)) {
                    Log.i("SingleClick", "发生快速点击");
                    return;
                }

            }
            // The record is updated before the dialog is dismissed.
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastTime(aspect, time);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dy_laiwan_money_aop_SingleClickAspect$com_dy_laiwan_money_aop_SingleClickAspect$mLastId(aspect, view.getId());
            onClickBody(this_, dialog, v, joinPoint_);

        }

        static {
            // Sets tjp once when the class loads.
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            // Describes onClick with parameters dialog and view of types BaseDialog and View,
            // returning void.
            Factory factory = new Factory("SetActivity.java", AddressCancelListener.class);
            tjp = factory
                    .makeSJP(
                            "method-execution",
                            factory
                                    .makeMethodSig(
                                            "1",
                                            "onClick",
                                            "com.dy.laiwan.money.ui.activity.SetActivity$AddressCancelListener",
                                            "com.dy.base.BaseDialog:android.view.View",
                                            "dialog:view", "", "void"),
                            310);

        }

        private static final void onClickBody(AddressCancelListener this_, BaseDialog dialog,
                View v, JoinPoint joinPoint_) {

            // The whole body is closing the dialog; nothing is sent.
            dialog.dismiss();

        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Passes any Throwable through without a declared exception.
            throw (T) thrown;
        }
    }

    /**
     * Confirm button of the location dialog. It sends the typed text as the new address and closes
     * the dialog without waiting.
     */
    static final class AddressConfirmListener implements BaseDialog.OnClickListener {
        final AddressClickListener outer;

        AddressConfirmListener(AddressClickListener closure) {
            this.outer = closure;
        }

        @Override
        @SingleClick
        public void onClick(final BaseDialog baseDialog, View view) {
            // edit_et must exist in the dialog's layout. Its text is sent as typed, including an
            // empty string.
            final EditText editText = (EditText) baseDialog.findViewById(R.id.edit_et);
            // Submit the edited location; the result is handled by the request listener
            EasyHttp.get(this.outer.activity)
                    .api(new InfoEditApi().setInfoEditAddress(this.outer.activity.token, editText.getText().toString()))
                    .request(new AddressUpdateListener(this, editText));
            // Closes before the reply; the outcome is shown only by AddressUpdateListener.
            baseDialog.dismiss();
        }
    }

    /**
     * Applies the location reply, reading the EditText again so the row shows the text that was
     * sent.
     */
    static final class AddressUpdateListener implements OnHttpListener<String> {

        final AddressConfirmListener outer;
        final EditText editText;

        AddressUpdateListener(AddressConfirmListener this_, EditText editText) {
            outer = this_;

            this.editText = editText;
        }

        @Override
        public void onSucceed(String result) {
            if (JSONUtils.isResponseOK(result)) {

                // outer.outer.activity reaches the activity through the confirm listener and then
                // the click listener.
                outer.outer.activity.sb_setting5.getRightView().setText(
                        editText.getText().toString());

            } else {
                ToastUtils.showLong(JSONUtils.getMessage(result));
            }
        }

        @Override
        public void onFail(Exception e) {
            // Failure only toasts; the row keeps its old location.
            ToastUtils.showLong(e.getMessage());
        }

    }
}
