/*
 * Two-argument function object whose invoke picks a branch by the variant fixed at construction,
 * then casts the stored target to the type that branch needs. Most branches take p1 as a Compose
 * Composer and p2 as the changed bits. They draw a dismiss button strip, draw a fragment's content
 * on a surface-coloured container, draw a clickable icon, or forward to a fragment's own Content.
 * Variant 2 returns the sort's uiTitle string instead of Unit. Variant 4 does no composing: it
 * checks a set of changed objects and passes the whole set to the target's f when any element
 * qualifies. A target that does not match its variant fails the cast with ClassCastException.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.composeLambdas.FragmentContentLambda
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalStrings
import app.ui.state.ClickableIconState
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.composables.primitive.ButtonsKt
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment
import ru.galtano.mobile.ui.featureScreens.onboarding.selectcity.OnboardingSelectCityFragment
import ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment
import ru.valdalor.baseplatformnetworkmodule.model.dto.sort.SearchSortDTO

class ActionLambda : Yd.n_2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke: 0 to 7 are named cases, and every other value, negatives
     * included, runs the clickable icon branch.
     */
    @JvmField
    val variant: Int

    /**
     * Cast in invoke by variant: a Function0 for 0, a fragment for 1, 3, 5, 6 and 7, a
     * SearchSortDTO for 2, an oe.b for 4, and a ClickableIconState for any other value.
     */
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
        // Every branch returns Unit except variant 2, which returns the title string, so callers
        // cannot assume one result type.
        return when (variant) {
            0 -> {
                val onDismissRequest = target as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // composer.p gets the low bit of changed and whether its two low bits differ from
                // 2. For example, changed = 2 passes 0 and false, and changed = 5 passes 1 and
                // true. When p returns false, composer.E() runs in place of drawing.
                if (composer.p(changed and 1, changed and 3 != 2)) {
                    // A full-width strip on the surface colour with a rectangle shape. The padding
                    // values 20, 12, 20, 20 below match those in DismissibleDialog's
                    // DialogCloseButton.
                    val background = compose.background(
                        compose.fillMaxWidth(Modifier, 1.0f),
                        (composer.consume(DefaultCache.cache) as AppColors).surface(), androidx.compose.ui.graphics.RectangleShape
                    )
                    val padding = 20f
                    val buttonModifier = compose.padding(background, padding, 12f, padding, padding)
                    composer.consume(LocalStrings.local)
                    // The label is AppStrings.dismissButtonText, and a click calls the stored
                    // onDismissRequest.
                    ButtonsKt.PrimaryButtonWithOptions(
                        0, 12, composer, buttonModifier, AppStrings.dismissButtonText, onDismissRequest, false, false
                    )
                } else {
                    composer.E()
                }
                Unit
            }
            1 -> {
                val fragment = target as CheckoutFragment
                val composer = p1 as Composer
                // Rendering is handed to the fragment's own Content; variants 3, 6 and 7 do the
                // same for their fragment types.
                fragment.Content(composer, Al.y_2.r(1))
                Unit
            }
            2 -> {
                val sort = target as SearchSortDTO
                val composer = p1 as Composer
                // The uiTitle read sits between composer.M and composer.G. The !! throws
                // NullPointerException when uiTitle is null, and the string becomes the branch's
                // result.
                composer.M(534018209)
                val uiTitle = sort.uiTitle!!
                composer.G()
                uiTitle
            }
            3 -> {
                val fragment = target as AuthPhoneInputFragment
                val composer = p1 as Composer
                fragment.Content(composer, Al.y_2.r(1))
                Unit
            }
            4 -> {
                val channel: oe.v_2 = target as oe.b
                val changedObjects = p1 as Set<*>
                // Fast path for a0.e_2: it reads the backing element and metadata arrays directly
                // instead of going through an iterator. Any other set uses the generic loop
                // further down.
                if (changedObjects is a0.e_2) {
                    val scatterSet = changedObjects.a
                    val elements = scatterSet.b_4
                    val metadata = scatterSet.a
                    // Groups are scanned from 0 through size - 2, so the final metadata Long is
                    // never read as a group. An array with fewer than two entries sends nothing.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        // walk the packed metadata groups and check each occupied slot
                        while (true) {
                            var word = metadata[groupIndex]
                            // A group whose word fails this bit test is skipped without looking at
                            // any of its slots.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // count is 8 for every group before lastIndex and 7 for the last
                                // one. With lastIndex = 3, groupIndex 1 gives (1 - 3).inv() = 1,
                                // shifted to 0, so count is 8. groupIndex 3 gives 0.inv() = -1,
                                // shifted to 1, so count is 7.
                                val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A slot is checked only when the word's current low byte is
                                    // below 128. The shift by 8 after each slot brings the next
                                    // slot's byte down.
                                    if ((0xffL and word) < 128L) {
                                        // The element index is group * 8 + slot; for example,
                                        // group 2, slot 5 reads elements[21].
                                        val element = elements[(groupIndex shl 3) + slot]
                                        // The first element that is not a j0.u_2, or is one whose
                                        // v(4) is true, sends the whole set to channel.f once and
                                        // ends the call.
                                        if (element !is j0.u_2 || element.v(4)) {
                                            channel.f(changedObjects)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                // A group scanned with fewer than 8 slots is the last group, so
                                // the walk stops here.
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
                    // Reached when no element qualified, so nothing is sent.
                    return Unit
                }
                val iterable: Iterable<*> = changedObjects
                // An empty collection returns before iterating and sends nothing.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                val iterator = iterable.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        // Elements that are j0.u_2 with v(4) false are skipped. The first other
                        // element breaks out to the send below, and running out of elements
                        // returns without sending.
                        if (element is j0.u_2 && !element.v(4)) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                // The whole set is sent, not just the element that qualified, and at most once per
                // call.
                channel.f(changedObjects)
                Unit
            }
            5 -> {
                val fragment = target as BaseFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same changed-bit test as variant 0, with composer.E() in place of drawing when
                // it fails.
                if (composer.p(changed and 1, changed and 3 != 2)) {
                    val inspectorInfo = androidx.compose.ui.platform.U0_2.a_6
                    val composedFactory = C.f1_2()
                    // The surface-coloured W.v5_2 container gets its inner content from
                    // FragmentContentLambda variant 2, built through g0.g_2.c with the same
                    // fragment.
                    W.v5_2.a(
                        androidx.compose.ui.c_2.a(Modifier, inspectorInfo, composedFactory), null,
                        (composer.consume(DefaultCache.cache) as AppColors).surface(), 0L, 0.0f, 0.0f, null,
                        g0.g_2.c(1775799095, FragmentContentLambda(fragment, 2), composer), composer, 12582912, 122
                    )
                } else {
                    composer.E()
                }
                Unit
            }
            6 -> {
                val fragment = target as OnboardingSelectCityFragment
                val composer = p1 as Composer
                fragment.Content(composer, Al.y_2.r(1))
                Unit
            }
            7 -> {
                val fragment = target as OrderDetailFragment
                val composer = p1 as Composer
                fragment.Content(composer, Al.y_2.r(1))
                Unit
            }
            else -> {
                val state = target as ClickableIconState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, changed and 3 != 2)) {
                    // The click handler is state.onClick, so each ClickableIconState supplies its
                    // own action.
                    val iconModifier = compose.clickable(
                        15,
                        com.google.android.gms.internal.measurement.j0_2.j(
                            compose.padding(Modifier, 0.0f, 4f, 0.0f, 0.0f, 13),
                            J.f_2.a
                        ),
                        null,
                        state.onClick
                    )
                    // The icon is tinted with textPrimary from the colours local and placed with
                    // the clickable padded modifier built above.
                    W.G2_2.a(
                        Q0.b.a(2131231087, 6, composer), null, iconModifier,
                        (composer.consume(DefaultCache.cache) as AppColors).textPrimary(), composer, 48, 0
                    )
                } else {
                    composer.E()
                }
                Unit
            }
        }
    }
}
