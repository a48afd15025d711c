package app.json

import com.squareup.moshi.Moshi

/**
 * The Moshi that code outside the DI graph uses to read error bodies (BaseViewModel.execute maps a failure
 * through HttpErrorMapper.toApiError with it). JsonApiError's generated adapter is found by a plain Moshi.
 */
object MoshiProvider {
    val moshi: Moshi by lazy { Moshi.Builder().build() }
}
