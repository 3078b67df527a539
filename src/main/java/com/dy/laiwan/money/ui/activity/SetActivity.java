package com.dy.laiwan.money.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;
import com.dy.laiwan.money.bean.data.InfoApiBean;
import com.dy.laiwan.money.bean.httpApi.InfoApi;
import com.dy.laiwan.money.bean.httpApi.InfoEditApi;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.helper.Utlis;
import com.dy.laiwan.money.helper.oss.OssCallBack;
import com.dy.laiwan.money.helper.oss.OssHelper;
import com.dy.laiwan.money.http.glide.GlideApp;
import com.dy.laiwan.money.http.json.JSONUtils;
import com.dy.laiwan.money.ui.dialog.WaitDialog;
import com.dy.widget.layout.SettingBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SetActivity extends MyActivity {

    private SettingBar sb_setting1;
    SettingBar sb_setting2;
    SettingBar sb_setting3;
    SettingBar sb_setting4;
    SettingBar sb_setting5;
    private RoundedImageView sb_rim;
    String token;

    public SetActivity() {
        token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.set_activity;
    }

    @Override
    protected void initView() {
        sb_setting1 = findViewById(R.id.sb_setting1);
        sb_setting2 = findViewById(R.id.sb_setting2);
        sb_setting3 = findViewById(R.id.sb_setting3);
        sb_setting4 = findViewById(R.id.sb_setting4);
        sb_setting5 = findViewById(R.id.sb_setting5);
        sb_rim = findViewById(R.id.sb_rim);
    }

    @Override
    protected void initData() {
        EasyHttp.post(this)
                .api(new InfoApi(token))
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        if (JSONUtils.isResponseOK(result)) {
                            InfoApiBean data = JSONUtils.fromJsonObject(result, InfoApiBean.class);
                            InfoApiBean.DataBean dataBean = data.getData();
                            GlideApp.with(getContext())
                                    .load(dataBean.getHeaderpic())
                                    .placeholder(R.drawable.icon_logo)
                                    .error(R.drawable.icon_logo)
                                    .into(sb_rim);
                            sb_setting2.getRightView().setText(dataBean.getNickname());
                            sb_setting3.getRightView().setText(dataBean.getGender() == 0 ? "男" : "女");
                            if (dataBean.getBirthday() != null && dataBean.getBirthday().length() > 5) {
                                int i = Integer.parseInt("" + dataBean.getBirthday().substring(0, 4));
                                sb_setting4.getRightView().setText("" + (Utlis.getYear() - i));
                            }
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
                        ToastUtils.showLong(e.getMessage());
                    }
                });
        sb_setting1.setOnClickListener(new PictureClickListener(this));
        sb_setting2.setOnClickListener(new SetActivityClosure3(this));
        sb_setting3.setOnClickListener(new SetActivityClosure4(this));
        sb_setting4.setOnClickListener(new SetActivityClosure5(this));
        sb_setting5.setOnClickListener(new SetActivityClosure6(this));
    }

    /**
     * 主题白色
     */
    final PictureParameterStyle ThemeStyle() {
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

        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        return mPictureParameterStyle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                BaseDialog dialog = new WaitDialog.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .show();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0 && selectList.get(0) != null && !TextUtils.isEmpty(selectList.get(0).getPath())) {
                    String imagePath = selectList.get(0).getCutPath();
                    Bitmap bitmap = ImageUtils.getBitmap(imagePath);
                    byte[] bytes = ImageUtils.compressByQuality(bitmap, 50);
                    bitmap = ImageUtils.bytes2Bitmap(bytes);
                    ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.PNG);
                    OssHelper.getInstance().uploadAvatar(imagePath, new OssCallBack() {
                        @Override
                        public void onSuccess(String objectKey) {
                            String avatar = OssHelper.getUploadAvatarUrl(objectKey);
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
                    dialog.dismiss();
                    ToastUtils.showLong("选取照片失败");
                }
            }
        }
    }
}
