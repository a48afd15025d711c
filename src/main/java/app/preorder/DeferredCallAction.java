/*
 * Packs a target and an argument into a no-argument callback whose behaviour is fixed by kind.
 * Kinds 0 and 4, and any value above 4, pass the argument into a Function1 target as a
 * PreorderProductItemState, a String or a ReservedOrderDomain. Kind 1 forwards a
 * BooleanFilterValue to onAvailableCategoryClick, kind 2 pauses players and clears a flag, and
 * kind 3 shares joined text.
 */
package app.preorder;

import java.util.Iterator;
import java.util.Map;

import androidx.compose.runtime.MutableState;
import app.filter2.BooleanFilterValue;
import app.group.ReservedOrderDomain;
import app.ui.extensions.IntentUtils;
import ladder.filter.LadderFilterActions;
import androidx.media3.common.Player;
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredCallAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The target comes first and the argument last. The casts in invoke require both types to
     * match the kind, or a ClassCastException is thrown.
     */
    public DeferredCallAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((PreorderProductItemState) this.argument);
                return Unit.INSTANCE;
            case 1:
                ((LadderFilterActions) this.target).onAvailableCategoryClick.invoke((BooleanFilterValue) this.argument);
                return Unit.INSTANCE;
            case 2:
                // Every Player among the map's values is paused before the MutableState argument
                // is set to false. With an empty map, only the flag is cleared.
                Iterator it = ((Map) this.target).entrySet().iterator();
                while (it.hasNext()) {
                    ((Player) ((Map.Entry) it.next()).getValue()).pause();
                }
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // The target must be an Iterable. Its items are joined with newlines, with no
                // prefix or postfix and no limit (-1), then shared from the fragment held in
                // argument under the given title.
                IntentUtils.shareText((CertificateShareLinksFragment) this.argument, "Поделиться сертификатами", kotlin.collections.CollectionsKt.joinToString((Iterable) this.target, "\n", "", "", -1, "...", null));
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.target).invoke((String) this.argument);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke((ReservedOrderDomain) this.argument);
                return Unit.INSTANCE;
        }
    }
}
