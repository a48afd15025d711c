/*
 * Renders one of four composable bodies, chosen by kind. Kind 0 draws a filter panel and a divider
 * inside a lazy item. Kind 1 draws a courier comment form with preset chips and an action label.
 * Kind 2 draws promo direction chips inside a lazy item. Any other kind draws the edit-profile
 * body inside scaffold padding. The actions and owner values are cast per kind, so each kind must
 * be created with its matching state and callback types, or the cast throws ClassCastException.
 */
package app.galtano.callbacks

import W.c6_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import app.actions.ClickCallbackLambda
import courier.ui.CourierUiState
import app.courier.ui.CommentInput
import app.courier.ui.CommentPresetChips
import app.delivery2.AddressFormCallbacks
import editprofile.EditProfileActions
import editprofile.EditProfileUiState
import app.editprofile.ui.EditProfileForm
import app.editprofile.ui.UnverifiedHeader
import app.editprofile.ui.VerifiedHeader
import app.filters.FilterListState
import app.filters.FiltersScreenActions
import app.forms.ChipClickLambda
import kotlin.Function3 as ComposableFunction3
import app.otp.ErrorScreen
import constructor.nav.PromoConstructorListState
import app.runtime.ComposeChecks
import app.scroll.ScrollSupport
import app.tabs.PromoDirectionFilterChips
import app.ui.compose2.FilterPanel
import app.ui.sizing.ArgumentsChecker
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.util.Lists
import com.google.android.gms.internal.measurement.j0_2
import ru.galtano.mobile.ui.composables.primitive.FullScreenLoader
import s0.P_2

