/*
 * A click handler that launches a ScrollToItemEffect for repository and pageId in scope, then at
 * once calls onResult with the stored request. onResult runs without waiting for the launched
 * coroutine to finish.
 */
package app.ui.cancelorder;

import app.cancel.CancelReason;
import coroutinescope.CoroutineLauncher;
import coroutinescope.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import scrolling.ScrollColumnScope;

public final class ActionOnClick implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onResult;
    public final CancelReason request;
    public final ScrollColumnScope repository;
    public final int pageId;

    /**
     * The request arrives typed as CancelReason.AnotherReason but is held as a plain CancelReason.
     */
    public ActionOnClick(CoroutineScope a, Function1 b, CancelReason.AnotherReason c, ScrollColumnScope d1, int e) {
        this.scope = a;
        this.onResult = b;
        this.request = c;
        this.repository = d1;
        this.pageId = e;
    }

    @Override
    public final Object invoke() {
        ScrollToItemEffect effect = new ScrollToItemEffect(this.repository, this.pageId, null);
        CoroutineLauncher.launch$default(this.scope, null, null, effect, 3);
        this.onResult.invoke(this.request);
        return Unit.INSTANCE;
    }
}
