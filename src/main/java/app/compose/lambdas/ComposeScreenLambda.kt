package app.compose.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.draw.clip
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
import app.ui.sizing.AppShapes
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors as ColorsLocal
import app.ui.sizing.LocalAppShapes as ShapesLocal
import app.ui.sizing.LocalAppStrings as StringsLocal
import app.ui.sizing.LocalAppTypography as TypographyLocal

import uihelpers.NodeKeys

import webcontent.WebPage
import webstate.WebViewUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize

/**
 * One invoke body per case_index: 0, 1 and 2 each have their own branch, and every other value
 * takes the last branch. captured and captured_other are cast separately in each branch, so a
 * case_index paired with the wrong captured types fails with ClassCastException on the first cast.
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
        val modifierCompanion = androidx.compose.ui.Modifier
        // Any case_index outside 0..2, negative values included, reaches the else branch.
        when (case_index) {
            0 -> {
                val webViewFragment = captured as WebViewFragment
                val webviewViewState = captured_other as State<*>
                val innerPadding = p1 as Paddings
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither bit of mask 6 is set, one of them is filled in from
                // composer.changed(innerPadding): 4 when it returns true, 2 otherwise. With changed = 0
                // the result is 4 or 2. A changed that already holds 4 or 2 is left as it is.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (composer.changed(innerPadding)) 4 else 2
                }
                // The body is skipped only when changed and 19 equals 18, that is, bits 2 and 16
                // are set and bit 1 is clear. changed = 18 goes to composer.skipToGroupEnd(), while 19 or 20 (4
                // or 16) runs the body.
                if (((changed and 19) != 18 || !composer.skipping)) {
                    val paddedModifier = modifierCompanion.padding(innerPadding)
                    val measurePolicy = BoxPolicies.measurePolicy(topStart, false)
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    val factory = LayoutNodes.Setters.factory
                    // A null composer.applier reports through ApplierChecks and then throws, so none
                    // of the node setup below runs with it.
                    if (composer.applier == null) {
                        ApplierChecks.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    // Every node in this file repeats this sequence. It sets the measure policy,
                    // then the locals, then the key hash, then the modifier, and each copy keeps
                    // that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = LayoutNodes.Setters.setMeasurePolicy
                    if (composer.inserting || composer.rememberedValue() != measurePolicy) { composer.updateRememberedValue(measurePolicy); composer.apply(measurePolicy, setMeasurePolicy) }
                    val setLocals = LayoutNodes.Setters.setLocals
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, setLocals) }
                    val setKeyHash = LayoutNodes.Setters.setKeyHash
                    // The key hash is written only when composer.inserting is true or the stored value
                    // differs from hashCode, so an unchanged hash causes no write.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeKeys.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = LayoutNodes.Setters.setModifier
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, setModifier) }
                    // These casts throw ClassCastException if args or viewModel hold another type.
                    val url = (webViewFragment.args.value as WebViewArgs).page.url
                    val webViewClient = webViewFragment.webViewClient
                    val webChromeClient = webViewFragment.webChromeClient
                    val viewModel = webViewFragment.viewModel.value as WebViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var eventHandler = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The handler is kept through composer.updateRememberedValue and reused on later calls. It is
                    // rebuilt only when composer.changedInstance(viewModel) is true or the slot still holds the
                    // sentinel androidx.compose.runtime.Composer.Empty, so a different view model gets a fresh handler.
                    if (viewModelChanged || eventHandler == empty) {
                        // The name and the JVM descriptor must stay in step with
                        // WebViewModel.resolveEventFromWebView, which takes one
                        // NativeEventFromWebView and returns void ("V"). Renaming or changing the
                        // signature breaks the match.
                        eventHandler = EventHandler(
                            1, viewModel, WebViewModel::class.java, "resolveEventFromWebView",
                            "resolveEventFromWebView(Lru/galtano/mobile/ui/featureScreens/webview/NativeEventFromWebView;)V",
                            0
                        )
                        composer.updateRememberedValue(eventHandler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = eventHandler as Function1<Any?, Unit>
                    // The page is emitted before the notice check, so the overlay and card below
                    // always come after it in the same parent node.
                    WebPage.render(null, url, null, webViewClient, webChromeClient, NativeEventBridge(function), composer, 0)
                    val notice = (webviewViewState.value as WebViewUiState).notice
                    // The two branches pass keys one apart to composer.startReplaceGroup, -930021731 for no notice
                    // and -930021730 otherwise. Both reach the single composer.endReplaceGroup after the if.
                    if (notice == null) {
                        composer.startReplaceGroup(-930021731)
                    } else {
                        composer.startReplaceGroup(-930021730)
                        // Full-screen overlay that takes the clicks while the notice card is shown
                        val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
                        // ClickLambda(1) is created only while the slot holds the sentinel and is
                        // reused afterwards.
                        var onClick = composer.rememberedValue()
                        if (onClick == empty) {
                            onClick = ClickLambda(1)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickable = ClickModifiers.clickable(fillMaxSize, null, onClick as Function0<Unit>, composer, 1)
                        val colorsLocal = ColorsLocal.local
                        // Scrim and, below, surface colours are read from ColorsLocal on each call
                        // rather than kept.
                        val overlay = clickable.background(androidx.compose.ui.graphics.Color((composer.consume(colorsLocal) as AppColors).scrim().toULong()), RectShapes.rectangle)
                        val overlayPolicy = BoxPolicies.measurePolicy(topStart, false)
                        val overlayHash = composer.compoundKeyHash
                        val overlayLocals = composer.currentCompositionLocalMap
                        val overlayMaterialized = composer.materialize(overlay)
                        if (composer.applier == null) {
                            ApplierChecks.reportInvalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        if (composer.inserting || composer.rememberedValue() != overlayPolicy) { composer.updateRememberedValue(overlayPolicy); composer.apply(overlayPolicy, setMeasurePolicy) }
                        if (composer.inserting || composer.rememberedValue() != overlayLocals) { composer.updateRememberedValue(overlayLocals); composer.apply(overlayLocals, setLocals) }
                        if (composer.inserting || composer.rememberedValue() != overlayHash) {
                            NodeKeys.updateCompositeKeyHash(overlayHash, composer, overlayHash, setKeyHash)
                        }
                        if (composer.inserting || composer.rememberedValue() != overlayMaterialized) { composer.updateRememberedValue(overlayMaterialized); composer.apply(overlayMaterialized, setModifier) }
                        // horizontalPadding goes to both padding calls, while 28f is used only
                        // in the second, so the two 20f uses change together.
                        val centered = (boxScope.a(modifierCompanion, center)).fillMaxWidth(1.0f)
                        val horizontalPadding = 20f
                        val padded = centered.padding(horizontal = androidx.compose.ui.unit.Dp(horizontalPadding), vertical = 0.0.dp)
                        val cardColor = (composer.consume(colorsLocal) as AppColors).surface()
                        composer.consume(ShapesLocal.local) as AppShapes
                        WebViewNoticeCard.show(
                            (padded.background(androidx.compose.ui.graphics.Color(cardColor.toULong()), CornerShapes.rounded(4))).padding(horizontal = androidx.compose.ui.unit.Dp(horizontalPadding), vertical = 28.dp),
                            notice,
                            composer,
                            0
                        )
                        // This case has two composer.startReusableNode calls and two composer.endNode calls. This r
                        // follows the overlay's C, and the r after composer.endReplaceGroup follows the outer
                        // node's C, so the counts must stay equal.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The String in captured_other reaches the screen only through TextLambda inside
                // ContentContainer.
                val warningFragment = captured as ScrollPosition
                val text = captured_other as String
                val paddingValues = p1 as Paddings
                val composer = p2 as Composer
                var changed = p3 as Int
                // The mask handling is the same as in case 0, applied to paddingValues: bits of
                // mask 6 are filled in, and 18 under mask 19 skips.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (composer.changed(paddingValues)) 4 else 2
                }
                if (((changed and 19) != 18 || !composer.skipping)) {
                    val modifier = ScrollModifiers.verticalScroll(
                        modifierCompanion.padding(paddingValues),
                        warningFragment,
                        true
                    )
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, start, composer, 0)
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = LayoutNodes.Setters.factory
                    if (composer.applier == null) {
                        ApplierChecks.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != measurePolicy) { composer.updateRememberedValue(measurePolicy); composer.apply(measurePolicy, LayoutNodes.Setters.setMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, LayoutNodes.Setters.setLocals) }
                    val setKeyHash = LayoutNodes.Setters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeKeys.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, LayoutNodes.Setters.setModifier) }
                    val titleModifier = modifierCompanion.padding(horizontal = 20.dp, vertical = 15.dp)
                    composer.consume(StringsLocal.local) as AppStrings
                    val title = AppStrings.screenTitle
                    composer.consume(TypographyLocal.local) as AppTypography
                    val titleStyle = AppTypography.titleStyle
                    Texts.text(
                        title, titleModifier, (composer.consume(ColorsLocal.local) as AppColors).textPrimary(), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528
                    )
                    ContentContainer.wrap(
                        null,
                        LambdaFactory.remember(-1035432903, TextLambda(text, 1), composer),
                        composer,
                        48,
                        1
                    )
                    // A single composer.endNode matches the single composer.startReusableNode opened for the column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val loadingData = captured as StatusState
                val state = captured_other as StatusActions
                val paddings = p1 as Paddings
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (composer.changed(paddings)) 4 else 2
                }
                if (((changed and 19) != 18 || !composer.skipping)) {
                    val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
                    val modifier = modifierCompanion.padding(paddings).s(fillMaxSize)
                    val measurePolicy = BoxPolicies.measurePolicy(topStart, false)
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = LayoutNodes.Setters.factory
                    if (composer.applier == null) {
                        ApplierChecks.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = LayoutNodes.Setters.setMeasurePolicy
                    if (composer.inserting || composer.rememberedValue() != measurePolicy) { composer.updateRememberedValue(measurePolicy); composer.apply(measurePolicy, setMeasurePolicy) }
                    val setLocals = LayoutNodes.Setters.setLocals
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, setLocals) }
                    val setKeyHash = LayoutNodes.Setters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeKeys.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = LayoutNodes.Setters.setModifier
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, setModifier) }
                    // Branch order decides precedence. loading wins over error, and error wins
                    // over content, so a true loading hides any error.
                    val loading = loadingData.loading
                    val details = loadingData.details
                    if (loading) {
                        composer.startReplaceGroup(285315202)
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
                        composer.endReplaceGroup()
                    } else if (loadingData.error != null) {
                        composer.startReplaceGroup(285320046)
                        // Retry goes to state.onRetry, while the placeholder in the content branch
                        // uses state.onAction.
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
                        composer.endReplaceGroup()
                    } else {
                        // The content branch nests two columns. The outer one scrolls and holds
                        // the Placeholder, and the inner one holds the details card and the hint.
                        composer.startReplaceGroup(255209695)
                        val scrollModifier = ScrollModifiers.verticalScroll(
                            fillMaxSize,
                            ScrollModifiers.rememberScroll(composer),
                            true
                        )
                        val arrangement = Arrangements.top
                        // arrangement and start are shared by the outer and inner columns.
                        val columnPolicy = ColumnPolicies.measurePolicy(arrangement, start, composer, 0)
                        val columnHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnMaterialized = composer.materialize(scrollModifier)
                        if (composer.applier == null) {
                            ApplierChecks.reportInvalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, setMeasurePolicy) }
                        if (composer.inserting || composer.rememberedValue() != columnLocals) { composer.updateRememberedValue(columnLocals); composer.apply(columnLocals, setLocals) }
                        if (composer.inserting || composer.rememberedValue() != columnHash) {
                            NodeKeys.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                        }
                        if (composer.inserting || composer.rememberedValue() != columnMaterialized) { composer.updateRememberedValue(columnMaterialized); composer.apply(columnMaterialized, setModifier) }
                        val stringsLocal = StringsLocal.local
                        composer.consume(stringsLocal) as AppStrings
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
                        // spacing 20f is passed to both padding calls.
                        val spacing = 20f
                        val contentModifier = (modifierCompanion.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(spacing), end = 0.0.dp, bottom = 0.0.dp)).padding(horizontal = androidx.compose.ui.unit.Dp(spacing), vertical = 0.0.dp)
                        val contentPolicy = ColumnPolicies.measurePolicy(arrangement, start, composer, 0)
                        val contentHash = composer.compoundKeyHash
                        val contentLocals = composer.currentCompositionLocalMap
                        val contentMaterialized = composer.materialize(contentModifier)
                        if (composer.applier == null) {
                            ApplierChecks.reportInvalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        if (composer.inserting || composer.rememberedValue() != contentPolicy) { composer.updateRememberedValue(contentPolicy); composer.apply(contentPolicy, setMeasurePolicy) }
                        if (composer.inserting || composer.rememberedValue() != contentLocals) { composer.updateRememberedValue(contentLocals); composer.apply(contentLocals, setLocals) }
                        if (composer.inserting || composer.rememberedValue() != contentHash) {
                            NodeKeys.updateCompositeKeyHash(contentHash, composer, contentHash, setKeyHash)
                        }
                        if (composer.inserting || composer.rememberedValue() != contentMaterialized) { composer.updateRememberedValue(contentMaterialized); composer.apply(contentMaterialized, setModifier) }
                        // A null details skips only the card. The hint text below is still
                        // emitted.
                        if (details == null) {
                            composer.startReplaceGroup(-483881896)
                        } else {
                            composer.startReplaceGroup(-483881895)
                            composer.consume(ShapesLocal.local) as AppShapes
                            DetailsCard.show((modifierCompanion).clip(CornerShapes.rounded(4)), details, composer, 0)
                        }
                        composer.endReplaceGroup()
                        val hintModifier = modifierCompanion.padding(start = 0.0.dp, top = 12.dp, end = 0.0.dp, bottom = 0.0.dp)
                        composer.consume(stringsLocal) as AppStrings
                        val hint = AppStrings.errorDescription
                        composer.consume(TypographyLocal.local) as AppTypography
                        val bodyStyle = AppTypography.bodyStyle
                        Texts.text(
                            hint, hintModifier, (composer.consume(ColorsLocal.local) as AppColors).textSecondary(), 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528
                        )
                        // These two composer.endNode calls and the one after the if balance the three
                        // composer.startReusableNode calls of this case. composer.endReplaceGroup then pairs with
                        // composer.startReplaceGroup(255209695), as each other M here pairs with one G.
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Reached for every case_index other than 0, 1 and 2.
                val orderItem = captured as OrderCard
                val drawerState = captured_other as OrderInfo.Display
                val itemsIndexed = p1 as ItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Here the mask is 17 against 16, and there is no mask-6 fill-in step. intValue =
                // 16 skips to composer.skipToGroupEnd(), while 0 or 17 runs the body.
                if (((intValue and 17) != 16 || !composer.skipping)) {
                    // The height depends on both the OrderCard and its OrderInfo.Display.
                    Spacer(modifierCompanion.height(androidx.compose.ui.unit.Dp(OrderSpacing.height(orderItem, drawerState))))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
