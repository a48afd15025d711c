/*
 * Ties a selectable item, keyed by its id, to a shared selection state and builds a pointer-input
 * modifier for it. The constructor wires two drag callbacks and their combination into one
 * pointer-input element. b registers a selection and keeps the returned job, and f or g passes
 * that job back to end it. The job field is the only state changed after construction, so f or g
 * called before b finds no job and does nothing.
 */
package app.ui.layout;

import app.evrovex.ActionLambda;
import app.evrovex.DeferredAction;
import app.evrovex.DispatchingAction0;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import pointer.PointerEvent;
import pointer.PointerId;
import pointer.PointerInput;
import pointer.PointerInputDefaults;
import pointer.PointerInputSupport;

import selection.CombinedDragCallback;
import selection.SelectionJob;
import selection.SelectionRequest;
import R.SelectionState;

public final class PointerInputObserver implements RememberObserver {

    public final long selectableId;

    public final SelectionState selectionState;

    public final long extraValue;

    public LayoutParams params;

    public SelectionJob selectionJob;

    public final androidx.compose.ui.Modifier modifier;

    public PointerInputObserver(long j, SelectionState selectionState, long j2) {
        this.selectableId = j;
        this.selectionState = selectionState;
        this.extraValue = j2;
        this.params = LayoutParams.EMPTY;
        // One dispatching action bound to this observer is shared by both drag callbacks, so
        // either gesture reports through the same path.
        DispatchingAction0 dispatchingAction0 = new DispatchingAction0(this, 4);
        DragGestureCallback dragGestureCallback = new DragGestureCallback(dispatchingAction0, selectionState, j);
        ScrollableDragCallback scrollableDragCallback = new ScrollableDragCallback(dispatchingAction0, selectionState, j);
        CombinedDragCallback combinedDragCallback = new CombinedDragCallback(scrollableDragCallback, dragGestureCallback);
        PointerEvent pointerEvent = PointerInput.defaults;
        // The scrollable and plain drag callbacks plus their combination go into a single element,
        // so one modifier carries all three handlers.
        SuspendPointerInputElement suspendPointerInputElement = new SuspendPointerInputElement(scrollableDragCallback, dragGestureCallback, null, combinedDragCallback, 4);
        PointerInputSupport.INSTANCE.getClass();
        this.modifier = PointerId.pointerInput(suspendPointerInputElement, PointerInputDefaults.DEFAULT);
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void b() {
        DeferredAction deferredAction = new DeferredAction(this, 6);
        ActionLambda actionLambda = new ActionLambda(this, 5);
        long j = this.selectableId;
        this.selectionJob = this.selectionState.startSelection(new SelectionRequest(j, deferredAction, actionLambda));
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void f() {
        SelectionJob job = this.selectionJob;
        if (job != null) {
            // Clearing the field after ending the job makes a repeated call, or a call after g, a
            // no-op.
            this.selectionState.endSelection(job);
            this.selectionJob = null;
        }
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void g() {
        SelectionJob job = this.selectionJob;
        if (job != null) {
            this.selectionState.endSelection(job);
            this.selectionJob = null;
        }
    }
}
