/*
 * Builds a fresh PagerIntervalContent each time it is invoked, from the current values of two
 * MutableState holders and the page number returned by initialPageProvider.
 */
package app.actions3;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import functions.PageContent;

public final class PagerContentFactory implements Function0 {
    public final MutableState pageContentState;
    public final MutableState pageCountState;
    public final Function0 initialPageProvider;

    public PagerContentFactory(MutableState pageContentState, MutableState pageCountState, Function0 initialPageProvider) {
        this.pageContentState = pageContentState;
        this.pageCountState = pageCountState;
        this.initialPageProvider = initialPageProvider;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: both states are read and the provider is called on every invoke, so a
        // later call sees updated values. A state holding another type fails with
        // ClassCastException.
        return new PagerIntervalContent((PageContent) this.pageContentState.getValue(), (Function1) this.pageCountState.getValue(),
                ((Number) this.initialPageProvider.invoke()).intValue());
    }
}
