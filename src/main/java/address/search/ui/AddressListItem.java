/*
 * Renders one row of a lazy address list: invoke receives the item scope, the row index, the
 * Composer and change flags, and either emits AddressItem for addresses.get(index) with onSelect
 * as its selection callback or skips the row.
 */
package address.search.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyItemScope;

import ru.galtano.mobile.domain.address_search.model.AddressDomain;

public final class AddressListItem implements Function4 {
    public final List addresses;
    public final Function1 onSelect;

    public /* synthetic */ AddressListItem(List list, Function1 function1) {
        this.addresses = list;
        this.onSelect = function1;
    }

    @Override // functions.Function42
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i;
        // The scope is checked only when the caller left bits 6 unset; composer.changed(itemScope)
        // then adds 4 if it changed and 2 if not, and the index gets 32 or 16 the same way.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // The row is skipped only when the masked flags equal 146 and the composer is skipping;
        // for example, an unchanged scope (2) plus an unchanged index (16) give 18, which still
        // composes unless the caller also set bit 128.
        if ((i & 147) != 146 || !composer.getSkipping()) {
            AddressDomain addressDomain = (AddressDomain) this.addresses.get(intValue);
            composer.startReplaceGroup(-294556904);
            AddressSearchScreensKt.AddressItem(addressDomain, (Function1<? super AddressDomain, Unit>) this.onSelect, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
