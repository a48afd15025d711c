/*
 * Keeps the drawing state of one layer and forwards it to the c_2 passed at construction: size,
 * position, alpha, corner radius or path shape, and a draw block. g(...) and e(...) store new
 * geometry and set the g flag when the outline depends on it. They then call a(), which rebuilds
 * an android Outline only while that flag is set and hands it with a packed size to the delegate.
 * d() derives a K_2 outline from the same geometry and caches it in k. c(...) runs the draw block
 * with r_3 tracking related b instances, and b() releases an instance and those it tracks once s
 * is true and the q count is zero.
 */
package v0;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;

import com.google.android.gms.internal.measurement.j0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r.O_2;
import r.b0_2;

import s0.K_2;
import s0.M_2;

public final class b {
    /**
     * Outline reused across a() rebuilds; allocated on first need and emptied when a path outline
     * cannot be set.
     */
    public Outline f;
    /**
     * Corner radius from g(...), used for the rounded rectangle in a() and to choose the K_2 kind
     * in d().
     */
    public float j;
    /**
     * Cache for d(); g(...) resets it to null so the next d() rebuilds it.
     */
    public K_2 k;
    /**
     * Path shape; when non-null, a() and d() use it instead of the rectangle, and g(...) resets it
     * to null.
     */
    public M_2 l;
    public s0.i_2 m;
    /**
     * Set by a() when a path outline is missing or reports canClip false.
     */
    public boolean n;
    public u0.a_2 o;
    public s0.g_2 p;
    /**
     * b() does nothing unless this is zero; b() and c() decrement it on related instances before
     * calling their b().
     */
    public int q;
    public boolean s;
    public boolean w;
    public RectF x;
    public final c_2 a;
    public j1.c_2 b;
    public j1.m_2 c;
    public Function1<? super u0.d_2, Unit> d;
    public final W.c_2 e;
    /**
     * Dirty flag, starting true: a() rebuilds only while it is set and clears it on every call.
     */
    public boolean g;
    /**
     * Offset holding the left float bits in the high 32 bits and the top float bits in the low 32
     * bits.
     */
    public long h_3;
    /**
     * Explicit size, width bits high and height bits low; while it holds the sentinel, outlines
     * use D7.a_2.y(u) instead.
     */
    public long i;
    public final F.K_2 r_3;
    public long t;
    public long u;
    public long v;

    // Reads the flag so that its class gets initialized.
    static {
        boolean first = h.a;
        boolean second = h.a;
    }

    /**
     * Starts dirty, with zero offset and no explicit size, so the first a() builds a rectangle
     * sized from u.
     */
    public b(c_2 impl) {
        a = impl;
        b = u0.c_2.a;
        c = j1.m_2.Ltr;
        d = a_2.e;
        e = new W.c_2(this, 2);
        g = true;
        h_3 = 0L;
        // Two packed NaN floats serve as the "no size set" sentinel.
        i = 9205357640488583168L;
        r_3 = new F.K_2();
        impl.u(false);
        t = 0L;
        u = 0L;
        v = 9205357640488583168L;
    }

