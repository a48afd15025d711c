/*
 * Shows a native dialog fragment for a URL. The URL is wrapped in a NativeDefaultModel, and the
 * lazily created instance is notified when the dialog detaches.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import sid.sdk.ui.models.root.ELKData

object NativeDialogLauncher {

    val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceProvider)

    val instance get() = instanceLazy.value

    val primaryColorManager = PrimaryColorManager.current

    @JvmName("elkInstance")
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
        // Whenever the dialog detaches, the instance's dialogCancelAction runs, so the cancel path
        // fires however the dialog is left.
        dialog.setOnDetachListener {
            instance.dialogCancelAction()
        }
        // The tag ends with the model's hash code. Models with different hashes get distinct tags,
        // while equal models share one.
        dialog.show(
            this,
            "NativeDialogFragmentTAG" + nativeDefaultModel.hashCode(),
        )
    }

    /**
     * Only the URL is carried, as the root's load. The other fields are null and the root type
     * is NATIVE.
     */
    private fun populateModel(nativeUrl: String) =
        NativeDefaultModel(
            versionPart = null,
            load = nativeUrl,
            loadLite = null,
            widgets = emptyList(),
            rootType = ElkWidgetList.NATIVE,
        )
}
