package common

import app.errors.DefaultErrorParser
import app.network.HttpErrorMapper
import io.reactivex.Single

/**
 * Turns a failed order request into the server's API error (code and message from the error body),
 * as the rocket order does, so the checkout screen can show why the order was refused.
 */
fun <T : Any> Single<T>.handleOrderErrors(): Single<T> =
    onErrorResumeNext { error: Throwable -> Single.error(HttpErrorMapper.toApiError(error, DefaultErrorParser)) }
