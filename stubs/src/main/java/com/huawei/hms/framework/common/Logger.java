/* Stand-in for Huawei HMS framework common (com.huawei.hms.framework, not served by the Maven registry): its logger,
 * writing to android.util.Log. */
package com.huawei.hms.framework.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void w(String tag, Object message, Throwable e) {
        Log.w(tag, String.valueOf(message), e);
    }
}
