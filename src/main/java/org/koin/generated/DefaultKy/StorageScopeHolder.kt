package org.koin.generated.DefaultKy

/**
 * Хранит общее состояние стора
 *
 * @property generalRamStorage общий стор
 * @property coroutineScopes скоупы
 */
internal class StorageScopeHolder(
    val generalRamStorage: RamStorage,
    val coroutineScopes: CoroutineScopes
)
