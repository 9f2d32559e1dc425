// Stand-in for Tencent Bugly's crash reporting, a remote crash-reporting service (the real SDK uploads to its own
// servers, which can't be reached here): starting it only logs; crashes go to the platform's default handler.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting stand-in started for " + context.getPackageName());
    }
}
