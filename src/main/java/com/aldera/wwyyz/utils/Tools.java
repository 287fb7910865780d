package com.aldera.wwyyz.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Tools {
    /**
     * Dials the number at once; the caller holds the CALL_PHONE permission.
     */
    public static void callPhone(String phone, Context context) {
        // ACTION_CALL dials without a confirmation step. phone goes into the tel: URI unencoded.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}
