/*
 * Builds the list of sort options, one SortDomain per ProductsSortType entry in entry order. Each
 * carries the entry's position as a string id, a title from sortTitle and the entry's request
 * string. It runs as a suspend lambda that never suspends: invoke makes a fresh copy through
 * create and runs it with Unit, and the finished list is the result.
 */
package productlist;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import sort2.SortDomain;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductsSortType;

@DebugMetadata(c = "ru.galtano.mobile.ui.base.productsList.OldBackendCatalogList$1", f = "ListLogic.kt", l = {}, m = "invokeSuspend")
public final class SortItemsBuilder extends SuspendLambda implements Function1<Object, Object> {
    public SortItemsBuilder(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SortItemsBuilder) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SortItemsBuilder(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable<ProductsSortType> entries = ProductsSortType.getEntries();
        // The list is presized to the entry count when entries is a collection, and to 10
        // otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        int i = 0;
        for (Object obj2 : entries) {
            int i2 = i + 1;
            // The index only goes negative after int overflow. throwIndexOverflow throws, so the
            // throw null after it is not reached.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ProductsSortType productsSortType = (ProductsSortType) obj2;
            // Ids follow position, so the first entry gets "0" and the second gets "1".
            arrayList.add(new SortDomain(String.valueOf(i), SortTitlesKt.sortTitle(productsSortType), productsSortType.getRequestString()));
            i = i2;
        }
        return arrayList;
    }
}
