package app.errors

/** Where a mapped network error came from, passed to HttpErrorMapper.toApiError as its context. */
enum class ErrorSource {
    LOGIN,
    YOUR_ACCOUNT,
}
