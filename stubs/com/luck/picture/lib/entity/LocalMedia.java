// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): a picked
// picture. There is no crop screen, so the cut path is the picture itself.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }
}
