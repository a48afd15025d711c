/*
 * Reads the insets from the window manager's current window metrics, which needs API level 30, and
 * returns them as WindowInsetsCompat.
 */
package app.windowinsets

import androidx.core.view.WindowInsetsCompat

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager

object WindowInsetsProvider {

    fun currentWindowInsets(
        context: Context,
    ): WindowInsetsCompat {
        val windowInsets: WindowInsets = context.getSystemService(WindowManager::class.java)
            .currentWindowMetrics
            .windowInsets
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
    }
}
