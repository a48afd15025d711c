/*
 * Draws the bodies of several Compose screens from one three-argument lambda class that picks its
 * content by case_index. The cases draw a web view page with an optional notice overlay, a
 * scrollable page with a title and text, a status screen showing a loader, an error view or
 * content, and a sized node for an order list item. Each case takes the padding or item scope, the
 * Composer and an Int of change flags, and returns Unit. The layout cases build each node by hand
 * in the same order. They check composer.j(), call composer.C(), create or reuse the node, apply
 * the measure policy, locals, key hash and modifier through w1_2.b, emit the children and close
 * with composer.r().
 */
package app.compose.lambdas

import alignment.Alignments

import applier.ApplierChecks

import clicks.ClickLambda

import components.ContentContainer

import composition.LambdaFactory

import details.DetailsCard

import errors.ErrorScreen

import functions.Lambda3

import graphics.RectShapes

import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Paddings

import lazylist.ItemScope

import material.Texts

import modifiers.ClickModifiers

import node.LayoutNodes

import orderlayout.OrderSpacing
import ordering.OrderInfo
import orders.OrderCard

import placeholders.Placeholder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.w1_2

import com.google.android.gms.internal.measurement.j0_2

import ru.galtano.mobile.ui.composables.primitive.Loader
import ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment
import ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment.EventHandler

import scroll.ScrollPosition
import scrolling.ScrollModifiers

import shapes.CornerShapes

import status.StatusActions
import status.StatusState

import textblocks.TextLambda

import app.ui.sizing.AppColors
import theme.AppShapes
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.ColorsLocal
import app.ui.sizing.ShapesLocal
import app.ui.sizing.StringsLocal
import app.ui.sizing.TypographyLocal

import uihelpers.NodeKeys

import webcontent.WebPage
import webstate.WebViewUiState

/**
 * captured and captured_other are cast per case, so case_index must match their real types or
 * invoke throws ClassCastException; p1 is the inner padding in cases 0 to 2 and an ItemScope in
 * the last case.
 */
