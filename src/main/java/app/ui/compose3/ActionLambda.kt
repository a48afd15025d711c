@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose3

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils
import androidx.compose.ui.Modifier
import app.ui.composeLambdas.FragmentContentLambda
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.state.ClickableIconState
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.composables.primitive.ButtonsKt
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment
import ru.galtano.mobile.ui.featureScreens.onboarding.selectcity.OnboardingSelectCityFragment
import ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment
import ru.valdalor.baseplatformnetworkmodule.model.dto.sort.SearchSortDTO
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

/**
 * One class serves several two-argument callbacks. The variant chooses the branch, and target must
 * be of the type that branch casts to, or a ClassCastException is thrown.
 */
class ActionLambda : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    @JvmField
    val variant: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, variant: Int) {
        this.variant = variant
        this.target = target
    }

    // the middle argument is not used
    constructor(fragment: BaseFragment?, tag: Int, variant: Int) {
        this.variant = variant
        this.target = fragment
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                // For variant 0, target is the dismiss callback and is passed straight to the
                // button as its action.
                val onDismissRequest = target as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3 != 2 || !composer.skipping)) {
                    val background = (Modifier.fillMaxWidth(1.0f)).background(androidx.compose.ui.graphics.Color((composer.consume(DefaultCache.cache) as AppColors).surface().toULong()), RectangleShape)
                    val padding = 20f
                    val buttonModifier = background.padding(start = androidx.compose.ui.unit.Dp(padding), top = 12.dp, end = androidx.compose.ui.unit.Dp(padding), bottom = androidx.compose.ui.unit.Dp(padding))
                    composer.consume(LocalStrings.local)
                    ButtonsKt.PrimaryButtonWithOptions(
                        0, 12, composer, buttonModifier, AppStrings.dismissButtonText, onDismissRequest, false, false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val fragment = target as CheckoutFragment
                val composer = p1 as Composer
                // Variants 1, 3, 6 and 7 only forward to the fragment's Content, passing
                // ComposeUtils.updateChangedFlags(1).
                fragment.Content(composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            2 -> {
                val sort = target as SearchSortDTO
                val composer = p1 as Composer
                // This returns the title string, not Unit. A null uiTitle throws at !! before endReplaceGroup()
                // is reached.
                composer.startReplaceGroup(534018209)
                val uiTitle = sort.uiTitle!!
                composer.endReplaceGroup()
                uiTitle
            }
            3 -> {
                val fragment = target as AuthPhoneInputFragment
                val composer = p1 as Composer
                fragment.Content(composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            4 -> {
                // p1 is a set of changed objects. The whole set is sent to the channel once, as
                // soon as any element is not j0.u_2 or passes v(4). An empty set, or one whose
                // elements all fail, sends nothing.
                val channel: oe.v_2 = target as oe.b
                val changedObjects = p1 as Set<*>
                if (changedObjects is a0.e_2) {
                    val scatterSet = changedObjects.a
                    val elements = scatterSet.b_4
                    val metadata = scatterSet.a
                    // Each metadata Long packs 8 one-byte slots, and the last word is not scanned
                    // as a group. With 4 words, lastIndex is 2.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        // walk the packed metadata groups and check each occupied slot
                        while (true) {
                            var word = metadata[groupIndex]
                            // -9187201950435737472 is 0x8080808080808080. The result equals it
                            // only when no byte in the word is occupied, so empty groups are
                            // skipped.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // count is 8 for every group before lastIndex and 7 for the group
                                // at lastIndex. With lastIndex 2, groups 0 and 1 scan 8 slots and
                                // group 2 scans 7.
                                val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte under 128 marks an occupied slot. Its element
                                    // index is group times 8 plus slot, so group 2 slot 3 maps to
                                    // 19.
                                    if ((0xffL and word) < 128L) {
                                        val element = elements[(groupIndex shl 3) + slot]
                                        if (element !is j0.u_2 || element.v(4)) {
                                            channel.f(changedObjects)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                // Only the group at lastIndex has fewer than 8 slots, so reaching
                                // it ends the walk.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    return Unit
                }
                // Other Set types follow the same rule through an iterator. A Collection that is
                // empty returns before iterating.
                val iterable: Iterable<*> = changedObjects
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                val iterator = iterable.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        if (element is j0.u_2 && !element.v(4)) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                channel.f(changedObjects)
                Unit
            }
            5 -> {
                val fragment = target as BaseFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                // Variant 5 wraps FragmentContentLambda(fragment, 2) in a surface-coloured
                // container.
                if ((changed and 3 != 2 || !composer.skipping)) {
                    val inspectorInfo = androidx.compose.ui.platform.NoInspectorInfo
                    val composedFactory = C.f1_2()
                    W.v5_2.a(
                        Modifier.composed(inspectorInfo, composedFactory), null,
                        (composer.consume(DefaultCache.cache) as AppColors).surface(), 0L, 0.0f, 0.0f, null,
                        androidx.compose.runtime.internal.composableLambda(composer, 1775799095, true, FragmentContentLambda(fragment, 2)), composer, 12582912, 122
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val fragment = target as OnboardingSelectCityFragment
                val composer = p1 as Composer
                fragment.Content(composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            7 -> {
                val fragment = target as OrderDetailFragment
                val composer = p1 as Composer
                fragment.Content(composer, ComposeUtils.updateChangedFlags(1))
                Unit
            }
            else -> {
                // Every variant not listed above expects a ClickableIconState. state.onClick
                // becomes the click action of the icon.
                val state = target as ClickableIconState
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3 != 2 || !composer.skipping)) {
                    val iconModifier = ((Modifier.padding(start = 0.0.dp, top = 4.dp, end = 0.0.dp, bottom = 0.0.dp)).clip(J.f_2.a)).clickable(onClick = state.onClick)
                    W.G2_2.a(
                        Q0.b.a(2131231087, 6, composer), null, iconModifier,
                        (composer.consume(DefaultCache.cache) as AppColors).textPrimary(), composer, 48, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
