/*
 * Stores the value under the fixed key key_device_uuid with commit, so invoke returns commit's
 * Boolean result instead of Unit.
 */
package app.gateway.response

class DeviceUuidSaver(
    val value: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        return AppPreferences.preferences.edit().putString(
            "key_device_uuid", value
        ).commit()
    }
}
