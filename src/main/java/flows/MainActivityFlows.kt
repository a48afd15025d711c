package flows

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import sid.sdk.auth.model.SIDResultModel

/**
 * Events that MainActivity shares with the screens it hosts; one instance for the app.
 */
class MainActivityFlows {
    /** Sber ID sign-in results that come back to MainActivity through its intent. */
    val sberIdResults = MutableSharedFlow<SIDResultModel>(extraBufferCapacity = 1)

    val bottomNavigationVisible = MutableStateFlow(true)

    /** A tap on the already selected tab asks the screen to scroll to its top. */
    val scrollToTopEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onSberIdAuthResult(result: SIDResultModel) {
        sberIdResults.tryEmit(result)
    }
}
