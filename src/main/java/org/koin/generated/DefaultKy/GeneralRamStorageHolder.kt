/*
 * Holder that exposes one GeneralRamStorage instance as its only field.
 */
package org.koin.generated.DefaultKy

class GeneralRamStorageHolder(
    val generalRamStorage: GeneralRamStorage
)
