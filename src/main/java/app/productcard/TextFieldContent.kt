/*
 * Holds four composable bodies behind one three-argument function, with kind choosing which one
 * runs: a toggle section list item, a remembered click modifier, a status column, and a booking
 * card. The two constructor values carry each body's captured data and are cast to the types that
 * body expects, so a mismatched pair throws ClassCastException. The call arguments are always a
 * receiver or scope, the Composer and the changed flags. Each body that builds layout nodes
 * repeats one sequence: compute the measure policy, key hash, locals and modifier, then create or
 * reuse the node, set its properties, emit children and end the node.
 */
package app.productcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bookings.actions.BookingCallback
import app.bookings.format.formatStoreName
import app.bookings.model.Booking
import app.bookings.model.BookingStatus
import app.bookings.ui.BookingProducts
import app.bookings.ui.BookingStatusBadge
import app.productcard.state.ProductCardActions
import app.product.actions.ProductCardState
import kotlin.Function3 as ComposableFunction3
import app.ui.checks.throwIllegalArgument
import app.ui.conditional.ConditionalCallback
import app.ui.groups.startConditionalGroup
import app.ui.icons.AppIcon
import app.ui.layout.layoutSpacer
import app.ui.modifiers.withCallback
import app.ui.nodes.applyCompositeKeyHash
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.compose4.ToggleSection
import app.utils.formatDate
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Several composable lambdas sharing one class; [kind] selects which one runs.
 */
