/*
 * Orders BannerActionHandler objects by descending weight, because the arguments are swapped
 * before compareValues. For weights 1 and 5, compare returns a positive value, so 5 sorts first.
 */
package org.koin.generated.DefaultKy;

import java.util.Comparator;

public final class PublicDescComparator implements Comparator {
    @Override
    public final int compare(Object second, Object first) {
        BannerActionHandler t1 = (BannerActionHandler) first;
        BannerActionHandler t2 = (BannerActionHandler) second;
        return kotlin.comparisons.ComparisonsKt.compareValues(t1.getWeight(), t2.getWeight());
    }
}
