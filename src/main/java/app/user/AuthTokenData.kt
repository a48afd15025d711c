package app.user

/** The session a finished auth issue gives (AuthRepository.login): the user id and both tokens. */
data class AuthTokenData(
    val userId: String,
    val accessToken: String,
    val refreshToken: String,
)