    /**
     * Chooses one of three cases. With no clipping and impl.L() not above zero, the delegate gets
     * a null outline and size 0. A shape l gives a path outline. Otherwise a rounded rectangle is
     * built from the offset, the size and j.
     */
    public final void a() {
        if (g) {
            boolean clip = this.w;
            Outline result = null;
            c_2 impl = a;
            if (!clip && !(impl.L() > 0.0F)) {
                impl.u(false);
                impl.D(null, 0L);
            } else {
                M_2 shape = this.l;
                if (shape != null) {
                    RectF bounds = this.x;
                    if (bounds == null) {
                        bounds = new RectF();
                        this.x = bounds;
                    }
                    // Only s0.i_2 exposes an android Path through its field a; any other M_2
                    // throws UnsupportedOperationException.
                    boolean isAndroidPath = shape instanceof s0.i_2;
                    if (!isAndroidPath) {
                        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
                    }
                    Path path = ((s0.i_2) shape).a;
                    path.computeBounds(bounds, false);
                    int sdk = Build.VERSION.SDK_INT;
                    Outline pathOutline;
                    // On API 28 and lower, when shape.a() is false, no outline is set: the cached
                    // one is emptied, n becomes true and result stays null.
                    if (sdk <= 28 && !shape.a()) {
                        Outline current = this.f;
                        if (current != null) {
                            current.setEmpty();
                        }
                        n = true;
                        pathOutline = null;
                    } else {
                        pathOutline = this.f;
                        if (pathOutline == null) {
                            pathOutline = new Outline();
                            this.f = pathOutline;
                        }
                        // Outline.setPath exists only from API 30, so API 29 uses setConvexPath.
                        if (sdk >= 30) {
                            if (!isAndroidPath) {
                                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
                            }
                            pathOutline.setPath(path);
                        } else {
                            if (!isAndroidPath) {
                                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
                            }
                            pathOutline.setConvexPath(path);
                        }
                        n = !pathOutline.canClip();
                    }
                    this.l = shape;
                    if (pathOutline != null) {
                        pathOutline.setAlpha(impl.g());
                        result = pathOutline;
                    }
                    int width = Math.round(bounds.width());
                    // Packs the rounded bounds with width high and height low: bounds 100.4 by
                    // 50.6 give (100L << 32) | 51.
                    impl.D(result, 0xffffffffL & Math.round(bounds.height()) | (long) width << 32);
                    // With n set and w requested, impl.u gets false and impl.o() runs; otherwise
                    // impl.u gets w.
                    if (n && this.w) {
                        impl.u(false);
                        impl.o();
                    } else {
                        impl.u(this.w);
                    }
                } else {
                    impl.u(this.w);
                    Outline rectOutline = this.f;
                    if (rectOutline == null) {
                        rectOutline = new Outline();
                        this.f = rectOutline;
                    }
                    long size = D7.a_2.y(u);
                    long offset = this.h_3;
                    long explicitSize = i;
                    if (explicitSize != 9205357640488583168L) {
                        size = explicitSize;
                    }
                    int leftBits = (int) (offset >> 32);
                    int left = Math.round(Float.intBitsToFloat(leftBits));
                    int topBits = (int) (offset & 0xffffffffL);
                    int top = Math.round(Float.intBitsToFloat(topBits));
                    float leftValue = Float.intBitsToFloat(leftBits);
                    // Right and bottom round the float sum instead of adding rounded parts, so
                    // offset (2.4, 3.6) with size 10 by 20 gives the rect 2, 4, 12, 24.
                    int right = Math.round(Float.intBitsToFloat((int) (size >> 32)) + leftValue);
                    float topValue = Float.intBitsToFloat(topBits);
                    rectOutline.setRoundRect(left, top, right,
                            Math.round(Float.intBitsToFloat((int) (0xffffffffL & size)) + topValue), j);
                    rectOutline.setAlpha(impl.g());
                    impl.D(rectOutline, D7.a_2.t(size));
                }
            }
        }
        g = false;
    }

    /**
     * Acts only when s is true and q is zero. It decrements the instance in tracker.b, calls its
     * b() so it may release in turn, then clears tracker.b. It does the same for each instance in
     * tracker.d and calls e() on that set, and impl.o() runs last.
     */
    public final void b() {
        if (s && q == 0) {
            F.K_2 tracker = this.r_3;
            b parent = (b) tracker.b;
            if (parent != null) {
                parent.q--;
                parent.b();
                tracker.b = null;
            }
            O_2 children = (O_2) tracker.d;
            if (children != null) {
                // Walks the occupied slots of the set and releases each child.
                Object[] elements = children.b_4;
                long[] metadata = children.a;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // Each metadata long holds eight one-byte slot tags. A group is skipped
                        // when every byte has its top bit set and lowest bit clear, since no such
                        // byte passes the < 128 test below.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // count is 8 for every group except the last, which gets 7, and the
                            // loop stops there. With three metadata longs, lastGroup is 1, so
                            // group 0 scans 8 slots and group 1 scans 7, reading elements at group
                            // * 8 + slot.
                            int count = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < count; slot++) {
                                if ((0xffL & slots) < 128L) {
                                    b child = (b) elements[(group << 3) + slot];
                                    child.q--;
                                    child.b();
                                }
                                slots >>= 8;
                            }
                            if (count != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                children.e();
            }
            a.o();
        }
    }

