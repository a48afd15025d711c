/*
 * Holds an AppTokenStorage and CoroutineScopes together as two read-only properties.
 */
package org.koin.generated.DefaultKy

class AppStorageHolder(
    val storageAppToken: AppTokenStorage,
    val coroutineScopes: CoroutineScopes,
    )
