package org.koin.generated.DefaultKy

import serialization.a_2
import serialization.d_2

/**
 * The class list and the serializer list hold 21 entries each in the same order, and the nth class
 * goes with the nth serializer. Insert a new subclass into both lists at the same position. The
 * names do not always match: ButtonBlockedData sits beside ButtonBlockedSerializer, and
 * OtherAuthModel beside OtherAuthSerializer.
 */
public object SerializerHolder {
    // Serializer for AnalyticsEvent covering each of its subclasses
    public fun serializer(): a_2<AnalyticsEvent> = d_2(
        AnalyticsEvent::class,
        arrayOf(
            AdaptiveEvent::class,
            App2AppDialogModel::class,
            AuthResult::class,
            ButtonBlockedData::class,
            ButtonClick::class,
            ButtonShow::class,
            CustomElementElk::class,
            ErrorEvent::class,
            HotKeyEvent::class,
            LogUIDAuth::class,
            NativeWebViewErrorForAuth::class,
            NativeWebViewForAuthEvent::class,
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
        arrayOf<a_2<*>>(
            AdaptiveEventSerializer,
            App2AppDialogModelSerializer,
            AuthResultSerializer,
            ButtonBlockedSerializer,
            ButtonClickSerializer,
            ButtonShowSerializer,
            CustomElementElkSerializer,
            ErrorEventSerializer,
            HotKeyEventSerializer,
            LogUIDAuthSerializer,
            NativeWebViewErrorForAuthSerializer,
            NativeWebViewForAuthEventSerializer,
            OffersEventSerializer,
            OpenWebViewForAuthSerializer,
            OtherAuthSerializer,
            PopupErrorEventSerializer,
            PopupEventSerializer,
            ProfitsEventSerializer,
            RootShowSerializer,
            UserInfoEventSerializer,
            WebViewErrorForAuthSerializer
        ),
        arrayOf()
    )
}
