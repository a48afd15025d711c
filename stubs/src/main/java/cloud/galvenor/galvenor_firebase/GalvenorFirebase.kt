// Stand-in for the Galvenor push and in-app messaging SDK's GalvenorFirebase: the SDK part is not in this program.
package cloud.galvenor.galvenor_firebase

import android.content.Context

/** The Firebase Cloud Messaging push provider of the Galvenor SDK; tokens it gets are sent tagged with its name. */
object GalvenorFirebase {
    fun name(): String = "FCM"

    /**
     * Stand-in: Firebase Cloud Messaging is not asked; the token the app last received for this provider
     * (GaltanoFirebaseMessagingService.onNewToken) is the answer, null when it has none.
     */
    fun getToken(context: Context, pushToken: String?): String? = pushToken
}
