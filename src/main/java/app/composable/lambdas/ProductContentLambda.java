/*
 * Re-invokes LadderList with the captured modifier, content state and actions, taking the composer
 * from invoke's first argument and ignoring the second.
 */
package app.composable.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import ladder.filter.LadderFilterActions;
import ladder.filter.LadderFilterState;

import kotlin.Unit;

public final class ProductContentLambda implements Function2 {
    public final Modifier modifier;
    public final LadderFilterState.ContentState item;
    public final LadderFilterActions state;
    public final int changed;

    public ProductContentLambda(Modifier modifier, LadderFilterState.ContentState contentState, LadderFilterActions ladderFilterActions, int i) {
        this.modifier = modifier;
        this.item = contentState;
        this.state = ladderFilterActions;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The saved flags are ORed with 1 before being updated; for example, changed 4 becomes 5,
        // and 5 stays 5.
        int r = ComposeUtils.updateChangedFlags(this.changed | 1);
        LadderComposablesKt.LadderList(this.modifier, this.item, this.state, (Composer) obj, r);
        return Unit.INSTANCE;
    }
}
