/*
 * Bundles five unrelated callbacks behind one Function1, chosen by caseIndex, with the three
 * constructor values cast to different types in each case. Two cases fill a LazyColumnScope: one
 * builds a filter list and one builds an event page. One case runs an apply action behind a
 * validity check, one paints a text field's laid-out text with highlights and clipping onto a
 * DrawingScope canvas, and one ends a drag by sending its final velocity on a channel. Each item
 * lambda is wrapped in a RestartableLambda with its own fixed key, and the order of the item and
 * items calls sets the order of rows.
 */
package app.galtano.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.A1_2
import app.descriptions.DescriptionLambda
import app.eventheader.EventHeaderLambda
import app.eventheader.EventPageSingletons
import app.eventitems.EventItemLambda
import app.eventitems.ProductContentType
import app.eventitems.ProductItemLambda
import app.eventpage.EventPageActions
import app.events.EventDomain
import app.filterkeys.FilterKeyProvider
import app.filterrows.FilterRowLambda
import app.filters.FilterListState
import app.filters.FiltersScreenActions
import app.titles.TitleItemLambda
import solmezo.SolmeZoState
import compose.drag.DragEvent
import compose.drag.DragGestureNode
import compose.drawing.DrawingScope
import compose.drawing.FillDrawStyle
import compose.graphics.ColorValue
import compose.graphics.ShadowStyle
import compose.input.EditValue
import compose.input.OffsetMapper
import compose.lambdas.RestartableLambda
import compose.lazylist.LazyColumnScope
import compose.pointer.PointerChange
import compose.pointer.PointerNode
import compose.text.ParagraphGroup
import compose.text.SelectedRange
import compose.textfield.EditorState
import compose.textstyle.ForegroundStyle
import compose.textstyle.LineDecoration
import compose.units.VelocityValue
import compose.util.GeometryUtil
import compose.vectors.VectorPacking
import compose.velocity.VelocityTracking
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * state, handler and scope mean different things in each case. A combination that does not match
 * the chosen caseIndex fails at the casts in invoke.
 */
