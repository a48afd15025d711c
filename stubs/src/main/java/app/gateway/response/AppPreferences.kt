// Stand-in for the Galvenor push and in-app messaging SDK's AppPreferences: the SDK part is not in this program.
package app.gateway.response

import android.content.SharedPreferences

/** The SDK's SharedPreferences; set when the SDK starts, until then every read or write through it fails (and SafeRunner answers the default). */
object AppPreferences {
    lateinit var preferences: SharedPreferences
}
