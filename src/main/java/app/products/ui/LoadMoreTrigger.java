/*
 * Called with a visible item index, it asks onLoadMore for the next page only when the captured
 * paging content is idle, has no error and has not reached its end.
 */
package app.products.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import paging2.PagingState;

public final class LoadMoreTrigger implements Function1
{
    public final int prefetchOffset;
    public final Function0 onLoadMore;
	public final PagingState.Content state;
	
	public LoadMoreTrigger(PagingState.Content content, int i, Function0 function0)
	{
		state = content;
        prefetchOffset = i;
        onLoadMore = function0;
	}
	
	@Override
	public final Object invoke(Object obj)
	{
		int intValue = ((Integer)obj).intValue();
        PagingState.Content content = state;
        // Fires once the index is within prefetchOffset of the end. With 20 products and a
        // prefetchOffset of 5, index 15 or higher calls onLoadMore and index 14 does not.
        if (!content.isLoading() && content.getError() == null && !content.isEndReached()
			&& intValue >= content.getProducts().size() - prefetchOffset)
		{
			onLoadMore.invoke();
		}
		return Unit.INSTANCE;
	}
}
