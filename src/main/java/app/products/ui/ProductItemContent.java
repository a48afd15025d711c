/*
 * Renders one row of a lazy filter list as a Compose content lambda. The row index selects a pair
 * from the captured list, and the pair's filter and constraint feed one FilterChip whose drop
 * click goes to the captured actions model. The changed flags decide whether the row is drawn or
 * skipped.
 */
package app.products.ui;

import java.util.ArrayList;
import java.util.List;

import app.functions.Function42;

import app.actions2.ListItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.result.ValuePair;

import app.filter2.CatalogFilter;
import app.filter2.FilterConstraint;

import ui.productlist.SortAndFiltersActions;

public final class ProductItemContent implements Function42
{
    public final List items;
    public final SortAndFiltersActions itemModel;

    public ProductItemContent(ArrayList arrayList, SortAndFiltersActions sortAndFiltersItemModel)
    {
        items = arrayList;
        itemModel = sortAndFiltersItemModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4)
    {
        ListItemScope scope = (ListItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int flags;
        // Bits 0x6 carry the scope's state; when the caller left them unset, the composer is asked
        // and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0)
        {
            flags = (composer.changed(scope) ? 4 : 2) | changed;
        }
        else
        {
            flags = changed;
        }
        // Bits 0x30 likewise record the index: 32 if it changed, 16 if not.
        if ((changed & 0x30) == 0)
        {
            flags |= composer.changed(index)?32:16;
        }
        // Skipping happens only when the masked flags equal exactly 146 and the composer allows
        // it. For example, changed 0 with nothing changed gives 2|16 = 18, which is not 146, so
        // the row is still drawn.
        if ((flags & 0x93) != 146 || !composer.getSkipping())
        {
            // An index outside the list throws here, and elements that are not ValuePairs of
            // CatalogFilter and FilterConstraint fail in the casts that follow.
            ValuePair item = (ValuePair) items.get(index);
            composer.startReplaceGroup(383124974);
            CatalogFilter filter = (CatalogFilter) item.first;
            FilterConstraint key = (FilterConstraint) item.second;
            FilterBarKt.FilterChip(compose.LayoutBridge.padding(
                    ListItemScope.withItemDefaults(scope, Modifier.Companion.$$INSTANCE, 7),
                    8, 0.0F, 0.0F, 0.0F, 14), filter, key,
				itemModel.onFilterDropClick, composer, 0);
            // Must pair with the startReplaceGroup call above on every path through the drawing
            // branch.
            composer.endReplaceGroup();
        }
        else
        {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
