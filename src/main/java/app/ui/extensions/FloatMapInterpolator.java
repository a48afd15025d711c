package app.ui.extensions;

import Kd.E_2;

import Pi.Z_2;

import Yd.n_2;

import j1.c_2;

import java.util.Map;

public final class FloatMapInterpolator implements n_2 {
    public final Object map;
    public final n_2 transform;
    public final c_2 spec;

    public FloatMapInterpolator(Map map, n_2 transform, c_2 spec) {
        this.map = map;
        this.transform = transform;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if either argument is null.
        Float from = (Float) obj;
        float fromValue = from;
        Float to = (Float) obj2;
        float toValue = to;
        Object map = this.map;
        // Both floats go through the same map; the two results pick the object whose a() then gets
        // spec and the raw floats.
        Object fromAnchor = E_2.u(from, (Map) map);
        Object toAnchor = E_2.u(to, (Map) map);
        return ((Z_2) this.transform.invoke(fromAnchor, toAnchor)).a(this.spec, fromValue, toValue);
    }
}
