/*
 * Selection drag observer for one selectable id. It passes absolute positions and the caller's
 * RangeProvider to SelectionState, with false as the final flag where DragGestureCallback passes
 * true. Each return value tells the caller whether this observer still handles the drag.
 */
package app.ui.layout;

import app.evrovex.DispatchingAction0;

import layout.LayoutCoordinates;

import R.RangeProvider;
import selection.SelectionDragObserver;
import R.SelectionMath;
import R.SelectionState;

public final class ScrollableDragCallback implements SelectionDragObserver {

    public final DispatchingAction0 layoutProvider;

    public final SelectionState selectionState;

    public final long selectableId;

    public long lastPosition;

    public ScrollableDragCallback(DispatchingAction0 dispatchingAction0, SelectionState selectionState, long j) {
        this.layoutProvider = dispatchingAction0;
        this.selectionState = selectionState;
        this.selectableId = j;
        this.lastPosition = 0L;
    }

    @Override // selection.SelectionDragObserver
    public final boolean onDrag(long j, RangeProvider rangeProvider) {
        LayoutCoordinates layoutResult = (LayoutCoordinates) this.layoutProvider.invoke();
        // A null layout returns true, a detached layout or an inactive id returns false, and an
        // active id returns true even when updateDrag rejects the position.
        if (layoutResult != null) {
            if (layoutResult.isAttached()) {
                SelectionState selectionState = this.selectionState;
                if (SelectionMath.isPointerActive(selectionState, this.selectableId)) {
                    // lastPosition moves only when a position is accepted, so a rejected position
                    // is compared against the last accepted one next time.
                    if (selectionState.updateDrag(layoutResult, j, this.lastPosition, rangeProvider, false)) {
                        this.lastPosition = j;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // selection.SelectionDragObserver
    public final boolean onStart(long j, RangeProvider rangeProvider) {
        LayoutCoordinates layoutResult = (LayoutCoordinates) this.layoutProvider.invoke();
        if (layoutResult != null && layoutResult.isAttached()) {
            SelectionState selectionState = this.selectionState;
            selectionState.startDrag(layoutResult, j, rangeProvider, false);
            this.lastPosition = j;
            // startDrag has already run before this check, so false can come back after a drag was
            // started.
            return SelectionMath.isPointerActive(selectionState, this.selectableId);
        }
        return false;
    }

    @Override // selection.SelectionDragObserver
    public final void onDragDone() {
        // Ends the drag without checking whether this id is active.
        this.selectionState.endDrag();
    }
}
