package favorites;

import collections.AnnotationSetHolder;
import collections.NoAuthBottomSheetType;

import reactive.SynchronizedPool;

import java.util.Set;

public final class SelectionState {
    public final SynchronizedPool<Set<String>> tags = SynchronizedPool.create(AnnotationSetHolder.EMPTY);
    public final SynchronizedPool<Integer> count = SynchronizedPool.create(0);

    /**
     * Synchronized so the read of tags and the write of the merged set cannot interleave with
     * reset or another add.
     */
    public final synchronized void addTags(Set<String> tags) {
        SynchronizedPool<Set<String>> synchronizedPool = this.tags;
        Set<String> set = synchronizedPool.getValue();
        // A null current value counts as empty, so plus always gets a set.
        if (set == null) {
            set = AnnotationSetHolder.EMPTY;
        }
        synchronizedPool.onNext(NoAuthBottomSheetType.plus(set, tags));
    }

    public final synchronized void reset() {
        this.tags.onNext(AnnotationSetHolder.EMPTY);
        this.count.onNext(0);
    }
}
