package cloud.galvenor.galvenor_firebase

/** The Firebase Cloud Messaging push provider of the Galvenor SDK; tokens it gets are sent tagged with its name. */
object GalvenorFirebase {
    fun name(): String = "FCM"
}
