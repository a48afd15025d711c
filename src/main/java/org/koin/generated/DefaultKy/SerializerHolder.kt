package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The class list and the serializer list hold 21 entries each in the same order, and the nth class
 * goes with the nth serializer (the one the serialization plugin generates for it). Insert a new
 * subclass into both lists at the same position.
 */
public object SerializerHolder {
    // Serializer for AnalyticsEvent covering each of its subclasses
    public fun serializer(): KSerializer<AnalyticsEvent> = SealedClassSerializer(
        "AnalyticsEvent",
        AnalyticsEvent::class,
        arrayOf(
            AdaptiveEvent::class,
            App2AppDialogModel::class,
            AuthResult::class,
            ButtonBlocked::class,
            ButtonClick::class,
            ButtonShow::class,
            CustomElementELK::class,
            ErrorEvent::class,
            HotKeyEvent::class,
            LogUIDAuth::class,
            NativeWebViewErrorForAuth::class,
            NativeWebViewForAuth::class,
            OffersEvent::class,
            OpenWebViewForAuth::class,
            OtherAuthModel::class,
            PopupErrorEvent::class,
            PopupEvent::class,
            ProfitsEvent::class,
            RootShow::class,
            UserInfoEvent::class,
            WebViewErrorForAuth::class
        ),
        arrayOf<KSerializer<out AnalyticsEvent>>(
            AdaptiveEvent.serializer(),
            App2AppDialogModel.serializer(),
            AuthResult.serializer(),
            ButtonBlocked.serializer(),
            ButtonClick.serializer(),
            ButtonShow.serializer(),
            CustomElementELK.serializer(),
            ErrorEvent.serializer(),
            HotKeyEvent.serializer(),
            LogUIDAuth.serializer(),
            NativeWebViewErrorForAuth.serializer(),
            NativeWebViewForAuth.serializer(),
            OffersEvent.serializer(),
            OpenWebViewForAuth.serializer(),
            OtherAuthModel.serializer(),
            PopupErrorEvent.serializer(),
            PopupEvent.serializer(),
            ProfitsEvent.serializer(),
            RootShow.serializer(),
            UserInfoEvent.serializer(),
            WebViewErrorForAuth.serializer()
        )
    )
}
