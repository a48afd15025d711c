/*
 * Collects ProgressState values and passes state.progress to progressHolder.j only while
 * state.isRunning is true. A state that is not running leaves the holder untouched, and emit
 * returns Unit in both cases.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProgressCollector implements pe.g_2 {
    public final androidx.compose.runtime.MutableFloatState progressHolder;

    public ProgressCollector(androidx.compose.runtime.MutableFloatState progressHolder) {
        this.progressHolder = progressHolder;
    }

    @Override
    public final java.lang.Object emit(java.lang.Object obj, Continuation continuation) {
        ProgressState state = (ProgressState) obj;
        if (state.isRunning) {
            progressHolder.j(state.progress);
        }
        return Unit.INSTANCE;
    }
}
