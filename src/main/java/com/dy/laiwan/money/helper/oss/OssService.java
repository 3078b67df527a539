package com.dy.laiwan.money.helper.oss;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 阿里云 OSS 上传/删除，结果在主线程回调（path 为对象名）
 */
public class OssService {

    private final OSS oss;
    private String bucketName;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OssService(OSS oss, String bucketName) {
        this.oss = oss;
        this.bucketName = bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * 上传本地文件
     *
     * @param objectKey 对象名（桶内路径）
     * @param filePath  本地文件路径
     */
    public OSSAsyncTask asyncPutImage(String objectKey, String filePath, OssCallBack callBack) {
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        put.setProgressCallback((request, currentSize, totalSize) ->
                handler.post(() -> callBack.onProgress(currentSize, totalSize)));
        callBack.onStart(objectKey);
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handler.post(() -> callBack.onSuccess(objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                postError(callBack, clientException, serviceException);
            }
        });
    }

    /**
     * 删除对象
     */
    public void deleteObject(String bucket, String objectKey, OssCallBack callBack) {
        oss.asyncDeleteObject(new DeleteObjectRequest(bucket, objectKey), new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                if (callBack != null) {
                    handler.post(() -> callBack.onSuccess(objectKey));
                }
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (callBack != null) {
                    postError(callBack, clientException, serviceException);
                }
            }
        });
    }

    private void postError(OssCallBack callBack, ClientException clientException, ServiceException serviceException) {
        Exception e = clientException != null ? clientException : serviceException;
        handler.post(() -> callBack.onError(e, e == null ? "" : e.getMessage()));
    }
}
