package ru.galtano.mobile.ui.featureScreens.settings

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import javax.inject.Inject
import mviext.toNewsObservable
import settingsui.ISettingsComponent
import app.mvi.NewsViewModel

@HiltViewModel
class SettingsViewModel @Inject constructor(savedState: SavedStateHandle, val actions: ISettingsComponent) : NewsViewModel<SettingsNews, SettingsEffect>(savedState) {

	/**
	 * Refresh runs once at start-up so isSigned reflects the current session.
	 */
	override fun onInitialize() {
		actions.accept(SettingsCommand.Refresh)
	}

	override fun newsSource(): Observable<SettingsNews> = actions.toNewsObservable()

	/**
	 * Idle news follows a successful logout. It becomes a single Dismiss effect, so the fragment
	 * closes once.
	 */
	override fun handleState(state: SettingsNews) {
		when (state) {
			SettingsNews.Idle -> {
				postSingleEvents(SettingsEffect.Dismiss)
			}
		}
	}
}
