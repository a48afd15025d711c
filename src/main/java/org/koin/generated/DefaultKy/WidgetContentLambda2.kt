/*
 * Composable lambda object that captures a text, modifier and delay and renders them with
 * TextComposables.BoldText when invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2

internal class WidgetContentLambda2(
    private val text: String,
    private val modifier: e_2,
    private val delayMillis: Long
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        TextComposables.BoldText(text, modifier, delayMillis)
    }
}
