/*
 * Bundles five storage and coroutine-scope dependencies into one holder whose references never
 * change.
 */
package org.koin.generated.DefaultKy

class AppStorages(
    val authSharedPreferencesStorage: AuthSharedPreferencesStorage,
    val authRamStorage: AuthRamStorage,
    val coroutineScopes: CoroutineScopes,
    val generalRamStorage: RamStorage,
    val appTokenStorage: AppTokenStorage,
)
