/*
 * Holds a UiRamStorage but defines no behaviour of its own.
 */
package org.koin.generated.DefaultKy

class HandleNotValidDataUseCase(val uiRamStorage: UiRamStorage) {

}
