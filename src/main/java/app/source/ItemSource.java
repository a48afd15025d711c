/*
 * Source whose items are fetched as a raw List and can be reset.
 */
package app.source;

import java.util.List;

public interface ItemSource {
    void reset();
    List fetchItems();
}
