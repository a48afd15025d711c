/*
 * Holds a single UiRamStorage, given at construction and exposed as a read-only property.
 */
package org.koin.generated.DefaultKy

public class UiRamStorageHolder8(uiRamStorage: UiRamStorage) {
    public val uiRamStorage: UiRamStorage = uiRamStorage
}
