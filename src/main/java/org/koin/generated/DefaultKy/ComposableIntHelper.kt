/*
 * Truncates number to Int first, then throws if modifier is null, with parameterName in the
 * message, so composer.w(key) runs only for a non-null modifier.
 */
package org.koin.generated.DefaultKy

object ComposableIntHelper {
    @JvmStatic
    fun coerceIntWithComposer(
        number: Number,
        modifier: androidx.compose.ui.e_2?,
        parameterName: String,
        composer: androidx.compose.runtime.i_2,
        key: Int
    ): Int {
        val value = number.toInt()
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, parameterName)
        composer.w(key)
        return value
    }
}
