// Stand-in for Luban (top.zibin.luban, not served by any registry), a small working replacement:
// launch() compresses each loaded picture on a worker thread. A picture the filter refuses or
// not bigger than ignoreBy (KB) is handed back as it is; else it is decoded (halved until its
// longer side is at most 1280 px) and written as a JPEG of quality 60 into the target dir
// (default: the cache dir). Listener calls come on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private int ignoreKb = 100;
        private CompressionPredicate filter = path -> true;
        private OnCompressListener listener;

        Builder(Context context) {
            targetDir = context.getCacheDir().getPath();
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener l) {
            listener = l;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (String path : new ArrayList<>(paths)) {
                new Thread(() -> {
                    main.post(listener::onStart);
                    try {
                        File file = compress(path);
                        main.post(() -> listener.onSuccess(file));
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> listener.onError(e));
                    }
                }).start();
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!filter.apply(path) || source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(path, options);
            if (bitmap == null) {
                throw new IOException("not a picture: " + path);
            }
            File dir = new File(targetDir);
            dir.mkdirs();
            File target = new File(dir, "luban_" + System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            bitmap.recycle();
            return target;
        }

        private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }
}