/** Компонуемое содержимое, выбираемое по [kind] */
class ComposeContentLambda(
    @JvmField val actions: Any?,
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : ComposableFunction3<Any?, Any?, Any?, Any?> {

    /**
     * The scope argument is cast to LazyItemScope, AnimatedVisibilityScope or PaddingValues,
     * depending on kind. In every branch, comp must be a Composer and changed must be an Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, comp: Any?, changed: Any?): Any? {
        // Only kinds 0, 1 and 2 are matched explicitly; every other value, including negative
        // ones, falls to the edit-profile branch.
        when (kind) {
            0 -> {
                val content = actions as FilterListState.Content
                val screenActions = owner as FiltersScreenActions
                scope as LazyItemScope
                val composer = comp as Composer
                val flags = changed as Int
                // The second argument is false only when flags masked with 0x11 equals exactly 16;
                // for flags 16 it is false, and for flags 0 or 17 it is true. When composer.p
                // returns false, nothing is emitted and composer.E runs instead.
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = Modifier
                    val fullWidth = g_2.d(modifier, 1.0f)
                    // The spacing value 8 is passed both to f_2.j for the panel modifier and to
                    // g_2.e for the divider modifier, so changing it moves both together.
                    val spacing = 8f
                    FilterPanel(
                        f_2.j(fullWidth, 0.0f, spacing, 0.0f, 0.0f, 13),
                        content.title,
                        content.subtitle,
                        screenActions.panelActions.onClick,
                        composer,
                        6,
                        0
                    )
                    // The divider colour is read through composer.consume(LocalAppColors) on each
                    // call rather than being fixed here.
                    j0_2.d(
                        composer,
                        androidx.compose.foundation.a_2.b(
                            g_2.d(g_2.e(modifier, spacing), 1.0f),
                            composer.consume(LocalAppColors).divider(),
                            P_2.a
                        )
                    )
                } else {
                    composer.E()
                }
            }
            1 -> {
                // Unlike the other kinds, this branch has no flags test: changed is only cast, and
                // the whole form is emitted on every call.
                val courierState = actions as CourierUiState
                val callbacks = owner as AddressFormCallbacks
                scope as AnimatedVisibilityScope
                val composer = comp as Composer
                changed as Int
                // Column: создание узла и установка политики, локалей, хеша и модификатора
                val measurePolicy = C.u_2.a(C.e_2.c, l0.c_2.a_2.m, composer, 0)
                val hashCode = composer.l().hashCode()
                val localMap = composer.n()
                val modifier = Modifier
                val materialized = androidx.compose.ui.c_2.c(composer, modifier)
                val factory = L0.g_2.a_2.b_4
                // A non-null composer.j is required before the node is opened; when it is null,
                // ComposeChecks.failInvalidApplier is called.
                if (composer.j() == null) {
                    ComposeChecks.failInvalidApplier()
                }
                // composer.C opens the node that composer.r at the end of this branch closes, and
                // every child below is emitted between the two calls.
                composer.C()
                // composer.f selects between composer.D with the factory and composer.o, and the
                // same test forces the hash update further down.
                if (composer.f()) {
                    composer.D(factory)
                } else {
                    composer.o()
                }
                w1_2.b(L0.g_2.a_2.g_4, composer, measurePolicy)
                w1_2.b(L0.g_2.a_2.f_4, composer, localMap)
                val setHash = L0.g_2.a_2.j
                // The hash setter runs only when composer.f is true or when the value from
                // composer.x differs from hashCode, so an unchanged hash skips it.
                if (composer.f() || composer.x() != hashCode) {
                    ArgumentsChecker.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                }
                w1_2.b(L0.g_2.a_2.d_4, composer, materialized)
                j0_2.d(composer, g_2.e(modifier, 16f))
                CommentInput(
                    g_2.e(g_2.d(modifier, 1.0f), 146f),
                    courierState.comment,
                    callbacks.onCommentChange,
                    composer,
                    6
                )
                j0_2.d(composer, g_2.e(modifier, 12f))
                val stringsLocal = LocalAppStrings
                val title = composer.consume(stringsLocal).commentPresetsTitle
                val typographyLocal = LocalAppTypography
                val titleStyle = composer.consume(typographyLocal).titleStyle
                val colorsLocal = LocalAppColors
                c6_2.b(
                    title, null, composer.consume(colorsLocal).textPrimary(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 65530
                )
                val spacing = 8f
                j0_2.d(composer, g_2.e(modifier, spacing))
                composer.consume(stringsLocal)
                // The three preset texts are fixed literals here and are not read from
                // LocalAppStrings.
                val presets = Lists.of(
                    "Позвонить за час",
                    "Нужен паспорт для входа",
                    "Домофон не работает"
                )
                // ChipClickLambda(callbacks, 3) is built only when composer.L reports true for
                // callbacks or when composer.x yields Composer.Empty, and each new instance is
                // handed to composer.q. In every other case the value from composer.x is reused,
                // so the chips can receive the same lambda across calls.
                val callbacksChanged = composer.L(callbacks)
                var onPresetClick = composer.x()
                val empty = Composer.Empty
                if (callbacksChanged || onPresetClick === empty) {
                    onPresetClick = ChipClickLambda(callbacks, 3)
                    composer.q(onPresetClick)
                }
                CommentPresetChips(null, presets, onPresetClick as (Any?) -> Unit, composer, 0)
                j0_2.d(composer, g_2.e(modifier, spacing))
                val fullWidth = g_2.d(modifier, 1.0f)
                val clipped = j0_2.j(fullWidth, composer.consume(LocalAppShapes).defaultShape())
                // The same check-and-store pattern is used for the action label, this time
                // producing ClickCallbackLambda(callbacks, 3).
                val callbacksChangedAgain = composer.L(callbacks)
                var onActionClick = composer.x()
                if (callbacksChangedAgain || onActionClick === empty) {
                    onActionClick = ClickCallbackLambda(callbacks, 3)
                    composer.q(onActionClick)
                }
                // onActionClick is passed to c_2.d together with the full-width modifier clipped
                // to LocalAppShapes.defaultShape, and the result becomes the label's modifier.
                val actionModifier = f_2.j(
                    androidx.compose.foundation.c_2.d(15, clipped, null, onActionClick as () -> Unit),
                    0.0f, 4f, 0.0f, 0.0f, 13
                )
                val actionLabel = composer.consume(stringsLocal).commentActionLabel
                val linkStyle = composer.consume(typographyLocal).linkStyle
                c6_2.b(
                    actionLabel, actionModifier, composer.consume(colorsLocal).textAccent(), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, linkStyle, composer, 0, 0, 65528
                )
                // Closes the column opened by composer.C.
                composer.r()
            }
            2 -> {
                val listState = actions as PromoConstructorListState
                val onSelect = owner as (Any?) -> Unit
                scope as LazyItemScope
                val composer = comp as Composer
                val flags = changed as Int
                // Uses the same flag test as kind 0, with the worked values 16 giving false and 0
                // or 17 giving true. onSelect is handed unchanged to PromoDirectionFilterChips
                // together with listState.directions.
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    PromoDirectionFilterChips(null, listState.directions, onSelect, composer, 0)
                } else {
                    composer.E()
                }
            }
            else -> {
                val profileState = actions as EditProfileUiState
                val profileActions = owner as EditProfileActions
                val padding = scope as PaddingValues
                val composer = comp as Composer
                var flags = changed as Int
                // When the bits under mask 6 are clear, flags gains 4 if composer.L reports true
                // for padding, and 2 otherwise. With changed 0 and L false, flags becomes 2; then
                // 2 and 0x13 is 2, not 18, so the body is emitted. Only a masked value of exactly
                // 18 makes the second argument false.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.L(padding)) 4 else 2
                }
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    // Loading takes priority: while isLoading is true the error screen is not
                    // shown, even when error is set.
                    if (profileState.isLoading) {
                        // Each composer.M key is paired with a composer.G in the same branch, and
                        // every branch uses a different key.
                        composer.M(1250983682)
                        FullScreenLoader(f_2.e(g_2.c, padding), null, 0.0f, 0.0f, 0L, 0, composer, 0, 62)
                        composer.G()
                    } else {
                        val error = profileState.error
                        val modifier = Modifier
                        if (error != null) {
                            composer.M(1250989522)
                            ErrorScreen(
                                f_2.e(modifier, padding), profileActions.onRetry, profileState.error, null, null,
                                composer, 0, 56
                            )
                            composer.G()
                        } else {
                            composer.M(126195417)
                            val horizontal = 16f
                            // The modifier chain starts from the scaffold padding, is joined with
                            // g_2.c through then, receives 16 on both horizontal sides via f_2.j,
                            // and is then wrapped by ScrollSupport.verticalScroll with a
                            // remembered scroll state.
                            val scrollModifier = ScrollSupport.verticalScroll(
                                f_2.j(f_2.e(modifier, padding).then(g_2.c), horizontal, 0.0f, horizontal, 0.0f, 10),
                                ScrollSupport.rememberScrollState(composer),
                                true
                            )
                            // Column: создание узла и установка политики, локалей, хеша и модификатора
                            val measurePolicy = C.u_2.a(C.e_2.c, l0.c_2.a_2.m, composer, 0)
                            val hashCode = composer.l().hashCode()
                            val localMap = composer.n()
                            val materialized = androidx.compose.ui.c_2.c(composer, scrollModifier)
                            val factory = L0.g_2.a_2.b_4
                            if (composer.j() == null) {
                                ComposeChecks.failInvalidApplier()
                            }
                            composer.C()
                            if (composer.f()) {
                                composer.D(factory)
                            } else {
                                composer.o()
                            }
                            w1_2.b(L0.g_2.a_2.g_4, composer, measurePolicy)
                            w1_2.b(L0.g_2.a_2.f_4, composer, localMap)
                            val setHash = L0.g_2.a_2.j
                            if (composer.f() || composer.x() != hashCode) {
                                ArgumentsChecker.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                            }
                            w1_2.b(L0.g_2.a_2.d_4, composer, materialized)
                            // Only isVerified decides which header is shown, and each header call
                            // sits inside its own M and G pair.
                            if (profileState.isVerified) {
                                composer.M(-1303148634)
                                VerifiedHeader(composer, 0)
                                composer.G()
                            } else {
                                composer.M(-1303066298)
                                UnverifiedHeader(composer, 0)
                                composer.G()
                            }
                            EditProfileForm(
                                f_2.j(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), profileState, profileActions,
                                composer, 6
                            )
                            j0_2.d(composer, g_2.e(modifier, 48f))
                            // The closing calls mirror the opening ones: the column opened by
                            // composer.C after composer.M is closed by composer.r before
                            // composer.G.
                            composer.r()
                            composer.G()
                        }
                    }
                } else {
                    composer.E()
                }
            }
        }
        // Every branch ends here, and the function returns Unit whatever the kind.
        return Unit
    }
}
