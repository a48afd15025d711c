/*
 * Wraps a UiRamStorage instance in a single read-only property.
 */
package org.koin.generated.DefaultKy

internal class UiRamStorageHolder2(val uiRamStorage: UiRamStorage)
