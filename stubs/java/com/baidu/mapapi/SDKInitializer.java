// Stand-in for the Baidu map SDK (a renderer, not served): SDK start-up, which needs the user's privacy consent first.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean isAgree) {
        agreePrivacy = isAgree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("SDKInitializer: privacy agreement not accepted");
        }
    }

    /**
     * The stand-in map works in bd09ll, the only type there is.
     */
    public static void setCoordType(CoordType type) {
    }
}
