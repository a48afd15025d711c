/*
 * Renders one of four Compose bodies from a single Function3, picked by kind: kind 0 a titled
 * column with a multi-line text field, a character counter and a clickable action text; kind 1 a
 * box with a loader or error placeholder, a list and an optional bottom panel with a confirm
 * button; kind 2 a padded column with title, subtitle, phone field, optional error, continue
 * button, optional alternative sign-in row and a consent text with two links; any other kind a
 * filter chip row. The fields first and second carry that body's state and callbacks, while invoke
 * receives the layout padding, the Composer and change flags. Every layout node is emitted the
 * same way: build a measure policy, check composer.j, call C, call D or o depending on composer.f,
 * write the policy, local map, key hash and modifier through w1_2.b, emit the children, then call
 * r. Listener objects are rebuilt only when composer.L reports true for their callback or the
 * remembered slot still holds Composer.Empty.
 */
package app.about

import C.z0_2
import V0.H_2
import V0.N
import W.c6_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import app.certificate2.CertificateWishesUi
import app.delivery2.DeliveryScreenCallbacks
import app.lambdas.ClickableTextLambda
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
import app.ui.sizing.LocalTypography
import app.ui.sizing.Typography
import app.ui.social.AlternativeAuthButtons
import app.ui.textfield.AppTextField
import app.ui.textfield.appTextFieldColors
import authphone.AuthPhoneInputActions
import authphone.AuthPhoneInputState
import com.google.android.gms.internal.measurement.j0_2
import ru.galtano.mobile.ui.composables.primitive.Loader
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment
import s0.P_2

/**
 * Composable content lambda; [kind] selects which of the screen contents is rendered.
 */
class PhoneInputComposableLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds the kind-2 instance: state becomes first and actions become second, so invoke takes
     * the phone input branch; the fragment argument is not stored.
     */
    constructor(
        state: AuthPhoneInputState,
        actions: AuthPhoneInputActions,
        fragment: AuthPhoneInputFragment,
    ) : this(state, 2, actions)

    /**
     * kind fixes how the arguments are read. p2 is always cast to Composer. Kinds 1 and 2 read p1 as
     * z0_2 and p3 as Int flags, kind 0 reads neither, and any other kind reads p3 but not p1.
     * first and second must have the types cast in the chosen branch, or the cast throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // These three values are read before the switch and shared by the branches. The shape
        // backs the panel and divider backgrounds in kinds 1 and 2. The alignment feeds the column
        // policy in kinds 0 and 2. Composer.Empty is the sentinel that each remembered-listener
        // check compares against.
        val rectangleShape = P_2.a
        val startAlignment = l0.c_2.a_2.m
        val empty = Composer.Empty
        // Kinds 0 and 1 run unconditionally apart from the flag check. Kinds 1, 2 and else skip
        // their content and call composer.E when composer.p returns false.
        when (kind) {
            0 -> {
                // Kind 0 reads neither p1 nor p3 and has no skip check, so it emits its content on
                // every invocation.
                val wishesUi = first as CertificateWishesUi
                val onWishesChange = second as (Any?) -> Unit
                val composer = p2 as Composer
                // The column's measure policy is computed before the node is opened, because it is
                // written into the node right after C.
                val columnPolicy = C.u_2.a(C.e_2.c, startAlignment, composer, 0)
                val keyHash = composer.l().hashCode()
                val localMap = composer.n()
                val modifier = androidx.compose.ui.e_2.a_2.a
                val materialized = androidx.compose.ui.c_2.c(composer, modifier)
                val nodeFactory = L0.g_2.a_2.b_4
                // When composer.j returns null, D7.a_2.m is called and a NullPointerException is
                // thrown, so no node is opened. The same guard precedes every node in this method.
                if (composer.j() == null) {
                    D7.a_2.m()
                    throw NullPointerException()
                }
                // C opens the node and r closes it after the children. In between, composer.f
                // decides whether the node is created from the factory with D or whether o is
                // called instead.
                composer.C()
                if (composer.f()) {
                    composer.D(nodeFactory)
                } else {
                    composer.o()
                }
                w1_2.b(L0.g_2.a_2.g_4, composer, columnPolicy)
                w1_2.b(L0.g_2.a_2.f_4, composer, localMap)
                val setKeyHash = L0.g_2.a_2.j
                // Ha.l_2.h runs only when composer.f is true or the slot read by composer.x
                // differs from keyHash, so an unchanged hash skips the write.
                if (composer.f() || composer.x() != keyHash) {
                    Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
                }
                w1_2.b(L0.g_2.a_2.d_4, composer, materialized)
                composer.consume(LocalAppStrings)
                val title = AppStrings.wishesTitle
                composer.consume(LocalTypography)
                val titleStyle = Typography.headline
                c6_2.b(title, modifier, (composer.consume(LocalAppColors) as AppColors).textPrimary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 48, 0, 65528)
                // The limit is strict: a 300-character text leaves isOverLimit false, while 301
                // characters sets it true. The flag goes both to WishesCounterLambda and to
                // AppTextField.
                val length = wishesUi.wishes.a.b.length
                // Flags text longer than 300 characters
                val isOverLimit = length > 300
                // The field gets a 12 top offset, fills the full width and has a fixed height of
                // 160, so long text does not grow the column.
                val fieldModifier = androidx.compose.foundation.layout.g_2.e(androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.f_2.j(modifier,
                        0.0f, 12f, 0.0f, 0.0f, 13), 1.0f), 160f)
                val wishes = wishesUi.wishes
                composer.consume(LocalTypography)
                val fieldStyle = Typography.input
                val fieldColors = appTextFieldColors((composer.consume(LocalAppColors) as AppColors).fieldBackground, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147483135)
                // The counter is passed as a lambda built by g0.g_2.c with a constant key. It
                // captures wishesUi, length and isOverLimit, so it shows the same values the field
                // uses.
                AppTextField(wishes, onWishesChange, fieldModifier, true, fieldStyle, g0.g_2.c(-1111149458, WishesCounterLambda(wishesUi, length, isOverLimit), composer), null, null,
                        null, null, isOverLimit, null, null, null, false, 0, 0, null, null, fieldColors, 0L, composer, 819465600, 1572864,
                        6221072)
                // The action text sits 8 below the field. It is clipped to a shape of size 4
                // before the click modifier is applied, so the click area follows that shape.
                val actionModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                composer.consume(LocalAppShapes)
                val clippedModifier = j0_2.j(actionModifier, J.f_2.a(4f))
                // ClickableTextLambda(onWishesChange, 2) is built only on the first pass or when
                // the callback changes. On later passes the instance stored with composer.q is
                // reused.
                val callbackChanged = composer.L(onWishesChange)
                var onActionClick = composer.x()
                if (callbackChanged || onActionClick === empty) {
                    onActionClick = ClickableTextLambda(onWishesChange, 2)
                    composer.q(onActionClick)
                }
                // The remembered object is cast to a no-argument function. This cast requires that
                // ClickableTextLambda implements () -> Unit.
                val clickableModifier = androidx.compose.foundation.c_2.d(15, clippedModifier, null, onActionClick as () -> Unit)
                composer.consume(LocalAppStrings)
                val actionText = AppStrings.wishesAction
                composer.consume(LocalTypography)
                val actionStyle = Typography.link
                c6_2.b(actionText, clickableModifier, (composer.consume(LocalAppColors) as AppColors).accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        actionStyle, composer, 0, 0, 65528)
                // This closes the column opened with C above; the title, field and action text are
                // its children in that order.
                composer.r()
            }
            1 -> {
                // Kind 1 reads p1 as the scaffold-style padding applied to the list below, and p3
                // as change flags.
                val uiState = first as SelectDeliveryUiState
                val callbacks = second as DeliveryScreenCallbacks
                val padding = p1 as z0_2
                val composer = p2 as Composer
                // When bits 6 of the flags are clear, the padding's own change state is merged in
                // as 4 or 2. For example, flags 0 with a changed padding become 4; then 4 and 0x13
                // is 0, which is not 18, so composer.p gets true. Flags of 18 skip both the merge
                // and, unless composer.p decides otherwise, the content.
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.L(padding)) 4 else 2
                }
                // When composer.p returns false, the whole box is skipped and composer.E is called
                // instead.
                if (composer.p(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // panelState is read here and is also captured by the list lambda. The list
                    // and the bottom panel therefore work from the same state object.
                    val panelState = rememberPanelState(composer)
                    val fillMaxSize = androidx.compose.foundation.layout.g_2.c
                    val topStart = l0.c_2.a_2.a
                    val boxPolicy = C.j_2.d(topStart, false)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, fillMaxSize)
                    val nodeFactory = L0.g_2.a_2.b_4
                    if (composer.j() == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = L0.g_2.a_2.g_4
                    w1_2.b(setMeasurePolicy, composer, boxPolicy)
                    val setLocalMap = L0.g_2.a_2.f_4
                    w1_2.b(setLocalMap, composer, localMap)
                    val setKeyHash = L0.g_2.a_2.j
                    if (composer.f() || composer.x() != keyHash) {
                        Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = L0.g_2.a_2.d_4
                    w1_2.b(setModifier, composer, materialized)
                    // Loading takes precedence: when isLoading is true, the error is not checked
                    // and a centered Loader is shown. Otherwise a non-null error shows
                    // ErrorPlaceholder wired to callbacks.onRetry, and a null error shows nothing.
                    // The list below is emitted in every case.
                    val isLoading = uiState.isLoading
                    val center = l0.c_2.a_2.e
                    val modifier = androidx.compose.ui.e_2.a_2.a
                    val boxScope = androidx.compose.foundation.layout.b.a
                    // Each branch opens a group with M under its own constant key. The closing G
                    // follows every branch, so M and G stay balanced whichever branch runs.
                    if (isLoading) {
                        composer.M(-1607829988)
                        Loader(boxScope.a(modifier, center), null, 0.0f, 0.0f, 0L, 0, composer,
                                0, 62)
                        composer.G()
                    } else {
                        if (uiState.error != null) {
                            composer.M(-1607669501)
                            ErrorPlaceholder(boxScope.a(modifier, center), callbacks.onRetry, composer, 0)
                        } else {
                            composer.M(-1615429731)
                        }
                        composer.G()
                    }
                    // The list takes the incoming padding as its own padding, and horizontal
                    // content padding of 20, the same value used for the confirm button's sides.
                    val listModifier = androidx.compose.foundation.layout.f_2.e(modifier, padding)
                    val horizontalPadding = 20f
                    val contentPadding = androidx.compose.foundation.layout.f_2.a(horizontalPadding, 2)
                    // The list content lambda is rebuilt when any of uiState, callbacks or
                    // panelState changes, or on the first pass. Otherwise the stored
                    // SelectDeliveryListLambda is reused.
                    val listChanged = composer.z(uiState) or composer.L(callbacks) or composer.L(panelState)
                    var listContent = composer.x()
                    if (listChanged || listContent === empty) {
                        listContent = SelectDeliveryListLambda(uiState, callbacks, panelState, 0)
                        composer.q(listContent)
                    }
                    E.f_2.b(listModifier, null, contentPadding, null, null, null, false, null, listContent as (Any?) -> Unit, composer, 384, 506)
                    // The bottom panel with the confirm button is emitted only while
                    // panelState.value equals PanelState.Closed. In any other state an empty group
                    // is opened with M and closed by the G below.
                    if (panelState.value == PanelState.Closed) {
                        composer.M(-1604712070)
                        // The panel fills the width, is aligned inside the outer box and gets a
                        // surface-colored background in rectangleShape. It is a second box node
                        // nested in the first.
                        val panelModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.d(boxScope.a(modifier,
                                l0.c_2.a_2.h), 1.0f), (composer.consume(LocalAppColors) as AppColors).surface, rectangleShape)
                        val panelPolicy = C.j_2.d(topStart, false)
                        val panelKeyHash = composer.l().hashCode()
                        val panelLocalMap = composer.n()
                        val panelMaterialized = androidx.compose.ui.c_2.c(composer, panelModifier)
                        if (composer.j() == null) {
                            D7.a_2.m()
                            throw NullPointerException()
                        }
                        composer.C()
                        if (composer.f()) {
                            composer.D(nodeFactory)
                        } else {
                            composer.o()
                        }
                        w1_2.b(setMeasurePolicy, composer, panelPolicy)
                        w1_2.b(setLocalMap, composer, panelLocalMap)
                        if (composer.f() || composer.x() != panelKeyHash) {
                            Ha.l_2.h(panelKeyHash, composer, panelKeyHash, setKeyHash)
                        }
                        w1_2.b(setModifier, composer, panelMaterialized)
                        // The button's padding is 20 on the start, end and bottom sides and 12 on
                        // top.
                        val buttonModifier = androidx.compose.foundation.layout.f_2.i(androidx.compose.foundation.layout.g_2.d(modifier,
                                1.0f), horizontalPadding, 12f, horizontalPadding, horizontalPadding)
                        composer.consume(LocalAppStrings)
                        val buttonText = AppStrings.confirm
                        val isEnabled = uiState.isConfirmEnabled
                        // All four conditions must hold for the button's loading flag. A null
                        // summary or details compares as null == true and yields false. A null
                        // selection, or one with neither hasFirst nor hasSecond, also yields
                        // false. For example, isLoading true with summary.isComplete false gives
                        // false.
                        val isButtonLoading = uiState.isLoading &&
                                uiState.summary?.isComplete == true &&
                                uiState.selection.let { it != null && (it.hasFirst || it.hasSecond) } &&
                                uiState.details?.isValid == true
                        // Enablement comes only from uiState.isConfirmEnabled, independent of
                        // isButtonLoading.
                        PrimaryButton(0, 0, composer, buttonModifier, buttonText, callbacks.onConfirm, isEnabled, isButtonLoading)
                        composer.r()
                    } else {
                        composer.M(-1615429731)
                    }
                    composer.G()
                    composer.r()
                } else {
                    // E is called in place of all content when composer.p says this pass can be
                    // skipped.
                    composer.E()
                }
            }
            2 -> {
                // Kind 2 is the branch selected by the secondary constructor. It reads p1 as
                // padding and p3 as change flags, using the same merge as kind 1.
                val state = first as AuthPhoneInputState
                val actions = second as AuthPhoneInputActions
                val paddings = p1 as z0_2
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                // Flags are merged as in kind 1: a padding change adds 4, no change adds 2, and
                // only when bits 6 are clear.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.L(paddings)) 4 else 2
                }
                // Content is skipped only when the masked flags equal 18 and composer.p agrees;
                // otherwise composer.E is not reached.
                if (composer.p(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val modifier = androidx.compose.ui.e_2.a_2.a
                    val paddedModifier = androidx.compose.foundation.layout.f_2.e(modifier, paddings)
                    val screenPadding = 20f
                    // The incoming padding is applied first, then 20 on every side, so the content
                    // is inset by both.
                    val contentModifier = androidx.compose.foundation.layout.f_2.i(paddedModifier, screenPadding, screenPadding, screenPadding, screenPadding)
                    val columnPolicy = C.u_2.a(C.e_2.c, startAlignment, composer, 0)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, contentModifier)
                    val nodeFactory = L0.g_2.a_2.b_4
                    if (composer.j() == null) {
                        D7.a_2.m()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = L0.g_2.a_2.g_4
                    w1_2.b(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = L0.g_2.a_2.f_4
                    w1_2.b(setLocalMap, composer, localMap)
                    val setKeyHash = L0.g_2.a_2.j
                    if (composer.f() || composer.x() != keyHash) {
                        Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = L0.g_2.a_2.d_4
                    w1_2.b(setModifier, composer, materialized)
                    composer.consume(LocalAppStrings)
                    val title = AppStrings.authPhoneTitle
                    // Here colors and typography come from AppTheme, unlike kind 0 which reads
                    // LocalAppColors directly. The result of AppTheme.typography is not used; the
                    // style is read from Typography afterwards.
                    val titleColor = AppTheme.colors(composer).textPrimary
                    AppTheme.typography(composer)
                    c6_2.b(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.title, composer, 0,
                            0, 65530)
                    // The value 16 serves as the subtitle's top offset and as the horizontal
                    // padding around the "or" label further down.
                    val sectionSpacing = 16f
                    val subtitleModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, sectionSpacing, 0.0f, 0.0f,
                            13)
                    composer.consume(LocalAppStrings)
                    val subtitle = AppStrings.authPhoneSubtitle
                    AppTheme.typography(composer)
                    val subtitleStyle = Typography.body
                    c6_2.b(subtitle, subtitleModifier, AppTheme.colors(composer).textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer,
                            48, 0, 65528)
                    // The phone field fills the width and sits 32 below the subtitle.
                    val phoneModifier = androidx.compose.foundation.layout.f_2.j(androidx.compose.foundation.layout.g_2.d(modifier,
                            1.0f), 0.0f, 32f, 0.0f, 0.0f, 13)
                    val phone = state.phone
                    // Text changes go to actions.onPhoneChange and the done action to
                    // actions.onDone; the state supplies the field, the current phone and its
                    // options.
                    PhoneTextField(phoneModifier, state.phoneField, phone, state.phoneOptions, null, null, null, false, actions.onPhoneChange, actions.onDone, composer, 6, 240)
                    // The error caption sits 4 below the phone field and is emitted only while
                    // state.isError is true. The else branch opens an empty group so the G below
                    // stays balanced.
                    if (state.isError) {
                        composer.M(2083078286)
                        val errorModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 4f, 0.0f,
                                0.0f, 13)
                        composer.consume(LocalAppStrings)
                        val error = AppStrings.authPhoneError
                        AppTheme.typography(composer)
                        val errorStyle = Typography.caption
                        c6_2.b(error, errorModifier, AppTheme.colors(composer).textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle,
                                composer, 48, 0, 65528)
                    } else {
                        composer.M(2075414249)
                    }
                    composer.G()
                    val buttonModifier = androidx.compose.foundation.layout.f_2.j(androidx.compose.foundation.layout.g_2.d(modifier,
                            1.0f), 0.0f, screenPadding, 0.0f, 0.0f, 13)
                    val onContinueClick = actions.onContinueClick
                    val isEnabled = state.isContinueEnabled
                    val isLoading = state.isLoading
                    composer.consume(LocalAppStrings)
                    // The continue button uses isContinueEnabled for enablement and isLoading for
                    // its loading flag independently. A loading state does not by itself disable
                    // this button.
                    PrimaryButton(6, 0, composer, buttonModifier, AppStrings.authPhoneContinue, onContinueClick, isEnabled, isLoading)
                    // The alternative sign-in block consists of a divider row followed by
                    // AlternativeAuthButtons. It is emitted only when showAlternatives is true.
                    if (state.showAlternatives) {
                        composer.M(2083913302)
                        // The row has 12 vertical padding and holds a divider, the "or" label and
                        // a second divider.
                        val rowModifier = androidx.compose.foundation.layout.f_2.h(modifier, 0.0f, 12f, 1)
                        val rowPolicy = C.I0_2.a(C.e_2.a, l0.c_2.a_2.k, composer, 48)
                        val rowKeyHash = composer.l().hashCode()
                        val rowLocalMap = composer.n()
                        val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
                        if (composer.j() == null) {
                            D7.a_2.m()
                            throw NullPointerException()
                        }
                        composer.C()
                        if (composer.f()) {
                            composer.D(nodeFactory)
                        } else {
                            composer.o()
                        }
                        w1_2.b(setMeasurePolicy, composer, rowPolicy)
                        w1_2.b(setLocalMap, composer, rowLocalMap)
                        if (composer.f() || composer.x() != rowKeyHash) {
                            Ha.l_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        w1_2.b(setModifier, composer, rowMaterialized)
                        // Each divider is 1 high. Its width comes from the weight below rather
                        // than from an explicit size.
                        val dividerHeight = 1f
                        val leftDividerModifier = androidx.compose.foundation.layout.g_2.e(modifier, dividerHeight)
                        if (!(1.0f > 0.0)) {
                            D.a_2.a("invalid weight; must be greater than zero")
                        }
                        // With the constant weight 1.0, the check passes and the clamp leaves 1.0.
                        // Both dividers therefore get equal weight with fill true and split the
                        // row width left over by the label.
                        C.j_2.a(androidx.compose.foundation.a_2.b(leftDividerModifier.s(LayoutWeightElement(if (1.0f
                                > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)), AppTheme.colors(composer).divider, rectangleShape), composer, 0)
                        val orModifier = androidx.compose.foundation.layout.f_2.h(modifier, sectionSpacing, 0.0f, 2)
                        composer.consume(LocalAppStrings)
                        val orText = AppStrings.authPhoneOr
                        AppTheme.typography(composer)
                        val orStyle = Typography.label
                        c6_2.b(orText, orModifier, AppTheme.colors(composer).textTertiary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, orStyle,
                                composer, 48, 0, 65528)
                        val rightDividerModifier = androidx.compose.foundation.layout.g_2.e(modifier, dividerHeight)
                        if (!(1.0f > 0.0)) {
                            D.a_2.a("invalid weight; must be greater than zero")
                        }
                        C.j_2.a(androidx.compose.foundation.a_2.b(rightDividerModifier.s(LayoutWeightElement(if (1.0f
                                > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)), AppTheme.colors(composer).divider, rectangleShape), composer, 0)
                        composer.r()
                        // The buttons are enabled only when continue is enabled and nothing is
                        // loading. For example, isContinueEnabled true with isLoading true gives
                        // disabled buttons that also receive the loading flag.
                        AlternativeAuthButtons(androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), state.isContinueEnabled && !state.isLoading, state.isLoading, actions.onAlternativeClick, composer, 6)
                    } else {
                        composer.M(2075414249)
                    }
                    // The consent text is built in order: start text, personal-data link, middle
                    // text, user-agreement link. Both links share actions.onLinkClick through
                    // their listeners.
                    composer.G()
                    val consentModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 12f, 0.0f, 0.0f,
                            13)
                    val onLinkClick = actions.onLinkClick
                    // This outer group is closed by the G after consentBuilder.i. Each link opens
                    // its own nested group that is closed right after its text is appended.
                    composer.M(1544113572)
                    val consentBuilder = V0.b.b_2()
                    composer.consume(LocalAppStrings)
                    consentBuilder.c(AppStrings.consentStart)
                    composer.M(1544115844)
                    // A slash is appended only when the path lacks a leading one. Both paths used
                    // here start with "/", so each URL is the base followed directly by the path.
                    val personalConsentUrlBuilder = StringBuilder("https://www.bookstore.example")
                    if (!"/terms/personal-consent".startsWith("/")) {
                        personalConsentUrlBuilder.append("/")
                    }
                    val personalConsentUrl = personalConsentUrlBuilder.append("/terms/personal-consent").toString()
                    val personalConsentStyle = N(H_2((composer.consume(LocalAppColors) as AppColors).accent, 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, 65534), 14)
                    // Each link listener is remembered separately in its own slot. Both are
                    // rebuilt when onLinkClick changes or when their slot still holds
                    // Composer.Empty.
                    val personalConsentChanged = composer.L(onLinkClick)
                    var personalConsentListener = composer.x()
                    if (personalConsentChanged || personalConsentListener === empty) {
                        personalConsentListener = PersonalConsentLinkListener(onLinkClick)
                        composer.q(personalConsentListener)
                    }
                    // f returns an index that must be handed back to e. The link text appended in
                    // between is the span that the URL, style and listener apply to.
                    val personalConsentIndex = consentBuilder.f(V0.i_2.b(personalConsentUrl, personalConsentStyle, personalConsentListener as V0.j_2))
                    // e is called in finally, so the index from f is passed back even if appending
                    // the link text throws. This keeps each f/e pair matched before the next
                    // segment is added.
                    try {
                        composer.consume(LocalAppStrings)
                        consentBuilder.c(AppStrings.consentPersonalDataLink)
                    } finally {
                        consentBuilder.e(personalConsentIndex)
                    }
                    composer.G()
                    composer.consume(LocalAppStrings)
                    // The middle text is appended after the first link's e call, so it falls
                    // outside the personal-data link span.
                    consentBuilder.c(AppStrings.consentMiddle)
                    composer.M(1544130399)
                    val userAgreementUrlBuilder = StringBuilder("https://www.bookstore.example")
                    if (!"/terms/user-agreement".startsWith("/")) {
                        userAgreementUrlBuilder.append("/")
                    }
                    val userAgreementUrl = userAgreementUrlBuilder.append("/terms/user-agreement").toString()
                    val userAgreementStyle = N(H_2((composer.consume(LocalAppColors) as AppColors).accent, 0L, null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, 65534), 14)
                    val userAgreementChanged = composer.L(onLinkClick)
                    var userAgreementListener = composer.x()
                    if (userAgreementChanged || userAgreementListener === empty) {
                        userAgreementListener = UserAgreementLinkListener(onLinkClick)
                        composer.q(userAgreementListener)
                    }
                    // The second link mirrors the first with its own URL, style and listener, and
                    // the same f/try/finally/e pairing.
                    val userAgreementIndex = consentBuilder.f(V0.i_2.b(userAgreementUrl, userAgreementStyle, userAgreementListener as V0.j_2))
                    try {
                        composer.consume(LocalAppStrings)
                        consentBuilder.c(AppStrings.consentUserAgreementLink)
                    } finally {
                        consentBuilder.e(userAgreementIndex)
                    }
                    composer.G()
                    // i produces the finished text only after both spans are closed. It must run
                    // after the last e call.
                    val consentText = consentBuilder.i()
                    composer.G()
                    AppTheme.typography(composer)
                    val consentStyle = Typography.caption
                    // c6_2.c is the variant used for the built consent text, with secondary color
                    // and caption style, placed 12 below the preceding content.
                    c6_2.c(consentText, consentModifier, AppTheme.colors(composer).textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, consentStyle, composer, 48, 0,
                            131064)
                    // This closes the padded column opened near the start of kind 2.
                    composer.r()
                } else {
                    composer.E()
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here. It reads no p1 and does not merge the
                // flags, using the p3 value as given.
                val listState = first as OrdersListState
                val onFilterClick = second as (Any?) -> Unit
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // The mask here is 0x11 against 16. For example, flags 16 give 16 and the content
                // may be skipped, while flags 17 give 17, which is not 16, so composer.p receives
                // true.
                if (composer.p(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    OrderFiltersChips(null, listState.filters, onFilterClick, composer, 0)
                } else {
                    composer.E()
                }
            }
        }
    }
}
