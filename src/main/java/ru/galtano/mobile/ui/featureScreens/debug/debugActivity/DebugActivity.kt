/*
 * Shows a debug settings screen in Compose and turns each of its edits into an action on the view
 * model's store. Private extension functions at the bottom wrap each raw UI value in an Endpoint
 * action. The flag updaters also rebuild the store's flag list. Saving writes three endpoint URLs
 * to shared preferences and then posts RestartApp. The activity handles RestartApp by relaunching
 * MainActivity in a cleared task and ending the process.
 */
package ru.galtano.mobile.ui.featureScreens.debug.debugActivity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.details.DebugScreenContent
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import app.endpoints.DebugEffect as DebugSingleEvent
import app.endpoints.Endpoint
import app.endpoints.FeatureFlag
import kotlin.system.exitProcess
import ru.galtano.mobile.ui.mainActivity.MainActivity
import keyboard.SoftInputMode
import app.ui.shared.FeatureFlagsViewModel
import app.ui.shared.HiltBaseActivity
import app.user.RequiredHeadersProvider as AppInfoManager
import app.user.AuthGrantType
import app.user.AuthMode
import app.user.InShopHost

public class DebugActivity : HiltBaseActivity<DebugSingleEvent, FeatureFlagsViewModel>() {
  // Named apart from the getViewModel() that BaseActivity reads, which returns it.
  @get:JvmName("featureFlagsViewModel")
  public val viewModel: FeatureFlagsViewModel by viewModels()

  /**
   * Returns the same instance that viewModels() creates lazily on first access, so the base class
   * and the Compose screen share one view model.
   */
  public override fun getViewModel(): FeatureFlagsViewModel = viewModel

  private val debugDisposables: DisposableBag = DisposableBag()

  public override fun getRegistry(): SoftInputMode {
    return SoftInputMode.Unspecified
  }

