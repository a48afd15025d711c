/*
 * Feeds pointer drag gestures into SelectionState for one selectable id, reading layout
 * coordinates through layoutProvider on every event. onStart opens a drag at the press point.
 * onDrag adds each movement to a pending delta and moves the drag end only when SelectionState
 * accepts the new position. onCancel and onStop end the drag. lastPosition and dragDelta carry
 * state between events, so onStart has to come before onDrag.
 */
package app.ui.layout;

import app.evrovex.DispatchingAction0;

import geometry.Offset;

import layout.LayoutCoordinates;

import R.RangeProvider;
import R.SelectionMath;
import R.SelectionState;

import widgets.PointerDragObserver;

public final class DragGestureCallback implements PointerDragObserver {

    public final DispatchingAction0 layoutProvider;

    public final SelectionState selectionState;

    public final long selectableId;

    /**
     * The last position SelectionState accepted; each candidate drag position is computed from it.
     */
    public long lastPosition;

    /**
     * Movement added up since the last accepted position; it goes back to zero when a new position
     * is accepted.
     */
    public long dragDelta;

    public DragGestureCallback(DispatchingAction0 dispatchingAction0, SelectionState selectionState, long j) {
        this.layoutProvider = dispatchingAction0;
        this.selectionState = selectionState;
        this.selectableId = j;
        this.lastPosition = 0L;
        this.dragDelta = 0L;
    }

    @Override // widgets.PointerDragObserver
    public final void onPress() {
    }

    @Override // widgets.PointerDragObserver
    public final void onStart(long j) {
        LayoutCoordinates layoutResult = (LayoutCoordinates) this.layoutProvider.invoke();
        SelectionState selectionState = this.selectionState;
        // A null layout skips starting the drag but still reaches the active check below; a
        // detached layout returns without touching any state.
        if (layoutResult != null) {
            if (!layoutResult.isAttached()) {
                return;
            }
            selectionState.startDrag(layoutResult, j, RangeProvider.Providers.OFFSET_MEASURE, true);
            this.lastPosition = j;
        }
        // dragDelta is cleared only while this id is the active pointer target, so the drag begins
        // with no pending offset.
        if (SelectionMath.isPointerActive(selectionState, this.selectableId)) {
            this.dragDelta = 0L;
        }
    }

    @Override // widgets.PointerDragObserver
    public final void onRelease() {
    }

    @Override // widgets.PointerDragObserver
    public final void onDrag(long j) {
        LayoutCoordinates layoutResult = (LayoutCoordinates) this.layoutProvider.invoke();
        if (layoutResult != null && layoutResult.isAttached()) {
            SelectionState selectionState = this.selectionState;
            if (SelectionMath.isPointerActive(selectionState, this.selectableId)) {
                long accumulatedOffset = Offset.plus(this.dragDelta, j);
                this.dragDelta = accumulatedOffset;
                long newPosition = Offset.plus(this.lastPosition, accumulatedOffset);
                // When updateDrag rejects the position, the delta is kept, so the next event tries
                // a larger offset; for example, with last (10,10), a rejected move of (2,0) and
                // then (3,0) give the candidate (15,10).
                if (selectionState.updateDrag(layoutResult, newPosition, this.lastPosition, RangeProvider.Providers.OFFSET_MEASURE, true)) {
                    this.lastPosition = newPosition;
                    this.dragDelta = 0L;
                }
            }
        }
    }

    @Override // widgets.PointerDragObserver
    public final void onCancel() {
        long selectableId = this.selectableId;
        SelectionState selectionState = this.selectionState;
        // The drag ends only while isPointerActive holds for this id; onStop below makes the same
        // check.
        if (SelectionMath.isPointerActive(selectionState, selectableId)) {
            selectionState.endDrag();
        }
    }

    @Override // widgets.PointerDragObserver
    public final void onStop() {
        long selectableId = this.selectableId;
        SelectionState selectionState = this.selectionState;
        if (SelectionMath.isPointerActive(selectionState, selectableId)) {
            selectionState.endDrag();
        }
    }
}
