/*
 * Action that starts a coroutine in the captured scope. Its body is a TransformTracker built from
 * the pager state and the captured index, and the action then returns Unit.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineLauncher;
import app.actions3.PagerState;

public final class ScopeLaunchAction implements Function0 {
    public final /* synthetic */ CoroutineScope $scope;
    public final /* synthetic */ PagerState $store;
    public final /* synthetic */ int $index$inlined ;

    public ScopeLaunchAction(CoroutineScope coroutineScope, PagerState pagerState, int i) {
        this.$scope = coroutineScope;
        this.$store = pagerState;
        this.$index$inlined = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TransformTracker transformTracker = new TransformTracker(this.$store, this.$index$inlined , null);
        // launch receives two nulls and 3 as given. Each invoke starts a separate coroutine with a
        // new TransformTracker.
        CoroutineLauncher.launch(this.$scope, null, null, transformTracker, 3);
        return Unit.INSTANCE;
    }
}
