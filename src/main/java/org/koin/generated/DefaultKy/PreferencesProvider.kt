/*
 * Supplies SharedPreferences for an AtStoreOwner, named from the package name plus "at_store".
 */
package org.koin.generated.DefaultKy

import android.content.SharedPreferences

class PreferencesProvider(val owner: AtStoreOwner) : () -> SharedPreferences {
  /**
   * getOrThrow lets any failure in the configuration propagate out of invoke.
   */
  override fun invoke(): SharedPreferences =
      owner.context.getPreferences(owner.context.packageName + "at_store", owner.configuration.getOrThrow())
}
