/*
 * Shared paging configuration, created once with a page size of 17.
 */
package app.core2;

import androidx.paging.PagingConfig;

public final class ViewConstants {

    public static final PagingConfig defaultConfig = new PagingConfig(17);
}
