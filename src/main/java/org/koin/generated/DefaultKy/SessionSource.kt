package org.koin.generated.DefaultKy

import android.content.Context
import androidx.security.crypto.MasterKey

/**
 * The source of the SDK's encrypted session preferences "<package>session_store"
 * ([SessionPreferencesFactory] opens them; the container builds it with [SessionSourceFactory]).
 * Like [SessionStorage]: a failure while building the master key (no Android key store) stays
 * inside [key].
 */
class SessionSource(val context: Context) {

    val key: Result<MasterKey> = runCatching { context.createMasterKey() }
}
