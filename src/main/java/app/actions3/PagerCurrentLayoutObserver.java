/*
 * Listener that writes each RemeasurableNode it receives into the PagerState's remeasurementState.
 * The new node replaces any earlier one, so readers of that state see the latest node.
 */
package app.actions3;

import androidx.compose.runtime.i1_2;

import layout.RemeasurementListener;
import node.RemeasurableNode;

public final class PagerCurrentLayoutObserver implements RemeasurementListener {
    public final PagerState pagerState;

    public PagerCurrentLayoutObserver(PagerState pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public final void onRemeasurementAvailable(RemeasurableNode layoutInfo) {
        ((i1_2) this.pagerState.remeasurementState).setValue(layoutInfo);
    }
}
