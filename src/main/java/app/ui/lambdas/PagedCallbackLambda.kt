/*
 * One function object that chooses its behaviour from the integer type given at construction and
 * reads two stored values whose meaning depends on that type. Each branch casts dataArg1, dataArg2
 * and the call argument to the types it expects, so pairing a type with other arguments fails with
 * ClassCastException at call time. The branches cover: visibility callbacks, per-line slot
 * pairing, scroll deltas, certificate download results, paged item content, child registration,
 * text layout forwarding and sheet dismissal.
 */
package app.ui.lambdas

import android.net.Uri
import app.certificate.CertificateViewModel
import app.certificate.state.CertificateEffect
import app.certificate.state.CertificateEvent
import app.certificate.state.CertificateScreenState
import app.download.DownloadResult
import app.pages.PageContent
import app.paging.PagedItems
import app.paging.ui.PagedItemContent
import app.snackbar.SnackbarType
import app.ui.richtext.RichTextBlock
import app.ui.richtext.RichTextCallbacks
import kotlin.jvm.internal.Ref
import app.errors.ParsedError
import timber.log.Timber
import u.`o0_2$a`

internal class PagedCallbackLambda(
    private val dataArg1: Any?,
    private val type: Int,
    private val dataArg2: Any?,
) : (Any?) -> Any? {

    /**
     * Stores onItemClick as dataArg1 and pagedItems as dataArg2 under type 4, which is the order
     * branch 4 reads them back in.
     */
    constructor(pagedItems: PagedItems, onItemClick: Function1<*, *>) : this(onItemClick, 4, pagedItems)

    override fun invoke(callarg1: Any?): Any? {
        return when(type) {
            0 -> {
                val onVisible = dataArg1 as (PageContent) -> Unit
                val pageContent = dataArg2 as PageContent
                // Only a true visibility flag calls the callback, so going invisible does nothing.
                if (callarg1 as Boolean) {
                    onVisible(pageContent)
                }
                Unit
            }
            1 -> {
                // Constraints for every item of the requested grid line, keyed by item index.
                val spanLayoutProvider = dataArg1 as F.N
                val measuredLineProvider = dataArg2 as F.z_2
                val lineConfiguration = spanLayoutProvider.b(callarg1 as Int)
                var index = lineConfiguration.a
                val spans: List<F.c_2> = lineConfiguration.b
                val result = ArrayList<Pair<Int, j1.a_2>>(spans.size)
                // index advances by one per entry while slot advances by that entry's span. With a
                // start index of 6 and spans 1, 2, 1, the pairs are (6, slot 0 span 1), (7, slot 1
                // span 2), (8, slot 3 span 1).
                var slot = 0
                for (i in 0 until spans.size) {
                    val span = spans[i].a.toInt()
                    result.add(Pair(index, j1.a_2(measuredLineProvider.a(slot, span))))
                    index++
                    slot += span
                }
                result
            }
            2 -> {
                val scrollScope = dataArg1 as y.x_2
                val previousValue = dataArg2 as Ref.FloatRef
                val animation = callarg1 as u.b
                // Passes only the change since the last call. With a stored value of 10 and a new
                // value of 25, it passes 15 and then stores 25. The store must follow the call, or
                // the delta would be zero.
                scrollScope.a((animation.e() as Number).toFloat() - previousValue.element)
                previousValue.element = (animation.e() as Number).toFloat()
                Unit
            }
            3 -> {
                // uiState is read from the state captured at construction, so every dispatch below
                // copies that snapshot and changes only isLoading.
                val uiState = (dataArg1 as CertificateScreenState).uiState
                val viewModel = dataArg2 as CertificateViewModel
                when (val result = callarg1 as DownloadResult) {
                    is DownloadResult.Loading -> {
                        viewModel.reducer.dispatch(CertificateEvent.UpdateState(uiState.copy(isLoading = true)))
                    }
                    is DownloadResult.Success -> {
                        val uri = result.data as Uri
                        // Loading is cleared before the open, share and snackbar effects are sent
                        // together.
                        viewModel.reducer.dispatch(CertificateEvent.UpdateState(uiState.copy(isLoading = false)))
                        viewModel.sendEffects(
                            CertificateEffect.OpenFile(uri),
                            CertificateEffect.ShareFile(uri),
                            CertificateEffect.ShowSnackbar(
                                "\u0424\u0430\u0439\u043b \u0441\u043e\u0445\u0440\u0430\u043d\u0451\u043d \u0432 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438",
                                SnackbarType.SUCCESS
                            )
                        )
                    }
                    is DownloadResult.Error -> {
                        val parsedError = result.error as ParsedError
                        // The error is logged and loading is cleared before the error snackbar is
                        // sent.
                        Timber.e(parsedError)
                        viewModel.reducer.dispatch(CertificateEvent.UpdateState(uiState.copy(isLoading = false)))
                        viewModel.sendEffects(
                            CertificateEffect.ShowSnackbar(
                                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043a\u0430\u0447\u0430\u0442\u044c PDF-\u0444\u0430\u0439\u043b \u0441 \u0441\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u043c. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0435\u0449\u0451 \u0440\u0430\u0437 \u0447\u0435\u0440\u0435\u0437 \u043f\u0430\u0440\u0443 \u043c\u0438\u043d\u0443\u0442.",
                                SnackbarType.ERROR
                            )
                        )
                    }
                }
                Unit
            }
            4 -> {
                val pagedItems = dataArg2 as PagedItems
                val onItemClick = dataArg1 as Function1<*, *>
                val scope = callarg1 as E.F_2
                // Builds the item content from pagedItems and onItemClick, then hands it to the
                // scope with the two nullable arguments left null.
                val itemContent = PagedItemContent(pagedItems, 2, onItemClick)
                E.F_2.d(scope, null, null, g0.f_2(662788685, itemContent, true), 3)
                Unit
            }
            5 -> {
                val parent = dataArg1 as u.l0_2
                val child = dataArg2 as u.l0_2
                // The child is appended to parent.j first. The branch then returns the object
                // built from both, not Unit.
                parent.j.add(child)
                `o0_2$a`(parent, child)
            }
            6 -> {
                val callbacks = dataArg1 as RichTextCallbacks
                val block = dataArg2 as RichTextBlock.Paragraph
                val layoutResult = callarg1 as a1.E_2
                // Forwards the layout result keyed by the paragraph's id, so callbacks can tell
                // paragraphs apart.
                callbacks.onTextLayout(block.id, layoutResult)
                Unit
            }
            else -> {
                // Every type other than 0 to 6 ends up here. onDismiss runs only when
                // sheetState.e() returns false.
                val sheetState = dataArg1 as androidx.compose.material3.SheetState
                val onDismiss = dataArg2 as () -> Unit
                if (!sheetState.e()) {
                    onDismiss()
                }
                Unit
            }
        }
    }
}
