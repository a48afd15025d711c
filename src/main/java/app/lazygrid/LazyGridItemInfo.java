/*
 * Read-only position and size data for one laid-out grid item: index, lane, span, offset and size.
 */
package app.lazygrid;

public interface LazyGridItemInfo {
    int getIndex();

    int getLane();

    long getOffset();

    int getSpan();

    long getSize();
}
