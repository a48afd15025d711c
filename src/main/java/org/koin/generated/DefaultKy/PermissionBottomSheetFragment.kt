package org.koin.generated.DefaultKy

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.J1_2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import sid.sdk.global.utils.sms.SIDSMSBroadcastReceiver

public class PermissionBottomSheetFragment : OfferBottomSheetFragment() {
  /**
   * This lazy is not synchronized, so the view model must be read only on the main thread, where
   * lifecycle callbacks run.
   */
  private val viewModel: AppTokenViewModel by lazy(LazyThreadSafetyMode.NONE,
      KoinViewModelInitializer(this, FragmentProvider(this)))

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    // Failures while launching the permission request are swallowed, so attaching never fails
    // because of it.
    runCatching {
      val attachedContext: Context? = getContext()
      if (attachedContext != null) {
        val permissionLauncher: SmsPermissionLauncher = SmsPermissionLauncher(this)
        // Only runs when the availability check reports success (0).
        val servicesAvailable: Boolean = (n7.c_2.d.b(attachedContext, n7.d_2.a) == 0)
        if (servicesAvailable) permissionLauncher.invoke()
      }
    }
  }

  public override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    val job: me.l0_2? = viewModel.interactor.activeJob
    // Does nothing when no job is active.
    job?.a(null)
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The sheet is not dismissed by back press or an outside tap.
    this.setCancelable(false)
    val bottomSheetDialog: Dialog? = getDialog()
    if (bottomSheetDialog != null) {
      val behavior: BottomSheetBehavior<*>? = (bottomSheetDialog as? BottomSheetDialog)?.behavior
      if (behavior != null) behavior.K = false
    }
    val viewContext: Context = requireContext()
    val composeView: ComposeView = ComposeView(context = viewContext, attrs = null, defStyleAttr = 0)
    composeView.setViewCompositionStrategy(J1_2.a_2.a)
    composeView.setContent { SurfaceContent(this) }
    return composeView
  }

  public override fun onStop() {
    super.onStop()
    val hostActivity = getActivity()
    if (hostActivity != null) {
      runCatching {
        // The flag is set before unregistering, so it stays set even if unregistering throws,
        // since runCatching swallows the error.
        AuthHolder.isReceiverUnregistered = true
        val smsReceiver: SIDSMSBroadcastReceiver = AuthHolder.smsReceiver.value
        // This undoes the registration made in onViewCreated. It is attempted whether or not that
        // registration ran, and its errors are ignored.
        m2.a_2.a(hostActivity).b(smsReceiver)
      }
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val hostActivity = getActivity()
    if (hostActivity != null) {
      runCatching {
        val smsRegistrar: SmsReceiverRegistrar = SmsReceiverRegistrar(hostActivity)
        // This uses the same availability check as onAttach and needs a host activity to register
        // against.
        val servicesAvailable: Boolean = (n7.c_2.d.b(hostActivity, n7.d_2.a) == 0)
        if (servicesAvailable) smsRegistrar.invoke()
      }
    }
  }
}
