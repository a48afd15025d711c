/*
 * Holds six values fixed at construction and, when Compose invokes it as composable content,
 * passes them unchanged to TextComposables3.ClickableStyledText.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableContentLambda3(
    private val text: String,
    private val modifier: Modifier,
    private val alignment: g1.h,
    private val timeMillis: Long,
    private val enabled: Boolean,
    private val onClick: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every invocation reuses the same captured values in constructor order, so the click
        // handler always receives the original onClick.
        TextComposables3.ClickableStyledText(
            text,
            modifier,
            alignment,
            timeMillis,
            enabled,
            onClick
        )
    }
}
