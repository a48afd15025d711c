/*
 * Resumption frame for ProductPageLoader.fetchProductsByQuery: when resumed, invokeSuspend records
 * the incoming value in result, sets the top bit of flags and calls fetchProductsByQuery(null,
 * null, this) on the held interactor, returning whatever that call returns.
 */
package app.pageselection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.pageSelection.PageSelectionInteractor", f = "PageSelectionInteractor.kt", l = 43, m = "getProductsForConstructor")
public final class GetProductsForConstructorContinuation extends ContinuationImpl
{
	public final ProductPageLoader interactor;
	public int flags;
	public Object result;
	
	public GetProductsForConstructorContinuation(ProductPageLoader interactor, Continuation continuation)
	{
		super(continuation);
		this.interactor = interactor;
	}
	
	// Re-enters the suspend function with the resumed result.
	@Override
	public final Object invokeSuspend(Object obj)
	{
		result = obj;
		flags |= 0x80000000;
		return interactor.fetchProductsByQuery(null, null, this);
	}
}
