/*
 * Builds one tracking event from the auth button colour and the client, session and device
 * identity, and passes it to the tracker of a reporter. The context and the reporter come from
 * synchronized lazies set up at class load, so each is resolved once, on the first call to
 * reportAuthEvent.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import sid.sdk.auth.ResourceIds;

public abstract class AuthEventReporter {
    public static final Lazy authStateLazy;
    public static final Lazy contextLazy;

    static {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        contextLazy = LazyKt.lazy(lazyMode, ContextResolver2.INSTANCE);
        authStateLazy = LazyKt.lazy(lazyMode, AuthStateResolver.INSTANCE);
    }

    public static void reportAuthEvent() {
        int resolvedColor = ((Context) contextLazy.getValue()).getColor(ResourceIds.color.color_sid_button_primary);
        int defaultColor = ColorUtils.resolveColor((Context) contextLazy.getValue(), null);
        AuthReporter reporter = (AuthReporter) authStateLazy.getValue();
        // True only when the themed primary button colour equals what ColorUtils.resolveColor
        // returns for a null argument; it is sent as the text "true" or "false".
        boolean sameColor = resolvedColor == defaultColor;
        String version = ((ClientInfo) reporter.clientInfo).getVersion();
        String deviceId = DeviceIds.getDeviceId();
        String sessionId = ((SessionInfo) reporter.sessionInfo).sessionId;
        String clientId = ((ClientInfo) reporter.clientInfo).clientId;
        String sameColorText = String.valueOf(sameColor);
        OpenWebViewForAuth createOpenWebViewForAuth = new OpenWebViewForAuth("SID", "app", clientId, sessionId, deviceId,
                "android_1.8.15", version, sameColorText, "AUTH");
        reporter.tracker.track(createOpenWebViewForAuth);
    }
}
