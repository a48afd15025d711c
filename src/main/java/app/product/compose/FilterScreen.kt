/*
 * Composes the filter screen as a collapsing toolbar whose three slots hold a back navigation
 * slot, CollapsingToolbarContent and a FilterRowSlot. It owns one piece of state, a remembered
 * Boolean that starts at false, which CollapsingToolbarContent passes to DropdownMenu as its
 * expanded flag. Changes to the arguments are folded into dirty to decide between emitting and
 * skipping. Afterwards, when Y() returns an object, a FilterScreenRecompose capturing every
 * argument is stored on it.
 */
package app.product.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.collections.EmptyMap
import compose.internal.ComposableLambdas
import app.filters.FilterRowSlot
import app.notifications2.NotificationFilterType
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings
import app.ui.sizing.AppStrings2
import app.ui.sizing.Typography
import app.text.AnnotatedText
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbarKt
import app.titlebar.CollapsingToolbarScrollBehavior
import app.toolbar.BackNavigationSlot

object FilterScreen {
    @JvmStatic
    fun ShowFilterScreen(
        modifier: Modifier,
        scrollBehavior: CollapsingToolbarScrollBehavior,
        enabled: Boolean,
        filterType: NotificationFilterType?,
        onBackClick: Function0<Unit>,
        onSettingsClick: Function0<Unit>,
        onCheckAllBtnClick: Function0<Unit>,
        onFilterClick: Function1<NotificationFilterType, Unit>,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer.h(677843666)
        // Each argument sets one of two bits in its own 3-bit slot: the higher bit (4, 32, 256,
        // and so on) when its check reports a change, the lower bit (2, 16, 128, and so on)
        // otherwise. filterType is checked by its ordinal, with -1 standing for null.
        val dirty: Int = changed or
                (if (composerImpl.L(modifier)) 4 else 2) or
                (if (composerImpl.z(scrollBehavior)) 32 else 16) or
                (if (composerImpl.b(enabled)) 256 else 128) or
                (if (composerImpl.d(if (filterType == null) -1 else filterType.ordinal)) 2048 else 1024) or
                (if (composerImpl.z(onBackClick)) 16384 else 8192) or
                (if (composerImpl.z(onSettingsClick)) 131072 else 65536) or
                (if (composerImpl.z(onCheckAllBtnClick)) 1048576 else 524288) or
                (if (composerImpl.z(onFilterClick)) 8388608 else 4194304)
        // 0x492493 keeps bit 0 and the eight lower bits. The masked value equals 4793490, which is
        // 2+16+128+1024+8192+65536+524288+4194304, only when bit 0 is clear and all eight lower
        // bits are set.
        if (composerImpl.p(dirty and 1, (0x492493 and dirty) != 4793490)) {
            var remembered = composerImpl.x()
            // Created once with the value false; later runs pass that same MutableState to
            // CollapsingToolbarContent.
            if (remembered === Composer.Empty) {
                remembered = androidx.compose.runtime.mutableStateOf(false)
                composerImpl.q(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val expandedState = remembered as MutableState<Boolean>
            composerImpl.k(AppStrings2.LocalStrings)
            val title: String = AppStrings.screenTitle
            val annotatedTitle = AnnotatedText(title)
            composerImpl.k(AppLocals.LocalTypography)
            val titleStyle = Typography.toolbarTitle
            val emptyMap = EmptyMap.INSTANCE
            val collapsingTitle = CollapsingTitle(annotatedTitle, titleStyle, emptyMap)
            // In the flags argument, (dirty and 0xe) passes modifier's bits through. Shifting left
            // by 18 moves scrollBehavior's bits (16 or 32) into mask 0x1c00000, so 32 becomes
            // 8388608.
            CollapsingToolbarKt.CollapsingToolbar(
                modifier,
                ComposableLambdas.remember(-923927241, BackNavigationSlot(onBackClick, 1), composerImpl),
                ComposableLambdas.remember(
                    -962662482,
                    CollapsingToolbarContent(expandedState, onSettingsClick, onCheckAllBtnClick, enabled),
                    composerImpl
                ),
                ComposableLambdas.remember(1797566612, FilterRowSlot(filterType, onFilterClick, 3), composerImpl),
                collapsingTitle, 0L, scrollBehavior, 0f, 0L, 20f, 0f, 0f, composerImpl,
                (dirty and 0xe) or 0x61b0 or ((dirty shl 18) and 0x1c00000), 6, 6984
            )
        } else {
            composerImpl.E()
        }
        val scope = composerImpl.Y()
        if (scope != null) {
            // Stores the caller's original changed value, not dirty, together with all eight
            // arguments.
            scope.d = FilterScreenRecompose(
                modifier, scrollBehavior, enabled, filterType, onBackClick, onSettingsClick, onCheckAllBtnClick, onFilterClick,
                changed
            )
        }
    }
}
