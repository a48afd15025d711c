/*
 * Wraps a single UiRamStorage, exposed read-only through its constructor property.
 */
package org.koin.generated.DefaultKy

internal class UiRamStorageHolder4(val uiRamStorage: UiRamStorage)
