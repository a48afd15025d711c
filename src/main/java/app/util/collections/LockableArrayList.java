/*
 * An ArrayList whose overridden mutators each call checkMutable before changing anything, so a
 * subclass can block edits by throwing from it. These overrides are final, so subclasses cannot
 * skip the check for these methods, while reads go straight to ArrayList.
 */
package app.util.collections;

import java.util.ArrayList;
import java.util.Collection;

public abstract class LockableArrayList<E> extends ArrayList<E> {

    /**
     * Runs before each guarded change. If it throws, the list is left as it was and the exception
     * reaches the caller.
     */
    public abstract void checkMutable();

    /**
     * The argument is the initial capacity, passed to ArrayList, which throws
     * IllegalArgumentException for a negative value.
     */
    public LockableArrayList(int i) {
        super(i);
    }

    @Override
    public final boolean add(E e) {
        checkMutable();
        return super.add(e);
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(collection);
    }

    @Override
    public final E remove(int i) {
        checkMutable();
        return super.remove(i);
    }

    @Override
    public final void add(int i, E e) {
        checkMutable();
        super.add(i, e);
    }

    @Override
    public final boolean addAll(int i, Collection<? extends E> collection) {
        checkMutable();
        return super.addAll(i, collection);
    }

    @Override
    public final boolean remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    /**
     * ArrayList declares this method protected; here it is public and checked like the other
     * mutators.
     */
    @Override
    public final void removeRange(int i, int i2) {
        checkMutable();
        super.removeRange(i, i2);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public final E set(int i, E e) {
        checkMutable();
        return super.set(i, e);
    }
}
