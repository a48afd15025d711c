/*
 * Tells callback whether laid-out text needs more than two lines: three lines gives true, two
 * gives false.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

class ThresholdCallback(
    val callback: (Boolean) -> Unit,
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        callback(result.lineCount > 2)
    }
}
