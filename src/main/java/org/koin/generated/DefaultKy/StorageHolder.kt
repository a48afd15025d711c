/*
 * Holds a single RamStorage reference and has no behavior of its own.
 */
package org.koin.generated.DefaultKy

internal class StorageHolder(
    val generalRamStorage: RamStorage,
)
