package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import sid.sdk.ui.models.root.ELKData

class AuthContentLambda(
    val navigator: OrderData,
    val content: (ELKData?, Click?) -> Unit,
    val modifier: Modifier,
    val backgroundColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val textColor: Long,
    val changedFlags: Int,
    val changedFlags2: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored. Only changedFlags gets bit 1 set and goes through
     * updateChangedFlags, while changedFlags2 is passed on unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AuthContentCalls.renderElkData(
            navigator,
            content,
            modifier,
            backgroundColor,
            contentColor,
            borderColor,
            textColor,
            composer,
            updateChangedFlags(changedFlags or 1),
            changedFlags2
        )
    }
}
