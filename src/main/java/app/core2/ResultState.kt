package app.core2

import ru.galtano.mobile.ui.base.UiState
import app.errors.GenericError
import app.errors.ParsedError

/** [ResultState] используется для передачи результата загрузки данных
 * [Loading] начало загрузки
 * [Success] успешное выполнение
 * [Failure] ошибка загрузки
 */
sealed class ResultState<out R> {

    /**
     * [Loading] расширяет класс [ResultState]
     *
     * Данные еще не получены, мы в процессе загрузки
     */
    class Loading<out R> : ResultState<R>()

    /**
     * [Success] расширяет класс [ResultState]
     *
     * @property value: [R] наши данные
     */
    class Success<out R>(val value: R) : ResultState<R>() {
        /** The same [value], under the name several callers read. */
        val data: R get() = value
    }

    /** Callers that test `is ResultState.Error` match every [Failure]; [error] is its [throwable]. */
    sealed class Error<out R>(val throwable: Throwable) : ResultState<R>() {
        val error: Throwable get() = throwable
    }

    /**
     * [Failure] расширяет класс [ResultState]
     *
     * @property throwable ошибка загрузки
     *
     * @property parsedError [throwable] как [ParsedError], иначе [GenericError.UNKNOWN]
     */
    class Failure<out R>(throwable: Throwable) : Error<R>(throwable) {
        /**
         * Any throwable that is not a ParsedError is reported as GenericError.UNKNOWN, so this
         * value is never null.
         */
        val parsedError: ParsedError
            get() = throwable as? ParsedError ?: GenericError.UNKNOWN
    }

    /**
     * Loading and Success pass no data on to UiState. For Failure the throwable is passed as
     * [parsedError], so anything that is not a ParsedError becomes GenericError.UNKNOWN.
     */
    fun toUiState(): UiState {
        return when (this) {
            is Loading -> UiState.Loading()
            is Success -> UiState.Content()
            is Failure -> UiState.Error(this.parsedError)
        }
    }
}