class MultiLambda(val state: Any?, val handler: Any?, val scope: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The rows are added in this order: the availability filter, the boolean filters,
                // a divider, and then the regular filters.
                val content = state as FilterListState.Content
                val actions = handler as FiltersScreenActions
                val dropdownState = scope as MutableState<*>
                val listScope = receiver as LazyColumnScope
                // The availability row is added only while its filter is visible. The other
                // sections are added whether or not it is.
                if (content.availabilityUiFilter.visible) {
                    val availabilityItem = FilterItemLambda(content, 0, actions)
                    listScope.item(content = RestartableLambda(57118607, availabilityItem, true))
                }
                // The boolean rows are keyed by FilterKeyLambda(content, 0). A count of 0 adds no
                // rows but still calls items.
                val boolFilterCount = content.boolFilters.size
                val boolFilterKey = FilterKeyLambda(content, 0)
                val boolFilterRow = FilterRowLambda(content, 1, actions)
                listScope.items(
                    boolFilterCount,
                    key = boolFilterKey,
                    itemContent = RestartableLambda(383085025, boolFilterRow, true)
                )
                // The divider is always added, even when both filter lists are empty.
                listScope.item(content = FilterListSingletons.dividerItem)
                val filterCount = content.filters.size
                val filterKey = FilterKeyProvider(content, 1)
                // A single dropdownState is handed to every filter entry, so all rows read and
                // write the same state.
                val filterEntry = FilterEntryLambda(content, actions, dropdownState)
                listScope.items(
                    filterCount,
                    key = filterKey,
                    itemContent = RestartableLambda(962312586, filterEntry, true)
                )
                return Unit
            }

            1 -> {
                // The keyboard controller may be null. In that case a() is skipped, but the
                // validity check still runs.
                val keyboardController = state as A1_2?
                val customValueState = handler as SolmeZoState
                val onApply = scope as () -> Unit
                keyboardController?.a()
                // onApply is called only when isValid() returns true. Invalid input returns Unit
                // without applying anything.
                if (customValueState.isValid()) {
                    onApply()
                }
                return Unit
            }

            2 -> {
                // All of the drawing depends on layoutResult(). When it is null, nothing is
                // painted and the case just returns.
                val editorState = state as EditorState
                val value = handler as EditValue
                val offsetMapping = scope as OffsetMapper
                val drawScope = receiver as DrawingScope
                val layoutHolder = editorState.layoutResult()
                if (layoutHolder != null) {
                    val canvas = drawScope.drawContext().canvas()
                    val previewRange = ((editorState.selectionPreviewRange as MutableState<*>).value as SelectedRange).packed
                    val deletionRange = ((editorState.deletionPreviewRange as MutableState<*>).value as SelectedRange).packed
                    val laidOut = layoutHolder.layout
                    val paragraphs = laidOut.paragraphs
                    val input = laidOut.input
                    val highlightPaint = editorState.highlightPaint
                    val selectionColor = editorState.selectionBackgroundColor
                    // At most one highlight is drawn, chosen in this order: the selection preview
                    // first, then the deletion preview, then the real selection, and the first
                    // non-collapsed range wins.
                    if (!SelectedRange.isCollapsed(previewRange)) {
                        highlightPaint.setColor(selectionColor)
                        // The range ends are mapped through offsetMapping before the path is
                        // taken, because the layout is measured on the transformed text.
                        val start = offsetMapping.toTransformed(SelectedRange.min(previewRange))
                        val end = offsetMapping.toTransformed(SelectedRange.max(previewRange))
                        // Two different original offsets can map to the same transformed offset.
                        // In that case no path is requested and nothing is drawn.
                        if (start != end) {
                            canvas.drawPath(laidOut.getPathForRange(start, end), highlightPaint)
                        }
                    } else if (!SelectedRange.isCollapsed(deletionRange)) {
                        val styleColor = input.style.color()
                        var textColor: ColorValue? = ColorValue(styleColor)
                        // an unspecified color falls back to the default one
                        if (styleColor == 16L) {
                            textColor = null
                        }
                        val baseColor = textColor?.packed ?: ColorValue.Default
                        // The deletion highlight uses the text colour with its alpha scaled by
                        // 0.2. For example, an opaque colour with alpha 1.0 becomes 0.2, and one
                        // with alpha 0.5 becomes 0.1.
                        highlightPaint.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2f))
                        val start = offsetMapping.toTransformed(SelectedRange.min(deletionRange))
                        val end = offsetMapping.toTransformed(SelectedRange.max(deletionRange))
                        if (start != end) {
                            canvas.drawPath(laidOut.getPathForRange(start, end), highlightPaint)
                        }
                    } else if (!SelectedRange.isCollapsed(value.selection)) {
                        highlightPaint.setColor(selectionColor)
                        val selection = value.selection
                        val start = offsetMapping.toTransformed(SelectedRange.min(selection))
                        val end = offsetMapping.toTransformed(SelectedRange.max(selection))
                        if (start != end) {
                            canvas.drawPath(laidOut.getPathForRange(start, end), highlightPaint)
                        }
                    }
                    // Clipping happens only when the text overflows its bounds and the overflow
                    // setting is not 3.
                    val clip = laidOut.hasVisualOverflow() && input.overflow != 3
                    if (clip) {
                        val size = laidOut.size
                        // The layout size packs the width as an Int in the upper 32 bits and the
                        // height in the lower 32 bits. For example, 300 by 40 becomes the Float
                        // bits of 300f and 40f, and the clip rect spans from 0L to that corner.
                        val width = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        val bounds = GeometryUtil.rectOf(
                            0L,
                            ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (width shl 32)
                        )
                        // The canvas is saved before clipping, and the finally block restores it
                        // only when clip is true, so the save and restore stay paired even if
                        // painting throws.
                        canvas.save()
                        canvas.clipRect(bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    val decorationOrNull = spanStyle.decoration
                    val foreground = spanStyle.foreground
                    val decoration = decorationOrNull ?: LineDecoration.None
                    val shadow = spanStyle.shadow ?: ShadowStyle.None
                    // A missing decoration, shadow or draw style falls back to
                    // LineDecoration.None, ShadowStyle.None or FillDrawStyle.
                    val drawStyle = spanStyle.drawStyle ?: FillDrawStyle
                    try {
                        // A foreground with a brush paints with that brush and the foreground's
                        // alpha. Otherwise the text is painted with the foreground colour. When
                        // the foreground is ForegroundStyle.Unset, alpha 1.0 or ColorValue.Default
                        // is used instead.
                        val brush = foreground.brush()
                        val unset = ForegroundStyle.Unset
                        if (brush != null) {
                            ParagraphGroup.paintWithBrush(
                                paragraphs,
                                canvas,
                                brush,
                                if (foreground !== unset) foreground.alpha() else 1.0f,
                                shadow,
                                decoration,
                                drawStyle
                            )
                        } else {
                            ParagraphGroup.paintWithColor(
                                paragraphs,
                                canvas,
                                if (foreground !== unset) foreground.color() else ColorValue.Default,
                                shadow,
                                decoration,
                                drawStyle
                            )
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                return Unit
            }

            3 -> {
                val velocityTracker = state as VelocityTracking
                val pointerNode = handler as PointerNode
                val dragNode = scope as DragGestureNode
                // The last pointer change is added to the tracker with offset 0L before the
                // velocity is read.
                GeometryUtil.addPointerChange(velocityTracker, receiver as PointerChange, 0L)
                val maxVelocity = pointerNode.viewConfiguration.maxFlingVelocity()
                // The velocity is calculated with maxFlingVelocity as the limit on both axes.
                val velocity = velocityTracker.calculateVelocity(VectorPacking.pack(maxVelocity, maxVelocity))
                // Tracking is reset whether or not a channel exists, so the next drag starts with
                // an empty tracker.
                velocityTracker.resetTracking()
                val channel = dragNode.channel
                if (channel != null) {
                    // NaN components are sent as zero
                    val validVelocity = VectorPacking.pack(
                        if (VelocityValue.x(velocity).isNaN()) 0.0f else VelocityValue.x(velocity),
                        if (!VelocityValue.y(velocity).isNaN()) VelocityValue.y(velocity) else 0.0f
                    )
                    // trySend does not suspend. If the channel is null, no Stopped event is sent.
                    channel.trySend(DragEvent.Stopped(validVelocity))
                }
                return Unit
            }

            else -> {
                val event = state as EventDomain
                val titleCallback = handler as Function1<*, *>
                val actions = scope as EventPageActions
                val listScope = receiver as LazyColumnScope
                // The rows are added in this order: header, title, date and address, description,
                // separator, and products. The header and title are always present.
                val header = EventHeaderLambda(event)
                listScope.item(content = RestartableLambda(458778811, header, true))
                val title = TitleItemLambda(titleCallback, 2, event)
                // The title row has the fixed key "titleKey", so at most one title row with that
                // key belongs in the list.
                listScope.item(key = "titleKey", content = RestartableLambda(590009764, title, true))
                // The date and address row appears only when neither the date nor the address is
                // hidden. Hiding either one removes the whole row.
                if (!event.dateHidden && !event.addressHidden) {
                    val dateAndAddress = EventItemLambda(event, 5, actions)
                    listScope.item(
                        contentType = "dateAndAddress",
                        content = RestartableLambda(-1803441408, dateAndAddress, true)
                    )
                }
                // A null or empty description adds no description row.
                val description = event.description?.takeIf { it.length > 0 }
                if (description != null) {
                    val descriptionItem = DescriptionLambda(description, 6, actions)
                    listScope.item(contentType = "desc", content = RestartableLambda(-1218270757, descriptionItem, true))
                }
                listScope.item(contentType = "productsSeparator", content = EventPageSingletons.productsSeparator)
                val products: List<ProductDomain> = event.products
                val productCount = products.size
                val productContentType = ProductContentType(2, products)
                val productItem = ProductItemLambda(products, event, actions, 2)
                // The product rows get a null key, so only ProductContentType(2, products)
                // distinguishes them. Zero products adds no rows after the separator.
                listScope.items(productCount, null, productContentType, RestartableLambda(2039820996, productItem, true))
                return Unit
            }
        }
    }
}
