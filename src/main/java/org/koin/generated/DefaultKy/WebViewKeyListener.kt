/*
 * Extension that routes the hardware back key on a WebView to a callback.
 */
package org.koin.generated.DefaultKy

import android.view.KeyEvent
import android.webkit.WebView

/**
 * Устанавливает слушатель для обработки нажатия кнопки "Назад"
 */
fun WebView.setBackListener(listener: () -> Unit) {
    // The callback runs once per press, on key release, and returning true consumes that event.
    // Key-down, other keys and a null event return false and pass through.
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            listener()
            true
        } else {
            false
        }
    }
}
