/*
 * Implements several composable content lambdas with one Function2 class: `kind` picks the branch,
 * `target` is cast to the object that branch needs, `p1` is the `Composer` and `p2` the
 * changed-flags `Int`. Kinds 0, 1, 3 and any value not listed hand off to other content functions.
 * Kinds 2 and 4 first decide whether to draw again, and kind 4 nests a `SheetContentLambda` of
 * kind 5 as its body. Kind 5 builds a loyalty card by hand: it starts and ends layout nodes and
 * replace groups directly, so every start must be matched by an end in the same order.
 */
package app.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core2.MoscowDate
import blocks.BlockContent
import blocks.BlockState
import dates.formatAs
import formatting.formatCount
import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain
import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment
import ru.galtano.mobile.ui.featureScreens.reservationDetail.ReservationDetailFragment
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment
import sections.SectionState
import sectionviews.SectionContent
import sheets.SheetContentLambda
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import theme.LocalAppDimensions
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Одна реализация Function2 для нескольких composable-лямбд; ветку выбирает kind.
 */
class ScreenLambda(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Takes its arguments in a different order and drops the leading `Int`, then delegates to the
     * primary constructor with the same `target` and `kind`.
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int, kind: Int, target: Any?) : this(target, kind)

    /**
     * Each branch casts `target` and `p1` to the type it expects, so a `kind` paired with the
     * wrong target type fails with a `ClassCastException` here. Every branch returns `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // `Modifier` branch that forwards directly; the changed flags in `p2` are not
                // read.
                ScreenContent.show(target as Modifier, p1 as Composer, Al.y_2.r(1))
                Unit
            }
            // Delegates to the fragment's own `Content`; `p2` is ignored, as in kinds 0 and 3.
            1 -> {
                (target as SearchSuggestionsFragment).Content(p1 as Composer, Al.y_2.r(1))
                Unit
            }
            2 -> {
                val state = target as BlockState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Passes bit 0 of the changed flags and whether the low two bits differ from 2;
                // with `changed` = 2 the second argument is false. When the call returns false the
                // previous output is kept through `skipToGroupEnd`.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    BlockContent.show(state, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                // Same forwarding shape as kind 0, but with a `SectionState` target and the
                // constant 7 instead of 1.
                SectionContent.show(target as SectionState, p1 as Composer, Al.y_2.r(7))
                Unit
            }
            4 -> {
                // Builds the bottom-sheet container: the background color comes from the fragment,
                // and the body is another `ScreenLambda` reached through
                // `SheetContentLambda(fragment, 5)`, so the sheet content is composed separately
                // from this frame.
                val fragment = target as BaseBottomSheetDialogFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val color = fragment.backgroundColor(composer)
                    composer.consume(LocalAppDimensions)
                    // 24f is passed as the first two of the four shape values, with the last two
                    // set to zero.
                    val cornerRadius = 24f
                    W.v5_2.a(
                        null, J.f_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12), color, 0L, 0.0f, 0.0f, null,
                        g0.g_2.c(-555978585, SheetContentLambda(fragment, 5), composer), composer, 12582912, 121
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // Карточка бонусного счёта: заголовок, баланс и строка о ближайшем сгорании бонусов
                val domain = target as LoyaltyInfoDomain
                val composer = p1 as Composer
                val changed = p2 as Int
                // The layout below is emitted only when this returns true; otherwise the whole
                // card is skipped.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier
                    // The outer column has 16dp padding on every side; the title row and the
                    // details column sit inside it.
                    val columnModifier = modifier.padding(16.dp)
                    val columnArrangement = C.e_2.c
                    val columnAlignment = l0.c_2.a_2.m
                    val columnPolicy = C.u_2.a(columnArrangement, columnAlignment, composer, 0)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, because they describe the position this node is being
                    // inserted at.
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
                    val nodeConstructor = L0.g_2.a_2.b_4
                    // Declared before the nested layout so the expiration logic below can test
                    // whether a date was formatted.
                    var dateText: String? = null
                    // Emitting a node needs an applier; without one this throws before any node is
                    // started, so no start/end pair is left open.
                    if (composer.applier == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    // On first composition (`inserting`) a fresh node is created with
                    // `nodeConstructor`; on recomposition the existing node is reused in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The setters are applied in a fixed order: measure policy, composition
                    // locals, key hash, then modifier. Nested nodes below reuse the same four
                    // setters.
                    val setMeasurePolicy = L0.g_2.a_2.g_4
                    androidx.compose.runtime.w1_2.b(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = L0.g_2.a_2.f_4
                    androidx.compose.runtime.w1_2.b(setLocals, composer, columnLocals)
                    val setKeyHash = L0.g_2.a_2.j
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged hash causes no write on recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        Ha.l_2.h(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = L0.g_2.a_2.d_4
                    androidx.compose.runtime.w1_2.b(setModifier, composer, columnMaterialized)
                    // The title row uses another arrangement and alignment pair; `rowAlignment` is
                    // reused for the icon's vertical alignment at the end of the row.
                    val rowArrangement = C.e_2.a
                    val rowAlignment = l0.c_2.a_2.j
                    val rowPolicy = C.I0_2.a(rowArrangement, rowAlignment, composer, 0)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.c_2.c(composer, modifier)
                    if (composer.applier == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.w1_2.b(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.w1_2.b(setLocals, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        Ha.l_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w1_2.b(setModifier, composer, rowMaterialized)
                    composer.consume(LocalAppStrings)
                    val title = AppStrings.seldeNexTitle
                    composer.consume(LocalAppTypography)
                    val titleStyle = AppTypography.titleStyle
                    // Title text drawn in the primary text color with the title typography.
                    W.c6_2.b(
                        title, null, composer.consume(LocalAppColors).textPrimary, 0L, null, null, 0L, null, null, 0L,
                        2, false, 0, 0, null, titleStyle, composer, 0, 48, 63482
                    )
                    // With `weight` fixed at 1.0 the check always passes. Larger values would be
                    // clamped to `Float.MAX_VALUE` before the `LayoutWeightElement` is built with
                    // fill set to true.
                    val weight = 1.0f
                    if (!(weight > 0.0)) {
                        D.a_2.a("invalid weight; must be greater than zero")
                    }
                    com.google.android.gms.internal.measurement.j0_2.d(
                        composer,
                        LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    )
                    // 20 is used both as the icon's base size value here and as the top padding of
                    // the empty-balance message.
                    val largeSpacing = 20f
                    val iconBase = androidx.compose.foundation.layout.g_2.n(modifier, largeSpacing)
                    val smallSpacing = 4f
                    // Order matters: the 4dp start padding is added to the sized base, then the
                    // vertical alignment element is chained after it.
                    val iconModifier = iconBase.padding(start = smallSpacing.dp).then(VerticalAlignElement(rowAlignment))
                    w.O_2.a(Q0.b.a(2131231218, 6, composer), null, iconModifier, null, null, 0.0f, null, composer, 48, 120)
                    // Closes the title row; the details column opened next is a sibling of it
                    // inside the outer column.
                    composer.endNode()
                    // Reuses the outer column's arrangement and alignment, offset 24dp below the
                    // title row.
                    val detailsModifier = modifier.padding(top = 24.dp)
                    val detailsPolicy = C.u_2.a(columnArrangement, columnAlignment, composer, 0)
                    val detailsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val detailsLocals = composer.currentCompositionLocalMap
                    val detailsMaterialized = androidx.compose.ui.c_2.c(composer, detailsModifier)
                    if (composer.applier == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.w1_2.b(setMeasurePolicy, composer, detailsPolicy)
                    androidx.compose.runtime.w1_2.b(setLocals, composer, detailsLocals)
                    if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
                        Ha.l_2.h(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w1_2.b(setModifier, composer, detailsMaterialized)
                    val balance = domain.balance
                    val closest = domain.closestUpcomingExpiration
                    // Any non-zero balance, negative included, takes the balance-row branch; only
                    // exactly zero shows the empty message.
                    if (balance != 0) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between balance and empty state replaces the slot contents
                        // instead of mixing them.
                        composer.startReplaceGroup(-632201517)
                        val centerAlignment = l0.c_2.a_2.k
                        // Unlike the title row, this row centres its children vertically with
                        // `centerAlignment`; the icon below uses the same alignment.
                        val balanceRowPolicy = C.I0_2.a(rowArrangement, centerAlignment, composer, 48)
                        val balanceKeyHash = composer.compositeKeyHashCode.hashCode()
                        val balanceLocals = composer.currentCompositionLocalMap
                        val balanceMaterialized = androidx.compose.ui.c_2.c(composer, modifier)
                        if (composer.applier == null) {
                            D7.a_2.m()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        androidx.compose.runtime.w1_2.b(setMeasurePolicy, composer, balanceRowPolicy)
                        androidx.compose.runtime.w1_2.b(setLocals, composer, balanceLocals)
                        if (composer.inserting || composer.rememberedValue() != balanceKeyHash) {
                            Ha.l_2.h(balanceKeyHash, composer, balanceKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.w1_2.b(setModifier, composer, balanceMaterialized)
                        val bonusIconModifier = VerticalAlignElement(centerAlignment)
                        w.O_2.a(Q0.b.a(2131231289, 6, composer), null, bonusIconModifier, null, null, 0.0f, null, composer, 48, 120)
                        composer.startReplaceGroup(-1750200802)
                        val bonusCount = domain.balance
                        composer.startReplaceGroup(-1750199654)
                        // The annotated text is the formatted count plus a space, followed by the
                        // bonus word inside a separately styled span.
                        val builder = V0.b.b_2()
                        builder.c(formatCount(bonusCount, 1) + " ")
                        composer.startReplaceGroup(-1750195131)
                        val styleIndex = builder.h(
                            V0.H_2(
                                0L, Kf.c_2.g(14), null, null, null, null, null, 0L, null, null, null,
                                0L, null, null, 65533
                            )
                        )
                        // The `finally` pops the style index even if `bonusWord` throws, so pushes
                        // and pops on the builder stay paired.
                        try {
                            composer.consume(LocalAppStrings)
                            builder.c(AppStrings.bonusWord(bonusCount))
                        } finally {
                            builder.e(styleIndex)
                        }
                        // These three calls close the groups opened at keys -1750195131,
                        // -1750199654 and -1750200802, innermost first.
                        composer.endReplaceGroup()
                        val balanceText = builder.i()
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        val balanceTextModifier = modifier.padding(start = smallSpacing.dp)
                        composer.consume(LocalAppTypography)
                        val balanceStyle = AppTypography.bodyStyle
                        // The balance text uses body typography and 4dp start padding, which
                        // separates it from the bonus icon.
                        W.c6_2.c(
                            balanceText, balanceTextModifier, composer.consume(LocalAppColors).textPrimary, 0L, 0L, null,
                            0L, 2, false, 1, 0, null, null, balanceStyle, composer, 48, 3120, 120824
                        )
                        // Closes the balance row node before its replace group, matching the order
                        // in which they were opened.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // Empty state: a single text in the secondary color with 20dp top padding,
                        // using body typography with a modified font size.
                        composer.startReplaceGroup(-630872082)
                        val emptyModifier = modifier.padding(top = largeSpacing.dp)
                        composer.consume(LocalAppStrings)
                        val emptyText = AppStrings.noBonuses
                        composer.consume(LocalAppTypography)
                        val emptyStyle = V0.P_2.a(AppTypography.bodyStyle, 0L, Kf.c_2.g(14), null, null, 0L, 0L, null, null, 16777213)
                        W.c6_2.b(
                            emptyText, emptyModifier, composer.consume(LocalAppColors).textSecondary, 0L, null, null, 0L,
                            null, null, 0L, 2, false, 0, 0, null, emptyStyle, composer, 48, 48, 63480
                        )
                        composer.endReplaceGroup()
                    }
                    // `dateText` stays null unless both the closest expiration and its date exist.
                    // It only gates the caption below; the date string itself is not shown.
                    if (closest != null) {
                        val closestDate = closest.date
                        if (closestDate != null) {
                            dateText = closestDate.formatAs("d MMMM")
                        }
                    }
                    val expirationText: String
                    // The caption needs both a formatted date and a positive expiring amount;
                    // otherwise the other branch sets an empty caption.
                    if (dateText != null && domain.expiringAmount() > 0) {
                        composer.startReplaceGroup(-630246595)
                        // Falls back to the current date when `date` is null at this point.
                        var expiresAt = closest?.date
                        if (expiresAt == null) {
                            expiresAt = MoscowDate.now()
                        }
                        composer.consume(LocalAppStrings)
                        val amount = domain.expiringAmount()
                        // Two fresh calendars both truncated to midnight. Example: now is any time
                        // on day N and the expiration is on day N+1 at 18:00. Both become
                        // midnight, `millis` equals one day, `days` = 1, and the second branch is
                        // taken.
                        val nowCalendar = Calendar.getInstance()
                        val expiresCalendar = Calendar.getInstance()
                        expiresCalendar.time = expiresAt
                        for (calendar in listOf(nowCalendar, expiresCalendar)) {
                            calendar.set(Calendar.HOUR_OF_DAY, 0)
                            calendar.set(Calendar.MINUTE, 0)
                            calendar.set(Calendar.SECOND, 0)
                            calendar.set(Calendar.MILLISECOND, 0)
                        }
                        val millis = expiresCalendar.timeInMillis - nowCalendar.timeInMillis
                        // Both calendars start at midnight, so the difference counts calendar days;
                        // rounding absorbs a 23- or 25-hour day. A past date gives 0 or less and
                        // takes the first branch.
                        val days = Math.round(millis.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
                        // The first two branches build the same plural phrase from `amount` and
                        // differ only in the trailing word. The last branch uses `days` both as a
                        // number and to choose among three plural forms.
                        expirationText = if (days <= 0) {
                            "$amount " + AppStrings.plural(
                                amount, "\u0441\u0433\u043e\u0440\u044f\u0442",
                                "\u0441\u0433\u043e\u0440\u0438\u0442", "\u0441\u0433\u043e\u0440\u0438\u0442"
                            ) + " \u0441\u0435\u0433\u043e\u0434\u043d\u044f"
                        } else if (days == 1) {
                            "$amount " + AppStrings.plural(
                                amount, "\u0441\u0433\u043e\u0440\u044f\u0442",
                                "\u0441\u0433\u043e\u0440\u0438\u0442", "\u0441\u0433\u043e\u0440\u0438\u0442"
                            ) + " \u0437\u0430\u0432\u0442\u0440\u0430"
                        } else {
                            "$amount \u0441\u0433\u043e\u0440\u0438\u0442 \u0447\u0435\u0440\u0435\u0437 " + days +
                                " " + AppStrings.plural(
                                days, "\u0434\u043d\u0435\u0439", "\u0434\u0435\u043d\u044c",
                                "\u0434\u043d\u044f"
                            )
                        }
                        composer.endReplaceGroup()
                    } else {
                        // An empty group is still opened and closed, so both branches leave the
                        // same group structure.
                        composer.startReplaceGroup(-629986350)
                        composer.endReplaceGroup()
                        expirationText = ""
                    }
                    val expirationModifier = modifier.padding(top = 2.dp)
                    composer.consume(LocalAppTypography)
                    val expirationStyle = AppTypography.captionStyle
                    // The caption is always emitted in the warning color, even when its text is
                    // empty, so the layout keeps the same node count.
                    W.c6_2.b(
                        expirationText, expirationModifier, composer.consume(LocalAppColors).textWarning, 0L, null, null,
                        0L, null, null, 0L, 2, false, 1, 1, null, expirationStyle, composer, 48, 27696, 38904
                    )
                    // Closes the details column first, then the outer column, in the reverse order
                    // of opening.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // Skips the whole card, keeping what was composed before.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                (target as ReservationDetailFragment).Content(p1 as Composer, Al.y_2.r(1))
                Unit
            }
        }
    }
}
