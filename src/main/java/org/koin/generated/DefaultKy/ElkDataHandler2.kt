package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import sid.sdk.ui.models.root.ELKData

internal class ElkDataHandler2(
    private val dispatcher: ElkUiViewModel,
    private val sessionState: DialogData,
    private val activity: FragmentActivity,
) : (ELKData, Click?) -> Unit {
    /**
     * Each call dispatches one intent with the click and the session state and activity fixed at
     * construction; only the click may be null.
     */
    override fun invoke(elkData: ELKData, click: Click?) {
        dispatcher.dispatchIntent(
            AnyClick(sessionState, click, activity)
        )
    }
}
