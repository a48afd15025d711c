/*
 * Builds the content of several screens from one Compose function object. Its data arrives as two
 * captured values, and each call passes a scope, a composer and a change-flag Int. Every branch
 * except typeIndex 3 first checks the flags through composer.p and calls composer.E instead of
 * emitting when that returns false. Each branch that emits a layout node follows one order: it
 * reads the measure policy, key hash, local map and materialized modifier, then calls composer.C,
 * creates the node with composer.D or takes the composer.o path, runs the node setters, emits the
 * children and closes with composer.r. Click and layout handlers are read back with composer.x and
 * replaced through composer.q only when a check or the Composer.Empty identity test calls for it,
 * so one handler object can serve many calls.
 */
package app.ui.composeLambdas

import alignment.Alignments
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.w1_2
import androidx.compose.ui.e_2
import com.google.android.gms.internal.measurement.j0_2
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
import node.UiNode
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
import app.ui.sizing.Typography
import themeaccess.appColors
import themeaccess.appTypography
import whenerrors.unmatchedBranch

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

    /**
     * Each branch casts its captured values and parameters before its first composer call, so a
     * wrong pairing throws before anything is emitted for that call. The composable calls are the
     * only output, and the return is Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // typeIndex is read on every call. Values outside 0 to 4, negatives included, all reach
        // the else branch, which needs EventListState and EventListActions.
        when(typeIndex) {
            0 -> {
                // firstCaptured is used only by the first contact row and secondCaptured only by
                // the second. Both must be functions taking a String.
                val onSupportClick = firstCaptured as Function1<String, Unit>
                val onBackClick = secondCaptured as Function1<String, Unit>
                val padding = p1 as Paddings
                val composer = p2 as Composer
                // changed is a var because bit 2 or bit 4 may be added below before it reaches
                // composer.p.
                var changed = p3 as Int
                // The check runs only when both values of mask 6 (2 and 4) are clear in p3. Then 4
                // is added if composer.L(padding) returns true and 2 otherwise. Example: p3 = 16
                // with a false result gives changed = 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.L(padding)) 4 else 2
                }
                // Within mask 0x13 (values 1, 2 and 16), the second argument is false only when 2
                // and 16 are set and 1 is clear. For changed = 18 the masked value is 18, so it is
                // false. For changed = 20 the masked value is 16, so it is true. When composer.p
                // returns false, the else at the end runs composer.E and nothing below is emitted.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // Every child modifier in this branch starts from baseModifier, not from
                    // contentModifier, so the padding and scroll setup apply only to the column
                    // node.
                    val baseModifier = e_2.a_2.a
                    // The scroll position comes from rememberScrollPosition(composer) on this
                    // call. The trailing true is passed on unchanged.
                    val contentModifier = scrollContent(
                        f_2.e(baseModifier, padding).s(g_2.c),
                        rememberScrollPosition(composer),
                        true
                    )
                    // horizontalPadding (20f) serves twice: here as the column inset passed to
                    // f_2.h with mask 2, and later as the g_2.n argument for both contact-row
                    // icons. Changing it changes both.
                    val horizontalPadding = 20f
                    val columnModifier = f_2.h(contentModifier, horizontalPadding, 0.0f, 2)
                    // Column node holding the notice, its steps and the contact rows
                    val columnPolicy = columnMeasurePolicy(Arrangements.vertical, Alignments.start, composer, 0)
                    // The key hash, local map and materialized modifier are all read before
                    // composer.C opens the node, and each one feeds one of the setters that follow
                    // the create-or-reuse step.
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocalMap = composer.n()
                    val materializedColumn = androidx.compose.ui.c_2.c(composer, columnModifier)
                    val columnFactory = UiNode.Constructor
                    // The node setup continues only after this check on composer.j(). The same
                    // check precedes every node opened in this class.
                    if (composer.j() == null) {
                        invalidApplier()
                    }
                    // composer.C opens the column. Everything emitted until the composer.r at the
                    // end of this branch lands inside it: title, description, step rows, contact
                    // texts and both contact rows. composer.D(columnFactory) runs only when
                    // composer.f() is true. Otherwise composer.o runs.
                    composer.C()
                    if (composer.f()) {
                        composer.D(columnFactory)
                    } else {
                        composer.o()
                    }
                    // Every node in this class runs its setters in the same order: measure policy,
                    // local map, key hash, then modifier.
                    w1_2.b(UiNode.SetMeasurePolicy, composer, columnPolicy)
                    w1_2.b(UiNode.SetLocalMap, composer, columnLocalMap)
                    val columnSetKeyHash = UiNode.SetKeyHash
                    // columnKeyHash is composer.l().hashCode() read above. When composer.f() is
                    // false and composer.x() already holds an equal value, applyKeyHash is
                    // skipped.
                    if (composer.f() || composer.x() != columnKeyHash) {
                        applyKeyHash(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                    }
                    w1_2.b(UiNode.SetModifier, composer, materializedColumn)

                    // smallGap (8f) is reused for the contactsDescription text, in the same f_2.j
                    // slot and with the same mask 13 as here.
                    val smallGap = 8f
                    val titleModifier = f_2.j(baseModifier, 0.0f, smallGap, 0.0f, 0.0f, 13)
                    // Strings, typography and colors are read through composer.consume at each
                    // text rather than once, so each StyledText takes the values current for this
                    // composition.
                    val titleText = (composer.consume(LocalAppStrings) as AppStrings).noticeTitle
                    val titleStyle = (composer.consume(LocalAppTypography) as Typography).title
                    // StyledText takes the text, modifier and color first and the style as its
                    // sixteenth argument. The zeros and nulls between them are passed as they
                    // stand. The title, description, step, section-title, contacts-description and
                    // divider texts all end with 48, 0, 65528. Only the two link texts pass 0 in
                    // place of 48.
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
                    // mediumGap (12f) recurs several times: for the description gap, the g_2.o
                    // icon argument, the first f_2.j slot of each step text and both link texts,
                    // and the second slot of the back row padding.
                    val mediumGap = 12f
                    val descModifier = f_2.j(baseModifier, 0.0f, mediumGap, 0.0f, 0.0f, 13)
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
                    // composer.M(386786308) opens one group around the whole loop, and the
                    // composer.G after the loop closes it. Inside, each string lookup gets its own
                    // M and G pair with a distinct key.
                    composer.M(386786308)
                    // Exactly four step rows are emitted, and indexes 0 to 3 map to firstStep
                    // through fourthStep. The loop bound and the when cases must change together:
                    // a bound of 5 would send index 4 to the else case.
                    for (i in 0 until 4) {
                        val stepText = when (i) {
                            0 -> {
                                composer.M(-2141592462)
                                val text = (composer.consume(LocalAppStrings) as AppStrings).firstStep
                                composer.G()
                                text
                            }
                            1 -> {
                                composer.M(-2141590542)
                                val text = (composer.consume(LocalAppStrings) as AppStrings).secondStep
                                composer.G()
                                text
                            }
                            2 -> {
                                composer.M(-2141588622)
                                val text = (composer.consume(LocalAppStrings) as AppStrings).thirdStep
                                composer.G()
                                text
                            }
                            3 -> {
                                composer.M(-2141586702)
                                val text = (composer.consume(LocalAppStrings) as AppStrings).fourthStep
                                composer.G()
                                text
                            }
                            else -> {
                                composer.M(-1964636999)
                                composer.G()
                                ""
                            }
                        }
                        // stepPadding is rebuilt on each pass with the same arguments, so all four
                        // rows get the same 16f value in the second slot with mask 13.
                        val stepPadding = f_2.j(baseModifier, 0.0f, 16f, 0.0f, 0.0f, 13)
                        // Row node for one step: icon followed by its text
                        val stepRowPolicy = rowMeasurePolicy(Arrangements.horizontal, Alignments.top, composer, 48)
                        // Each step is its own row node. The composer.C below and the composer.r
                        // at the end of the loop body must stay paired on every pass, so that each
                        // step's icon and text land in that step's row.
                        val stepKeyHash = composer.l().hashCode()
                        val stepLocalMap = composer.n()
                        val materializedStepRow = androidx.compose.ui.c_2.c(composer, stepPadding)
                        val stepFactory = UiNode.Constructor
                        if (composer.j() == null) {
                            invalidApplier()
                        }
                        composer.C()
                        if (composer.f()) {
                            composer.D(stepFactory)
                        } else {
                            composer.o()
                        }
                        w1_2.b(UiNode.SetMeasurePolicy, composer, stepRowPolicy)
                        w1_2.b(UiNode.SetLocalMap, composer, stepLocalMap)
                        val stepSetKeyHash = UiNode.SetKeyHash
                        if (composer.f() || composer.x() != stepKeyHash) {
                            applyKeyHash(stepKeyHash, composer, stepKeyHash, stepSetKeyHash)
                        }
                        w1_2.b(UiNode.SetModifier, composer, materializedStepRow)
                        // iconModifier starts from baseModifier, chains g_2.o with mediumGap and
                        // mask 23, then f_2.j with 2f in the second slot, so no row padding
                        // carries into it.
                        val iconModifier = f_2.j(g_2.o(baseModifier, mediumGap, 23), 0.0f, 2f, 0.0f, 0.0f, 13)
                        // All four step icons share one resource id and take their tint from
                        // iconTint(). The 438 and 0 trailing arguments are the same on each pass.
                        ResourceIcon(
                            null,
                            iconModifier,
                            (composer.consume(LocalAppColors) as AppColors).iconTint(),
                            2131231214,
                            composer,
                            438,
                            0
                        )
                        // contentPadding passes mediumGap in the first slot with mask 14. The gap
                        // modifiers with mask 13 use the second slot instead.
                        val contentPadding = f_2.j(baseModifier, mediumGap, 0.0f, 0.0f, 0.0f, 14)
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
                        // Closes the current step row before the next pass opens a new one.
                        // Without it, the later steps would be emitted inside the first row.
                        composer.r()
                    }
                    // Closes the group opened by composer.M(386786308) before the loop.
                    composer.G()

                    // largeGap (24f) is used twice: for the contactsTitle text and for the first
                    // contact row's padding.
                    val largeGap = 24f
                    val afterStepsPadding = f_2.j(baseModifier, 0.0f, largeGap, 0.0f, 0.0f, 13)
                    val afterStepsText = (composer.consume(LocalAppStrings) as AppStrings).contactsTitle
                    // From here on, style and color come from appTypography and appColors instead
                    // of composer.consume. bodyStyle, read for the next text, is reused for both
                    // link texts and the divider.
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
                    // These are the same f_2.j arguments as titleModifier, so the contacts
                    // description and the title get the same smallGap value.
                    val legacyPadding = f_2.j(baseModifier, 0.0f, smallGap, 0.0f, 0.0f, 13)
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
                    val callUsRowPadding = f_2.j(baseModifier, 0.0f, largeGap, 0.0f, 0.0f, 13)
                    // rowArrangement and rowAlignment are kept in locals because the second
                    // contact row reuses them, along with rowFactory and the four setter
                    // references read below.
                    val rowArrangement = Arrangements.horizontal
                    val rowAlignment = Alignments.centerVertically
                    val callUsRowPolicy = rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48)
                    val callUsKeyHash = composer.l().hashCode()
                    val callUsLocalMap = composer.n()
                    val materializedCallUsRow = androidx.compose.ui.c_2.c(composer, callUsRowPadding)
                    val rowFactory = UiNode.Constructor
                    if (composer.j() == null) {
                        invalidApplier()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(rowFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = UiNode.SetMeasurePolicy
                    w1_2.b(setMeasurePolicy, composer, callUsRowPolicy)
                    val setLocalMap = UiNode.SetLocalMap
                    w1_2.b(setLocalMap, composer, callUsLocalMap)
                    val setKeyHash = UiNode.SetKeyHash
                    if (composer.f() || composer.x() != callUsKeyHash) {
                        applyKeyHash(callUsKeyHash, composer, callUsKeyHash, setKeyHash)
                    }
                    val setModifier = UiNode.SetModifier
                    w1_2.b(setModifier, composer, materializedCallUsRow)
                    // Both contact icons pass 0L where the step icons pass iconTint(), and mask 8
                    // where the step icons pass 0. The two contact icons differ only in their
                    // resource id.
                    ResourceIcon(null, g_2.n(baseModifier, horizontalPadding), 0L, 2131231126, composer, 438, 8)
                    val callUsText = (composer.consume(LocalAppStrings) as AppStrings).firstContact
                    val callUsPadding = f_2.j(baseModifier, mediumGap, 0.0f, 0.0f, 0.0f, 14)
                    // or is used here instead of ||, so composer.L runs for both onSupportClick
                    // and callUsText on every call, and the second check is never skipped.
                    val callUsChanged = composer.L(onSupportClick) or composer.L(callUsText)
                    var onCallUsClick = composer.x()
                    // empty is the Composer.Empty value compared by identity (===) for both contact
                    // handlers. An equal but distinct object would not match.
                    val empty = Composer.Empty
                    // A new LinkClickLambda is built and passed to composer.q only when a check
                    // reported true or composer.x() returned the Composer.Empty value. Otherwise the
                    // object read from composer.x() is reused as the click handler.
                    if (callUsChanged || onCallUsClick === empty) {
                        onCallUsClick = LinkClickLambda(onSupportClick, 0, callUsText)
                        composer.q(onCallUsClick)
                    }
                    // c_2.d gets 15, the padding, null and the handler. The cast to Function0
                    // throws ClassCastException if the stored object is of another type.
                    val callUsModifier = androidx.compose.foundation.c_2.d(15, callUsPadding, null, onCallUsClick as Function0<*>)
                    appTypography(composer)
                    // Link texts use accentText() and pass 0 where the plain texts pass 48. The
                    // style passed is the bodyStyle read earlier, not the result of the
                    // appTypography call just above.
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
                    // This pairs with the composer.C() of the first contact row, so the
                    // contactsDivider text below is placed in the column between the two rows.
                    composer.r()
                    // The divider text uses baseModifier directly, so it gets no gap modifier of
                    // its own.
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

                    // Row node with the second contact link
                    val backRowPadding = f_2.j(baseModifier, 0.0f, mediumGap, 0.0f, 32f, 5)
                    // backRowPolicy is computed again with the same arguments as callUsRowPolicy.
                    // The two rows differ in padding: backRowPadding puts mediumGap in the second
                    // slot and 32f in the fourth, with mask 5.
                    val backRowPolicy = rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48)
                    val backKeyHash = composer.l().hashCode()
                    val backLocalMap = composer.n()
                    val materializedBackRow = androidx.compose.ui.c_2.c(composer, backRowPadding)
                    if (composer.j() == null) {
                        invalidApplier()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(rowFactory)
                    } else {
                        composer.o()
                    }
                    w1_2.b(setMeasurePolicy, composer, backRowPolicy)
                    w1_2.b(setLocalMap, composer, backLocalMap)
                    if (composer.f() || composer.x() != backKeyHash) {
                        applyKeyHash(backKeyHash, composer, backKeyHash, setKeyHash)
                    }
                    w1_2.b(setModifier, composer, materializedBackRow)
                    ResourceIcon(null, g_2.n(baseModifier, horizontalPadding), 0L, 2131231178, composer, 438, 8)
                    val backText = (composer.consume(LocalAppStrings) as AppStrings).secondContact
                    val backPadding = f_2.j(baseModifier, mediumGap, 0.0f, 0.0f, 0.0f, 14)
                    // As with callUsChanged, or makes both composer.L checks run every time.
                    val backChanged = composer.L(onBackClick) or composer.L(backText)
                    var onBackTextClick = composer.x()
                    // A new TextClickLambda is created only when onBackClick or backText was
                    // reported as changed, or when composer.x() gave the Composer.Empty value.
                    if (backChanged || onBackTextClick === empty) {
                        onBackTextClick = TextClickLambda(onBackClick, 0, backText)
                        composer.q(onBackTextClick)
                    }
                    // The same c_2.d call as the first link, so both links share the 15 and null
                    // arguments. Only the padding and the handler differ.
                    val backModifier = androidx.compose.foundation.c_2.d(15, backPadding, null, onBackTextClick as Function0<*>)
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
                    // Closes the second contact row. The composer.r after it closes the column
                    // opened at the start of this branch, so every composer.C here has exactly one
                    // composer.r.
                    composer.r()
                    composer.r()
                } else {
                    // When composer.p returns false, this is the only call made after the flag
                    // check: no node, text or handler is touched.
                    composer.E()
                }
            }

            // This branch folds nothing from its scope into changed, so p3 alone decides. With
            // mask 0x11, the second argument to composer.p is false only when 16 is set and 1 is
            // clear, for example p3 = 16.
            1 -> {
                val state = firstCaptured as SelectDeliveryUiState
                val callbacks = secondCaptured as DeliveryScreenCallbacks
                val itemScope = p1 as ItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // CitySelector gets 0, the composer, null, state.cityState and
                    // callbacks.onCitySelected. No other part of state or callbacks is read here.
                    CitySelector(
                        0,
                        composer,
                        null,
                        state.cityState,
                        callbacks.onCitySelected
                    )
                } else {
                    composer.E()
                }
            }

            // As in branch 1, p3 alone feeds composer.p, with mask 0x11 and compare value 16.
            2 -> {
                val onTelegramClick = firstCaptured as Function0<Unit>
                val fragment = secondCaptured as ProfileFragment
                val menuScope = p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Column node holding the menu rows
                    val columnPolicy = columnMeasurePolicy(Arrangements.vertical, Alignments.start, composer, 0)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    // The column's modifier is materialized straight from e_2.a_2.a, with no
                    // padding or scroll added.
                    val materialized = androidx.compose.ui.c_2.c(composer, e_2.a_2.a)
                    val factory = UiNode.Constructor
                    if (composer.j() == null) {
                        invalidApplier()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    w1_2.b(UiNode.SetMeasurePolicy, composer, columnPolicy)
                    w1_2.b(UiNode.SetLocalMap, composer, localMap)
                    val setKeyHash = UiNode.SetKeyHash
                    if (composer.f() || composer.x() != keyHash) {
                        applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    w1_2.b(UiNode.SetModifier, composer, materialized)
                    // The first row passes onTelegramClick straight through, so no composer.x or
                    // composer.q call is made for it. Each of the three rows after it stores a
                    // handler built from fragment. All four TextRowItem calls end with the same
                    // 0L, false, composer, 3072 and 101.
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
                    // composer.z(fragment) is called once per row, three times in all. Each result
                    // guards only its own row's handler, so one row can keep its stored handler
                    // while another gets a new one.
                    val secondChanged = composer.z(fragment)
                    var onSecondClick = composer.x()
                    val empty = Composer.Empty
                    if (secondChanged || onSecondClick === empty) {
                        // FragmentActionLambda, ProfileActionLambda and MenuActionLambda each
                        // capture fragment together with a fixed int that differs from row to row.
                        onSecondClick = FragmentActionLambda(fragment, 4)
                        composer.q(onSecondClick)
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
                    val thirdChanged = composer.z(fragment)
                    var onThirdClick = composer.x()
                    if (thirdChanged || onThirdClick === empty) {
                        onThirdClick = ProfileActionLambda(fragment, 3)
                        composer.q(onThirdClick)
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
                    val fourthChanged = composer.z(fragment)
                    var onFourthClick = composer.x()
                    if (fourthChanged || onFourthClick === empty) {
                        onFourthClick = MenuActionLambda(fragment, 6)
                        composer.q(onFourthClick)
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
                    // Closes the menu column opened by composer.C above, after all four rows.
                    composer.r()
                } else {
                    composer.E()
                }
            }

            // This branch has no flag check: showMessage runs on every call with null, state,
            // actions, the composer and 0, and composer.E is never called here.
            3 -> {
                val state = firstCaptured as ProductScreenState
                val actions = secondCaptured as ProductScreenActions
                val scaffoldScope = p1 as BottomSheetScope
                val composer = p2 as Composer
                p3 as Int
                showMessage(null, state, actions, composer, 0)
            }

            4 -> {
                // category supplies only its title, and titleHeight reaches nothing but the
                // PositionCallbackLambda built below.
                val category = firstCaptured as PromoDomain
                val titleHeight = secondCaptured as MutableFloatState
                val itemScope = p1 as ItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val baseModifier = e_2.a_2.a
                    // Here horizontalPadding is a modifier (20f with mask 2 through f_2.h), unlike
                    // the float of the same name in branch 0.
                    val horizontalPadding = f_2.h(baseModifier, 20f, 0.0f, 2)
                    var onTitleLayout = composer.x()
                    // No change check guards this handler. A PositionCallbackLambda is created
                    // only when composer.x() returns Composer.Empty, so a different titleHeight on a
                    // later call does not by itself create a new one.
                    if (onTitleLayout === Composer.Empty) {
                        onTitleLayout = PositionCallbackLambda(titleHeight, 8)
                        composer.q(onTitleLayout)
                    }
                    // The layout callback is chained after the padding, and the result becomes the
                    // title's modifier.
                    val titleModifier = androidx.compose.ui.layout.d_2.a(horizontalPadding, onTitleLayout as Function1<*, *>)
                    val title = category.title
                    // The title uses the header style, which no other text in this class uses.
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
                    // After the title, j0_2.d receives the composer and g_2.e(baseModifier, 16f).
                    // It is the last call of this branch.
                    j0_2.d(composer, g_2.e(baseModifier, 16f))
                } else {
                    composer.E()
                }
            }

            else -> {
                // content is matched by its runtime subtype below. padding is folded into changed
                // with the same mask 6 and 0x13 rules as branch 0.
                val content = firstCaptured as EventListState
                val actions = secondCaptured as EventListActions
                val padding = p1 as Paddings
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.L(padding)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val baseModifier = e_2.a_2.a
                    // Only padding is applied to the box. Each child passes g_2.c or builds its
                    // own modifier.
                    val modifier = f_2.e(baseModifier, padding)
                    // Box node wrapping the current list state
                    val boxPolicy = boxMeasurePolicy(Alignments.topStart, false)
                    // The box follows the same node order as the column in branch 0: read values,
                    // composer.C, create or reuse, four setters, children, composer.r.
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, modifier)
                    val factory = UiNode.Constructor
                    if (composer.j() == null) {
                        invalidApplier()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    w1_2.b(UiNode.SetMeasurePolicy, composer, boxPolicy)
                    w1_2.b(UiNode.SetLocalMap, composer, localMap)
                    val setKeyHash = UiNode.SetKeyHash
                    if (composer.f() || composer.x() != keyHash) {
                        applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    w1_2.b(UiNode.SetModifier, composer, materialized)
                    // Each handled state opens a composer.M group with its own key and closes it
                    // with composer.G, so each state's content sits in a separate group.
                    when (content) {
                        is EventListState.Loading -> {
                            composer.M(-1204853284)
                            // LoadingSpinner takes g_2.c as its modifier. Every other argument is
                            // passed as it stands, with 6 and 62 last.
                            LoadingSpinner(
                                g_2.c,
                                null,
                                0.0f,
                                0.0f,
                                0L,
                                0,
                                composer,
                                6,
                                62
                            )
                            composer.G()
                        }

                        is EventListState.Content -> {
                            composer.M(-1204849906)
                            // StateContent gets the smart-cast Content state together with all of
                            // actions, not just one handler.
                            StateContent(
                                g_2.c,
                                content,
                                actions,
                                composer,
                                6
                            )
                            composer.G()
                        }

                        is EventListState.Empty -> {
                            composer.M(-1204842908)
                            // The empty state builds its own scroll position and 20f horizontal
                            // padding, and passes actions.onSelect as its only handler.
                            SelectorSection(
                                scrollContent(
                                    f_2.h(baseModifier, 20f, 0.0f, 2),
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
                            composer.G()
                        }

                        else -> {
                            // Error is checked last. Any other EventListState subtype throws
                            // unmatchedBranch with the composer and key -1204854604 before any
                            // state group opens.
                            if (content !is EventListState.Error) {
                                throw unmatchedBranch(composer, -1204854604)
                            }
                            composer.M(-1204832391)
                            // content is smart-cast to Error by the check above, so content.error
                            // is available. The retry view gets actions.onBackClick as its
                            // handler.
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
                            composer.G()
                        }
                    }
                    // Closes the box after whichever state was emitted. The throw in the else case
                    // leaves before this line is reached.
                    composer.r()
                } else {
                    // When composer.p returns false, composer.E is the only call made, and no
                    // state content is read or emitted.
                    composer.E()
                }
            }
        }
    }

}
