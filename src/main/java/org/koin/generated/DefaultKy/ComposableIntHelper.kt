package org.koin.generated.DefaultKy

object ComposableIntHelper {
    @JvmStatic
    fun coerceIntWithComposer(
        number: Number,
        modifier: androidx.compose.ui.Modifier?,
        parameterName: String,
        composer: androidx.compose.runtime.Composer,
        key: Int
    ): Int {
        // number.toInt() runs before the null check, and composer.startReplaceableGroup(key) runs only if modifier is
        // non-null.
        val value = number.toInt()
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, parameterName)
        composer.startReplaceableGroup(key)
        return value
    }
}