    /**
     * Before the block, tracker.c takes the instance in tracker.b. When current.c() holds, the set
     * in tracker.d is passed to k on tracker.e, created by b0_2.a() if absent, and e() is then
     * called on it. tracker.a is true only while d.invoke runs.
     */
    public final void c(u0.d_2 scope) {
        F.K_2 tracker = this.r_3;
        tracker.c = (b) tracker.b;
        O_2 current = (O_2) tracker.d;
        if (current != null && current.c()) {
            O_2 previous = (O_2) tracker.e;
            if (previous == null) {
                previous = b0_2.a();
                tracker.e = previous;
            }
            previous.k(current);
            current.e();
        }
        tracker.a = true;
        d.invoke(scope);
        tracker.a = false;
        // The instance saved in tracker.c loses one count, and its b() may then release it.
        b previousParent = (b) tracker.c;
        if (previousParent != null) {
            previousParent.q--;
            previousParent.b();
        }
        O_2 stale = (O_2) tracker.e;
        if (stale != null && stale.c()) {
            // Releases children that were not used again during this draw.
            Object[] elements = stale.b_4;
            long[] metadata = stale.a;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int count = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < count; slot++) {
                            if ((0xffL & slots) < 128L) {
                                b child = (b) elements[(group << 3) + slot];
                                child.q--;
                                child.b();
                            }
                            slots >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
            stale.e();
        }
    }

    /**
     * Returns k when set. Otherwise it builds a K_2.a_2 around l, or a rectangle whose offset and
     * size are chosen as in a() but kept as floats, and stores the result in k.
     */
    public final K_2 d() {
        K_2 cached = this.k;
        M_2 shape = this.l;
        if (cached != null) {
            return cached;
        }
        if (shape != null) {
            return this.k = new K_2.a_2(shape);
        }
        long size = D7.a_2.y(u);
        long offset = this.h_3;
        long explicitSize = i;
        if (explicitSize != 9205357640488583168L) {
            size = explicitSize;
        }
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + top;
        float radius = this.j;
        K_2 outline;
        if (radius > 0.0F) {
            // The radius bits fill both halves: 8f is 0x41000000, giving 0x4100000041000000L.
            outline = new K_2.c_2(j0_2.a(left, top, right, bottom,
                    (long) Float.floatToRawIntBits(radius) << 32 | 0xffffffffL & Float.floatToRawIntBits(radius)));
        } else {
            outline = new K_2.b(new r0.d_2(left, top, right, bottom));
        }
        this.k = outline;
        return outline;
    }

    /**
     * Always stores density, direction and block, and ends with impl.E(density, direction, this,
     * e). Only when j1.l_2.b says the size differs from u does it record the size and pass it with
     * t's two halves to impl.H.
     */
    public final void e(j1.c_2 density, j1.m_2 direction, long size, Function1<? super u0.d_2, Unit> block) {
        boolean sameSize = j1.l_2.b(this.u, size);
        c_2 impl = a;
        if (!sameSize) {
            this.u = size;
            long position = this.t;
            impl.H(size, (int) (position >> 32), (int) (position & 0xffffffffL));
            // Without an explicit size, the rectangle outline is derived from u, so it is marked
            // dirty and rebuilt; an explicit size leaves it alone.
            if (i == 9205357640488583168L) {
                g = true;
                a();
            }
        }
        b = density;
        c = direction;
        d = block;
        impl.E(density, direction, this, e);
    }

    /**
     * Calls impl.m only when alpha differs from impl.g() by exact float comparison.
     */
    public final void f(float alpha) {
        c_2 impl = a;
        if (impl.g() == alpha) {
            return;
        }
        impl.m(alpha);
    }

    /**
     * Skips all work when r0.c_2.c and r0.f_2.a report the same offset and size, the radius
     * matches and no shape l is set. Any change, or a set shape, clears k and l, resets n, stores
     * the new values and rebuilds through a().
     */
    public final void g(long offset, long size, float radius) {
        if (r0.c_2.c(this.h_3, offset) && r0.f_2.a(i, size) && this.j == radius && l == null) {
            return;
        }
        k = null;
        l = null;
        g = true;
        n = false;
        this.h_3 = offset;
        i = size;
        this.j = radius;
        a();
    }
}
