/*
 * Creates an invisible 1×1 WebView that requests focus and passes the callback, wrapped in
 * VoidActionWrapper, to setBackListener.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

internal class BackHandlerWebViewFactory (private val callback: () -> kotlin.Unit) : Function1<Context, View> {
    override operator fun invoke(context: Context): View {
        // Any throwable while building or configuring the WebView falls back to a bare View, so
        // invoke returns a view either way.
        val view = kotlin.runCatching {
            WebView(context).apply {
            // Базовые настройки WebView
                layoutParams = ViewGroup.LayoutParams(1, 1)
                requestFocus()

                // Устанавливаем собственный слушатель
                setBackListener(VoidActionWrapper(callback))
                visibility = View.INVISIBLE
            }
        }.getOrElse {
            View(context)
        }
        return view

    }
}
