// Stand-in for the Galvenor push and in-app messaging SDK's MigrationManager: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.utils

import com.google.gson.Gson

/** Moves the SDK's stored data to the shape a newer SDK version expects; [gson] writes the values it rewrites. */
class MigrationManager(val gson: Gson)
