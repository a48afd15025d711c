/*
 * Action that starts a coroutine in the captured scope. The coroutine body is a MetricsProvider
 * built from the item callbacks and the captured index, and the trailing null goes to that
 * constructor.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineLauncher;
import app.actions2.ItemCallbacks;

public final class LaunchStoreAction implements Function0 {
    public final /* synthetic */ CoroutineScope $scope;
    public final /* synthetic */ ItemCallbacks $store;
    public final /* synthetic */ int $index$inlined ;

    public /* synthetic */ LaunchStoreAction(CoroutineScope coroutineScope, ItemCallbacks itemCallbacks, int i) {
        this.$scope = coroutineScope;
        this.$store = itemCallbacks;
        this.$index$inlined = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MetricsProvider metricsProvider = new MetricsProvider(this.$store, this.$index$inlined , null);
        // The two nulls and the 3 are passed to CoroutineLauncher.launch as given. Each invoke
        // starts a separate launch, and then the action returns Unit.
        CoroutineLauncher.launch(this.$scope, null, null, metricsProvider, 3);
        return Unit.INSTANCE;
    }
}
