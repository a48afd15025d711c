/*
 * Function object that accepts a string and discards it with no effect.
 */
package ru.galtano.mobile.ui.featureScreens.library

internal object IgnoreStringFunction : (String) -> Unit {
    override fun invoke(p: String) {
        //ignore
    }
}
