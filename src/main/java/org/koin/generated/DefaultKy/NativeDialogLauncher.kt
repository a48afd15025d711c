package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import sid.sdk.ui.models.root.ELKData

object NativeDialogLauncher {

    val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceProvider)

    val instance get() = instanceLazy.value

    val primaryColorManager = PrimaryColorManager()

    fun getInstance(): ElkInstance = instance

    fun showNativeDialog(
        activity: FragmentActivity,
        data: ELKData,
        nativeUrl: String
    ) {
        activity.supportFragmentManager.showNativeDialog(populateModel(nativeUrl))
    }

    private fun FragmentManager.showNativeDialog(
        nativeDefaultModel: NativeDefaultModel
    ) {
        val dialog = NativeDialogFactory.createNativeDialog(nativeDefaultModel)
        // Every detach reported by the dialog runs dialogCancelAction on the shared instance.
        dialog.onDetachListener {
            instance.dialogCancelAction()
        }
        dialog.show(
            this,
            "NativeDialogFragmentTAG" + nativeDefaultModel.hashCode(),
        )
    }

    /**
     * Only the URL is carried, as htmlContent. The JSON and theme fields are null and the layout
     * is NATIVE.
     */
    private fun populateModel(nativeUrl: String) =
        NativeDefaultModel(
            dataJson = null,
            cfDataJson = null,
            htmlContent = nativeUrl,
            themeLayout = null,
            layoutData = emptyList(),
            layout = ElkWidgetList.NATIVE,
        )
}
