/*
 * Resumption frame for ProductPageLoader.fetchProductPage: invokeSuspend saves the value it is
 * resumed with in result and calls fetchProductPage(null, 0, 0, this). The loader, the result and
 * the flags therefore persist in this one object between resumes.
 */
package app.pageselection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.pageSelection.PageSelectionInteractor", f = "PageSelectionInteractor.kt", l = 37, m = "getPageSelectionProducts")
public final class GetPageSelectionProductsContinuation extends ContinuationImpl
{
	public final ProductPageLoader interactor;
	public int flags;
	public Object result;
	
	public GetPageSelectionProductsContinuation(ProductPageLoader interactor, Continuation continuation)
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
		return interactor.fetchProductPage(null, 0, 0, this);
	}
}
