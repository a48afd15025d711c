/*
 * Wraps a fixed set of header callbacks and flags in a composable lambda object, so invoking it
 * renders BrowserHeader with exactly those captured values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

internal class BrowserHeaderContent(
    private val onBackClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onActionClick: () -> String,
    private val showBackButton: Boolean,
    private val modifier: androidx.compose.ui.Modifier,
    private val showDivider: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BrowserHeader(onBackClick,onSecondaryClick,onActionClick,showBackButton,modifier,showDivider)
    }
}
