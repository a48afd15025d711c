/*
 * Lays out a bubble card in Compose from thirteen constructor values: an outer box holds a row,
 * whose weighted column stacks the title, the subtitle and a clickable dots icon beside a weighted
 * banner, and a footer is placed in the box after the row. invoke emits each layout node by hand
 * with the same sequence: start, create or reuse, policy, locals, key hash and modifier. It then
 * closes the nodes with endNode in reverse order of opening. Text and colors reach nested lambdas
 * such as BubbleContainerText, BubbleFooterContent and ClickableModifierLambda, and the footer's
 * start offset lives in remembered state keyed on the window size check.
 */
package org.koin.generated.DefaultKy

import C.I0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.U0_2
import kotlin.Unit
import sid.sdk.auth.R
import w.O_2

/**
 * Holds every input of the card as read-only properties; as a Function3 it is invoked with a scope
 * receiver, the composer and change flags, and the composer is threaded into every emit and child
 * call.
 */
class BubbleContainerContent10(
    val title: String,
    val titleColor: Long,
    val subtitle: String,
    val subtitleColor: Long,
    val onClick: () -> Unit,
    val content: (Composer, Int) -> Unit,
    val onLearnMore: BannerActionHandler,
    val buttonColor: Long,
    val bannerText: String,
    val bannerTextColor: Long,
    val headerColor: Long,
    val footerText: String,
    val footerColor: Long,
) : Function3<C.x_2, Composer, Int, Unit> {
    override fun invoke(
        p0: C.x_2,
        p1: Composer,
        p2: Int,
    ) {
        // The body runs unless the masked flags equal 16 and the composer reports skipping; for
        // example p2 = 16 gives 16 and 81 = 16, so on a skipping pass control goes to
        // skipToGroupEnd, while p2 = 17 gives 17 and the body composes.
        if (p2 and 81 != 16 ||
            !p1.skipping
        ) {
            // The same fillModifier value sizes both the outer box and the row, and the locals
            // below copy each property once so the rest of the body reads only these copies.
            val fillModifier = androidx.compose.foundation.layout.g_2.c
            val title = title
            val titleColor = titleColor
            val subtitle = subtitle
            val subtitleColor = subtitleColor
            val onClick = onClick
            val content = content
            val onLearnMore = onLearnMore
            val buttonColor = buttonColor
            val bannerText = bannerText
            val bannerTextColor = bannerTextColor
            val headerColor = headerColor
            val footerText = footerText
            val footerColor = footerColor

            // Outer box
            val topStart = l0.c_2.a_2.a
            // topStart is reused later as the first argument of the dots box policy, so both boxes
            // are built from the same value.
            val boxPolicy = C.j_2.d(topStart, false)
            // The key hash and composition-local map are read before startReusableNode and are
            // applied to the new or reused node below; every later node repeats this read.
            val currentCompositeKeyHash: Int = p1.compoundKeyHash
            val currentCompositionLocalScope = p1.currentCompositionLocalMap
            val modifier = androidx.compose.ui.c_2.c(p1, fillModifier)
            val nodeConstructor = L0.g_2.a_2.b_4
            // Each node emit checks for an applier first; with none, D7.a_2.m() is called and a
            // NullPointerException is thrown, so no node is started.
            if (p1.applier == null) {
                D7.a_2.m()
                throw NullPointerException()
            }
            // On the first composition inserting is true and a node is created with
            // nodeConstructor; on later passes the existing node at this slot is reused with
            // useNode, and the same constructor serves all five nodes emitted here.
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(nodeConstructor)
            } else {
                p1.useNode()
            }
            val setMeasurePolicy = L0.g_2.a_2.g_4
            // Policy, composition locals, key hash and modifier are handed over in this fixed
            // order for every node; the four setters are fetched once here and reused by all nodes
            // below.
            androidx.compose.runtime.w1_2.b(setMeasurePolicy, p1, boxPolicy)
            val setCompositionLocals = L0.g_2.a_2.f_4
            androidx.compose.runtime.w1_2.b(setCompositionLocals, p1, currentCompositionLocalScope)
            val setCompositeKeyHash = L0.g_2.a_2.j
            // The key hash setter runs only when inserting or when the remembered value differs
            // from the current hash, so an unchanged position causes no write on recomposition.
            if (p1.inserting || p1.rememberedValue() != currentCompositeKeyHash) {
                CompositeKeyHashes.update(currentCompositeKeyHash, p1, currentCompositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = L0.g_2.a_2.d_4
            androidx.compose.runtime.w1_2.b(setModifier, p1, modifier)

            // Row
            val rowPolicy = I0_2.a(C.e_2.a, l0.c_2.a_2.j, p1, 0)
            val currentCompositeKeyHash1: Int = p1.compoundKeyHash
            val currentCompositionLocalScope1 = p1.currentCompositionLocalMap
            val modifier3 = androidx.compose.ui.c_2.c(p1, fillModifier)
            if (p1.applier == null) {
                D7.a_2.m()
                throw NullPointerException()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(nodeConstructor)
            } else {
                p1.useNode()
            }
            androidx.compose.runtime.w1_2.b(setMeasurePolicy, p1, rowPolicy)
            androidx.compose.runtime.w1_2.b(setCompositionLocals, p1, currentCompositionLocalScope1)
            if (p1.inserting || p1.rememberedValue() != currentCompositeKeyHash1) {
                CompositeKeyHashes.update(currentCompositeKeyHash1, p1, currentCompositeKeyHash1, setCompositeKeyHash)
            }
            androidx.compose.runtime.w1_2.b(setModifier, p1, modifier3)

            // Weighted column with paddings
            val weight = 1.53f
            // A weight that is not positive would reach D.a_2.a with the error message; 1.53
            // passes, and the clamp to Float.MAX_VALUE also leaves it at 1.53.
            if (!(1.53f > 0.0)) {
                D.a_2.a("invalid weight; must be greater than zero")
            }
            // If the row shares free width by weight, this column gets 1.53 / 2.53, about 60
            // percent, and the banner with weight 1.0 gets the remaining 40 percent.
            val weightElement = LayoutWeightElement(if (1.53f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            val startPadding = Dimens.startPadding
            val endPadding = Dimens.endPadding
            val verticalPadding = Dimens.verticalPadding
            // After the weight element, the padding values come in the order start, vertical, end,
            // vertical, so the one verticalPadding value is used twice.
            val columnModifier = androidx.compose.foundation.layout.f_2.i(
                weightElement,
                startPadding,
                verticalPadding,
                endPadding,
                verticalPadding,
            )
            // verticalArrangement and horizontalAlignment are shared by this column and the inner
            // column, so changing them alters both.
            val verticalArrangement = C.e_2.c
            val horizontalAlignment = l0.c_2.a_2.m
            val columnPolicy = C.u_2.a(verticalArrangement, horizontalAlignment, p1, 0)
            val currentCompositeKeyHash2: Int = p1.compoundKeyHash
            val currentCompositionLocalScope2 = p1.currentCompositionLocalMap
            val modifier5 = androidx.compose.ui.c_2.c(p1, columnModifier)
            if (p1.applier == null) {
                D7.a_2.m()
                throw NullPointerException()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(nodeConstructor)
            } else {
                p1.useNode()
            }
            androidx.compose.runtime.w1_2.b(setMeasurePolicy, p1, columnPolicy)
            androidx.compose.runtime.w1_2.b(setCompositionLocals, p1, currentCompositionLocalScope2)
            if (p1.inserting || p1.rememberedValue() != currentCompositeKeyHash2) {
                CompositeKeyHashes.update(currentCompositeKeyHash2, p1, currentCompositeKeyHash2, setCompositeKeyHash)
            }
            androidx.compose.runtime.w1_2.b(setModifier, p1, modifier5)

            // Inner column with title and subtitle
            if (!(1.0f > 0.0)) {
                D.a_2.a("invalid weight; must be greater than zero")
            }
            // The inner column carries weight 1.0 inside the weighted column and holds only the
            // texts and their gaps; it is closed before the dots box starts.
            val innerWeightElement = LayoutWeightElement(1.0f, true)
            val innerColumnPolicy = C.u_2.a(verticalArrangement, horizontalAlignment, p1, 0)
            val currentCompositeKeyHash3: Int = p1.compoundKeyHash
            val currentCompositionLocalScope3 = p1.currentCompositionLocalMap
            val modifier7 = androidx.compose.ui.c_2.c(p1, innerWeightElement)
            if (p1.applier == null) {
                D7.a_2.m()
                throw NullPointerException()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(nodeConstructor)
            } else {
                p1.useNode()
            }
            androidx.compose.runtime.w1_2.b(setMeasurePolicy, p1, innerColumnPolicy)
            androidx.compose.runtime.w1_2.b(setCompositionLocals, p1, currentCompositionLocalScope3)
            if (p1.inserting || p1.rememberedValue() != currentCompositeKeyHash3) {
                CompositeKeyHashes.update(currentCompositeKeyHash3, p1, currentCompositeKeyHash3, setCompositeKeyHash)
            }
            androidx.compose.runtime.w1_2.b(setModifier, p1, modifier7)
            val smallSpacing = Dimens.smallSpacing
            // The call before the title receives a Modifier built from smallSpacing; the same
            // pattern with mediumSpacing comes before and after the subtitle.
            com.google.android.gms.internal.measurement.j0_2.d(
                p1,
                androidx.compose.foundation.layout.g_2.e(Modifier, smallSpacing),
            )
            // title with titleColor goes to ShadowText and subtitle with subtitleColor goes to
            // GradientText; all other arguments of both calls are fixed.
            TextComposables.ShadowText(title, null, null, titleColor, false, null, p1, 0, 54)
            val mediumSpacing = Dimens.mediumSpacing
            com.google.android.gms.internal.measurement.j0_2.d(
                p1,
                androidx.compose.foundation.layout.g_2.e(Modifier, mediumSpacing),
            )
            TextComposables.GradientText(subtitle, null, null, subtitleColor, false, null, p1, 0, 54)
            com.google.android.gms.internal.measurement.j0_2.d(
                p1,
                androidx.compose.foundation.layout.g_2.e(Modifier, mediumSpacing),
            )
            // Closes the inner column, so the next node becomes its sibling inside the weighted
            // column.
            p1.endNode()

            // Clickable "more" box with the dots icon
            val dotsModifier = androidx.compose.foundation.layout.g_2.n(Modifier, Dimens.dotsSize)
            // The positional mapping shifts the names: onClick becomes _message, content becomes
            // onClick, and onLearnMore becomes contentApi in ClickableModifierLambda.
            val clickableModifierLambda = ClickableModifierLambda(onClick, content, onLearnMore)
            // ClickableModifierLambda is a (Modifier, Composer, Int) -> Modifier function, so it
            // is passed here as a value rather than invoked in this method.
            val modifier9 = androidx.compose.ui.c_2.a(dotsModifier, U0_2.a_6, clickableModifierLambda)
            val dotsBoxPolicy = C.j_2.d(topStart, false)
            val currentCompositeKeyHash4: Int = p1.compoundKeyHash
            val currentCompositionLocalScope4 = p1.currentCompositionLocalMap
            val modifier11 = androidx.compose.ui.c_2.c(p1, modifier9)
            if (p1.applier == null) {
                D7.a_2.m()
                throw NullPointerException()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(nodeConstructor)
            } else {
                p1.useNode()
            }
            androidx.compose.runtime.w1_2.b(setMeasurePolicy, p1, dotsBoxPolicy)
            androidx.compose.runtime.w1_2.b(setCompositionLocals, p1, currentCompositionLocalScope4)
            if (p1.inserting || p1.rememberedValue() != currentCompositeKeyHash4) {
                CompositeKeyHashes.update(currentCompositeKeyHash4, p1, currentCompositeKeyHash4, setCompositeKeyHash)
            }
            androidx.compose.runtime.w1_2.b(setModifier, p1, modifier11)
            // The dots drawable and the filter built from buttonColor feed the icon call below.
            val painterResource = Q0.b.a(R.drawable.ic_sid_dots, 0, p1)
            val buttonColorFilter = s0.o_2(buttonColor, 5)
            val iconAlignment = l0.c_2.a_2.g
            val boxScope = androidx.compose.foundation.layout.b.a
            // The icon is placed through boxScope with iconAlignment; of the four padding values
            // only the last, verticalPadding, is nonzero, and the string argument is the Russian
            // label for learning more.
            O_2.a(
                painterResource,
                "Узнать больше",
                androidx.compose.foundation.layout.f_2.j(
                    boxScope.a(Modifier, iconAlignment),
                    0.0f,
                    0.0f,
                    0.0f,
                    verticalPadding,
                    7,
                ),
                null,
                null,
                0.0f,
                buttonColorFilter,
                p1,
                56,
                56,
            )
            // The first endNode closes the dots box and the second closes the weighted column, so
            // the banner below becomes the row's second child.
            p1.endNode()
            p1.endNode()

            // Banner
            val bannerSpacing = Dimens.bannerSpacing
            if (!(1.0f > 0.0)) {
                D.a_2.a("invalid weight; must be greater than zero")
            }
            // The banner's weight of 1.0 passes the same positivity check and clamp, and together
            // with the column's 1.53 it decides how the row divides width.
            val bannerModifier = androidx.compose.foundation.layout.g_2.c(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                1.0f,
            )
            val verticalSpacing = Dimens.verticalSpacing
            val horizontalSpacing = Dimens.horizontalSpacing
            // bannerText and bannerTextColor reach the banner only through BubbleContainerText,
            // and bannerSpacing goes into the third argument slot, which the footer fills with its
            // start offset.
            TabBar.TabBarContent(
                androidx.compose.foundation.layout.f_2.f(
                    androidx.compose.foundation.layout.g_2.q(
                        bannerModifier,
                        horizontalSpacing,
                        verticalSpacing,
                        horizontalSpacing,
                        0.0f,
                        8,
                    ),
                    verticalPadding,
                ),
                0L,
                bannerSpacing,
                0.0f,
                null,
                null,
                null,
                null,
                g0.g_2.b(p1, 915429785, BubbleContainerText(bannerText, bannerTextColor)),
                p1,
                100663680,
                250,
            )
            // Closes the row; the footer that follows is a child of the outer box and is
            // positioned through boxScope.
            p1.endNode()

            // Footer, its start offset depends on the window size
            val isLarge = WindowSizeChecks.isLarge(p1)
            // changed(isLarge) is called on every pass before rememberedValue, which keeps the
            // slot reads in a fixed order. The state is rebuilt when isLarge flips, or on the
            // first pass when the slot holds Composer.Empty. For example, a switch from small to
            // large stores Dimens.largeStart, which stays until isLarge changes again.
            val changed = p1.changed(isLarge)
            var startState = p1.rememberedValue()
            if (changed || startState === Composer.Empty) {
                val startOffset = if (isLarge) {
                    Dimens.largeStart
                } else {
                    Dimens.smallStart
                }
                startState = androidx.compose.runtime.mutableStateOf(j1.f_2(startOffset))
                p1.updateRememberedValue(startState)
            }
            // start is read from the state's value on every pass, so it follows the last stored
            // offset even when no rebuild happened.
            val start = ((startState as androidx.compose.runtime.MutableState<*>).value as j1.f_2).a
            val backgroundColor = s0.v_2.l
            // The footer is aligned in the outer box by boxScope with l0.c_2.a_2.c and takes
            // backgroundColor and start; headerColor, footerText and footerColor reach it only
            // through BubbleFooterContent.
            TabBar.TabBarContent(
                androidx.compose.foundation.layout.f_2.f(
                    boxScope.a(
                        androidx.compose.foundation.layout.g_2.x(
                            androidx.compose.foundation.layout.g_2.u(
                                androidx.compose.foundation.layout.d_2.d(
                                    androidx.compose.foundation.layout.d_2.a(Modifier, C.i0_2.Max),
                                ),
                                3,
                            ),
                        ),
                        l0.c_2.a_2.c,
                    ),
                    endPadding,
                ),
                backgroundColor,
                start,
                0.0f,
                null,
                null,
                null,
                null,
                g0.g_2.b(p1, 566192309, BubbleFooterContent(headerColor, footerText, footerColor)),
                p1,
                100663344,
                248,
            )
            // Closes the outer box, the last node still open.
            p1.endNode()
        } else {
            // On a skipping pass with matching flags nothing is emitted and the composer moves
            // past this group, so the nodes from the previous pass stay as they were.
            p1.skipToGroupEnd()
        }
    }
}
