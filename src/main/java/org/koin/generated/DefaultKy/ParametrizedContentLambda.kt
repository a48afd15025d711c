/*
 * Holds PhoneText's arguments so the call can be repeated through a Composer-taking function; each
 * invoke forwards them with the Composer it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils

/**
 * Arity:2 - Re-invokes [PhoneText] with the captured arguments on recomposition
 */
class ParametrizedContentLambda(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val hint: String,
    private val enabled: Boolean,
    private val click: Click,
    private val onValueChange: (String) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored; changed gets its lowest bit set before ComposeUtils.updateChangedFlags,
        // and defaultFlags passes through unchanged.
        PhoneText(
            text,
            modifier,
            color,
            hint,
            enabled,
            click,
            onValueChange,
            p1,
            ComposeUtils.updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
