/*
 * Exposes the line span value that span callbacks receive.
 */
package app.lazygrid;

public interface LazyGridSpanProvider {
    int getLineSpan();
}
