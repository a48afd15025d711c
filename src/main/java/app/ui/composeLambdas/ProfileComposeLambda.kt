@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composeLambdas

import androidx.compose.foundation.layout.Spacer
import alignment.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import components.ResourceIcon
import components.showErrorWithRetry
import composeerrors.invalidApplier
import app.delivery2.DeliveryScreenCallbacks
import app.selectdelivery.SelectDeliveryUiState
import deliveryui.CitySelector
import app.events3.EventListActions
import app.events3.EventListState
import eventlistui.SelectorSection
import eventlistui.StateContent
import app.compose.widgets.FragmentActionLambda
import layout.Arrangements
import layout.ColumnContentScope
import layout.Paddings
import layout.boxMeasurePolicy
import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import layoutcallbacks.PositionCallbackLambda
import lists.ItemScope
import menu.TextRowItem
import menuactions.MenuActionLambda
import androidx.compose.ui.node.ComposeUiNode
import nodeupdates.applyKeyHash
import app.productscreen.state.ProductScreenActions
import app.productscreen.state.ProductScreenState
import productscreenui.showMessage
import profileactions.ProfileActionLambda
import app.promo2.PromoDomain
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment
import app.lambdas.BottomSheetScope
import scroll.rememberScrollPosition
import scroll.scrollContent
import app.otp.StyledText
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.AppTypography as Typography
import app.ui.sizing.appColors
import app.ui.sizing.appTypography
import whenerrors.unmatchedBranch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Five composable bodies share this single Function3, and typeIndex picks which one runs. It also
 * fixes what firstCaptured, secondCaptured and p1 must be. 0: two String callbacks with Paddings.
 * 1: SelectDeliveryUiState and DeliveryScreenCallbacks with ItemScope. 2: a Function0 and
 * ProfileFragment with ColumnContentScope. 3: ProductScreenState and ProductScreenActions with
 * BottomSheetScope. 4: PromoDomain and MutableFloatState with ItemScope. Any other value: EventListState and
 * EventListActions with Paddings. A mismatched pairing fails with ClassCastException at the first
 * cast, and p2 must always be an Composer and p3 an Int.
 */
