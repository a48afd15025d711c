/*
 * Groups a RamStorage and CoroutineScopes together so they can be passed as one value.
 */
package org.koin.generated.DefaultKy

class StorageScopes2(
    val generalRamStorage: RamStorage,
    val coroutineScopes: CoroutineScopes
)
