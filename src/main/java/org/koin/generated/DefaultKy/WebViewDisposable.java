/*
 * Cleanup for a Compose disposable effect that owns a WebView. On dispose, it destroys the WebView
 * held in the state, if any, clears the holder's saved state, then runs the supplied callback.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function0;

public final class WebViewDisposable implements DisposableEffectResult {
    public final SavedStateHolder holder;
    public final Function0 onDispose;
    public final androidx.compose.runtime.MutableState webViewState;

    public WebViewDisposable(SavedStateHolder savedStateHolder, Function0 function0, androidx.compose.runtime.MutableState state) {
        this.holder = savedStateHolder;
        this.onDispose = function0;
        this.webViewState = state;
    }

    @Override
    public final void dispose() {
        WebView webView = (WebView) this.webViewState.getValue();
        // The state may hold null when no WebView was created; then only the later two steps run.
        if (webView != null) {
            webView.destroy();
        }
        this.holder.savedState = null;
        // The callback runs last, so it sees the WebView destroyed and the saved state already
        // null.
        this.onDispose.invoke();
    }
}