class ComposeScreenLambda(
    val captured: Any?,
    val case_index: Int,
    val captured_other: Any?
) : Lambda3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val start = Alignments.Defaults.start
        val center = Alignments.Defaults.center
        val boxScope = androidx.compose.foundation.layout.b.a
        val topStart = Alignments.Defaults.topStart
        val modifierCompanion = androidx.compose.ui.e_2.a_2.a
        when (case_index) {
            0 -> {
                val webViewFragment = captured as WebViewFragment
                val webviewViewState = captured_other as State<*>
                val innerPadding = p1 as Paddings
                val composer = p2 as Composer
                var changed = p3 as Int
                // The mask 6 covers bits 1 and 2 of changed. When both are zero,
                // composer.L(innerPadding) sets them to 4 if it returns true, or to 2 otherwise,
                // so a caller that already filled these bits skips the L call. For example,
                // changed = 0 with L true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (composer.L(innerPadding)) 4 else 2
                }
                // (changed and 19) != 18 is false only when bits 1 and 4 are set and bit 0 is
                // clear. changed = 18 gives false and falls through to composer.E(), while changed
                // = 4 gives 4 != 18, so the body runs. Bit 0 is passed to composer.p on its own.
                if (composer.p(changed and 1, (changed and 19) != 18)) {
                    val paddedModifier = androidx.compose.foundation.layout.f_2.e(modifierCompanion, innerPadding)
                    val measurePolicy = BoxPolicies.measurePolicy(topStart, false)
                    val hashCode = java.lang.Long.hashCode(composer.l())
                    val localMap = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, paddedModifier)
                    val factory = LayoutNodes.Setters.factory
                    // A null from composer.j() is reported through
                    // ApplierChecks.reportInvalidApplier() and then ends the call with
                    // NullPointerException before composer.C(), so no node is left open.
                    if (composer.j() == null) {
                        ApplierChecks.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.C()
                    // composer.f() chooses between composer.D(factory) and composer.o(); the
                    // setters below run after either path.
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = LayoutNodes.Setters.setMeasurePolicy
                    // The measure policy, the locals map and the modifier go through w1_2.b on
                    // every pass, after the node step and before any child is emitted.
                    w1_2.b(setMeasurePolicy, composer, measurePolicy)
                    val setLocals = LayoutNodes.Setters.setLocals
                    w1_2.b(setLocals, composer, localMap)
                    val setKeyHash = LayoutNodes.Setters.setKeyHash
                    // The key hash comes from composer.l() narrowed by Long.hashCode. It is
                    // written only when composer.f() is true or composer.x() returns a different
                    // value.
                    if (composer.f() || composer.x() != hashCode) {
                        NodeKeys.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = LayoutNodes.Setters.setModifier
                    w1_2.b(setModifier, composer, materialized)
                    // The URL is read from the fragment's args on each pass; an args value that is
                    // not WebViewArgs throws ClassCastException, and the same holds for the view
                    // model cast below.
                    val url = (webViewFragment.args.value as WebViewArgs).page.url
                    val webViewClient = webViewFragment.webViewClient
                    val webChromeClient = webViewFragment.webChromeClient
                    val viewModel = webViewFragment.viewModel.value as WebViewModel
                    val viewModelChanged = composer.z(viewModel)
                    var eventHandler = composer.x()
                    val empty = Composer.Empty
                    // The handler is kept through composer.q and reused on later calls. It is
                    // rebuilt only when composer.z(viewModel) is true or the slot still holds the
                    // sentinel Composer.Empty, so a different view model gets a fresh handler.
                    if (viewModelChanged || eventHandler == empty) {
                        // The handler targets resolveEventFromWebView on the captured viewModel,
                        // named by method name, owning class and JVM descriptor taking a
                        // NativeEventFromWebView.
                        eventHandler = EventHandler(
                            1, viewModel, WebViewModel::class.java, "resolveEventFromWebView",
                            "resolveEventFromWebView(Lru/galtano/mobile/ui/featureScreens/webview/NativeEventFromWebView;)V",
                            0
                        )
                        composer.q(eventHandler)
                    }
                    // The cast lets the handler be wrapped in NativeEventBridge, which
                    // WebPage.render receives together with the URL and both of the fragment's
                    // clients.
                    @Suppress("UNCHECKED_CAST")
                    val function = eventHandler as Function1<Any?, Unit>
                    WebPage.render(null, url, null, webViewClient, webChromeClient, NativeEventBridge(function), composer, 0)
                    // The notice is read from the captured state on each pass. A null notice draws
                    // nothing over the page, and a non-null one adds the overlay box and card
                    // after the page inside the same outer box.
                    val notice = (webviewViewState.value as WebViewUiState).notice
                    if (notice == null) {
                        // Each branch of this if passes its own constant to composer.M, and both
                        // branches are closed by the single composer.G() after the if.
                        composer.M(-930021731)
                    } else {
                        composer.M(-930021730)
                        // Full-screen overlay that takes the clicks while the notice card is shown
                        val fillMaxSize = androidx.compose.foundation.layout.g_2.c
                        var onClick = composer.x()
                        if (onClick == empty) {
                            // The click handler is created only when composer.x() still returns
                            // Composer.Empty, then stored with composer.q, so later passes reuse
                            // the same ClickLambda(1).
                            onClick = ClickLambda(1)
                            composer.q(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickable = ClickModifiers.clickable(fillMaxSize, null, onClick as Function0<Unit>, composer, 1)
                        val colorsLocal = ColorsLocal.local
                        // The overlay uses the scrim colour of the AppColors read through
                        // composer.consume, with a rectangle shape, on top of the full-size
                        // clickable modifier.
                        val overlay = androidx.compose.foundation.a_2.b(
                            clickable,
                            (composer.consume(colorsLocal) as AppColors).scrim(),
                            RectShapes.rectangle
                        )
                        // The overlay box repeats the outer box's node sequence and reuses its
                        // factory and setters, with its own policy, hash, locals and modifier.
                        val overlayPolicy = BoxPolicies.measurePolicy(topStart, false)
                        val overlayHash = java.lang.Long.hashCode(composer.l())
                        val overlayLocals = composer.n()
                        val overlayMaterialized = androidx.compose.ui.c_2.c(composer, overlay)
                        if (composer.j() == null) {
                            ApplierChecks.reportInvalidApplier()
                            throw NullPointerException()
                        }
                        composer.C()
                        if (composer.f()) {
                            composer.D(factory)
                        } else {
                            composer.o()
                        }
                        w1_2.b(setMeasurePolicy, composer, overlayPolicy)
                        w1_2.b(setLocals, composer, overlayLocals)
                        if (composer.f() || composer.x() != overlayHash) {
                            NodeKeys.updateCompositeKeyHash(overlayHash, composer, overlayHash, setKeyHash)
                        }
                        w1_2.b(setModifier, composer, overlayMaterialized)
                        val centered = androidx.compose.foundation.layout.g_2.d(boxScope.a(modifierCompanion, center), 1.0f)
                        // horizontalPadding (20f) is used both in the next padding step and, with
                        // 28f, in the modifier wrapped around the card, so changing it affects
                        // both places.
                        val horizontalPadding = 20f
                        val padded = androidx.compose.foundation.layout.f_2.h(centered, horizontalPadding, 0.0f, 2)
                        // The card background is the AppColors surface colour, clipped to the
                        // shape from CornerShapes.rounded(4).
                        val cardColor = (composer.consume(colorsLocal) as AppColors).surface()
                        composer.consume(ShapesLocal.local) as AppShapes
                        WebViewNoticeCard.show(
                            androidx.compose.foundation.layout.f_2.g(
                                androidx.compose.foundation.a_2.b(padded, cardColor, CornerShapes.rounded(4)),
                                horizontalPadding,
                                28f
                            ),
                            notice,
                            composer,
                            0
                        )
                        // Closes the overlay box; the composer.G() after the if then closes the
                        // notice group, and the last composer.r() closes the outer box.
                        composer.r()
                    }
                    composer.G()
                    composer.r()
                } else {
                    // Reached when composer.p returns false, as with changed = 18; the body is
                    // skipped and only composer.E() runs.
                    composer.E()
                }
                return Unit
            }
            1 -> {
                // The captured ScrollPosition is passed as the scroll state of the column, and the
                // captured String becomes the body text shown under the title.
                val warningFragment = captured as ScrollPosition
                val text = captured_other as String
                val paddingValues = p1 as Paddings
                val composer = p2 as Composer
                var changed = p3 as Int
                // Flag handling is the same as in case 0, here for paddingValues.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (composer.L(paddingValues)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 19) != 18)) {
                    val modifier = ScrollModifiers.verticalScroll(
                        androidx.compose.foundation.layout.f_2.e(modifierCompanion, paddingValues),
                        warningFragment,
                        true
                    )
                    // The column has top arrangement and start alignment. It scrolls vertically
                    // inside the inner padding and holds the title and the text container.
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, start, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composer.l())
                    val localMap = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, modifier)
                    val factory = LayoutNodes.Setters.factory
                    if (composer.j() == null) {
                        ApplierChecks.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    w1_2.b(LayoutNodes.Setters.setMeasurePolicy, composer, measurePolicy)
                    w1_2.b(LayoutNodes.Setters.setLocals, composer, localMap)
                    val setKeyHash = LayoutNodes.Setters.setKeyHash
                    if (composer.f() || composer.x() != hashCode) {
                        NodeKeys.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    w1_2.b(LayoutNodes.Setters.setModifier, composer, materialized)
                    val titleModifier = androidx.compose.foundation.layout.f_2.g(modifierCompanion, 20f, 15f)
                    composer.consume(StringsLocal.local) as AppStrings
                    val title = AppStrings.screenTitle
                    composer.consume(TypographyLocal.local) as AppTypography
                    val titleStyle = AppTypography.titleStyle
                    // The title colour is the current AppColors textPrimary, read on each pass
                    // through composer.consume.
                    Texts.text(
                        title, titleModifier, (composer.consume(ColorsLocal.local) as AppColors).textPrimary(), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528
                    )
                    // The body text is a TextLambda over the captured String, built through
                    // LambdaFactory.remember with key -1035432903 and placed in ContentContainer.
                    ContentContainer.wrap(
                        null,
                        LambdaFactory.remember(-1035432903, TextLambda(text, 1), composer),
                        composer,
                        48,
                        1
                    )
                    // Closes the column opened by composer.C(); this case opens no composer.M
                    // group, so there is no composer.G().
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }
            2 -> {
                // The captured StatusState supplies loading, error and details. The captured
                // StatusActions supplies onRetry for the error view and onAction for the
                // placeholder.
                val loadingData = captured as StatusState
                val state = captured_other as StatusActions
                val paddings = p1 as Paddings
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (composer.L(paddings)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 19) != 18)) {
                    val fillMaxSize = androidx.compose.foundation.layout.g_2.c
                    // The box fills the area inside the inner padding and holds exactly one of the
                    // three states chosen below.
                    val modifier = androidx.compose.foundation.layout.f_2.e(modifierCompanion, paddings).s(fillMaxSize)
                    val measurePolicy = BoxPolicies.measurePolicy(topStart, false)
                    val hashCode = java.lang.Long.hashCode(composer.l())
                    val localMap = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, modifier)
                    val factory = LayoutNodes.Setters.factory
                    if (composer.j() == null) {
                        ApplierChecks.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = LayoutNodes.Setters.setMeasurePolicy
                    w1_2.b(setMeasurePolicy, composer, measurePolicy)
                    val setLocals = LayoutNodes.Setters.setLocals
                    w1_2.b(setLocals, composer, localMap)
                    val setKeyHash = LayoutNodes.Setters.setKeyHash
                    if (composer.f() || composer.x() != hashCode) {
                        NodeKeys.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = LayoutNodes.Setters.setModifier
                    w1_2.b(setModifier, composer, materialized)
                    val loading = loadingData.loading
                    val details = loadingData.details
                    // Loading wins over error, and error wins over content. A state with loading
                    // true and a non-null error still shows only the Loader, while loading false
                    // with a null error shows the content column.
                    if (loading) {
                        composer.M(285315202)
                        Loader.show(
                            boxScope.a(modifierCompanion, center),
                            null,
                            0.0f,
                            0.0f,
                            0L,
                            0,
                            composer,
                            0,
                            62
                        )
                        composer.G()
                    } else if (loadingData.error != null) {
                        composer.M(285320046)
                        // The error view receives onRetry from the captured actions together with
                        // the error value itself.
                        ErrorScreen.show(
                            null,
                            state.onRetry,
                            loadingData.error,
                            null,
                            null,
                            composer,
                            0,
                            57
                        )
                        composer.G()
                    } else {
                        // The content branch nests a full-size scrolling column and, inside it, a
                        // padded inner column; both reuse the outer box's factory and setters.
                        composer.M(255209695)
                        val scrollModifier = ScrollModifiers.verticalScroll(
                            fillMaxSize,
                            ScrollModifiers.rememberScroll(composer),
                            true
                        )
                        val arrangement = Arrangements.top
                        val columnPolicy = ColumnPolicies.measurePolicy(arrangement, start, composer, 0)
                        val columnHash = java.lang.Long.hashCode(composer.l())
                        val columnLocals = composer.n()
                        val columnMaterialized = androidx.compose.ui.c_2.c(composer, scrollModifier)
                        if (composer.j() == null) {
                            ApplierChecks.reportInvalidApplier()
                            throw NullPointerException()
                        }
                        composer.C()
                        if (composer.f()) {
                            composer.D(factory)
                        } else {
                            composer.o()
                        }
                        w1_2.b(setMeasurePolicy, composer, columnPolicy)
                        w1_2.b(setLocals, composer, columnLocals)
                        if (composer.f() || composer.x() != columnHash) {
                            NodeKeys.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                        }
                        w1_2.b(setModifier, composer, columnMaterialized)
                        val stringsLocal = StringsLocal.local
                        composer.consume(stringsLocal) as AppStrings
                        // The placeholder shows the errorTitle string and invokes state.onAction.
                        Placeholder.show(
                            null,
                            AppStrings.errorTitle,
                            0,
                            2131231093,
                            state.onAction,
                            0L,
                            false,
                            composer,
                            3072,
                            101
                        )
                        // spacing (20f) is passed twice while building the inner column's
                        // modifier, once with mask 13 and once with mask 2.
                        val spacing = 20f
                        val contentModifier = androidx.compose.foundation.layout.f_2.h(
                            androidx.compose.foundation.layout.f_2.j(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13),
                            spacing,
                            0.0f,
                            2
                        )
                        val contentPolicy = ColumnPolicies.measurePolicy(arrangement, start, composer, 0)
                        val contentHash = java.lang.Long.hashCode(composer.l())
                        val contentLocals = composer.n()
                        val contentMaterialized = androidx.compose.ui.c_2.c(composer, contentModifier)
                        if (composer.j() == null) {
                            ApplierChecks.reportInvalidApplier()
                            throw NullPointerException()
                        }
                        composer.C()
                        if (composer.f()) {
                            composer.D(factory)
                        } else {
                            composer.o()
                        }
                        w1_2.b(setMeasurePolicy, composer, contentPolicy)
                        w1_2.b(setLocals, composer, contentLocals)
                        if (composer.f() || composer.x() != contentHash) {
                            NodeKeys.updateCompositeKeyHash(contentHash, composer, contentHash, setKeyHash)
                        }
                        w1_2.b(setModifier, composer, contentMaterialized)
                        // The details card is drawn only when details is non-null; in either case
                        // composer.G() closes the group opened by the branch's composer.M.
                        if (details == null) {
                            composer.M(-483881896)
                        } else {
                            composer.M(-483881895)
                            composer.consume(ShapesLocal.local) as AppShapes
                            DetailsCard.show(j0_2.j(modifierCompanion, CornerShapes.rounded(4)), details, composer, 0)
                        }
                        composer.G()
                        val hintModifier = androidx.compose.foundation.layout.f_2.j(modifierCompanion, 0.0f, 12f, 0.0f, 0.0f, 13)
                        composer.consume(stringsLocal) as AppStrings
                        val hint = AppStrings.errorDescription
                        composer.consume(TypographyLocal.local) as AppTypography
                        val bodyStyle = AppTypography.bodyStyle
                        // The hint under the details uses errorDescription with the AppColors
                        // textSecondary colour and the body style.
                        Texts.text(
                            hint, hintModifier, (composer.consume(ColorsLocal.local) as AppColors).textSecondary(), 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528
                        )
                        // The content branch ends with three closes in nesting order: the inner
                        // column, the scrolling column, then the group from composer.M(255209695).
                        // The composer.r() after the if closes the outer box in all three
                        // branches.
                        composer.r()
                        composer.r()
                        composer.G()
                    }
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }
            else -> {
                val orderItem = captured as OrderCard
                val drawerState = captured_other as OrderInfo.Display
                val itemsIndexed = p1 as ItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Here the flags in p3 get no composer.L check. Mask 17 tests bits 0 and 4, so
                // intValue = 16 goes to composer.E(), while 0 or 17 runs the body.
                if (composer.p(intValue and 1, (intValue and 17) != 16)) {
                    // The node's height comes from OrderSpacing.height with the captured OrderCard
                    // and OrderInfo.Display.
                    j0_2.d(composer, androidx.compose.foundation.layout.g_2.e(
                        modifierCompanion,
                        OrderSpacing.height(orderItem, drawerState)
                    ))
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
