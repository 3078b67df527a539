// Stand-in for the DuoYou task-wall SDK (not served by any registry). jumpAdDetail opens the
// game's detail page with a view intent: BASE_URL?user_id=..&advert_id=.. plus the extra
// parameters, so a run or a test sees which game was opened (the started intent's data).
package com.duoyou.task.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public final class DyAdApi {

    public static final String BASE_URL = "https://h5.ads.duoyou.example/game/detail";

    private static final DyAdApi INSTANCE = new DyAdApi();

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void jumpAdDetail(Context context, String userId, String advertId) {
        jumpAdDetail(context, userId, advertId, Collections.emptyMap());
    }

    public void jumpAdDetail(Context context, String userId, String advertId, Map<String, String> extra) {
        Uri.Builder uri = Uri.parse(BASE_URL).buildUpon()
                .appendQueryParameter("user_id", userId)
                .appendQueryParameter("advert_id", advertId);
        for (Map.Entry<String, String> e : extra.entrySet()) {
            uri.appendQueryParameter(e.getKey(), e.getValue());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
