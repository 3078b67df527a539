package com.dy.laiwan.money.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.base.BaseDialog;
import com.dy.laiwan.money.R;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新对话框：显示新版本号和更新内容；“立即更新”下载安装包到缓存目录并校验 MD5。
 * 校验通过后的安装（FileProvider + 安装意图）这里不做。
 */
public final class UpdateDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mNameView;
        private final TextView mContentView;
        private final TextView mUpdateView;
        private final TextView mCloseView;

        private String mDownloadUrl;
        private String mFileMd5;
        private boolean mDownloading;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.update_dialog);
            setAnimStyle(BaseDialog.ANIM_SCALE);
            setGravity(Gravity.CENTER);
            mNameView = findViewById(R.id.tv_update_name);
            mContentView = findViewById(R.id.tv_update_content);
            mUpdateView = findViewById(R.id.tv_update_update);
            mCloseView = findViewById(R.id.tv_update_close);
            mCloseView.setOnClickListener(v -> dismiss());
            mUpdateView.setOnClickListener(v -> download());
        }

        public Builder setVersionName(String name) {
            mNameView.setText(name);
            return this;
        }

        /** 强制更新：不能关闭 */
        public Builder setForceUpdate(boolean force) {
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            setCancelable(!force);
            return this;
        }

        public Builder setUpdateLog(String log) {
            mContentView.setText(log);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        public Builder setFileMd5(String md5) {
            mFileMd5 = md5;
            return this;
        }

        private void download() {
            if (mDownloading) {
                return;
            }
            mDownloading = true;
            mUpdateView.setText(R.string.update_downloading);
            File apk = new File(getContext().getCacheDir(), "update.apk");
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    try (Response response = new OkHttpClient().newCall(new Request.Builder().url(mDownloadUrl).build()).execute()) {
                        return response.isSuccessful() && FileIOUtils.writeFileFromIS(apk, response.body().byteStream())
                                && FileUtils.getFileMD5ToString(apk).equalsIgnoreCase(mFileMd5);
                    }
                }

                @Override
                public void onSuccess(Boolean verified) {
                    finish(verified ? R.string.update_downloaded : R.string.update_md5_error);
                }

                @Override
                public void onFail(Throwable t) {
                    finish(R.string.update_download_fail);
                }
            });
        }

        private void finish(int message) {
            mDownloading = false;
            mUpdateView.setText(R.string.update_now);
            ToastUtils.showLong(message);
        }
    }
}
