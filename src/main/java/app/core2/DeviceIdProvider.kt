/*
 * Provides a device UUID kept in private shared preferences: a stored id is parsed and reused,
 * otherwise a random one is generated, and the result is written back on each construction.
 */
package app.core2

import android.content.Context
import java.util.UUID

internal class DeviceIdProvider(context: Context) {

    val deviceId: UUID

    init {
        val sharedPreferences =
            context.getSharedPreferences("DEVICE_ID_FILE_NAME", Context.MODE_PRIVATE)

        @Suppress("MoveVariableDeclarationIntoWhen")
        val storedId = sharedPreferences.getString("DEVICE_ID_KEY", null)
        deviceId = when {
            storedId != null -> UUID.fromString(sharedPreferences.getString("DEVICE_ID_KEY", null))
            else -> UUID.randomUUID()
        }
        // сохраняем id всегда
        sharedPreferences.edit().putString("DEVICE_ID_KEY", deviceId.toString()).apply()
    }
}
