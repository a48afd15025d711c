/*
 * Builds a MetaJsonAdapter, given the Moshi instance, when asked for ResponseMeta; every other
 * request gets null.
 */
package json;

import adapters.AdapterFactory;
import app.reflect.ReflectKt;
import app.dispatch.AppSdkUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

import model.ResponseMeta;

public final class MetaAdapterFactory implements AdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.e_2 factory) {
        // Both conditions must hold; an exact ResponseMeta raw class alone is not enough when the
        // helper check fails.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(ResponseMeta.class)) {
            return new MetaJsonAdapter(moshi);
        }
        return null;
    }
}
