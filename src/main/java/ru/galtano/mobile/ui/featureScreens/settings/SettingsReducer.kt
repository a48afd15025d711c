package ru.galtano.mobile.ui.featureScreens.settings

import mvi.Function2
import settingsui.SettingsState

class SettingsReducer : Function2<SettingsState, SettingsEvent, SettingsState> {
	/**
	 * InitEvent keeps the loading flag, CancelEvent sets it, and SaveEvent clears it and marks the
	 * user signed out.
	 */
	override fun invoke(state: SettingsState, event: SettingsEvent) = when (event) {
		is SettingsEvent.InitEvent -> SettingsState(
			isSigned = event.isSigned,
			isActionLoading = state.isActionLoading,
		)
		is SettingsEvent.SaveEvent -> SettingsState(
			isSigned = false,
			isActionLoading = false,
		)
		is SettingsEvent.CancelEvent -> SettingsState(
			isSigned = state.isSigned,
			isActionLoading = true,
		)
		else -> state
	}
}
