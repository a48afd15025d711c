/*
 * Renders one tag row of a lazy list. From the item scope, index, composer and changed mask it
 * looks up the string at that index and draws a TagTextField with the shared click callback, or
 * skips to the group end.
 */
package app.ui.details;

import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;

public final class ListItemComposable implements Function4 {
    public final List items;
    public final Function1 onClick;

    public ListItemComposable(List items, Function1 onClick) {
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        LazyItemScope scope = (LazyItemScope) o;
        int index = ((Number) o2).intValue();
        Composer composer = (Composer) o3;
        int changed = ((Number) o4).intValue();
        int bits;
        // When the 6 bits carry nothing about the scope, composer.changed decides: 4 means changed
        // and 2 means same. The index gets the same treatment in the 32 and 16 bits.
        if ((changed & 6) == 0) {
            bits = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        if ((changed & 0x30) == 0) {
            bits |= composer.changed(index) ? 32 : 16;
        }
        // 0x93 is 146, so skipping needs 2, 16 and 128 set, bit 1 clear, and getSkipping true.
        // With changed = 0 the bits never include 128, so the row is always drawn.
        if ((bits & 0x93) != 146 || !composer.getSkipping()) {
            String tag = (String) this.items.get(index);
            composer.startReplaceGroup(1736155333);
            TagComposablesKt.TagTextField(tag, this.onClick, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
