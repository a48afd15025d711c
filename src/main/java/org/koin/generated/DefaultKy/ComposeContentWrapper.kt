/*
 * Holds every argument for one OrderDetails call so that render can draw it later with the same
 * values; the two bit fields are kept alongside the arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

@Suppress("unused")
class ComposeContentWrapper(
    val startValue: Long,
    val endValue: Long,
    val durationValue: Long,
    val modifier: Modifier?,
    val textStyle: ColorFilter?,
    val label: String?,
    val hint: String?,
    val value: String,
    val onValueChange: ((String) -> Unit)?,
    val click: Click?,
    val enabled: Boolean,
    // Compose parameters
    val changedBits: Int,
    val defaultBits: Int,
) {
    @Composable
    fun render() {
        // The argument order differs from the field order: label, hint, value, click and enabled
        // come first, then the three Long values, textStyle, modifier and onValueChange, so keep
        // this order if OrderDetails changes.
        OrderDetails(
            label,
            hint,
            value,
            click,
            enabled,
            startValue,
            endValue,
            durationValue,
            textStyle,
            modifier,
            onValueChange,
        )
    }
}
