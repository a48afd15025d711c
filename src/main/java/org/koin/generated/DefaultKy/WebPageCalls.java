package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Java forwarder for WebPageLambda, the restart lambda of WebPage (WebPageScreen.kt): Kotlin refuses a
 * composable call with an explicit composer, so the lowered JVM signature is called from here.
 */
public final class WebPageCalls {
    private WebPageCalls() {
    }

    public static void WebPage(Function0<String> url, Modifier modifier, Function0<Unit> webViewNotAllow,
                               Function0<Unit> closeButtonListener, Function1<? super String, Unit> deeplinkWasRun,
                               Function0<Unit> onErrorScreen, Function0<Unit> onRefreshErrorScreen,
                               Function0<Unit> onRedirectCT, Function0<Unit> cancelSMSInput, Composer composer,
                               int changed, int defaults) {
        WebPageScreenKt.WebPage(url, modifier, webViewNotAllow, closeButtonListener, deeplinkWasRun, onErrorScreen,
                onRefreshErrorScreen, onRedirectCT, cancelSMSInput, composer, changed, defaults);
    }
}
