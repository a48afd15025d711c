/*
 * Stores every argument of RestartLambdaCalls.ElkDataContent so the call can be replayed later
 * with the same list state, modifier, five colors and content callback. The composer's changed
 * value is ignored. The saved changedFlags, with bit 0 set, pass through
 * ComposeUtils.updateChangedFlags, while changedFlags2 is forwarded unchanged.
 */
package org.koin.generated.DefaultKy

import app.ui.lambdas.ComposeUtils
import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKData

class ComposeContentLambda(
    private val state: ListSectionModel,
    private val modifier: androidx.compose.ui.Modifier,
    private val primaryColor: Long,
    private val secondaryColor: Long,
    private val tertiaryColor: Long,
    private val accentColor: Long,
    private val textColor: Long,
    private val content: (ELKData?, Click?) -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : Lambda<Unit>(2), (androidx.compose.runtime.Composer, Int) -> Unit
{
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        RestartLambdaCalls.ElkDataContent(
            state,
            modifier,
            primaryColor,
            secondaryColor,
            tertiaryColor,
            accentColor,
            textColor,
            content,
            composer,
            ComposeUtils.updateChangedFlags(changedFlags or 1),
            changedFlags2
        )
    }

}
