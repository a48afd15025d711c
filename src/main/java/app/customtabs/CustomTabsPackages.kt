package app.customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

object CustomTabsPackages {
    /** The package of the default browser when it supports Custom Tabs, else null. */
    fun findPackage(context: Context): String? = CustomTabsClient.getPackageName(context, emptyList())
}
