/*
 * Turns a two-argument open callback into a no-argument action. Each call passes the captured
 * record and its boxed index to onOpen, in that order, and returns Unit.
 */
package app.loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import app.records.RecordHolder;

public final class ArticleOpenAction implements Function0 {
    public final Function2 $onOpen;
    public final RecordHolder $record;
    public final int $index;

    public ArticleOpenAction(int i, Function2 function2, RecordHolder recordHolder) {
        this.$onOpen = function2;
        this.$record = recordHolder;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        this.$onOpen.invoke(this.$record, Integer.valueOf(this.$index));
        return Unit.INSTANCE;
    }
}
