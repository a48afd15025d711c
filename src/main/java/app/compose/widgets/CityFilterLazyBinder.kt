/*
 * Implements one-argument callbacks whose behaviour is chosen by kind, with the three constructor
 * values cast to types that depend on it. Kind 0 maps annotated-string ranges one at a time and
 * keeps a flag in a shared BooleanRef between calls, so ranges must be passed in their list order.
 * Any other kind fills a LazyListScope with one item per visible city point.
 */
package app.compose.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.cityfilter.CityFilterMapSheetActions
import app.cityfilter.ElvoViaState
import app.elvovia.CityItemContent
import app.elvovia.ListItemAccessor
import kotlin.jvm.internal.Ref
import ru.galtano.mobile.domain.filters.model.CityFilterValue

class CityFilterLazyBinder(
    val receiver: Any?,
    val state: Any?,
    val extra: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The BooleanRef belongs to the caller and lives across calls. It records whether
                // the previous range equalled c1.
                val b1 = receiver as Ref.BooleanRef
                val c1 = state as AnnotatedString.Range<*>
                val d = extra as SpanStyle?
                val c_ = p1 as AnnotatedString.Range<*>
                // right after the range equal to c1, a span style range with the same bounds gets d
                val c12 = if (b1.element && c_.item is SpanStyle && c_.start == c1.start && c_.end == c1.end) {
                    // A null d becomes an empty SpanStyle, so the matching range keeps its bounds
                    // but loses its styling.
                    AnnotatedString.Range(d ?: SpanStyle(), c_.start, c_.end)
                } else {
                    c_
                }
                // The flag is set only after the result is chosen, so it affects just the next
                // range. For example, with ranges A (equal to c1), B and C, only B can be
                // replaced.
                b1.element = c1 == c_
                c12
            }
            else -> {
                val b1 = receiver as ElvoViaState
                val c = state as CityFilterMapSheetActions
                val d = extra as Map<String?, Unit>
                val f = p1 as LazyListScope
                // The count is read once here, so the list reflects the visible points as they are
                // at this call.
                val j: List<CityFilterValue> = b1.visiblePoints
                val size = j.size
                val g = ListItemAccessor(0, j)
                val h1 = CityItemContent(j, c, d, b1)
                // The keys are null, so items are identified by position. g supplies each item's
                // content type and h1 renders each index.
                f.items(
                    size,
                    null,
                    g as (Int) -> Any?,
                    { index -> h1(this, index) },
                )
                Unit
            }
        }
    }
}
