package app.rx.consumers

import app.errors.ParsedError
import app.network.HttpErrorMapper
import app.user.RequiredHeadersProvider
import io.reactivex.Single

abstract class BaseApiRepository(
	private val appInfoProvider: RequiredHeadersProvider
) {
	private fun handleError(error: Throwable): ParsedError {
		return HttpErrorMapper.toApiError(error, appInfoProvider.moshi)
	}

	// Обобщенная функция-обертка, которая автоматически обрабатывает ошибки
	fun <T : Any> Single<T>.apiRequestHelper(
		doOnSuccess: (T) -> Unit = {}
	): Single<T> {
		// Errors become ParsedError before doOnSuccess is attached, so the callback runs only on
		// success.
		return this
			.onErrorResumeNext { error ->
				// Если произошла ошибка, обрабатываем ее
				Single.error(handleError(error))
			}
			.doOnSuccess(doOnSuccess) // Выполняем действие при успехе
	}

	/** This error as a ParsedError; one that is already parsed is kept as it is. */
	fun Throwable.handleParsedException(): ParsedError = this as? ParsedError ?: handleError(this)

	/** The same wrapper for callers outside the repository: `repository.apiRequestHelper(single)`. */
	@JvmName("apiRequestHelperFor")
	fun <T : Any> apiRequestHelper(single: Single<T>, doOnSuccess: (T) -> Unit = {}): Single<T> =
		single.apiRequestHelper(doOnSuccess)
}
