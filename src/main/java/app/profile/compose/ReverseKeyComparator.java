/*
 * Orders Suggestion objects by result date, largest date first, because o2's date is compared
 * against o1's.
 */
package app.profile.compose;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import suggestion.Suggestion;

public final class ReverseKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Kotlin's compareValues ranks null lowest, so with the operands swapped, suggestions with
        // a null date sort last.
        return ComparisonsKt.compareValues(((Suggestion) o2).getResult().getDate(), ((Suggestion) o1).getResult().getDate());
    }
}
