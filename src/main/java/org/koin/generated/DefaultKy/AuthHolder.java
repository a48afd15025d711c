package org.koin.generated.DefaultKy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/**
 * Holds shared state for SMS code handling; smsReceiver is built on first access only.
 */
public abstract class AuthHolder {
    /**
     * Kotlin lazy without a mode argument initializes under a lock, so the factory runs once.
     */
    public static final Lazy smsReceiver = LazyKt.lazy(SmsReceiverFactory.INSTANCE);
    public static Function1 smsCallback = SmsCallbackHolder.callback;
    public static boolean isReady;
    /** The sign-in page's receiver of SMS codes (WebViewStringSink), set by setupWebView. */
    public static Function1 webViewCallback;
    public static final SmsCodeResultHandler resultHandler = SmsCodeResultHandler.INSTANCE;
    public static androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher;

    /** Hands a code read from the SMS to the current callback. */
    public static void onCodeReceived(String code) {
        if (smsCallback != null) smsCallback.invoke(code);
    }
}
