// Stand-in for Luban (top.zibin.luban, not served by any registry): a compression's progress,
// called on the main thread once per picture.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
