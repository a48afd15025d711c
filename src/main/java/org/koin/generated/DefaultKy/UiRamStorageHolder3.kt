/*
 * Wraps a UiRamStorage instance as a read-only public property.
 */
package org.koin.generated.DefaultKy

class UiRamStorageHolder3(val uiRamStorage: UiRamStorage) {

}
