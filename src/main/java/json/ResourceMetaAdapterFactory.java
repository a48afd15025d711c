/*
 * Builds a ResourceMetaJsonAdapter, given the Moshi instance, when asked for CityState; every
 * other request gets null.
 */
package json;

import adapters.AdapterFactory;
import app.reflect.ReflectKt;
import app.dispatch.AppSdkUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

import model.CityState;

public final class ResourceMetaAdapterFactory implements AdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.e_2 factory) {
        // Both the helper check and an exact CityState raw-class match are required, or the method
        // returns null.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(CityState.class)) {
            return new ResourceMetaJsonAdapter(moshi);
        }
        return null;
    }
}
