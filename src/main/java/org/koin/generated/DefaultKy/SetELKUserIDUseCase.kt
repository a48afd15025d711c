/*
 * Holds a RamStorage and CoroutineScopes as public properties and declares no methods.
 */
package org.koin.generated.DefaultKy

class SetELKUserIDUseCase(
    val generalRamStorage: RamStorage,
    val coroutineScopes: CoroutineScopes
)
