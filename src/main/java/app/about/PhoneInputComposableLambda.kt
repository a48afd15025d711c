package app.about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.SpanStyle
import V0.N
import W.c6_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import app.delivery2.DeliveryScreenCallbacks
import app.orders2.OrderFiltersChips
import app.orders3.OrdersListState
import app.selectdelivery.SelectDeliveryListLambda
import app.selectdelivery.SelectDeliveryUiState
import app.ui.error.ErrorPlaceholder
import app.ui.links.PersonalConsentLinkListener
import app.ui.links.UserAgreementLinkListener
import app.ui.panel.PanelState
import app.ui.panel.rememberPanelState
import app.ui.phone.PhoneTextField
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.serializers.AppTheme
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.ui.sizing.AppTypography as Typography
import app.ui.social.AlternativeAuthButtons
import authphone.AuthPhoneInputActions
import authphone.AuthPhoneInputState
import ru.galtano.mobile.ui.composables.primitive.Loader
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Composable content lambda; [kind] selects which of the screen contents is rendered.
 */
class PhoneInputComposableLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * This constructor always builds the phone-input content: kind 2, with state as first and
     * actions as second. fragment is not stored.
     */
    constructor(
        state: AuthPhoneInputState,
        actions: AuthPhoneInputActions,
        fragment: AuthPhoneInputFragment,
    ) : this(state, 2, actions)

    /**
     * kind fixes how the arguments are read. p2 is always cast to Composer. Kinds 1 and 2 read p1 as
     * PaddingValues and p3 as Int flags, kind 0 reads neither, and any other kind reads p3 but not p1.
     * first and second must have the types cast in the chosen branch, or the cast throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val rectangleShape = RectangleShape
        val startAlignment = androidx.compose.ui.Alignment.Start
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            1 -> {
                val uiState = first as SelectDeliveryUiState
                val callbacks = second as DeliveryScreenCallbacks
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                // The bits masked by 6 are filled only when the caller left them at 0. Starting
                // from 0, the flags become 4 if composer.changed(padding) returns true and 2 otherwise,
                // and the next check reads that result.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(padding)) 4 else 2
                }
                // With changedFlags = 18 (bits 2 and 16 set, bit 1 clear), the value masked by
                // 0x13 equals 18 and composer.skipping check gets false. With 20, the masked value is 20 and 19
                // = 16, so it gets true. Only the exact pattern 18 passes false.
                if (((changedFlags and 0x13) != 18 || !composer.skipping)) {
                    val panelState = rememberPanelState(composer)
                    val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
                    val topStart = androidx.compose.ui.Alignment.TopStart
                    val boxPolicy = C.j_2.d(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fillMaxSize)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    if (composer.inserting || composer.rememberedValue() != boxPolicy) { composer.updateRememberedValue(boxPolicy); composer.apply(boxPolicy, setMeasurePolicy) }
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, setLocalMap) }
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, setModifier) }
                    val isLoading = uiState.isLoading
                    val center = androidx.compose.ui.Alignment.Center
                    val modifier = androidx.compose.ui.Modifier
                    val boxScope = androidx.compose.foundation.layout.b.a
                    // Loading takes precedence over error. While isLoading is true the error
                    // placeholder is skipped even if uiState.error is set. The list below is
                    // composed in every state.
                    if (isLoading) {
                        composer.startReplaceGroup(-1607829988)
                        Loader(boxScope.a(modifier, center), null, 0.0f, 0.0f, 0L, 0, composer,
                                0, 62)
                        composer.endReplaceGroup()
                    } else {
                        if (uiState.error != null) {
                            composer.startReplaceGroup(-1607669501)
                            ErrorPlaceholder(boxScope.a(modifier, center), callbacks.onRetry, composer, 0)
                        } else {
                            composer.startReplaceGroup(-1615429731)
                        }
                        composer.endReplaceGroup()
                    }
                    // Only the list is inset by padding. The loader, error placeholder and panel
                    // are placed in the unpadded box.
                    val listModifier = modifier.padding(padding)
                    // horizontalPadding also sets the confirm button's side and bottom insets.
                    val horizontalPadding = 20f
                    val contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = androidx.compose.ui.unit.Dp(horizontalPadding))
                    // listContent is rebuilt when any of the three checks returns true or the
                    // value read back is still identical to empty. Otherwise the instance from
                    // composer.rememberedValue() is passed on unchanged.
                    val listChanged = composer.changedInstance(uiState) or composer.changed(callbacks) or composer.changed(panelState)
                    var listContent = composer.rememberedValue()
                    if (listChanged || listContent === empty) {
                        listContent = SelectDeliveryListLambda(uiState, callbacks, panelState, 0)
                        composer.updateRememberedValue(listContent)
                    }
                    E.f_2.b(listModifier, null, contentPadding, null, null, null, false, null, listContent as (Any?) -> Unit, composer, 384, 506)
                    // The confirm panel is composed only when panelState.value equals
                    // PanelState.Closed. Any other value takes the empty group instead.
                    if (panelState.value == PanelState.Closed) {
                        composer.startReplaceGroup(-1604712070)
                        val panelModifier = ((boxScope.a(modifier,
                                androidx.compose.ui.Alignment.BottomCenter)).fillMaxWidth(1.0f)).background(androidx.compose.ui.graphics.Color((composer.consume(LocalAppColors) as AppColors).surface.toULong()), rectangleShape)
                        val panelPolicy = C.j_2.d(topStart, false)
                        val panelKeyHash = composer.compoundKeyHash
                        val panelLocalMap = composer.currentCompositionLocalMap
                        val panelMaterialized = composer.materialize(panelModifier)
                        if (composer.applier == null) {
                            D7.a_2.m()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        if (composer.inserting || composer.rememberedValue() != panelPolicy) { composer.updateRememberedValue(panelPolicy); composer.apply(panelPolicy, setMeasurePolicy) }
                        if (composer.inserting || composer.rememberedValue() != panelLocalMap) { composer.updateRememberedValue(panelLocalMap); composer.apply(panelLocalMap, setLocalMap) }
                        if (composer.inserting || composer.rememberedValue() != panelKeyHash) {
                            Ha.l_2.h(panelKeyHash, composer, panelKeyHash, setKeyHash)
                        }
                        if (composer.inserting || composer.rememberedValue() != panelMaterialized) { composer.updateRememberedValue(panelMaterialized); composer.apply(panelMaterialized, setModifier) }
                        val buttonModifier = (modifier.fillMaxWidth(1.0f)).padding(start = androidx.compose.ui.unit.Dp(horizontalPadding), top = 12.dp, end = androidx.compose.ui.unit.Dp(horizontalPadding), bottom = androidx.compose.ui.unit.Dp(horizontalPadding))
                        composer.consume(LocalAppStrings)
                        val buttonText = AppStrings.confirm
                        val isEnabled = uiState.isConfirmEnabled
                        // The button shows loading only while isLoading is true and all three
                        // parts are filled in: summary complete, a selection with hasFirst or
                        // hasSecond, and valid details. A null summary, selection or details makes
                        // this false.
                        val isButtonLoading = uiState.isLoading &&
                                uiState.summary?.isComplete == true &&
                                uiState.selection.let { it != null && (it.hasFirst || it.hasSecond) } &&
                                uiState.details?.isValid == true
                        PrimaryButton(0, 0, composer, buttonModifier, buttonText, callbacks.onConfirm, isEnabled, isButtonLoading)
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(-1615429731)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val state = first as AuthPhoneInputState
                val actions = second as AuthPhoneInputActions
                val paddings = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(paddings)) 4 else 2
                }
                // This is the same bit test as the delivery branch. 0x13 masks bits 1, 2 and 16,
                // and the second argument is false only for the pattern 18.
                if (((changedFlags and 0x13) != 18 || !composer.skipping)) {
                    val modifier = androidx.compose.ui.Modifier
                    val paddedModifier = modifier.padding(paddings)
                    // screenPadding is also the continue button's top margin, so changing it moves
                    // both the outer inset and that gap.
                    val screenPadding = 20f
                    val contentModifier = paddedModifier.padding(start = androidx.compose.ui.unit.Dp(screenPadding), top = androidx.compose.ui.unit.Dp(screenPadding), end = androidx.compose.ui.unit.Dp(screenPadding), bottom = androidx.compose.ui.unit.Dp(screenPadding))
                    val columnPolicy = C.u_2.a(androidx.compose.foundation.layout.Arrangement.Top, startAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(contentModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, setMeasurePolicy) }
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, setLocalMap) }
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, setModifier) }
                    composer.consume(LocalAppStrings)
                    val title = AppStrings.authPhoneTitle
                    val titleColor = AppTheme.colors(composer).textPrimary
                    AppTheme.typography(composer)
                    c6_2.b(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.title, composer, 0,
                            0, 65530)
                    val sectionSpacing = 16f
                    val subtitleModifier = modifier.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(sectionSpacing), end = 0.0.dp, bottom = 0.0.dp)
                    composer.consume(LocalAppStrings)
                    val subtitle = AppStrings.authPhoneSubtitle
                    AppTheme.typography(composer)
                    val subtitleStyle = Typography.body
                    c6_2.b(subtitle, subtitleModifier, AppTheme.colors(composer).textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer,
                            48, 0, 65528)
                    val phoneModifier = (modifier.fillMaxWidth(1.0f)).padding(start = 0.0.dp, top = 32.dp, end = 0.0.dp, bottom = 0.0.dp)
                    val phone = state.phone
                    PhoneTextField(phoneModifier, state.phoneField, phone, state.phoneOptions, null, null, null, false, actions.onPhoneChange, actions.onDone, composer, 6, 240)
                    // Both branches open a group with composer.startReplaceGroup under different keys and share
                    // the single composer.endReplaceGroup after the if, so each path makes exactly one M/G pair.
                    if (state.isError) {
                        composer.startReplaceGroup(2083078286)
                        val errorModifier = modifier.padding(start = 0.0.dp, top = 4.dp, end = 0.0.dp, bottom = 0.0.dp)
                        composer.consume(LocalAppStrings)
                        val error = AppStrings.authPhoneError
                        AppTheme.typography(composer)
                        val errorStyle = Typography.caption
                        c6_2.b(error, errorModifier, AppTheme.colors(composer).textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle,
                                composer, 48, 0, 65528)
                    } else {
                        composer.startReplaceGroup(2075414249)
                    }
                    composer.endReplaceGroup()
                    val buttonModifier = (modifier.fillMaxWidth(1.0f)).padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(screenPadding), end = 0.0.dp, bottom = 0.0.dp)
                    val onContinueClick = actions.onContinueClick
                    val isEnabled = state.isContinueEnabled
                    val isLoading = state.isLoading
                    composer.consume(LocalAppStrings)
                    PrimaryButton(6, 0, composer, buttonModifier, AppStrings.authPhoneContinue, onContinueClick, isEnabled, isLoading)
                    if (state.showAlternatives) {
                        composer.startReplaceGroup(2083913302)
                        val rowModifier = modifier.padding(horizontal = 0.0.dp, vertical = 12.dp)
                        val rowPolicy = C.I0_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        if (composer.applier == null) {
                            D7.a_2.m()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        if (composer.inserting || composer.rememberedValue() != rowPolicy) { composer.updateRememberedValue(rowPolicy); composer.apply(rowPolicy, setMeasurePolicy) }
                        if (composer.inserting || composer.rememberedValue() != rowLocalMap) { composer.updateRememberedValue(rowLocalMap); composer.apply(rowLocalMap, setLocalMap) }
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            Ha.l_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        if (composer.inserting || composer.rememberedValue() != rowMaterialized) { composer.updateRememberedValue(rowMaterialized); composer.apply(rowMaterialized, setModifier) }
                        val dividerHeight = 1f
                        val leftDividerModifier = modifier.height(androidx.compose.ui.unit.Dp(dividerHeight))
                        // 1.0f > 0.0 is always true, so this branch never runs, and the clamp
                        // below always yields 1.0f. Both dividers get the same weight and split
                        // the row space left beside the label equally.
                        if (!(1.0f > 0.0)) {
                            D.a_2.a("invalid weight; must be greater than zero")
                        }
                        C.j_2.a((leftDividerModifier.s(LayoutWeightElement(if (1.0f
                                > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))).background(androidx.compose.ui.graphics.Color(AppTheme.colors(composer).divider.toULong()), rectangleShape), composer, 0)
                        val orModifier = modifier.padding(horizontal = androidx.compose.ui.unit.Dp(sectionSpacing), vertical = 0.0.dp)
                        composer.consume(LocalAppStrings)
                        val orText = AppStrings.authPhoneOr
                        AppTheme.typography(composer)
                        val orStyle = Typography.label
                        c6_2.b(orText, orModifier, AppTheme.colors(composer).textTertiary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, orStyle,
                                composer, 48, 0, 65528)
                        val rightDividerModifier = modifier.height(androidx.compose.ui.unit.Dp(dividerHeight))
                        if (!(1.0f > 0.0)) {
                            D.a_2.a("invalid weight; must be greater than zero")
                        }
                        C.j_2.a((rightDividerModifier.s(LayoutWeightElement(if (1.0f
                                > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))).background(androidx.compose.ui.graphics.Color(AppTheme.colors(composer).divider.toULong()), rectangleShape), composer, 0)
                        composer.endNode()
                        // The divider row is closed by composer.endNode() before this call, so the
                        // buttons sit below it in the column. They are enabled only when continue
                        // is enabled and nothing is loading.
                        AlternativeAuthButtons(modifier.fillMaxWidth(1.0f), state.isContinueEnabled && !state.isLoading, state.isLoading, actions.onAlternativeClick, composer, 6)
                    } else {
                        composer.startReplaceGroup(2075414249)
                    }
                    composer.endReplaceGroup()
                    val consentModifier = modifier.padding(start = 0.0.dp, top = 12.dp, end = 0.0.dp, bottom = 0.0.dp)
                    val onLinkClick = actions.onLinkClick
                    composer.startReplaceGroup(1544113572)
                    val consentBuilder = androidx.compose.ui.text.AnnotatedString.b_2()
                    composer.consume(LocalAppStrings)
                    consentBuilder.c(AppStrings.consentStart)
                    composer.startReplaceGroup(1544115844)
                    val personalConsentUrlBuilder = StringBuilder("https://www.bookstore.example")
                    // The path literal starts with "/", so this test is always false and no extra
                    // slash is appended. A literal without a leading slash would make the builder
                    // insert one.
                    if (!"/terms/personal-consent".startsWith("/")) {
                        personalConsentUrlBuilder.append("/")
                    }
                    val personalConsentUrl = personalConsentUrlBuilder.append("/terms/personal-consent").toString()
                    val personalConsentStyle = N(SpanStyle((composer.consume(LocalAppColors) as AppColors).accent, 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, 65534), 14)
                    // Both link listeners depend only on onLinkClick, so each is rebuilt under the
                    // same condition.
                    val personalConsentChanged = composer.changed(onLinkClick)
                    var personalConsentListener = composer.rememberedValue()
                    if (personalConsentChanged || personalConsentListener === empty) {
                        personalConsentListener = PersonalConsentLinkListener(onLinkClick)
                        composer.updateRememberedValue(personalConsentListener)
                    }
                    val personalConsentIndex = consentBuilder.f(V0.i_2.b(personalConsentUrl, personalConsentStyle, personalConsentListener as V0.j_2))
                    // The index from consentBuilder.f is handed to consentBuilder.e in finally, so
                    // that call runs even if reading or appending the link text throws. Only the
                    // link label is appended between the two calls, and consentMiddle comes after
                    // them.
                    try {
                        composer.consume(LocalAppStrings)
                        consentBuilder.c(AppStrings.consentPersonalDataLink)
                    } finally {
                        consentBuilder.e(personalConsentIndex)
                    }
                    composer.endReplaceGroup()
                    composer.consume(LocalAppStrings)
                    consentBuilder.c(AppStrings.consentMiddle)
                    composer.startReplaceGroup(1544130399)
                    val userAgreementUrlBuilder = StringBuilder("https://www.bookstore.example")
                    if (!"/terms/user-agreement".startsWith("/")) {
                        userAgreementUrlBuilder.append("/")
                    }
                    val userAgreementUrl = userAgreementUrlBuilder.append("/terms/user-agreement").toString()
                    val userAgreementStyle = N(SpanStyle((composer.consume(LocalAppColors) as AppColors).accent, 0L, null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, 65534), 14)
                    val userAgreementChanged = composer.changed(onLinkClick)
                    var userAgreementListener = composer.rememberedValue()
                    if (userAgreementChanged || userAgreementListener === empty) {
                        userAgreementListener = UserAgreementLinkListener(onLinkClick)
                        composer.updateRememberedValue(userAgreementListener)
                    }
                    val userAgreementIndex = consentBuilder.f(V0.i_2.b(userAgreementUrl, userAgreementStyle, userAgreementListener as V0.j_2))
                    // This follows the personal-consent link. consentBuilder.i() runs only after
                    // both f/e pairs are closed, so the built text holds both links.
                    try {
                        composer.consume(LocalAppStrings)
                        consentBuilder.c(AppStrings.consentUserAgreementLink)
                    } finally {
                        consentBuilder.e(userAgreementIndex)
                    }
                    composer.endReplaceGroup()
                    val consentText = consentBuilder.i()
                    composer.endReplaceGroup()
                    AppTheme.typography(composer)
                    val consentStyle = Typography.caption
                    c6_2.c(consentText, consentModifier, AppTheme.colors(composer).textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, consentStyle, composer, 48, 0,
                            131064)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val listState = first as OrdersListState
                val onFilterClick = second as (Any?) -> Unit
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // This branch masks with 0x11 (17) and compares with 16. Flags of 16 pass false to
                // composer.skipping check and 17 passes true. p1 is never read here.
                if (((changedFlags and 0x11) != 16 || !composer.skipping)) {
                    OrderFiltersChips(null, listState.filters, onFilterClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
