/*
 * Composes one row of a lazy list for the PopularLocation at the given index in items. The row
 * spans the full width with padding and shows the location's city name in the app text colour and
 * style. A click runs a remembered CityPickAction built from onItemClick and that item. Change
 * flags decide whether the row is rebuilt or skipped.
 */
package app.city2;

import citysearch.PopularLocation;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;
import app.ui.sizing.Typography;

import com.google.android.gms.internal.measurement.j0_2;

import java.util.List;

import Yd.p_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CityItemRow implements p_2 {
    public final List items;
    public final Function1 onItemClick;

    public CityItemRow(List items, Function1 onItemClick) {
        this.items=items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        E.g_2 lazyItemScope = (E.g_2) scope;

        int item = ((Number) index).intValue();
        Composer composer1 = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        int flags;
        // Mask 6 carries the caller's knowledge about scope. When those bits are zero, the
        // composer compares scope itself and adds 4 if it changed or 2 if not. Mask 48 does the
        // same for the index, using 32 and 16.
        if ((changedFlags & 6) == 0) {
            flags = (composer1.changed(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= composer1.changed(item) ? 32 : 16;
        }

        // The row is skipped only when the masked flags equal 146 (bits 128, 16 and 2 set, bit 1
        // clear) and the composer is skipping. With changedFlags 128 and an unchanged scope and
        // index, flags is 146 and the row is skipped. With changedFlags 0, flags is 18 and the row
        // is always rebuilt.
        if ((flags & 147) != 146 || !composer1.getSkipping()) {
            PopularLocation itemHolder = (PopularLocation)this.items.get(item);
            composer1.startReplaceGroup(1002011684);
            Modifier baseModifier = compose.LayoutBridge.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 20, 0.0F, 2);
            DefaultPresets presets = (DefaultPresets)composer1.consume(StateCache.cache);
            presets.getClass();
            Modifier rowModifier = j0_2.j(baseModifier, DefaultPresets.getDefaultPreset());
            Function1 onClick = this.onItemClick;
            // Uses | rather than || so both changed calls always run. Each call checks and updates
            // its own remembered slot, and skipping one would shift the slots read after it.
            boolean dependenciesChanged = composer1.changed(onClick) | composer1.changed(itemHolder);
            Object clickAction = composer1.rememberedValue();

            // Обработчик клика пересоздаётся только при смене зависимостей
            if (dependenciesChanged || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new CityPickAction(onClick, itemHolder);
                composer1.updateRememberedValue(clickAction);
            }

            Modifier textModifier = compose.LayoutBridge.padding(compose.LayoutBridge.clickable(15, rowModifier, null, (Function0) clickAction), 0.0F, 16, 1);
            String cityName = itemHolder.location.cityName;
            Typography typography = (Typography)composer1.consume(AppLocals.typography);
            // The consumed Typography is only null-checked, and the style itself comes from the
            // static Typography.textStyle.
            typography.getClass();
            V0.P_2 style = Typography.textStyle;
            compose.TextKt.Text(cityName, textModifier, ((AppColors)composer1.consume(DefaultCache.cache)).textColor(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer1, 0, 0, 65528);
            composer1.endReplaceGroup();
        } else {
            // Unchanged inputs leave the row's previous output in place.
            composer1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
