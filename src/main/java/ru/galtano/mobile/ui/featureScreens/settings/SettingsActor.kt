package ru.galtano.mobile.ui.featureScreens.settings

import feature.flags.PlatformAuthFlag
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx2.rxSingle
import rxutils.applySchedulers
import app.settings.SettingsState
import app.user.UserSessionRepository

class SettingsActor @Inject constructor(val userInteractor: UserSessionRepository, private val platformAuthFeatureFlag: PlatformAuthFlag) : Function2<SettingsState, SettingsCommand, Observable<SettingsEvent>> {
	override fun invoke(state: SettingsState, action: SettingsCommand): Observable<SettingsEvent> {
		return when (action) {
			is SettingsCommand.Refresh -> Observable.just(SettingsEvent.Init(!userInteractor.isAnonymous()))
			is SettingsCommand.Submit -> {
				// The feature flag picks the logout path. The platform path clears the local session
				// even when its request fails; the other path calls logout only after the remote
				// logout succeeds.
				val logoutSingle = if (platformAuthFeatureFlag.isEnabled()) {
					rxSingle(EmptyCoroutineContext) { userInteractor.refreshTokenOrLogout() }.applySchedulers().map { Unit }
				} else {
					userInteractor.authRemoteSource.api.logout().applySchedulers().doOnSuccess { userInteractor.logout() }
				}
				// Logout is emitted first, so the reducer sets the loading flag before the
				// request runs. A logout failure becomes Init, so the stream never ends in
				// an error.
				logoutSingle.toObservable().map<SettingsEvent> {
					SettingsEvent.Save.INSTANCE
				}.startWith(SettingsEvent.Logout.INSTANCE)
				.onErrorReturn { throwable -> SettingsEvent.Init(!userInteractor.isAnonymous())  }
			}
			// As the remote logout: the account is deleted, then the local session cleared. A failure
			// becomes Init, which the news mapper turns into the error news.
			is SettingsCommand.DeleteAccount -> userInteractor.getUserInfo().flatMap { userInteractor.authRemoteSource.api.deleteUser(it.id.orEmpty()) }
				.applySchedulers().doOnSuccess { userInteractor.logout() }.toObservable().map<SettingsEvent> { SettingsEvent.Save.INSTANCE }
				.startWith(SettingsEvent.Logout.INSTANCE).onErrorReturn { SettingsEvent.Init(true) }
			else -> Observable.empty()
		}
	}
}
