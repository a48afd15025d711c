/*
 * Reports whether a WebView can be used. It first checks that the WebView class loads, then builds
 * one on the lazily obtained app Context and destroys it at once. Any Throwable from either step
 * gives false instead of propagating.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.webkit.WebView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public abstract class WebViewChecker {
    public static final Lazy appContext = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextResolver.INSTANCE);

    public static boolean isWebViewAvailable() {
        Object webViewClass;
        try {
            // A missing class is caught and turned into a Result failure, which skips the
            // construction test.
            webViewClass = Class.forName("android.webkit.WebView");
        } catch (Throwable th) {
            webViewClass = ResultKt.createFailure(th);
        }
        if (!(webViewClass instanceof Result.Failure)) {
            Object unit;
            try {
                // Building a real instance can fail even when the class loads, so construction is
                // tested directly. destroy then releases the instance at once.
                new WebView((Context) appContext.getValue()).destroy();
                unit = Unit.INSTANCE;
            } catch (Throwable th2) {
                unit = ResultKt.createFailure(th2);
            }
            // Unit is never null, so reaching true means construction succeeded. A failure maps to
            // null and falls through to false.
            if ((unit instanceof Result.Failure ? null : unit) != null) {
                return true;
            }
        }
        return false;
    }
}
