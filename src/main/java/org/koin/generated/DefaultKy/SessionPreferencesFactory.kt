/*
 * Creates the session SharedPreferences through SecurePreferences.create, naming the file from the
 * package name plus "session_store".
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences
import securestore.SecurePreferences
import app.productcard.MultiFunctionHandler

class SessionPreferencesFactory(
    private val sessionSource: SessionSource
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        val context: Context = SessionSource.context(sessionSource)
        val fileName = MultiFunctionHandler.concat(context.packageName, "session_store")
        // A failed key result is rethrown here, so no store is created without a key.
        val masterKey = SessionSource.key(sessionSource).getOrThrow()
        return SecurePreferences.create(context, fileName, masterKey)
    }
}
