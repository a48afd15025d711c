/*
 * Captures the arguments of one ElkSpaceContent call so that composable can be run again with the
 * same content, modifier and click lambda.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.ComposeUtils

/**
 * Arity:2 - Re-invokes [ElkSpaceContent] with the captured arguments on recomposition
 */
class RecomposeWrapperLambda(
    private val content: ElkUserInfoMini,
    private val modifier: Modifier,
    private val onClick: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // The changed bits are ORed with 1 before ComposeUtils.updateChangedFlags, and p2 is not
        // used.
        ElkSpaceContent(
            content,
            modifier,
            onClick,
            p1,
            ComposeUtils.updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
