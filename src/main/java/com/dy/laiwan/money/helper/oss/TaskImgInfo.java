package com.dy.laiwan.money.helper.oss;

/**
 * 批量上传时每张图片的结果
 */
public class TaskImgInfo {

    /** 类型：0 图片 */
    private int type;
    /** 本地路径 */
    private String imgPath;
    /** 上传后的地址 */
    private String imgUrl;
    /** 上传状态：1 成功，3 失败 */
    private int uploadStatus;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
