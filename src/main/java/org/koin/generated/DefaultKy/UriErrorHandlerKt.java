/*
 * Checks a WebView URI. A null or non-hierarchical URI is reported both to AuthReporter and, as a
 * WebViewError event, to the auth state holder, and the method returns false. A hierarchical URI
 * returns null with nothing reported. Both collaborators are created lazily, once, under
 * synchronization.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;

import sid.sdk.auth.utils.events.AuthEvents;

public abstract class UriErrorHandlerKt {
    public static final Lazy authReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContainerResolver.INSTANCE);
    public static final Lazy errorEvents = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AuthRamStorageResolver.INSTANCE);

    public static final Boolean checkUri(Uri uri) {
        // The null case reports no address and passes true. The non-hierarchical case passes
        // false.
        if (uri == null) {
            ((AuthReporter) authReporter.getValue()).reportWebViewError(null, true);
            AuthRamStorage receiver = (AuthRamStorage) errorEvents.getValue();
            AuthEvents.WebViewError error = new AuthEvents.WebViewError(null, true);
            ((SidAuthStateHolder) receiver).handleEvent(error);
            return Boolean.FALSE;
        }
        if (!uri.isHierarchical()) {
            Object address;
            try {
                address = uri.getScheme() + "://" + uri.getHost();
            } catch (Throwable e) {
                address = ResultKt.createFailure(e);
            }
            // A failed lookup is reported without an address.
            String origin = (String) (!(address instanceof Result.Failure) ? address : null);
            ((AuthReporter) authReporter.getValue()).reportWebViewError(origin, false);
            AuthRamStorage receiver = (AuthRamStorage) errorEvents.getValue();
            AuthEvents.WebViewError error = new AuthEvents.WebViewError(origin, false);
            ((SidAuthStateHolder) receiver).handleEvent(error);
            return Boolean.FALSE;
        }
        // TRUE is never returned. Null means the URI passed these checks.
        return null;
    }
}
