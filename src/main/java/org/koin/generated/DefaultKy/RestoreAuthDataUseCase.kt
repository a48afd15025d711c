/*
 * Holds four collaborators as public constructor properties and defines no behavior of its own.
 */
package org.koin.generated.DefaultKy

class RestoreAuthDataUseCase(
    val authSharedPreferencesStorage: AuthSharedPreferencesStorage,
    val authRamStorage: AuthRamStorage,
    val coroutineScopes: CoroutineScopes,
    val authAnalytic: AuthReporter
)
