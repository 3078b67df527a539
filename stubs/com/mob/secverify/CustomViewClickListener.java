// Stand-in for MobTech's SecVerify SDK (not served by any registry): clicks on the app's own
// views on the authorization page.
package com.mob.secverify;

import android.view.View;

public interface CustomViewClickListener {

    void onClick(View view);
}
