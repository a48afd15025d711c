/*
 * Continuation for ConstructorViewModel.loadBlockContents. On resume, it stores the incoming
 * value, sets the sign bit of label and re-enters loadBlockContents with a null argument and
 * itself.
 */
package constructor;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.constructor.ConstructorViewModel", f = "ConstructorViewModel.kt", l = {194}, m = "updateProductsForProductsBlock")
public final class UpdateProductsBlockContinuation extends ContinuationImpl {
    // These L$ and I$ fields are not touched here; they hold the Map, Iterator, String and int
    // values that loadBlockContents keeps across a suspension.
    public Map L$0;
    public Iterator L$1;
    public Map L$2;
    public String L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;

    public final ConstructorViewModel viewModel;

    public UpdateProductsBlockContinuation(ConstructorViewModel constructorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = constructorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadBlockContents(null, this);
    }
}
