/*
 * Handles a returned login Uri by turning it into an auth result and passing it to the auth state
 * holder as a re-login status event with an SsoLoginHandler. It then clears stored web-link data
 * and resets the screen to Default.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.init.SID

class LoginUriCallback(val callbackState: LinkViewModel, val authValueLazy: Lazy<AuthRamStorage>, val loginState: MutableState<LoginScreenState>) : Lambda<Unit>(1), Function1<Uri, Unit> {
    public override fun invoke(uri: Uri): Unit {
        val model = SID.Login.getIDAuthResult(uri);
        // Reading value initializes the Lazy on first access.
        val authRamStorage = authValueLazy.value;
        val reLoginStatus = AuthEvents.ReLoginStatus(model, SsoLoginHandler(callbackState));
        (authRamStorage as SidAuthStateHolder).handleEvent(reLoginStatus);
        (callbackState.ramStorage as WebLinkStore).clearWebLinkData();
        loginState.value = LoginScreenState.Default;
        return Unit
    }
}
