/*
 * A two-argument click callback that casts its inputs and sends an AnyClick intent to the view
 * model, with the activity fetched from activityProvider at click time.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKData

internal class ElkDataHandler(
    @JvmField val viewModel: ElkUiViewModel,
    @JvmField val activityProvider: Function0<*>
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(dataArg: Any?, clickArg: Any?): Unit {
        val data = dataArg as ELKData
        // The click may be null, but a first argument that is not ELKData throws
        // ClassCastException.
        val click = clickArg as Click?
        viewModel.dispatchIntent(AnyClick(data, click, activityProvider.invoke() as FragmentActivity))
        return Unit
    }
}
