/*
 * Holds sixteen immutable long values and gives them value semantics. Two instances are equal when
 * every pair of matching fields passes graphics.ColorValue.equalsColor. The fields are checked in
 * declaration order, and the check stops at the first mismatch. The hash folds the same sixteen
 * fields in the same order, so a field added or removed must be handled in both methods. All
 * fields are final, so a hash stays stable while an instance sits in a hash-based collection.
 */
package W;

public final class B5_2 {

    public final long a;
    public final long b_4;
    public final long c;
    public final long d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;
    public final long i;
    public final long j;
    public final long k;
    public final long l;
    public final long m;
    public final long n;
    public final long o;
    public final long p;

    /**
     * Each argument is stored in the field of the same name, unchecked and unchanged.
     */
    public B5_2(long a, long b_4, long c, long d,
                long e, long f, long g, long h,
                long i, long j, long k, long l,
                long m, long n, long o, long p) {
        this.a = a;
        this.b_4 = b_4;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof B5_2)) return false;
        B5_2 that = (B5_2) o;
        if (!graphics.ColorValue.equalsColor(a, that.a)) return false;
        if (!graphics.ColorValue.equalsColor(b_4, that.b_4)) return false;
        if (!graphics.ColorValue.equalsColor(c, that.c)) return false;
        if (!graphics.ColorValue.equalsColor(d, that.d)) return false;
        if (!graphics.ColorValue.equalsColor(e, that.e)) return false;
        if (!graphics.ColorValue.equalsColor(f, that.f)) return false;
        if (!graphics.ColorValue.equalsColor(g, that.g)) return false;
        if (!graphics.ColorValue.equalsColor(h, that.h)) return false;
        if (!graphics.ColorValue.equalsColor(i, that.i)) return false;
        if (!graphics.ColorValue.equalsColor(j, that.j)) return false;
        if (!graphics.ColorValue.equalsColor(k, that.k)) return false;
        if (!graphics.ColorValue.equalsColor(l, that.l)) return false;
        if (!graphics.ColorValue.equalsColor(m, that.m)) return false;
        if (!graphics.ColorValue.equalsColor(n, that.n)) return false;
        // The parameter o shadows the field o, so this.o is needed here; a plain o would name the
        // Object argument instead of this instance's field.
        if (!graphics.ColorValue.equalsColor(this.o, that.o)) return false;
        if (!graphics.ColorValue.equalsColor(p, that.p)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        androidx.compose.ui.graphics.Color.Companion companion = androidx.compose.ui.graphics.Color.Companion;
        // The first field seeds the hash: its Long.hashCode is multiplied by 31. Each later
        // HashCombiner.combine call takes the next field, the running result and the multiplier
        // 31.
        int result = Long.hashCode(a) * 31;
        result = hashing.HashCombiner.combine(b_4, result, 31);
        result = hashing.HashCombiner.combine(c, result, 31);
        result = hashing.HashCombiner.combine(d, result, 31);
        result = hashing.HashCombiner.combine(e, result, 31);
        result = hashing.HashCombiner.combine(f, result, 31);
        result = hashing.HashCombiner.combine(g, result, 31);
        result = hashing.HashCombiner.combine(h, result, 31);
        result = hashing.HashCombiner.combine(i, result, 31);
        result = hashing.HashCombiner.combine(j, result, 31);
        result = hashing.HashCombiner.combine(k, result, 31);
        result = hashing.HashCombiner.combine(l, result, 31);
        result = hashing.HashCombiner.combine(m, result, 31);
        result = hashing.HashCombiner.combine(n, result, 31);
        result = hashing.HashCombiner.combine(o, result, 31);
        // The last field is only added, with no further combine step, so p contributes just its
        // Long.hashCode to the final value.
        return Long.hashCode(p) + result;
    }
}
