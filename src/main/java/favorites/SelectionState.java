/*
 * Keeps a set of string ids and a count in BehaviorSubjects, so each new subscriber first receives
 * the latest value. addTags and reset change state under the object's lock. isInBookmarks reads
 * the current set without locking.
 */
package favorites;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class SelectionState {
    public final BehaviorSubject<Set<String>> tags = BehaviorSubject.createDefault(Collections.emptySet());
    public final BehaviorSubject<Integer> count = BehaviorSubject.createDefault(0);

    public final synchronized void addTags(Set<String> tags) {
        BehaviorSubject<Set<String>> synchronizedPool = this.tags;
        Set<String> set = synchronizedPool.getValue();
        // A subject with no current value is treated as an empty set.
        if (set == null) {
            set = Collections.emptySet();
        }
        // plus emits a new set that combines the old and the new ids, and duplicates collapse,
        // e.g. {a} plus {a, b} emits {a, b}.
        synchronizedPool.onNext(SetsKt.plus(set, tags));
    }

    /**
     * Whether the product id is among the bookmarked ids received so far.
     */
    public final boolean isInBookmarks(String productId) {
        Set<String> set = this.tags.getValue();
        return set != null && set.contains(productId);
    }

    /**
     * The empty set is emitted before the zero count, so a subscriber to both may briefly see the
     * empty set alongside the old count.
     */
    public final synchronized void reset() {
        this.tags.onNext(Collections.emptySet());
        this.count.onNext(0);
    }
}
