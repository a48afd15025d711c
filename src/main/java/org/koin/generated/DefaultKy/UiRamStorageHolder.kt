/*
 * Wraps a UiRamStorage so it can be passed around through the read-only uiRamStorage property.
 */
package org.koin.generated.DefaultKy

class UiRamStorageHolder(val uiRamStorage: UiRamStorage)
