/*
 * Function1 whose behaviour is chosen by id: ids 0 and 1 read the element of the source list at
 * the integer argument's index, and any other id writes the Boolean argument into the flag of a
 * FlagHolder held in source. The no-argument constructor selects id 2 and leaves source null, so
 * source, which is public and mutable, must be given a FlagHolder before calls store anything.
 */
package app.about;

import state.FlagHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagSetter implements Function1 {

    public Object source;
    public final int id;

    public FlagSetter(int id, List list) {
        this.id = id;
        this.source = list;
    }

    public FlagSetter() {
        this.id = 2;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.id) {
            case 0: {
                // Looks up the item at the index; the lambda itself yields no key.
                int index = ((Number) argument).intValue();
                ((List) this.source).get(index);
                break;
            }
            case 1: {
                // The argument must be a Number, and List.get throws IndexOutOfBoundsException for
                // an index outside the list.
                int index = ((Number) argument).intValue();
                ((List) this.source).get(index);
                break;
            }
            default: {
                // Unboxing requires a non-null Boolean argument.
                boolean value = (Boolean) argument;
                FlagHolder flagHolder = (FlagHolder) this.source;
                // While source is still null, the call returns Unit without storing anything.
                if (flagHolder != null) {
                    flagHolder.flag = value;
                }
                return Unit.INSTANCE;
            }
        }
        // Ids 0 and 1 reach this point and return null rather than Unit.
        return null;
    }
}
