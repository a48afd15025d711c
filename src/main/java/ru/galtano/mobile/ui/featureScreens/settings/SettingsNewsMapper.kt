package ru.galtano.mobile.ui.featureScreens.settings

import app.settings.SettingsState

class SettingsNewsMapper : Function3<SettingsCommand, SettingsEvent, SettingsState, SettingsNews?> {
	/**
	 * Only Save (successful logout) yields news; null means no news for this event.
	 */
	override fun invoke(action: SettingsCommand, event: SettingsEvent, state: SettingsState) = when (event) {
		is SettingsEvent.Save -> SettingsNews.Idle.INSTANCE
		else -> null
	}
}
