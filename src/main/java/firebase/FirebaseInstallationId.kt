package firebase

/**
 * [fid] - Firebase installation id
 * [authToken] - Firebase installation auth token
 */
data class FirebaseInstallationId(
  val fid: String?,
  val authToken: String?
)