class ProfileComposeLambda(val firstCaptured: Any,
    val typeIndex: Int, val secondCaptured: Any): Function3<Any, Any, Any, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when(typeIndex) {
            0 -> {
                val onSupportClick = firstCaptured as Function1<String, Unit>
                val onBackClick = secondCaptured as Function1<String, Unit>
                val padding = p1 as Paddings
                val composer = p2 as Composer
                var changed = p3 as Int
                // If neither bit of mask 6 is set in changed, this adds 4 when composer.changed(padding)
                // returns true and 2 otherwise. Bits already set by the caller are kept as they
                // are.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // The second argument is false only when changed and 0x13 equals 18, that is bits
                // 1 and 4 set and bit 0 clear. For example, 16 or 2 = 18 gives false, while 16 or
                // 4 = 20 and 19 give true. When composer.skipping check returns false, only composer.skipToGroupEnd() runs.
                if (((changed and 0x13) != 18 || !composer.skipping)) {
                    val baseModifier = androidx.compose.ui.Modifier
                    // The padding from p1 is applied before scrollContent and the 20f inset after
                    // it. Passing true is the same in the Empty event list state.
                    val contentModifier = scrollContent(
                        baseModifier.padding(padding).s(androidx.compose.ui.Modifier.fillMaxSize()),
                        rememberScrollPosition(composer),
                        true
                    )
                    val horizontalPadding = 20f
                    // horizontalPadding (20f) is also the argument to size for both contact
                    // icons, so changing it changes those icons too.
                    val columnModifier = contentModifier.padding(horizontal = androidx.compose.ui.unit.Dp(horizontalPadding), vertical = 0.0.dp)
                    // Column node holding the notice, its steps and the contact rows
                    val columnPolicy = columnMeasurePolicy(Arrangements.vertical, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val materializedColumn = composer.materialize(columnModifier)
                    val columnFactory = ComposeUiNode.Constructor
                    // A null from composer.applier leads to invalidApplier() before composer.startReusableNode() and
                    // before any node is created.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // When composer.inserting is true a node is made from columnFactory; otherwise
                    // composer.useNode() runs instead. The setters below run in both cases.
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, ComposeUiNode.SetMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != columnLocalMap) { composer.updateRememberedValue(columnLocalMap); composer.apply(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals) }
                    val columnSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // applyKeyHash runs when composer.inserting is true or when composer.rememberedValue() differs
                    // from the hash taken from composer.compoundKeyHash. Otherwise the stored key hash is left
                    // alone.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        applyKeyHash(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != materializedColumn) { composer.updateRememberedValue(materializedColumn); composer.apply(materializedColumn, ComposeUiNode.SetModifier) }

                    val smallGap = 8f
                    // smallGap (8f) sets the offset both above the title and above
                    // contactsDescription.
                    val titleModifier = baseModifier.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(smallGap), end = 0.0.dp, bottom = 0.0.dp)
                    val titleText = (composer.consume(LocalAppStrings) as AppStrings).noticeTitle
                    val titleStyle = (composer.consume(LocalAppTypography) as Typography).title
                    StyledText(
                        titleText,
                        titleModifier,
                        (composer.consume(LocalAppColors) as AppColors).primaryText(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        48,
                        0,
                        65528
                    )
                    val mediumGap = 12f
                    val descModifier = baseModifier.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(mediumGap), end = 0.0.dp, bottom = 0.0.dp)
                    val descriptionText = (composer.consume(LocalAppStrings) as AppStrings).noticeDescription
                    val descriptionStyle = (composer.consume(LocalAppTypography) as Typography).body
                    StyledText(
                        descriptionText,
                        descModifier,
                        (composer.consume(LocalAppColors) as AppColors).primaryText(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        descriptionStyle,
                        composer,
                        48,
                        0,
                        65528
                    )
                    // The whole loop sits between composer.startReplaceGroup(386786308) and the composer.endReplaceGroup() after
                    // it, and each string read inside has its own M/G pair with a distinct
                    // constant. Keep every pair intact when reordering steps.
                    composer.startReplaceGroup(386786308)
                    // i runs over 0..3, mapping to firstStep through fourthStep in that order. A
                    // fifth step needs both a larger bound and a new arm with its own M constant.
                    for (i in 0 until 4) {
                        val stepText = when (i) {
                            0 -> {
                                composer.startReplaceGroup(-2141592462)
                                val text = (composer.consume(LocalAppStrings) as AppStrings).firstStep
                                composer.endReplaceGroup()
                                text
                            }
                            1 -> {
                                composer.startReplaceGroup(-2141590542)
                                val text = (composer.consume(LocalAppStrings) as AppStrings).secondStep
                                composer.endReplaceGroup()
                                text
                            }
                            2 -> {
                                composer.startReplaceGroup(-2141588622)
                                val text = (composer.consume(LocalAppStrings) as AppStrings).thirdStep
                                composer.endReplaceGroup()
                                text
                            }
                            3 -> {
                                composer.startReplaceGroup(-2141586702)
                                val text = (composer.consume(LocalAppStrings) as AppStrings).fourthStep
                                composer.endReplaceGroup()
                                text
                            }
                            else -> {
                                composer.startReplaceGroup(-1964636999)
                                composer.endReplaceGroup()
                                ""
                            }
                        }
                        val stepPadding = baseModifier.padding(start = 0.0.dp, top = 16.dp, end = 0.0.dp, bottom = 0.0.dp)
                        // Row node for one step: icon followed by its text
                        val stepRowPolicy = rowMeasurePolicy(Arrangements.horizontal, Alignments.top, composer, 48)
                        val stepKeyHash = composer.compoundKeyHash
                        val stepLocalMap = composer.currentCompositionLocalMap
                        val materializedStepRow = composer.materialize(stepPadding)
                        val stepFactory = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(stepFactory)
                        } else {
                            composer.useNode()
                        }
                        if (composer.inserting || composer.rememberedValue() != stepRowPolicy) { composer.updateRememberedValue(stepRowPolicy); composer.apply(stepRowPolicy, ComposeUiNode.SetMeasurePolicy) }
                        if (composer.inserting || composer.rememberedValue() != stepLocalMap) { composer.updateRememberedValue(stepLocalMap); composer.apply(stepLocalMap, ComposeUiNode.SetResolvedCompositionLocals) }
                        val stepSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != stepKeyHash) {
                            applyKeyHash(stepKeyHash, composer, stepKeyHash, stepSetKeyHash)
                        }
                        if (composer.inserting || composer.rememberedValue() != materializedStepRow) { composer.updateRememberedValue(materializedStepRow); composer.apply(materializedStepRow, ComposeUiNode.SetModifier) }
                        // mediumGap (12f) is used for the step icon, the step text offset, the
                        // description gap and both contact link offsets, so changing it moves all
                        // of these together.
                        val iconModifier = (baseModifier.size(androidx.compose.ui.unit.Dp(mediumGap), 23.dp)).padding(start = 0.0.dp, top = 2.dp, end = 0.0.dp, bottom = 0.0.dp)
                        ResourceIcon(
                            null,
                            iconModifier,
                            (composer.consume(LocalAppColors) as AppColors).iconTint(),
                            2131231214,
                            composer,
                            438,
                            0
                        )
                        val contentPadding = baseModifier.padding(start = androidx.compose.ui.unit.Dp(mediumGap), top = 0.0.dp, end = 0.0.dp, bottom = 0.0.dp)
                        val stepStyle = (composer.consume(LocalAppTypography) as Typography).body
                        StyledText(
                            stepText,
                            contentPadding,
                            (composer.consume(LocalAppColors) as AppColors).primaryText(),
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            stepStyle,
                            composer,
                            48,
                            0,
                            65528
                        )
                        // This closes the step row opened by composer.startReusableNode() in this iteration. One
                        // C/r pair per pass keeps the four step rows as siblings inside the
                        // column.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()

                    val largeGap = 24f
                    // largeGap (24f) sets the offset both above contactsTitle and above the first
                    // contact row.
                    val afterStepsPadding = baseModifier.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(largeGap), end = 0.0.dp, bottom = 0.0.dp)
                    val afterStepsText = (composer.consume(LocalAppStrings) as AppStrings).contactsTitle
                    val subtitleStyle = appTypography(composer).subtitle
                    StyledText(
                        afterStepsText,
                        afterStepsPadding,
                        appColors(composer).primaryText(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        subtitleStyle,
                        composer,
                        48,
                        0,
                        65528
                    )
                    val legacyPadding = baseModifier.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(smallGap), end = 0.0.dp, bottom = 0.0.dp)
                    val legacyText = (composer.consume(LocalAppStrings) as AppStrings).contactsDescription
                    val bodyStyle = appTypography(composer).body
                    StyledText(
                        legacyText,
                        legacyPadding,
                        appColors(composer).primaryText(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        48,
                        0,
                        65528
                    )

                    // Row node with the first contact link
                    val callUsRowPadding = baseModifier.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(largeGap), end = 0.0.dp, bottom = 0.0.dp)
                    val rowArrangement = Arrangements.horizontal
                    val rowAlignment = Alignments.centerVertically
                    val callUsRowPolicy = rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48)
                    val callUsKeyHash = composer.compoundKeyHash
                    val callUsLocalMap = composer.currentCompositionLocalMap
                    val materializedCallUsRow = composer.materialize(callUsRowPadding)
                    // rowFactory, rowArrangement, rowAlignment, setMeasurePolicy, setLocalMap,
                    // setKeyHash and setModifier are read once here and reused for the second
                    // contact row.
                    val rowFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    if (composer.inserting || composer.rememberedValue() != callUsRowPolicy) { composer.updateRememberedValue(callUsRowPolicy); composer.apply(callUsRowPolicy, setMeasurePolicy) }
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    if (composer.inserting || composer.rememberedValue() != callUsLocalMap) { composer.updateRememberedValue(callUsLocalMap); composer.apply(callUsLocalMap, setLocalMap) }
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != callUsKeyHash) {
                        applyKeyHash(callUsKeyHash, composer, callUsKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    if (composer.inserting || composer.rememberedValue() != materializedCallUsRow) { composer.updateRememberedValue(materializedCallUsRow); composer.apply(materializedCallUsRow, setModifier) }
                    ResourceIcon(null, baseModifier.size(androidx.compose.ui.unit.Dp(horizontalPadding)), 0L, 2131231126, composer, 438, 8)
                    val callUsText = (composer.consume(LocalAppStrings) as AppStrings).firstContact
                    val callUsPadding = baseModifier.padding(start = androidx.compose.ui.unit.Dp(mediumGap), top = 0.0.dp, end = 0.0.dp, bottom = 0.0.dp)
                    // This uses or, not ||. Kotlin's Boolean or evaluates both sides, so
                    // composer.changed runs for onSupportClick and for callUsText on every pass. With ||
                    // the second call would be skipped whenever the first returns true.
                    val callUsChanged = composer.changed(onSupportClick) or composer.changed(callUsText)
                    var onCallUsClick = composer.rememberedValue()
                    // empty is the androidx.compose.runtime.Composer.Empty value compared by identity (===) for both contact
                    // handlers. An equal but distinct object would not match.
                    val empty = androidx.compose.runtime.Composer.Empty
                    // A new LinkClickLambda is built and passed to composer.updateRememberedValue only when a check
                    // reported true or composer.rememberedValue() returned the androidx.compose.runtime.Composer.Empty value. Otherwise the
                    // object read from composer.rememberedValue() is reused as the click handler.
                    if (callUsChanged || onCallUsClick === empty) {
                        onCallUsClick = LinkClickLambda(onSupportClick, 0, callUsText)
                        composer.updateRememberedValue(onCallUsClick)
                    }
                    // onCallUsClick is cast to Function0, so whatever composer.rememberedValue() returns, or the
                    // new LinkClickLambda, must be one, or this cast throws ClassCastException.
                    val callUsModifier = callUsPadding.clickable(onClick = onCallUsClick as () -> Unit)
                    appTypography(composer)
                    StyledText(
                        callUsText,
                        callUsModifier,
                        appColors(composer).accentText(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65528
                    )
                    val headerText = (composer.consume(LocalAppStrings) as AppStrings).contactsDivider
                    appTypography(composer)
                    StyledText(
                        headerText,
                        baseModifier,
                        appColors(composer).primaryText(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        48,
                        0,
                        65528
                    )
                    // This pairs with the composer.startReusableNode() of the first contact row. Because it comes
                    // after the contactsDivider text, that text is placed inside the row after the
                    // link rather than directly in the column.
                    composer.endNode()

                    // Row node with the second contact link
                    val backRowPadding = baseModifier.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(mediumGap), end = 0.0.dp, bottom = 32.dp)
                    val backRowPolicy = rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48)
                    val backKeyHash = composer.compoundKeyHash
                    val backLocalMap = composer.currentCompositionLocalMap
                    val materializedBackRow = composer.materialize(backRowPadding)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != backRowPolicy) { composer.updateRememberedValue(backRowPolicy); composer.apply(backRowPolicy, setMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != backLocalMap) { composer.updateRememberedValue(backLocalMap); composer.apply(backLocalMap, setLocalMap) }
                    if (composer.inserting || composer.rememberedValue() != backKeyHash) {
                        applyKeyHash(backKeyHash, composer, backKeyHash, setKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != materializedBackRow) { composer.updateRememberedValue(materializedBackRow); composer.apply(materializedBackRow, setModifier) }
                    ResourceIcon(null, baseModifier.size(androidx.compose.ui.unit.Dp(horizontalPadding)), 0L, 2131231178, composer, 438, 8)
                    val backText = (composer.consume(LocalAppStrings) as AppStrings).secondContact
                    val backPadding = baseModifier.padding(start = androidx.compose.ui.unit.Dp(mediumGap), top = 0.0.dp, end = 0.0.dp, bottom = 0.0.dp)
                    // This is the same non-short-circuit or as in the first contact row, so both
                    // composer.changed calls keep running on every pass.
                    val backChanged = composer.changed(onBackClick) or composer.changed(backText)
                    var onBackTextClick = composer.rememberedValue()
                    // A new TextClickLambda is created only when onBackClick or backText was
                    // reported as changed, or when composer.rememberedValue() gave the androidx.compose.runtime.Composer.Empty value.
                    if (backChanged || onBackTextClick === empty) {
                        onBackTextClick = TextClickLambda(onBackClick, 0, backText)
                        composer.updateRememberedValue(onBackTextClick)
                    }
                    val backModifier = backPadding.clickable(onClick = onBackTextClick as () -> Unit)
                    appTypography(composer)
                    StyledText(
                        backText,
                        backModifier,
                        appColors(composer).accentText(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65528
                    )
                    // This pairs with the composer.startReusableNode() of the second contact row.
                    composer.endNode()
                    // This pairs with the composer.startReusableNode() of the column opened at the top. It must
                    // stay last so that every step row and both contact rows end up inside the
                    // column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // itemScope is cast but not read. CitySelector gets state.cityState and
            // callbacks.onCitySelected only when composer.skipping check returns true.
            1 -> {
                val state = firstCaptured as SelectDeliveryUiState
                val callbacks = secondCaptured as DeliveryScreenCallbacks
                val itemScope = p1 as ItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The second argument is false only when changed and 0x11 equals 16. For example,
                // changed = 16 gives false and 17 gives true. p1 is not tested here, so no bits
                // are added to changed first.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    CitySelector(
                        0,
                        composer,
                        null,
                        state.cityState,
                        callbacks.onCitySelected
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val onTelegramClick = firstCaptured as Function0<Unit>
                val fragment = secondCaptured as ProfileFragment
                val menuScope = p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    // Column node holding the menu rows
                    val columnPolicy = columnMeasurePolicy(Arrangements.vertical, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(androidx.compose.ui.Modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, ComposeUiNode.SetMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals) }
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, ComposeUiNode.SetModifier) }
                    // onTelegramClick is passed through as captured, with no wrapper lambda and no
                    // composer.changedInstance check, unlike the three fragment rows below.
                    TextRowItem(
                        null,
                        (composer.consume(LocalAppStrings) as AppStrings).menuTelegram,
                        0,
                        2131231183,
                        onTelegramClick,
                        0L,
                        false,
                        composer,
                        3072,
                        101
                    )
                    val secondText = (composer.consume(LocalAppStrings) as AppStrings).menuSecondOption
                    // Each of the three handlers below is checked against fragment only. Their
                    // texts are not checked, so a text change alone does not replace a handler.
                    val secondChanged = composer.changedInstance(fragment)
                    var onSecondClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (secondChanged || onSecondClick === empty) {
                        // Each handler class gets fragment plus an Int (4, 3, 6). The Int is not
                        // interpreted here, so each class must keep accepting its own value.
                        onSecondClick = FragmentActionLambda(fragment, 4)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    TextRowItem(
                        null,
                        secondText,
                        0,
                        2131231178,
                        onSecondClick as Function0<*>,
                        0L,
                        false,
                        composer,
                        3072,
                        101
                    )
                    val thirdText = (composer.consume(LocalAppStrings) as AppStrings).menuThirdOption
                    val thirdChanged = composer.changedInstance(fragment)
                    var onThirdClick = composer.rememberedValue()
                    if (thirdChanged || onThirdClick === empty) {
                        onThirdClick = ProfileActionLambda(fragment, 3)
                        composer.updateRememberedValue(onThirdClick)
                    }
                    TextRowItem(
                        null,
                        thirdText,
                        0,
                        2131231126,
                        onThirdClick as Function0<*>,
                        0L,
                        false,
                        composer,
                        3072,
                        101
                    )
                    val fourthText = (composer.consume(LocalAppStrings) as AppStrings).menuFourthOption
                    val fourthChanged = composer.changedInstance(fragment)
                    var onFourthClick = composer.rememberedValue()
                    if (fourthChanged || onFourthClick === empty) {
                        onFourthClick = MenuActionLambda(fragment, 6)
                        composer.updateRememberedValue(onFourthClick)
                    }
                    TextRowItem(
                        null,
                        fourthText,
                        0,
                        2131231071,
                        onFourthClick as Function0<*>,
                        0L,
                        false,
                        composer,
                        3072,
                        101
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val state = firstCaptured as ProductScreenState
                val actions = secondCaptured as ProductScreenActions
                val scaffoldScope = p1 as BottomSheetScope
                val composer = p2 as Composer
                // p3 is cast but not tested, and there is no composer.skipping check check in this branch, so
                // showMessage runs on every invocation. The cast still throws if p3 is not an Int.
                p3 as Int
                showMessage(null, state, actions, composer, 0)
            }

            4 -> {
                val category = firstCaptured as PromoDomain
                val titleHeight = secondCaptured as MutableFloatState
                val itemScope = p1 as ItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val baseModifier = androidx.compose.ui.Modifier
                    val horizontalPadding = baseModifier.padding(horizontal = 20.dp, vertical = 0.0.dp)
                    var onTitleLayout = composer.rememberedValue()
                    // No change check guards this handler. A PositionCallbackLambda is created
                    // only when composer.rememberedValue() returns androidx.compose.runtime.Composer.Empty, so a different titleHeight on a
                    // later call does not by itself create a new one.
                    if (onTitleLayout === androidx.compose.runtime.Composer.Empty) {
                        onTitleLayout = PositionCallbackLambda(titleHeight, 8)
                        composer.updateRememberedValue(onTitleLayout)
                    }
                    // onTitleLayout is cast to Function1, so the stored object must be a
                    // one-argument function.
                    val titleModifier = horizontalPadding.onGloballyPositioned(onTitleLayout as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)
                    val title = category.title
                    val headerStyle = (composer.consume(LocalAppTypography) as Typography).header
                    StyledText(
                        title,
                        titleModifier,
                        (composer.consume(LocalAppColors) as AppColors).primaryText(),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        headerStyle,
                        composer,
                        48,
                        0,
                        65528
                    )
                    Spacer(baseModifier.height(16.dp))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Every typeIndex outside 0..4 lands in this branch, so firstCaptured must then be
                // an EventListState.
                val content = firstCaptured as EventListState
                val actions = secondCaptured as EventListActions
                val padding = p1 as Paddings
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (((changed and 0x13) != 18 || !composer.skipping)) {
                    val baseModifier = androidx.compose.ui.Modifier
                    val modifier = baseModifier.padding(padding)
                    // Box node wrapping the current list state
                    val boxPolicy = boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != boxPolicy) { composer.updateRememberedValue(boxPolicy); composer.apply(boxPolicy, ComposeUiNode.SetMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals) }
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, ComposeUiNode.SetModifier) }
                    // Loading, Content and Empty each get their own composer.startReplaceGroup constant and
                    // closing composer.endReplaceGroup(). Any other subtype falls through to the Error check
                    // below.
                    when (content) {
                        is EventListState.Loading -> {
                            composer.startReplaceGroup(-1204853284)
                            LoadingSpinner(
                                androidx.compose.ui.Modifier.fillMaxSize(),
                                null,
                                0.0f,
                                0.0f,
                                0L,
                                0,
                                composer,
                                6,
                                62
                            )
                            composer.endReplaceGroup()
                        }

                        is EventListState.Content -> {
                            composer.startReplaceGroup(-1204849906)
                            // content is smart-cast to EventListState.Content here and passed to
                            // StateContent together with actions.
                            StateContent(
                                androidx.compose.ui.Modifier.fillMaxSize(),
                                content,
                                actions,
                                composer,
                                6
                            )
                            composer.endReplaceGroup()
                        }

                        is EventListState.Empty -> {
                            composer.startReplaceGroup(-1204842908)
                            // Only the Empty state wraps its content in scrollContent with the 20f
                            // inset. Loading and Content get androidx.compose.ui.Modifier.fillMaxSize() instead.
                            SelectorSection(
                                scrollContent(
                                    baseModifier.padding(horizontal = 20.dp, vertical = 0.0.dp),
                                    rememberScrollPosition(composer),
                                    true
                                ),
                                null,
                                actions.onSelect,
                                null,
                                composer,
                                48,
                                8
                            )
                            composer.endReplaceGroup()
                        }

                        else -> {
                            // A state that is none of Loading, Content, Empty or Error throws from
                            // unmatchedBranch. Past this check content is smart-cast to Error,
                            // which makes content.error readable.
                            if (content !is EventListState.Error) {
                                throw unmatchedBranch(composer, -1204854604)
                            }
                            composer.startReplaceGroup(-1204832391)
                            showErrorWithRetry(
                                null,
                                actions.onBackClick,
                                content.error,
                                null,
                                null,
                                composer,
                                0,
                                57
                            )
                            composer.endReplaceGroup()
                        }
                    }
                    // This pairs with the composer.startReusableNode() of the box, and it runs after whichever
                    // state branch was taken.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

}
