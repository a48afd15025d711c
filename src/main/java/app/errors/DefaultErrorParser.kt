package app.errors

/**
 * The error context passed to HttpErrorMapper.toApiError when a failure has no screen of its own: the
 * error body is then read with the mapper's plain Moshi.
 */
object DefaultErrorParser
