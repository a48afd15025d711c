/*
 * Checks how ResultState reports its error and how it converts to UiState.
 */
package app.core2

import app.errors.GenericError
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.galtano.mobile.ui.base.UiState

class ResultStateTest {
    @Test
    fun failureReportsItsParsedErrorOrUnknown() {
        val parsed = GenericError("404", "Не найдено", "", null)
        // A parsed GenericError comes back as the very same instance.
        assertSame(parsed, ResultState.Failure<Unit>(parsed).parsedError)
        // Any throwable that is not a parsed error reports GenericError.UNKNOWN.
        assertSame(GenericError.UNKNOWN, ResultState.Failure<Unit>(IllegalStateException()).parsedError)
    }

    @Test
    fun uiStateFollowsTheResult() {
        assertTrue(ResultState.Loading<Unit>().toUiState() is UiState.Loading)
        assertTrue(ResultState.Success(1).toUiState() is UiState.Content)
        assertTrue(ResultState.Failure<Unit>(GenericError.UNKNOWN).toUiState() is UiState.Error)
        // Even a raw exception reaches UiState.Error as GenericError.UNKNOWN, not as the exception
        // itself.
        assertSame(GenericError.UNKNOWN, (ResultState.Failure<Unit>(IllegalStateException()).toUiState() as UiState.Error).error)
    }
}
