package W;

/**
 * Immutable holder of sixteen long values. equals and hashCode both cover all sixteen in the same
 * order.
 */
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
        if (!s0.v_2.c(a, that.a)) return false;
        if (!s0.v_2.c(b_4, that.b_4)) return false;
        if (!s0.v_2.c(c, that.c)) return false;
        if (!s0.v_2.c(d, that.d)) return false;
        if (!s0.v_2.c(e, that.e)) return false;
        if (!s0.v_2.c(f, that.f)) return false;
        if (!s0.v_2.c(g, that.g)) return false;
        if (!s0.v_2.c(h, that.h)) return false;
        if (!s0.v_2.c(i, that.i)) return false;
        if (!s0.v_2.c(j, that.j)) return false;
        if (!s0.v_2.c(k, that.k)) return false;
        if (!s0.v_2.c(l, that.l)) return false;
        if (!s0.v_2.c(m, that.m)) return false;
        if (!s0.v_2.c(n, that.n)) return false;
        if (!s0.v_2.c(this.o, that.o)) return false;
        if (!s0.v_2.c(p, that.p)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        androidx.compose.ui.graphics.Color.Companion companion = androidx.compose.ui.graphics.Color.Companion;
        int result = Long.hashCode(a) * 31;
        result = Ti.b.b(b_4, result, 31);
        result = Ti.b.b(c, result, 31);
        result = Ti.b.b(d, result, 31);
        result = Ti.b.b(e, result, 31);
        result = Ti.b.b(f, result, 31);
        result = Ti.b.b(g, result, 31);
        result = Ti.b.b(h, result, 31);
        result = Ti.b.b(i, result, 31);
        result = Ti.b.b(j, result, 31);
        result = Ti.b.b(k, result, 31);
        result = Ti.b.b(l, result, 31);
        result = Ti.b.b(m, result, 31);
        result = Ti.b.b(n, result, 31);
        result = Ti.b.b(o, result, 31);
        return Long.hashCode(p) + result;
    }
}
