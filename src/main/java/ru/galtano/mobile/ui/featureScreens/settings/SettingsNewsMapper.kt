package ru.galtano.mobile.ui.featureScreens.settings

import mvi.ComposableFunction3
import settingsui.SettingsState

class SettingsNewsMapper : ComposableFunction3<SettingsCommand, SettingsEvent, SettingsState, SettingsNews?> {
	/**
	 * Only SaveEvent (successful logout) yields news; null means no news for this event.
	 */
	override fun invoke(action: SettingsCommand, event: SettingsEvent, state: SettingsState) = when (event) {
		SettingsEvent.SaveEvent -> SettingsNews.Idle
		else -> null
	}
}
