package app.profile.compose;

import java.util.Comparator;

import app.shared.DurationUtils;

import suggestion.Suggestion;

/**
 * Orders in reverse: o2's value is compared against o1's. Any argument that is not a Suggestion
 * throws ClassCastException.
 */
public final class ReverseKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return DurationUtils.compareNullable(((Suggestion) o2).getResult().value, ((Suggestion) o1).getResult().value);
    }
}
