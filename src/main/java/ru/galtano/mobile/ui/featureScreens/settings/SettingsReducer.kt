package ru.galtano.mobile.ui.featureScreens.settings

import app.settings.SettingsState

class SettingsReducer : Function2<SettingsState, SettingsEvent, SettingsState> {
	/**
	 * Init (the start, or a failed logout or deletion) clears the loading flag, Logout sets it,
	 * and Save clears it and marks the user signed out.
	 */
	override fun invoke(state: SettingsState, event: SettingsEvent) = when (event) {
		is SettingsEvent.Init -> SettingsState(
			event.isSigned,
			false,
		)
		is SettingsEvent.Save -> SettingsState(
			false,
			false,
		)
		is SettingsEvent.Logout -> SettingsState(
			state.isSigned,
			true,
		)
		else -> state
	}
}
