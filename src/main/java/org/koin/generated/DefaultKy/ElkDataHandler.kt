/*
 * Adapts a two-argument callback to the view model. Each call casts its arguments to ELKData and
 * an optional Click. It dispatches them as AnyClickParams together with whatever activityProvider
 * returns.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKData

class ElkDataHandler(
    @JvmField val viewModel: ElkDataViewModel,
    @JvmField val activityProvider: Function0<*>
) : Lambda<Unit>(2), Yd.n_2 {

    override fun invoke(dataArg: Any?, clickArg: Any?): Any? {
        val data = dataArg as ELKData
        val click = clickArg as Click?
        viewModel.dispatchIntent(AnyClickParams(data, click, activityProvider.invoke() as androidx.fragment.app.p_2?))
        return Unit
    }
}