  public override fun handleSingleEvent(single: DebugSingleEvent) {
    when (single) {
      DebugSingleEvent.RestartApp -> {
        val context: Context = baseContext
        val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // When the package has no launch intent, the event is dropped and the app keeps running
        // without a restart.
        if (launchIntent == null) return
        val intent: Intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the existing task, so neither this activity
        // nor any earlier one is left on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        // Ends the process right after startActivity, so nothing after this line runs.
        exitProcess(DEFAULT_CODE)
      }
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val windowManager: WindowManager =
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayManager: DisplayManager =
        getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    // Each callback is a method reference to one of the private extensions below, which route the
    // value into the store; onSave leads to the restart flow.
    setContent {
      DebugScreenContent(
          windowManager = windowManager,
          displayManager = displayManager,
          viewModel = viewModel,
          onBack = ::finish,
          onAuthModeChange = viewModel::reportEndpoint,
          onInShopEndpointChange = viewModel::mobileEndpoint,
          onInShopHostChange = viewModel::websiteEndpoint,
          onBkEndpointChange = viewModel::serviceEndpoint,
          onSearchQueryEndpointChange = viewModel::iamEndpoint,
          onBooleanSettingChange = viewModel::updateBooleanSetting,
          onStringSettingChange = viewModel::updateStringSetting,
          onSave = viewModel::saveEndpoints,
          onAuthGrantTypeChange = viewModel::grantTypeEndpoint,
          onPlatformEndpointChange = viewModel::platformEndpoint,
      )
    }
  }

  public override fun onDestroy() {
    // Disposed before super.onDestroy so its subscriptions end while the activity is still alive.
    this.debugDisposables.dispose()
    super.onDestroy()
  }

  public companion object {
    /**
     * Exit status passed to exitProcess when restarting.
     */
    public const val DEFAULT_CODE: Int = 0
  }
}

private fun FeatureFlagsViewModel.reportEndpoint(p0: AuthMode) {
  this.store.handleAll(Endpoint.ReportEndpoint(p0))
}

private fun FeatureFlagsViewModel.mobileEndpoint(p0: TextFieldValue) {
  this.store.handleAll(Endpoint.InShopEndpoint(p0))
}

private fun FeatureFlagsViewModel.websiteEndpoint(p0: InShopHost) {
  this.store.handleAll(Endpoint.ShopEndpoint(p0))
}

private fun FeatureFlagsViewModel.serviceEndpoint(p0: TextFieldValue) {
  this.store.handleAll(Endpoint.BkEndpoint(p0))
}

private fun FeatureFlagsViewModel.iamEndpoint(p0: TextFieldValue) {
  // Unlike the neighbouring extensions, passes its action to store.handle rather than handleAll.
  this.store.handle(Endpoint.SearchQueryEndpoint(p0))
}

private fun FeatureFlagsViewModel.grantTypeEndpoint(p0: AuthGrantType) {
  this.store.handleAll(Endpoint.ServiceEndpoint(p0))
}

private fun FeatureFlagsViewModel.platformEndpoint(p0: TextFieldValue) {
  this.store.handleAll(Endpoint.PlatformEndpoint(p0))
}

/**
 * Updates the flag in two places: the matching featureFlagSet entry and the store's state list.
 * For key "x" with state [Boolean x=false, String x="a"] and p1=true, only the Boolean flag
 * becomes true; the String flag with the same key is left unchanged.
 */
private fun FeatureFlagsViewModel.updateBooleanSetting(p0: String, p1: Boolean) {
  val store = this.store
  // Only the first setting with this key is updated, and only if it holds a Boolean
  val setting = featureFlagSet.firstOrNull { it.key == p0 }
  if (setting != null && setting.value is Boolean) setting.update(p1)
  val updatedFlags: MutableList<FeatureFlag> = mutableListOf()
  for (item: FeatureFlag in store.stateFlow.value.featureFlags) {
    // copy keeps the flag's key and other fields and changes only isEnabled; non-matching items
    // are added as the same objects.
    val newValue: FeatureFlag = if ((item is FeatureFlag.BooleanFeatureFlag) && item.key == p0) item.copy(isEnabled = p1) else item
    updatedFlags.add(newValue)
  }
  // The whole rebuilt list is sent as one FeatureFlagList action, replacing the list in state.
  store.handle(Endpoint.FeatureFlagList(updatedFlags))
}

private fun FeatureFlagsViewModel.updateStringSetting(p0: String, p1: String) {
  val store = this.store
  // Only the first setting with this key is updated, and only if it holds a String
  val setting = featureFlagSet.firstOrNull { it.key == p0 }
  if (setting != null && setting.value is String) setting.update(p1)
  val updatedFlags: MutableList<FeatureFlag> = mutableListOf()
  for (item: FeatureFlag in store.stateFlow.value.featureFlags) {
    // Builds a new flag with p1 as the first constructor argument, keeping the old key and
    // description.
    val newValue: FeatureFlag = if ((item is FeatureFlag.StringFeatureFlag) && item.key == p0) FeatureFlag.StringFeatureFlag(p1, item.key, item.description) else item
    updatedFlags.add(newValue)
  }
  store.handle(Endpoint.FeatureFlagList(updatedFlags))
}

private fun FeatureFlagsViewModel.saveEndpoints() {
  // Clears the view model's disposables before saving.
  this.disposables.clear()
  val appInfo: AppInfoManager = this.appInfoProvider
  val stateFlow = store.stateFlow
  // The endpoint settings file that RequiredHeadersProvider and NetworkModule read.
  val prefs: SharedPreferences = appInfo.context.getSharedPreferences("endpoint_prefs", Context.MODE_PRIVATE)
  var endpoint: String = stateFlow.value.bkEndpoint.text
  if (!endpoint.endsWith("/")) {
    endpoint = "${endpoint}/"
  }
  // commit() writes synchronously, so the value is on disk before the restart event leads to
  // exitProcess.
  prefs.edit().putString("key_bk_endpoint", endpoint).commit()
  endpoint = stateFlow.value.platformEndpoint.text
  if (!endpoint.endsWith("/")) {
    endpoint = "${endpoint}/"
  }
  prefs.edit().putString("key_platform_endpoint", endpoint).commit()
  endpoint = stateFlow.value.inShopEndpoint.text
  if (!endpoint.endsWith("/")) {
    endpoint = "${endpoint}/"
  }
  prefs.edit().putString("key_in_shop_endpoint", endpoint).commit()
  // Handled by handleSingleEvent in the activity, which relaunches the app.
  postSingleEvents(DebugSingleEvent.RestartApp)
}
