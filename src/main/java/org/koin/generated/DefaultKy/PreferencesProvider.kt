/*
 * Supplies SharedPreferences built from the owner's context, a name combining the package name
 * with "at_store", and the owner's prefs mode, which throws if unavailable.
 */
package org.koin.generated.DefaultKy

import android.content.SharedPreferences

class PreferencesProvider(val owner: SettingsOwner) : () -> SharedPreferences {
  override fun invoke(): SharedPreferences =
      L3.a_2.a(owner.getContext(), Jl.x0_2.c(owner.getContext().packageName, "at_store"), owner.getPrefsMode().getOrThrow())
}
