// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry). No album
// or crop screen of its own: openGallery(..).forResult(code) asks the device's gallery for one
// picture (ACTION_GET_CONTENT with the mime type, for the activity's onActivityResult with that
// code); a test answers that intent with a result intent whose data is the picture's Uri (file:
// or content:). obtainMultipleResult turns it into one LocalMedia whose path and cut path are a
// file with the picture (content: Uris are copied to the cache dir first); the style, engine
// and count/crop/compress options are taken and ignored.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(String mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return list;
        }
        String path = uri.getPath();
        if (!"file".equals(uri.getScheme()) && uri.getScheme() != null) {
            File copy = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis());
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                in.transferTo(out);
            } catch (IOException | RuntimeException e) {
                return list;
            }
            path = copy.getPath();
        }
        list.add(new LocalMedia(path));
        return list;
    }
}
