@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.galtano.callbacks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.draw.clip
import W.c6_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.ClickCallbackLambda
import courier.ui.CourierUiState
import app.courier.ui.CommentInput
import app.courier.ui.CommentPresetChips
import app.delivery2.AddressFormCallbacks
import editprofile.EditProfileActions
import editprofile.EditProfileUIState
import app.editprofile.ui.EditProfileForm
import app.editprofile.ui.UnverifiedHeader
import app.editprofile.ui.VerifiedHeader
import app.filters.FilterListState
import app.filters.FiltersScreenActions
import app.forms.ChipClickLambda
import kotlin.jvm.functions.Function3 as ComposableFunction3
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
import ru.galtano.mobile.ui.composables.primitive.FullScreenLoader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize

/** Компонуемое содержимое, выбираемое по [kind] */
class ComposeContentLambda(
    @JvmField val actions: Any?,
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : ComposableFunction3 {

    /**
     * Each kind casts actions, owner and scope to different types, and a mismatch throws
     * ClassCastException. Any kind other than 0, 1 or 2 falls into the edit-profile branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, comp: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val content = actions as FilterListState.Content
                val screenActions = owner as FiltersScreenActions
                scope as LazyItemScope
                val composer = comp as Composer
                val flags = changed as Int
                // The second argument is false only when flags and 0x11 equals 16 (bit 4 set, bit
                // 0 clear). In every other case the panel and divider are emitted.
                if (((flags and 0x11) != 16 || !composer.skipping)) {
                    val modifier = Modifier
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val spacing = 8f
                    // spacing (8) is used both for the panel offset and for the divider below, so
                    // change them together.
                    FilterPanel(
                        fullWidth.padding(start = 0.0.dp, top = androidx.compose.ui.unit.Dp(spacing), end = 0.0.dp, bottom = 0.0.dp),
                        content.title,
                        content.subtitle,
                        screenActions.panelActions.onClick,
                        composer,
                        6,
                        0
                    )
                    Spacer(((modifier.height(androidx.compose.ui.unit.Dp(spacing))).fillMaxWidth(1.0f)).background(androidx.compose.ui.graphics.Color(composer.consume(LocalAppColors).divider().toULong()), RectangleShape))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Unlike kinds 0 and 2, this branch never checks changed and always runs its whole
            // body.
            1 -> {
                val courierState = actions as CourierUiState
                val callbacks = owner as AddressFormCallbacks
                scope as AnimatedVisibilityScope
                val composer = comp as Composer
                changed as Int
                // Column: создание узла и установка политики, локалей, хеша и модификатора
                val measurePolicy = C.u_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val hashCode = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = Modifier
                val materialized = composer.materialize(modifier)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // This fails through ComposeChecks.failInvalidApplier when composer.applier returns
                // null, before any node is created or reused.
                if (composer.applier == null) {
                    ComposeChecks.failInvalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                if (composer.inserting || composer.rememberedValue() != measurePolicy) { composer.updateRememberedValue(measurePolicy); composer.apply(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy) }
                if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals) }
                val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // updateCompositeKeyHash runs only when composer.inserting is true or composer.rememberedValue()
                // differs from hashCode.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    ArgumentsChecker.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                }
                if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier) }
                Spacer(modifier.height(16.dp))
                CommentInput(
                    (modifier.fillMaxWidth(1.0f)).height(146.dp),
                    courierState.comment,
                    callbacks.onCommentChange,
                    composer,
                    6
                )
                Spacer(modifier.height(12.dp))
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
                Spacer(modifier.height(androidx.compose.ui.unit.Dp(spacing)))
                composer.consume(stringsLocal)
                // The preset texts are fixed literals, while the title and the action label come
                // from LocalAppStrings.
                val presets = Lists.of(
                    "Позвонить за час",
                    "Нужен паспорт для входа",
                    "Домофон не работает"
                )
                // The chip handler is rebuilt only when composer.changed(callbacks) returns true or
                // composer.rememberedValue() returns Composer.Empty. Otherwise the earlier ChipClickLambda
                // instance is reused.
                val callbacksChanged = composer.changed(callbacks)
                var onPresetClick = composer.rememberedValue()
                val empty = Composer.Empty
                if (callbacksChanged || onPresetClick === empty) {
                    onPresetClick = ChipClickLambda(callbacks, 3)
                    composer.updateRememberedValue(onPresetClick)
                }
                CommentPresetChips(null, presets, onPresetClick as (Any?) -> Unit, composer, 0)
                Spacer(modifier.height(androidx.compose.ui.unit.Dp(spacing)))
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val clipped = (fullWidth).clip(composer.consume(LocalAppShapes).defaultShape())
                // The same reuse rule as for the preset handler, checked separately for the action
                // click handler.
                val callbacksChangedAgain = composer.changed(callbacks)
                var onActionClick = composer.rememberedValue()
                if (callbacksChangedAgain || onActionClick === empty) {
                    onActionClick = ClickCallbackLambda(callbacks, 3)
                    composer.updateRememberedValue(onActionClick)
                }
                val actionModifier = (clipped.clickable(onClick = onActionClick as () -> Unit)).padding(start = 0.0.dp, top = 4.dp, end = 0.0.dp, bottom = 0.0.dp)
                val actionLabel = composer.consume(stringsLocal).commentActionLabel
                val linkStyle = composer.consume(typographyLocal).linkStyle
                c6_2.b(
                    actionLabel, actionModifier, composer.consume(colorsLocal).textAccent(), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, linkStyle, composer, 0, 0, 65528
                )
                composer.endNode()
            }
            2 -> {
                val listState = actions as PromoConstructorListState
                val onSelect = owner as (Any?) -> Unit
                scope as LazyItemScope
                val composer = comp as Composer
                val flags = changed as Int
                // The second argument is false only when flags and 0x11 equals 16. Otherwise the
                // direction chips are emitted.
                if (((flags and 0x11) != 16 || !composer.skipping)) {
                    PromoDirectionFilterChips(null, listState.directions, onSelect, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val profileState = actions as EditProfileUIState
                val profileActions = owner as EditProfileActions
                val padding = scope as PaddingValues
                val composer = comp as Composer
                // When the bits under mask 6 are clear, they are filled from composer.changed(padding):
                // 4 if it returns true, else 2. After this step those bits are never zero.
                var flags = changed as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                // The second argument is false only when flags and 0x13 equals 18 (bits 2 and 16
                // set, bit 1 clear).
                if (((flags and 0x13) != 18 || !composer.skipping)) {
                    // Loading takes precedence over error, and error over the form. A state with
                    // both isLoading and an error shows only the loader.
                    if (profileState.isFullScreenLoading) {
                        composer.startReplaceGroup(1250983682)
                        FullScreenLoader(androidx.compose.ui.Modifier.fillMaxSize().padding(padding), null, 0.0f, 0.0f, 0L, 0, composer, 0, 62)
                        composer.endReplaceGroup()
                    } else {
                        val error = profileState.initialError
                        val modifier = Modifier
                        if (error != null) {
                            composer.startReplaceGroup(1250989522)
                            ErrorScreen(
                                modifier.padding(padding), profileActions.onRetry, profileState.initialError, null, null,
                                composer, 0, 56
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(126195417)
                            // The 16 goes on both horizontal sides. The vertical scroll wraps the
                            // modifier that already carries the padding.
                            val horizontal = 16f
                            val scrollModifier = ScrollSupport.verticalScroll(
                                (modifier.padding(padding).then(androidx.compose.ui.Modifier.fillMaxSize())).padding(start = androidx.compose.ui.unit.Dp(horizontal), top = 0.0.dp, end = androidx.compose.ui.unit.Dp(horizontal), bottom = 0.0.dp),
                                ScrollSupport.rememberScrollState(composer),
                                true
                            )
                            // Column: создание узла и установка политики, локалей, хеша и модификатора
                            val measurePolicy = C.u_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                            val hashCode = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(scrollModifier)
                            val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                            if (composer.applier == null) {
                                ComposeChecks.failInvalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            if (composer.inserting || composer.rememberedValue() != measurePolicy) { composer.updateRememberedValue(measurePolicy); composer.apply(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy) }
                            if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals) }
                            val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != hashCode) {
                                ArgumentsChecker.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                            }
                            if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier) }
                            // Exactly one header is emitted above the form, chosen by isVerified.
                            if (profileState.isInitUserEqualGalvenorUser) {
                                composer.startReplaceGroup(-1303148634)
                                VerifiedHeader(composer, 0)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1303066298)
                                UnverifiedHeader(composer, 0)
                                composer.endReplaceGroup()
                            }
                            EditProfileForm(
                                modifier.padding(start = 0.0.dp, top = 8.dp, end = 0.0.dp, bottom = 0.0.dp), profileState, profileActions,
                                composer, 6
                            )
                            // A trailing 48 spacer closes the scrollable column after the form.
                            Spacer(modifier.height(48.dp))
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
