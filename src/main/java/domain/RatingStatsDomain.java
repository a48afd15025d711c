/*
 * Immutable rating summary holding an id, an average, a map keyed by star value and a total, with
 * EMPTY as a shared zero-valued instance. getRoundedAverage derives a display value from average.
 * equals and hashCode both use all four fields, so two instances match only when every field does.
 */
package domain;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class RatingStatsDomain {
    public static final RatingStatsDomain EMPTY;
    public final double average;
    public final String id;
    public final int total;
    /**
     * Typed Object, but only the constructor's Map<Integer, Double> is ever stored here. equals
     * and hashCode call its own methods, so it must not be null.
     */
    public final Object ratingMap;

    static {
        Integer num = 1;
        Double valueOf = Double.valueOf(0.0d);
        Integer num2 = 2;
        Integer num3 = 3;
        Integer num4 = 4;
        Integer num5 = 5;
        // Keys 1 to 5 each map to 0.0, with a blank id and a total of zero.
        EMPTY = new RatingStatsDomain("", 0.0d, MapsKt.mapOf(new Pair<>(num, valueOf), new Pair<>(num2, valueOf), new Pair<>(num3, valueOf), new Pair<>(num4, valueOf), new Pair<>(num5, valueOf)), 0);
    }

    public RatingStatsDomain(String str, double d, Map<Integer, Double> map, int i) {
        this.id = str;
        this.average = d;
        this.ratingMap = map;
        this.total = i;
    }

    public final double getRoundedAverage() {
        double pow = Math.pow(10.0d, 1);
        // Doubles the average and rounds it to one decimal place: 3.14 gives 6.28, times 10 is
        // 62.8, which rounds to 63 and divides back to 6.3.
        return ((double) Math.round((this.average * 2) * pow)) / pow;
    }

    @Override
    public final String toString() {
        return "RatingStatsDomain(id=" + this.id + ", average=" + this.average + ", ratingMap=" + this.ratingMap + ", total=" + this.total + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingStatsDomain)) {
            return false;
        }
        RatingStatsDomain ratingStats2 = (RatingStatsDomain) obj;
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode; a null id throws NullPointerException here.
        if (this.id.equals(ratingStats2.id) && Double.compare(this.average, ratingStats2.average) == 0 && this.ratingMap.equals(ratingStats2.ratingMap) && this.total == ratingStats2.total) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.total) + ((this.ratingMap.hashCode() + (this.id.hashCode() * 31 + Double.hashCode(this.average)) * 31) * 31);
    }
}
