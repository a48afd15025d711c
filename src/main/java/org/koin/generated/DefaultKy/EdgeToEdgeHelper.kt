/*
 * Makes an activity's window draw edge to edge: system bars become transparent and content is laid
 * out behind them. On API 28 and above, the decor view is then padded by the display cutout's safe
 * insets.
 */
@file:JvmName("EdgeToEdgeHelper")

package org.koin.generated.DefaultKy

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.WindowManager

fun Activity.applyEdgeToEdge() {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

    // The bar colours set below only take effect while this flag is set.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    getWindow().setStatusBarColor(Color.TRANSPARENT)
    getWindow().setNavigationBarColor(Color.TRANSPARENT)

    androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false)

    val rootView = getWindow().getDecorView()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val rootInsets = rootView.getRootWindowInsets()
        // Insets are null until the decor view is attached, in which case no padding is applied.
        if (rootInsets != null) {
            val displayCutout = rootInsets.getDisplayCutout()
            if (displayCutout != null) {
                rootView.setPadding(
                    displayCutout.getSafeInsetLeft(),
                    displayCutout.getSafeInsetTop(),
                    displayCutout.getSafeInsetRight(),
                    displayCutout.getSafeInsetBottom()
                )
            }
        }
    }
}
