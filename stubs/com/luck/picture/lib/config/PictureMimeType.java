// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the kind
// of media to pick, as the mime type the gallery intent asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static String ofImage() {
        return "image/*";
    }
}
