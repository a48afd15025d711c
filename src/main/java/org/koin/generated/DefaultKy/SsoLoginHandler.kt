/*
 * Handles a login result given as a payload string, where a null or empty payload counts as a
 * failed login. On success the payload is stored in the SID settings and the widgets are updated.
 * A link-state job is launched in every case. If link information is present, either a partner SSO
 * job or an SSO options job is then launched. Each job runs on the scope of its own holder.
 */
package org.koin.generated.DefaultKy

import coroutine.CoroutineLauncher
import sid.sdk.global.models.LinkInformation
import sid.sdk.init.SID

public class SsoLoginHandler(
  @JvmField val viewModel: LinkViewModel,
) : Function1<String?, Unit> {
  override fun invoke(loginPayload: String?) {
    val isLoginFailure: Boolean = loginPayload.isNullOrEmpty()
    if (!isLoginFailure) {
      SID.Settings.setMainSettings(loginPayload = loginPayload)
      SID.ELK.updateWidgets()
    }

    val controller: AppTokenController = viewModel.appTokenInteractor
    val linkStateHolder: LinkStateHolder = viewModel.linkStateHolder as LinkStateHolder
    // Read before the link-state job is launched, so the branch below works with the value present
    // at this moment.
    val linkInformation: LinkInformation? = linkStateHolder.linkInformation.value as LinkInformation?
    CoroutineLauncher.launch((linkStateHolder.scopeProvider as ScopeProvider).scope(), null, null,
        LinkStateJob(linkStateHolder, null), 3)
    if (linkInformation != null) {
      val openSsoOptions: OpenSsoOptions =
          if (isLoginFailure) OpenSsoOptions.LOGIN_FAILURE else OpenSsoOptions.DEFAULT
      val ssoOptionsCallback = SsoOptionsCallback(controller, openSsoOptions)
      // Partner SSO is chosen only when no options are needed and the login did not fail. For
      // example, an empty payload always goes to the options presenter with LOGIN_FAILURE.
      if (!controller.shouldShowSsoOptions() && openSsoOptions != OpenSsoOptions.LOGIN_FAILURE) {
        AppLogger.log("APP_TOKEN", "goToPartnerSSO", false, 12)
        val partnerSsoLauncher: PartnerSsoLauncher = controller.partnerSsoLauncher
        val partnerSsoAction = PartnerSsoAction(controller, linkInformation, ssoOptionsCallback)
        CoroutineLauncher.launch((partnerSsoLauncher.scopeProvider as ScopeProvider).scope(), null, null,
            PartnerSsoJob(partnerSsoLauncher, partnerSsoAction, null), 3)
      } else {
        val ssoOptionsPresenter: SsoOptionsPresenter = controller.ssoOptionsPresenter
        CoroutineLauncher.launch((ssoOptionsPresenter.scopeProvider as ScopeProvider).scope(), null, null,
            SsoOptionsJob(true, ssoOptionsPresenter, linkInformation, ssoOptionsCallback, null), 3)
      }
    }
  }
}
