/*
 * Returns a class's Kotlin simple name, passed through formatClassName.
 */
package org.koin.generated.DefaultKy

object ClassNames {
    fun simpleNameOf(clazz: Class<*>): String = formatClassName(clazz.kotlin.simpleName)
}
