/*
 * Picks a device label: "androidTablet" when R.bool.sidButtonIsTablet is true, otherwise
 * "androidMobile".
 */
package org.koin.generated.DefaultKy

import android.content.Context
import sid.sdk.auth.R

public fun deviceType(context: Context): String {
    return if (context.resources.getBoolean(R.bool.sidButtonIsTablet)) {
        "androidTablet"
    } else {
        "androidMobile"
    }
}
