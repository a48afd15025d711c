/*
 * Shows Compose content in a bottom sheet that cannot be cancelled or dragged, and ties an SMS
 * receiver to the fragment's lifecycle. onAttach may start an SMS permission launcher,
 * onViewCreated registers the receiver, onStop unregisters it, and onStart registers it again only
 * after a successful unregister. Every start step runs only when Google Play services report
 * success, and runCatching swallows their errors. Cancelling the dialog cancels the view model's
 * token job.
 */
package org.koin.generated.DefaultKy

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import sid.sdk.global.utils.sms.SIDSMSBroadcastReceiver

public class PermissionBottomSheetFragment : OfferBottomSheetFragment() {
  /**
   * LazyThreadSafetyMode.NONE adds no locking, so the first access must come from a single thread.
   */
  private val viewModel: AppTokenViewModel by lazy(LazyThreadSafetyMode.NONE,
      ViewModelLazyProvider(this, FragmentProvider(this)))

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    // Any exception from the availability check or the launcher is dropped, so attaching never
    // fails because of it.
    runCatching {
      val attachedContext: Context? = getContext()
      if (attachedContext != null) {
        val permissionLauncher: SmsPermissionLauncher = SmsPermissionLauncher(this)
        // Only runs when the availability check reports success (0).
        val servicesAvailable: Boolean = (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(attachedContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0)
        if (servicesAvailable) permissionLauncher.invoke()
      }
    }
  }

  public override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // When no token job exists, nothing is cancelled.
    val job: kotlinx.coroutines.Job? = viewModel.appTokenInteractor.token
    job?.cancel(null)
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // getDialog() can return null, and the safe cast skips dialogs that are not a
    // BottomSheetDialog.
    this.setCancelable(false)
    val bottomSheetDialog: Dialog? = getDialog()
    if (bottomSheetDialog != null) {
      val behavior: BottomSheetBehavior<*>? = (bottomSheetDialog as? BottomSheetDialog)?.behavior
      if (behavior != null) behavior.isDraggable = false
    }
    val viewContext: Context = requireContext()
    val composeView: ComposeView = ComposeView(context = viewContext, attrs = null, defStyleAttr = 0)
    // The composition is disposed when the view tree's lifecycle is destroyed, not when the
    // fragment detaches.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    composeView.setContent { SurfaceContentComposable(this) }
    return composeView
  }

  /**
   * Starts false, so the first onStart does not register a second time after onViewCreated. After
   * a stop and start, it reads true, registers once and resets.
   */
  private var receiverUnregistered: Boolean = false

  public override fun onStart() {
    super.onStart()
    val hostActivity = getActivity()
    if (receiverUnregistered && hostActivity != null) {
      receiverUnregistered = false
      runCatching {
        val servicesAvailable: Boolean = (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(hostActivity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0)
        if (servicesAvailable) SmsReceiverRegistrar(hostActivity).invoke()
      }
    }
  }

  public override fun onStop() {
    super.onStop()
    val hostActivity = getActivity()
    if (hostActivity != null) {
      runCatching {
        // This is set before the cast. If the cast or unregister throws, isReady stays true but
        // the flag stays false.
        AuthHolder.isReady = true
        val smsReceiver: SIDSMSBroadcastReceiver = AuthHolder.smsReceiver.value as SIDSMSBroadcastReceiver
        // This undoes the registration made in onViewCreated or onStart. It is attempted whether
        // or not that registration ran, and its errors are ignored.
        LocalBroadcastManager.getInstance(hostActivity).unregisterReceiver(smsReceiver)
        // Reached only when the unregister call did not throw.
        receiverUnregistered = true
      }
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val hostActivity = getActivity()
    if (hostActivity != null) {
      runCatching {
        val smsRegistrar: SmsReceiverRegistrar = SmsReceiverRegistrar(hostActivity)
        val servicesAvailable: Boolean = (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(hostActivity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0)
        // This uses the same Play services gate as onAttach, and a failed check silently skips
        // registration.
        if (servicesAvailable) smsRegistrar.invoke()
      }
    }
  }
}
