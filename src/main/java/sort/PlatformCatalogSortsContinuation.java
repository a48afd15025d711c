/*
 * Continuation for the catalog sorts lookup: on resumption it saves the result, marks label and
 * calls interactor.getSorts again with a null first argument and itself.
 */
package sort;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.user.TextFieldContent;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.galtano.mobile.domain.sort.SortInteractor", f = "SortInteractor.kt", l = {18}, m = "getPlatformCatalogSorts")
public final class PlatformCatalogSortsContinuation extends ContinuationImpl {
    public TextFieldContent request;

    public Object result;

    public int label;

    public final SortRepository interactor;

    public PlatformCatalogSortsContinuation(SortRepository sortInteractor, ContinuationImpl continuation) {
        super(continuation);
        interactor = sortInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label and keeps its lower 31 bits.
        this.label |= Integer.MIN_VALUE;
        return interactor.getSorts(null, this);
    }
}
