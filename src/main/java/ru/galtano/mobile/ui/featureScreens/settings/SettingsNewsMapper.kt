package ru.galtano.mobile.ui.featureScreens.settings

import app.settings.SettingsState

class SettingsNewsMapper : Function3<SettingsCommand, SettingsEvent, SettingsState, SettingsNews?> {
	/**
	 * Save (successful logout or deletion) yields Idle, and Init after DeleteAccount or Submit (a
	 * failed deletion or logout) Failed; null means no news for this event.
	 */
	override fun invoke(action: SettingsCommand, event: SettingsEvent, state: SettingsState) = when (event) {
		is SettingsEvent.Save -> SettingsNews.Idle.INSTANCE
		is SettingsEvent.Init -> SettingsNews.Failed.INSTANCE.takeIf { action !is SettingsCommand.Refresh }
		else -> null
	}
}
