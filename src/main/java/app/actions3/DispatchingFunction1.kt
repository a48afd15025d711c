/*
 * A single Function1 that serves as several unrelated one-argument callbacks, picking its behavior
 * by kind and casting receiver, captured and the argument to the types each branch expects. Kinds
 * 0 and 4 build layout placement and lazy-list content. Kind 1 turns a PDF download result into
 * store events and one-shot effects, 2 confirms a sign-up code, 3 formats an edit command as a log
 * line, 5 reduces basket state and 6 builds a disposer for an animation registry entry. Any other
 * kind runs a callback once a bottom sheet is no longer visible. A kind paired with the wrong
 * payload fails with ClassCastException at its first cast.
 */
package app.actions3

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import app.animation.AnimationRegistry
import app.animation.RegistryEntryDisposer
import app.basket.composables.ProductIndexLookup
import app.basket.composables.QuantityItemContent
import app.basket3.ProductStateReducer
import app.catalog.basket.BasketDomain
import app.certificate.thanks.CertificateZenriMexState
import app.certificate.thanks.ThanksEffect
import app.certificate.thanks.ThanksEvent
import app.certificate4.CertificateThanksViewModel
import app.core2.ResultState
import app.layout.PlacementLambdas
import app.sheet.BottomSheetState
import app.snackbar.SnackbarType
import app.textinput.EditCommandLogger
import app.user.UserSessionRepository
import logging.Logger2
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.auth.SignUpResponse
import app.errors.ParsedError

class DispatchingFunction1(
    @JvmField val receiver: Any,
    @JvmField val kind: Int,
    @JvmField val captured: Any,
) : Function1<Any?, Any?> {
    /**
     * The result depends on the branch: Unit for kinds 0, 1, 4 and the default, the confirmCode
     * result for 2, a String for 3, the reducer's result for 5 and a RegistryEntryDisposer for 6.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val layoutInvalidation = receiver as MutableState<*>
                val placeables = captured as ArrayList<*>
                val scope = p1 as Placeable.PlacementScope
                @Suppress("UNCHECKED_CAST")
                val placeAll = PlacementLambdas(placeables, 5) as Placeable.PlacementScope.() -> Unit
                // All placeables are placed through PlacementLambdas inside the motion frame of
                // reference before the state value is read below.
                scope.withMotionFrameOfReferencePlacement(placeAll)
                // Чтение значения подписывает размещение на изменения состояния
                layoutInvalidation.value
                Unit
            }
            1 -> {
                // All three dispatches copy this one snapshot, so each PendingStateChanged carries
                // the fields as they were when invoke started, with only isPdfLoading changed.
                val pending = (receiver as CertificateZenriMexState).pendingState
                val viewModel = captured as CertificateThanksViewModel
                val result = p1 as ResultState<*>
                // Three separate whens each handle one result type, so exactly one of them acts
                // for any result; here Loading sets isPdfLoading to true.
                when (result) {
                    is ResultState.Loading -> viewModel.store.dispatch(
                        ThanksEvent.PendingStateChanged(pending.copy(isPdfLoading = true))
                    )
                    is ResultState.Failure, is ResultState.Success -> Unit
                }
                when (result) {
                    is ResultState.Success -> {
                        @Suppress("UNCHECKED_CAST")
                        val uris = result.value as List<Uri>
                        viewModel.store.dispatch(
                            ThanksEvent.PendingStateChanged(pending.copy(isPdfLoading = false))
                        )
                        // One OpenWebUri effect is posted per uri, in list order; an empty list
                        // posts none, but the success message below is still shown.
                        for (uri in uris) {
                            viewModel.postSingleEvents(ThanksEffect.OpenWebUri(uri))
                        }
                        viewModel.postSingleEvents(ThanksEffect.ShowMessage("Файлы сохранены в загрузки", SnackbarType.SUCCESS))
                    }
                    is ResultState.Loading, is ResultState.Failure -> Unit
                }
                when (result) {
                    is ResultState.Failure -> {
                        // The failure's throwable must be a ParsedError; any other type throws
                        // here, before isPdfLoading is cleared and before the error message is
                        // posted.
                        val error = result.throwable as ParsedError
                        Logger2.e(error)
                        viewModel.store.dispatch(
                            ThanksEvent.PendingStateChanged(pending.copy(isPdfLoading = false))
                        )
                        viewModel.postSingleEvents(ThanksEffect.ShowMessage("Не удалось скачать PDF-файл с сертификатами. Пожалуйста, попробуйте ещё раз через пару минут.", SnackbarType.ERROR))
                    }
                    is ResultState.Loading, is ResultState.Success -> Unit
                }
                Unit
            }
            2 -> {
                val repository = receiver as UserSessionRepository
                val code = captured as String
                // The response is only type-checked and then unused; the branch returns whatever
                // confirmCode returns for the captured code.
                p1 as SignUpResponse
                repository.confirmCode(code)
            }
            3 -> {
                val failedCommand = receiver as EditCommand
                captured as EditCommandLogger
                val command = p1 as EditCommand
                // Reference identity marks the failing command with " > ", while every other
                // command gets three spaces so the descriptions line up.
                val prefix = if (failedCommand === command) " > " else "   "
                // For both text commands, only the text length is logged, not the text itself.
                val description = when (command) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is BackspaceCommand -> "BackspaceCommand()"
                    is MoveCursorCommand -> "MoveCursorCommand(amount=${command.amount})"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                prefix + description
            }
            4 -> {
                val entriesMap = receiver as Map<*, *>
                val items = captured as List<*>
                val scope = p1 as LazyListScope
                // The map's pairs are listed once in iteration order, and that same list goes to
                // both the item content and the lookup, so index i means the same entry
                // everywhere.
                val entries = entriesMap.toList()
                @Suppress("UNCHECKED_CAST")
                val itemContent = composableLambdaInstance(2039820996, true, QuantityItemContent(entries, items, entries))
                    as @Composable LazyItemScope.(Int) -> Unit
                // One item is created per map entry; with a null key, items are tracked by
                // position.
                scope.items(entries.size, null, ProductIndexLookup(entries), itemContent)
                Unit
            }
            5 -> {
                val reducer = receiver as ProductStateReducer
                val stateful = captured as ProductCatalogStateful
                val basketDomain = p1 as BasketDomain
                // The basket is reduced together with stateful.bkIdIntOrZero, read at the moment
                // of the call.
                reducer.reduce(basketDomain, stateful.bkIdIntOrZero)
            }
            6 -> {
                val registry = receiver as AnimationRegistry
                val entry = captured as AnimationRegistry.Entry
                // The scope is only cast and then unused; the branch returns a new disposer bound
                // to this registry and entry.
                p1 as DisposableEffectScope?
                RegistryEntryDisposer(registry, entry)
            }
            else -> {
                val sheetState = receiver as BottomSheetState
                val onHidden = captured as () -> Unit
                // The throwable is ignored, so onHidden runs whenever the sheet is not visible,
                // whether or not an error was passed.
                p1 as Throwable?
                if (!sheetState.isVisible) {
                    onHidden.invoke()
                }
                Unit
            }
        }
    }
}
