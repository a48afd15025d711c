package app.windowinsets

import L1.x0_2

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager

object WindowInsetsProvider {

    fun currentWindowInsets(
        context: Context,
    ): x0_2 {
        // currentWindowMetrics exists only from API level 30, so this needs Android 11 or later.
        val windowInsets: WindowInsets = context.getSystemService(WindowManager::class.java)
            .currentWindowMetrics
            .windowInsets
        return x0_2.g(null, windowInsets)
    }
}
