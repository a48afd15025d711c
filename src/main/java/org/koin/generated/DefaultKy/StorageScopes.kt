/*
 * Pairs a RamStorage with a CoroutineScopes instance as plain read-only properties.
 */
package org.koin.generated.DefaultKy

internal class StorageScopes(
    val generalRamStorage: RamStorage,
    val coroutineScopes: CoroutineScopes,
)
