/*
 * Handles dialog closing: reads partner, session and stand identifiers from the fragment's auth
 * view model, tracks a "Close" event with the dialog title, then dismisses the fragment.
 */
package org.koin.generated.DefaultKy

internal class CloseDialogAction(
    private val `$fragment`: OpenSbDialogFragment,
    private val `$titleDialog`: String,
  ) : () -> Unit {
  override fun invoke() {
    val authVM: AnalyticsStorages = `$fragment`.authViewModel.value
    val partnerId: String = authVM.generalRamStorage.getPartnerId()
    // Throws ClassCastException unless this storage is a SidAuthStateHolder.
    val sessionId: String = (authVM.authRamStorage as SidAuthStateHolder).sessionId
    val standKey: String = (authVM.generalRamStorage as StandStorage).standKey
    val params: String = packageId
    val closeEvent: App2AppDialogModel = App2AppDialogModel("Close", standKey, sessionId,
        params, partnerId, `$titleDialog`)
    authVM.analyticCollector.track(closeEvent)
    `$fragment`.dismiss()
  }
}
