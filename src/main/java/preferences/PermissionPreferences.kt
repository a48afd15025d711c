package preferences

import app.gateway.response.AppPreferences

/** The SDK's count of notification-permission requests, kept in its preferences (AppPreferences). */
object PermissionPreferences {
    const val KEY_REQUEST_COUNT = "key_request_permission_count"

    fun requestCount(): Int = AppPreferences.preferences.getInt(KEY_REQUEST_COUNT, 0)
}
