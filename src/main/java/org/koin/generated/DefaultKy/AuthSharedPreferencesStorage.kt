package org.koin.generated.DefaultKy

/**
 * The SDK's encrypted preferences as the auth code sees them; [SessionStorage] keeps them.
 */
interface AuthSharedPreferencesStorage {

    fun getSavedLogUid(): String?
}
