package ru.galtano.mobile.ui.featureScreens.settings

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import javax.inject.Inject
import mviext.toNewsObservable
import app.settings.SettingsComponent
import app.settings.SettingsState
import app.mvi.NewsViewModel

@HiltViewModel
class SettingsViewModel @Inject constructor(savedState: SavedStateHandle, val actions: SettingsComponent) : NewsViewModel<SettingsEffect, SettingsState, SettingsNews>(savedState) {

	/**
	 * Refresh runs once at start-up so isSigned reflects the current session.
	 */
	override fun onInitialize() {
		actions.accept(SettingsCommand.Refresh.INSTANCE)
	}

	override fun newsSource(): Observable<SettingsNews> = actions.toNewsObservable()

	/**
	 * Idle news follows a successful logout or deletion. It becomes a single Dismiss effect, so the
	 * fragment closes once; Failed, a failed logout or deletion, becomes ShowErrorSnackbar, the error snackbar.
	 */
	override fun handleNews(news: SettingsNews) {
		when (news) {
			is SettingsNews.Idle -> {
				postSingleEvents(SettingsEffect.Dismiss.INSTANCE)
			}
			is SettingsNews.Failed -> postSingleEvents(SettingsEffect.ShowErrorSnackbar())
		}
	}
}
