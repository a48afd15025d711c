/*
 * Function object that accepts a list of strings and always returns null.
 */
package ru.galtano.mobile.ui.featureScreens.library

internal object NullListFunction : (List<String>) -> Unit? {
    override fun invoke(values: List<String>): Unit? {
        return null
    }
}
