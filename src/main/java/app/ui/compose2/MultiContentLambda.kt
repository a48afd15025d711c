/*
 * Serves as one two-argument lambda for several screens, choosing its body by `type`. Most
 * branches are composable bodies: a shops caption, filter content, fragment `Content` calls,
 * snackbar hosts and a promo title. These take a Composer and an Int flag word. Branch 7 is a
 * banner click handler that reports analytics and then opens the URL. Branch 4 observes applied
 * snapshots for a Recomposer: under its lock it queues the changed objects and picks a
 * continuation, then resumes that continuation after the lock is released.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsTracker
import app.collection.wrapper.SetWrapper
import app.dashboard.model.DomainBanner
import app.filter.ui.FilterContent
import app.filters.ShopsLabel
import app.material.StyledText
import R.MenuState
import app.dispatch.MiscDispatcher
import app.promo.PromoBlock
import app.ui.lambdas.ComposeUtils
import app.theme.colors.MutableStateHolder
import app.snackbar.SnackbarHostContent
import app.snapshots.SnapshotHandle
import app.snapshots.TrackedStateObject
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.Typography
import kotlin.coroutines.resume
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.CertificateZenriMexFragment
import ru.galtano.mobile.ui.featureScreens.city.CitySelectFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment

class MultiContentLambda(val target: Any?, val type: Int) : Function2<Any?, Any?, Unit> {

    /**
     * The leading Int is ignored, and the remaining arguments are passed to the primary
     * constructor in swapped order.
     */
    constructor(unused: Int, type: Int, target: Any?) : this(target, type)

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                val modifierCompanion = Modifier
                val label = target as ShopsLabel?
                val composer = first as Composer
                val changed = second as Int
                // The gate compares the low two bits with 2. For example, changed = 2 yields false
                // and only `E()` runs, while 3 or 0 run the body.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    if (label is ShopsLabel.ManyShops) {
                        // Each label branch wraps its body in `M(key)` … `G()` with its own key,
                        // so the two shop branches and the empty branch never share a group.
                        composer.M(-306107132)
                        val modifier = androidx.compose.foundation.layout.f_2.j(modifierCompanion, 0f, 2f, 0f, 0f, 13)
                        composer.consume(LocalAppStrings) as AppStrings
                        val count = label.count
                        // The caption joins the count with the word form that `AppStrings.plural`
                        // selects from the three given forms.
                        val text = "Товары доступны в " + count + " " +
                            AppStrings.plural(count, "магазинах", "магазине", "магазинах")
                        val style = Typography.caption
                        StyledText(
                            text, modifier, (composer.consume(LocalAppColors) as AppColors).secondaryText(), 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 1572864, 65528
                        )
                        composer.G()
                    } else if (label is ShopsLabel.OneShop) {
                        composer.M(-305721988)
                        val modifier = androidx.compose.foundation.layout.f_2.j(modifierCompanion, 0f, 2f, 0f, 0f, 13)
                        composer.consume(LocalAppStrings) as AppStrings
                        val address = label.address
                        val text = "Только 1 магазин: " + address
                        val style = Typography.caption
                        StyledText(
                            text, modifier, (composer.consume(LocalAppColors) as AppColors).secondaryText(), 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 1572864, 65528
                        )
                        composer.G()
                    } else {
                        // A null label produces an empty group. Any other non-null subtype throws
                        // from `noBranchMatched`.
                        if (label != null) {
                            throw MiscDispatcher.noBranchMatched(composer, 1791239124)
                        }
                        composer.M(1791264720)
                        composer.G()
                    }
                } else {
                    composer.E()
                }
            }
            1 -> {
                val state = target as MenuState
                val composer = first as Composer
                second as Int
                // The incoming flag word is ignored, and fresh flags come from
                // `ComposeUtils.changedFlags(1)`. The same holds in branches 2, 3 and 5.
                FilterContent(state, composer, ComposeUtils.changedFlags(1))
            }
            2 -> {
                val fragment = target as CertificateZenriMexFragment
                val composer = first as Composer
                second as Int
                fragment.Content(composer, ComposeUtils.changedFlags(1))
            }
            3 -> {
                val fragment = target as FlappyBirdGameFragment
                val composer = first as Composer
                second as Int
                fragment.Content(composer, ComposeUtils.changedFlags(1))
            }
            4 -> {
                val recomposer = target as Recomposer
                val set = first as Set<*>
                second as SnapshotHandle
                // The continuation is chosen inside the lock but resumed after it, so resuming
                // never runs while the lock is held.
                val continuation = synchronized(recomposer.b_4) {
                    // When the state is below Idle, nothing is queued and the result is null, so
                    // no resume happens.
                    if ((recomposer.t.value as Recomposer.State) >= Recomposer.State.Idle) {
                        val pending = recomposer.g
                        // A SetWrapper is scanned through its flat element and metadata arrays.
                        // Any other set is walked with its iterator under the same filter.
                        if (set is SetWrapper) {
                            val flatSet = set.set
                            val elements = flatSet.elements
                            val metadata = flatSet.metadata
                            // Scanning covers metadata words 0 through size − 2. For example, a
                            // size of 3 scans words 0 and 1.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                // Each metadata word covers eight slots; a byte below 0x80 marks a filled slot
                                while (true) {
                                    var word = metadata[index]
                                    // When this masked test equals the constant, the whole word is
                                    // passed over without visiting its slots.
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // For any index below lastIndex, the shifted value is 0,
                                        // giving 8 slots. At lastIndex, `inv()` of 0 is −1, which
                                        // gives 1 and therefore 7 slots.
                                        val slots = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slots) {
                                            if ((word and 0xffL) < 128L) {
                                                // The element position is word index × 8 + slot. For
                                                // example, word 2, slot 3 reads element 19.
                                                val element = elements[(index shl 3) + slot]
                                                // Tracked state objects are queued only when
                                                // `isReadIn(1)` holds. Every other element is always
                                                // queued.
                                                if (element !is TrackedStateObject || element.isReadIn(1)) {
                                                    pending.add(element)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        // Fewer than 8 slots occurs only on the last word, so this
                                        // break ends the scan there.
                                        if (slots != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is TrackedStateObject && !element.isReadIn(1)) {
                                    continue
                                }
                                pending.add(element)
                            }
                        }
                        // The value of `z()` becomes the block's result and is the continuation
                        // resumed below.
                        recomposer.z()
                    } else {
                        null
                    }
                }
                continuation?.resume(Unit)
            }
            5 -> {
                val fragment = target as CitySelectFragment
                val composer = first as Composer
                second as Int
                fragment.Content(composer, ComposeUtils.changedFlags(1))
            }
            6 -> {
                val fragment = target as BaseFragment
                val composer = first as Composer
                val changed = second as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // The snackbar host shown is the one held by the captured fragment.
                    SnackbarHostContent(fragment.snackbarHost, composer, 0)
                } else {
                    composer.E()
                }
            }
            7 -> {
                // `first` carries the banner position and `second` the banner itself.
                val fragment: BaseFragment = target as DashboardFragment
                val position = first as Int
                val banner = second as DomainBanner
                val tracker = fragment.analyticsTracker
                val id = banner.id
                val title = banner.title
                val url = banner.url
                AnalyticsTracker.reportBannerClick(tracker, id, position, title, url)
                // The click is reported before the URL is opened, using the same URL value for
                // both.
                BaseFragment.openUrl(fragment, url)
            }
            8 -> {
                val item = target as PromoBlock.Item
                val composer = first as Composer
                val changed = second as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val title = item.title
                    composer.consume(LocalAppTypography) as Typography
                    val style = Typography.subtitle
                    // The title is drawn with a null modifier and flags 0.
                    StyledText(
                        title, null, (composer.consume(LocalAppColors) as AppColors).bannerText(), 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
                    )
                } else {
                    composer.E()
                }
            }
            else -> {
                // Every `type` not matched above reaches this branch, so `target` must then be a
                // MutableStateHolder.
                val holder = target as MutableStateHolder
                val composer = first as Composer
                val changed = second as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    SnackbarHostContent(holder, composer, 0)
                } else {
                    composer.E()
                }
            }
        }
    }
}
