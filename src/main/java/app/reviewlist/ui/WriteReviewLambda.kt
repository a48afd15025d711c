/*
 * Dispatches on caseIndex to one of six bodies, taking each body's inputs from the two stored
 * values. Most branches cast the first call argument to a Composer and run composable content with
 * a changed value that is either fixed or read from the second argument. Branch 1 instead measures
 * a lazy layout and returns its MeasureResult, while every other branch returns Unit. Each branch
 * casts its inputs without checks, so a caseIndex paired with values of the wrong types throws
 * ClassCastException.
 */
package app.reviewlist.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.loyalty.ui.showTransaction
import app.otp.highlightMatch
import app.pageselection.blocks.renderVideoList
import app.pageselection.model.ItemDetails
import app.productpage2.ProductPageState
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.cache
import bonus.BonusTransactionDomain
import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi

/**
 * Holds the inputs of one branch: first and second, whose meaning depends on caseIndex, and the
 * call arguments p1 and p2, which are read per branch.
 */
class WriteReviewLambda(val first: Any?, val caseIndex: Int, val second: Any?) : (Any?, Any?) -> Any? {

    /**
     * The changed value is dropped, and caseIndex comes before first here, unlike the primary
     * constructor's order.
     */
    constructor(changed: Int, caseIndex: Int, first: Any?, second: Any?) : this(first, caseIndex, second)

    /**
     * Fixes caseIndex at 4 and stores modifier as first and transaction as second, matching branch
     * 4's casts; changed is ignored.
     */
    constructor(transaction: BonusTransactionDomain, modifier: Modifier, changed: Int) : this(modifier, 4, transaction)

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index outside 0 to 4, including negatives, falls to the else branch, which expects a
        // ProductPageState and a VideoListBlock.
        when (caseIndex) {
            0 -> {
                val modifier = first as Modifier
                val onWriteReviewClick = second as () -> Unit
                // Passes a fixed changed value of 1, so p2 is ignored in this branch.
                callComposable(p1, 1) {
                    WriteReviewContent(modifier, onWriteReviewClick)
                }
            }
            1 -> {
                // The factory is not cast and is passed on as Any?.
                val itemContentFactory = first
                val measurePolicy = second as LazyLayoutMeasureScope.(Constraints) -> MeasureResult
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The policy is a LazyLayoutMeasureScope extension lambda. A new scope wraps the
                // factory and subcompose scope on every call.
                return WriteReviewLambdaCalls.measureScope(itemContentFactory, scope).measurePolicy(constraints)
            }
            2 -> {
                val location = first as LocationDomain
                val query = second as String

                // The parameters shadow the outer vals of the same names, so the row uses only
                // what it is given.
                @Composable
                fun PackageInfoRow(
                    location: LocationDomain,
                    query: String
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = 2131231279),
                            contentDescription = null,
                            tint = cache.current.iconTint,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The highlight color is passed as a SpanStyle along with the query, and
                        // the result becomes the text shown.
                        val annotated = highlightMatch(location.fullWithType, query, SpanStyle(color = cache.current.highlight))
                        Text(
                            text = annotated,
                            modifier = Modifier,
                            color = cache.current.textSecondary,
                            style = LocalAppTypography.current.labelStyle
                        )
                    }
                }

                // Here p2 must be an Int, because it is passed on as the changed value.
                callComposable(p1, p2 as Int) {
                    PackageInfoRow(location, query)
                }
            }
            3 -> {
                val modifier = first as Modifier
                val order = second as OrderUi
                callComposable(p1, p2 as Int) {
                    val paddedModifier = modifier.padding(top = 12.dp)
                    val receiver = order.receiver
                    val builder = StringBuilder()
                    val middleName = receiver.fathersName
                    val firstName = receiver.name
                    // Builds surname and first name on the first line, then contact details on the
                    // second. For example, secondName Ivanov, name Petr and fathersName Sergeevich
                    // give "Ivanov Petr Sergeevich" followed by a newline, then the phone and
                    // email joined by a comma.
                    builder.append(receiver.secondName + " ")
                    // A null or empty middle name is left out, so the first line ends right after
                    // the first name.
                    if (!middleName.isNullOrEmpty()) {
                        builder.append(firstName)
                        builder.append(" " + receiver.fathersName + "\n")
                    } else {
                        builder.append(firstName + "\n")
                    }
                    val text = builder.append(receiver.phone + ", " + receiver.email).toString()
                    Text(
                        text = text,
                        modifier = paddedModifier,
                        color = cache.current.textPrimary,
                        style = LocalAppTypography.current.captionStyle
                    )
                }
            }
            4 -> {
                val transaction = second as BonusTransactionDomain
                val modifier = first as Modifier
                // The changed value is fixed at 49, so p2 is ignored.
                callComposable(p1, 49) {
                    showTransaction(transaction, modifier)
                }
            }
            else -> {
                val state = first as ProductPageState
                val item = second as ItemDetails.VideoListBlock
                callComposable(p1, 1) {
                    renderVideoList(state, item)
                }
            }
        }
        // Only branch 1 returns early with its measure result, and all other branches reach this
        // line.
        return Unit
    }

    // Composable lambdas are compiled to (Composer, Int) -> Unit, which lets them run with the given composer.
    @Suppress("UNCHECKED_CAST")
    private fun callComposable(composer: Any?, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed)
    }
}
