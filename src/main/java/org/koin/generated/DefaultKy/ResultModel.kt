package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.delay

/**
 * An intent of an ELK screen, handed to ElkUiViewModel.dispatchIntent: data shown, hidden or
 * failed, a hide of the screen, a click.
 */
interface ResultModel

/** The error intent some screens send under this name (DelayedDispatch, DelayedVisibilityUpdate): [ShowError]. */
typealias ShowErrorEvent = ShowError

/** The data an error is shown for: an ELK root. */
typealias ElkErrorData = ComposeOwner

/**
 * Runs one intent on [viewModel] (ElkUiViewModel.dispatchIntent, main scope): shown data is tracked,
 * hidden data is taken out after its delay, an error shows the error screen, a hidden screen
 * draws nothing (loading and error together), and a click is tracked and opened in its activity.
 */
internal suspend fun ResultModel.dispatchIntentCoroutine(viewModel: ElkUiViewModel) {
    when (this) {
        is DataShow -> viewModel.handleElkEvent(elkData)
        is DataHide -> {
            delay(hideDelay)
            (viewModel.uiRamStorage as UiRamStorageImpl).setElementVisible(elkData.toString(), false)
        }
        is ShowError -> viewModel.updateState(isLoading = false, isError = true)
        is HideScreen -> viewModel.updateState(isLoading = true, isError = true)
        is AnyClick -> {
            val link = ClickUrlResolver.resolveClickUrl(click)
            viewModel.statusHandler.elkAnalytic.handleClick(data = elkData, link = link)
            viewModel.statusHandler.eventStorage.trackElement(elkData.widgetName ?: elkData.type)
            if (link != "Empty Click") {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }
}
