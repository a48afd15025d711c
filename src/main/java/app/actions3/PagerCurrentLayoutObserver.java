/*
 * Copies each remeasurement node it is notified about into the pager state's remeasurementState; a
 * later notification replaces the earlier node.
 */
package app.actions3;

import androidx.compose.runtime.MutableState;

import layout.RemeasurementListener;
import node.RemeasurableNode;

public final class PagerCurrentLayoutObserver implements RemeasurementListener {
    public final PagerState pagerState;

    public PagerCurrentLayoutObserver(PagerState pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public final void onRemeasurementAvailable(RemeasurableNode layoutInfo) {
        ((MutableState) this.pagerState.remeasurementState).setValue(layoutInfo);
    }
}
