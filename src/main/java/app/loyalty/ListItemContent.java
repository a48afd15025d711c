/*
 * Item content for a lazy list that draws one LoyaltyActionButton per position. It reads the
 * NavigationButton at the given index and hands it, with the shared onClick callback, to the
 * button. Change flags for the scope and the index are filled in first, so that an unchanged item
 * can be skipped.
 */
package app.loyalty;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import app.dashboard.model.NavigationButton;
import kotlin.jvm.functions.Function4;
import app.actions2.LazyItemScope;

public final class ListItemContent implements Function4 {
    public final Function1 $onClick;
    public final List<NavigationButton> $items;

    public ListItemContent(List<NavigationButton> list, Function1<? super NavigationButton, Unit> function1) {
        this.$items = list;
        this.$onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        // Mask 6 holds the scope's bits; when they are zero, they are filled with 4 or 2 from
        // composer.changed.
        if ((i2 & 6) == 0) {
            if (composer.changed(lazyItemScope)) {
                i = 4;
            } else {
                i = 2;
            }
            i2 |= i;
        }
        if ((i2 & 48) == 0) {
            // The index bits work the same way: 32 when the index changed, 16 when it did not.
            i2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Skips only when the composer is skipping and the flags masked by 147 equal 146. For
        // example, an incoming 128 with an unchanged scope (2) and an unchanged index (16) gives
        // 146.
        if (!((i2 & 147) != 146 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            List<NavigationButton> list = this.$items;
            Function1<NavigationButton, Unit> function1 = this.$onClick;
            NavigationButton item = list.get(intValue);
            composer.startReplaceGroup(678306515);
            LoyaltyCardComposables.LoyaltyActionButton(null, function1, item, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
