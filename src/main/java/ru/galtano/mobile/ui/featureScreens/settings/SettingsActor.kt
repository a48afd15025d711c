package ru.galtano.mobile.ui.featureScreens.settings

import featureflags.PlatformAuthFeatureFlag
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx2.rxSingle
import mvi.Function2
import rxutils.applySchedulers
import settingsui.SettingsState
import app.user.UserSessionRepository

class SettingsActor @Inject constructor(private val userInteractor: UserSessionRepository, private val platformAuthFeatureFlag: PlatformAuthFeatureFlag) : Function2<SettingsState, SettingsCommand, Observable<SettingsEvent>> {
	override fun invoke(state: SettingsState, action: SettingsCommand): Observable<SettingsEvent> {
		return when (action) {
			SettingsCommand.Refresh -> Observable.just(SettingsEvent.InitEvent(isSigned = !userInteractor.isAnonymous()))
			SettingsCommand.Submit -> {
				// The feature flag picks the logout path. Only the flag-off path calls
				// clearSession, and only after the remote logout succeeds.
				val logoutSingle = if (platformAuthFeatureFlag.isEnabled) {
					rxSingle(EmptyCoroutineContext) { userInteractor.logout() }.applySchedulers().map { Unit }
				} else {
					userInteractor.authRepository.authRemoteSource.logout().applySchedulers().doOnSuccess { userInteractor.clearSession() }
				}
				// CancelEvent is emitted first, so the reducer sets the loading flag before the
				// request runs. A logout failure becomes CancelEvent, so the stream never ends in
				// an error.
				logoutSingle.toObservable().map<SettingsEvent> {
					SettingsEvent.SaveEvent
				}.startWith(SettingsEvent.CancelEvent)
				.onErrorReturn { throwable -> SettingsEvent.CancelEvent  }
			}
		}
	}
}
