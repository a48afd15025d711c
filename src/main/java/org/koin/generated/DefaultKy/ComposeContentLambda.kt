/*
 * A two-argument composable lambda that runs ElkDataComposables2.ElkDataContent again with the
 * captured ListSectionModel, modifier, five colors and content.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class ComposeContentLambda(
    private val state: ListSectionModel,
    private val modifier: androidx.compose.ui.e_2,
    private val primaryColor: Long,
    private val secondaryColor: Long,
    private val tertiaryColor: Long,
    private val accentColor: Long,
    private val textColor: Long,
    private val content: (androidx.compose.runtime.i_2, Int) -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : Lambda<Unit>(2), (androidx.compose.runtime.i_2, Int) -> Unit
{
    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // The incoming changed value is unused. changedFlags is ORed with 1 and passed through
        // Al.y_2.r, while changedFlags2 is forwarded as is; for example, changedFlags 6 becomes 7
        // before the call.
        ElkDataComposables2.ElkDataContent(
            state,
            modifier,
            primaryColor,
            secondaryColor,
            tertiaryColor,
            accentColor,
            textColor,
            content,
            composer,
            Al.y_2.r(changedFlags or 1),
            changedFlags2
        )
    }

}
