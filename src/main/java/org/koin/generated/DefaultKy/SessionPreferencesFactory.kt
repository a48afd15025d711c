/*
 * Builds the session preferences on each invoke from a file name that joins the package name
 * directly to session_store, opened with the source's key.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences

class SessionPreferencesFactory(
    private val sessionSource: SessionSource
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        val context: Context = sessionSource.context
        val fileName = context.packageName + "session_store"
        // If getOrThrow throws, invoke stops here and opens nothing.
        val masterKey = sessionSource.key.getOrThrow()
        return context.getPreferences(fileName, masterKey)
    }
}
