package core

/** Maps a received value to another (RefreshTokenCoroutine: AuthDto to OAuthData). */
inline fun <T, R> T.runTransform(transform: (T) -> R): R = transform(this)