class TextFieldContent(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : ComposableFunction3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 3 and any value outside 0 to 2 fall through to the booking card, so kind 7 also draws a
     * card.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> invokeItem(p1, p2, p3)
            1 -> invokeConditional(p1, p2, p3)
            2 -> invokeStatus(p1, p2, p3)
            else -> invokeCard(p1, p2, p3)
        }
    }

    private fun invokeItem(scope: Any?, composable: Any?, changed: Any?): Any {
        val state = first as ProductCardState.ContentState
        val actions = second as ProductCardActions
        scope as LazyItemScope
        val composer = composable as Composer
        val flags = changed as Int
        // shouldExecute gets true unless the masked flags equal 16; with flags 16, 16 and 0x11 is
        // 16, so it gets false and may skip.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            // The section is inset 20 dp on each side, 56 dp above and 4 dp below.
            ToggleSection(
                Modifier.padding(horizontal = 20.dp).padding(top = 56.dp, bottom = 4.dp),
                state.productMainData,
                actions.mainDataActions,
                composer,
                0,
            )
        } else {
            // Skipping keeps what the previous composition produced for this group.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Unlike the other bodies, this one returns a Modifier, the receiver with the click callback
     * attached.
     */
    private fun invokeConditional(modifier: Any?, composable: Any?, changed: Any?): Any {
        val onClick = first as Function0<*>
        val scope = second as MutableState<*>
        val receiver = modifier as Modifier
        val composer = composable as Composer
        // The group opened here must be closed by the endReplaceGroup below before returning.
        startConditionalGroup(changed as Int, receiver, "\$this\$conditional", composer, -999994348)
        val onClickChanged = composer.changed(onClick)
        var callback = composer.rememberedValue()
        // The callback is rebuilt only when onClick changed or nothing is stored yet. Otherwise
        // the same instance is reused across recompositions.
        if (onClickChanged || callback == Composer.Empty) {
            callback = ConditionalCallback(onClick, scope, 1)
            composer.updateRememberedValue(callback)
        }
        val result = withCallback(receiver, callback as Function1<*, *>)
        composer.endReplaceGroup()
        return result
    }

    private fun invokeStatus(scope: Any?, composable: Any?, changed: Any?): Any {
        val text = first as String
        val label = second as String
        val padding = scope as PaddingValues
        val composer = composable as Composer
        var flags = changed as Int
        // When neither bit 2 nor bit 4 is set, the padding is compared here: flags 0 with changed
        // padding becomes 4, with unchanged padding becomes 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        // With flags 4, 4 and 0x13 is 0, which is not 18, so the body runs; only flags whose
        // masked value is 18 allow a skip.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // Column node
            val modifier = Modifier.padding(padding)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.currentCompositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val nodeModifier = materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // Creating a node requires an applier, so a missing one is reported before any node is
            // started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created while inserting new content and reused otherwise, so later
            // property sets update the existing node.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered one,
            // avoiding a redundant update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
            // The same 20 dp is used for the heading's side padding and for the label's start, top
            // and end padding.
            val spacing = 20.dp
            val textModifier = Modifier.padding(horizontal = spacing, vertical = 15.dp)
            composer.consume(LocalAppTypography)
            val textStyle = AppTypography.heading
            Text(
                text, textModifier, composer.consume(LocalAppColors).primaryText, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528,
            )
            // The image is 216 dp tall and spans the full column width.
            val imageModifier = Modifier.height(216.dp).fillMaxWidth(1.0f)
            val painter = painterResource(2131231407, 6, composer)
            composer.consume(LocalAppStrings)
            Image(painter, AppStrings.statusImageDescription, imageModifier, null, null, 0.0f, null, composer, 384, 120)
            HorizontalDivider(0.0f, 0, 3, composer.consume(LocalAppColors).divider, composer, null)
            val labelModifier = Modifier.padding(start = spacing, top = spacing, end = spacing)
            composer.consume(LocalAppTypography)
            val labelStyle = AppTypography.body
            Text(
                label, labelModifier, composer.consume(LocalAppColors).primaryText, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528,
            )
            // Closes the column started above. Every startReusableNode must be matched by an
            // endNode in the same order.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws one booking: a header row with status badge and icon, number and pickup lines,
     * optional pickup info, and a footer row with date and products.
     */
    private fun invokeCard(scope: Any?, composable: Any?, changed: Any?): Any {
        val item = first as Booking
        val onClick = second as Function1<*, *>
        scope as ColumnScope
        val composer = composable as Composer
        val flags = changed as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val status = item.status
            val pickup = item.pickup
            val active = status != BookingStatus.CANCELED
            // Cancelled bookings are drawn half transparent
            val alpha = if (active) 1.0f else 0.5f
            val spacingLarge = 20.dp
            val spacingMedium = 16.dp

            // Outer column node
            val columnModifier = Modifier.padding(horizontal = spacingLarge, vertical = spacingMedium)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.currentCompositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = materializeModifier(composer, columnModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)

            // Header row node: status, spacer, icon
            val rowArrangement = Arrangement.Start
            // The header row centers its children vertically; it uses a plain Modifier, so it adds
            // no padding.
            val headerPolicy = rowMeasurePolicy(rowArrangement, Alignment.CenterVertically, composer, 48)
            val headerKeyHash = composer.currentCompositeKeyHashCode.hashCode()
            val headerLocals = composer.currentCompositionLocalMap
            val headerNodeModifier = materializeModifier(composer, Modifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                applyCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(headerNodeModifier, setModifier)
            // Non-short-circuit or makes both checks run on every pass, so each comparison stores
            // its own value even when the first already reports a change.
            val clickChanged = composer.changed(onClick) or composer.changedInstance(item)
            var clickCallback = composer.rememberedValue()
            if (clickChanged || clickCallback == Composer.Empty) {
                clickCallback = BookingCallback(onClick, 5, item)
                composer.updateRememberedValue(clickCallback)
            }
            // The badge receives the remembered callback, so its click handler changes only when
            // onClick or the booking changes.
            BookingStatusBadge(null, item, clickCallback as Function0<*>, composer, 0, 1)
            if (!(1.0f > 0.0)) {
                throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // A weight-1 spacer takes the remaining row width, pushing the icon to the row's end.
            layoutSpacer(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
            AppIcon(null, null, composer.consume(LocalAppColors).primaryText, 2131231076, composer, 54, 4)
            // Ends only the header row; the outer column stays open for the following children.
            composer.endNode()

            val numberModifier = Modifier.padding(top = 12.dp)
            composer.consume(LocalAppStrings)
            val number = item.number
            // The number line is a fixed prefix followed by the booking number.
            val numberText = "\u0411\u0440\u043e\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435 \u2116" + number
            composer.consume(LocalAppTypography)
            val numberStyle = AppTypography.title
            Text(
                numberText, numberModifier, composer.consume(LocalAppColors).primaryText.copy(alpha = alpha), 0L,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 48, 0, 65528,
            )

            // Active bookings sit 4 dp below the number; cancelled ones get 16 dp.
            val pickupModifier = Modifier.padding(top = if (active) 4.dp else spacingMedium)
            composer.consume(LocalAppStrings)
            val store = pickup?.store
            val storeName: String?
            if (store == null) {
                composer.startReplaceGroup(1390734729)
                composer.endReplaceGroup()
                storeName = null
            } else {
                composer.startReplaceGroup(1568883064)
                storeName = formatStoreName(store, composer)
                composer.endReplaceGroup()
            }
            // With no pickup or no store, the prefix is shown followed by an empty string.
            val storeText = storeName ?: ""
            val pickupText = "\u0421\u0430\u043c\u043e\u0432\u044b\u0432\u043e\u0437 \u0438\u0437 \u043c\u0430\u0433\u0430\u0437\u0438\u043d\u0430 " + storeText
            composer.consume(LocalAppTypography)
            val pickupStyle = AppTypography.subtitle
            Text(
                pickupText, pickupModifier, composer.consume(LocalAppColors).secondaryText.copy(alpha = alpha), 0L,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, pickupStyle, composer, 0, 0, 65528,
            )
            // The info line is composed only when the pickup has info text. Both branches open a
            // group, and the single endReplaceGroup after them closes whichever one was opened.
            if (pickup?.info?.text != null) {
                composer.startReplaceGroup(1391044761)
                val infoModifier = Modifier.padding(top = 4.dp)
                val info = pickup?.info?.text
                val infoText = info ?: ""
                composer.consume(LocalAppTypography)
                val infoStyle = AppTypography.caption
                Text(
                    infoText, infoModifier, composer.consume(LocalAppColors).hintText, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, infoStyle, composer, 48, 0, 65528,
                )
            } else {
                composer.startReplaceGroup(1387200947)
            }
            composer.endReplaceGroup()

            // Footer row node: date and products
            val footerModifier = Modifier.padding(top = spacingLarge)
            // The footer aligns its children to the bottom, so the date and products share a
            // baseline edge.
            val footerPolicy = rowMeasurePolicy(rowArrangement, Alignment.Bottom, composer, 48)
            val footerKeyHash = composer.currentCompositeKeyHashCode.hashCode()
            val footerLocals = composer.currentCompositionLocalMap
            val footerNodeModifier = materializeModifier(composer, footerModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(footerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(footerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                applyCompositeKeyHash(footerKeyHash, composer, footerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(footerNodeModifier, setModifier)
            if (!(1.0f > 0.0)) {
                throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 lets the date take the free width, leaving the products at the row's end.
            val dateModifier = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            composer.consume(LocalAppStrings)
            // The date shows the day without a leading zero, the full month name and a four-digit
            // year.
            val date = formatDate(item.createdAt, "d MMMM yyyy")
            val dateText = "\u041e\u0442 " + date
            composer.consume(LocalAppTypography)
            val dateStyle = AppTypography.caption
            Text(
                dateText, dateModifier, composer.consume(LocalAppColors).hintText, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, dateStyle, composer, 0, 0, 65528,
            )
            // Items without a product are skipped. Three items with one null product give two, and
            // an empty list is passed when none have one.
            val products = ArrayList<ProductDomain>()
            for (bookingItem in item.items) {
                val product = bookingItem.product
                if (product != null) {
                    products.add(product)
                }
            }
            BookingProducts(products, composer, 0)
            // The first endNode closes the footer row and the second closes the outer column,
            // matching the order they were started.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
