/*
 * Returns a VoidJsonAdapter when AppSdkUtils.isEmptySet is true for the request and the raw class
 * is Void, and null otherwise so Moshi tries its next factory.
 */
package json;

import app.reflect2.JsonAdapterFactory;
import app.reflect.ReflectKt;
import app.dispatch.AppSdkUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

public final class VoidAdapterFactory implements JsonAdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.Factory factory) {
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(Void.class)) {
            return new VoidJsonAdapter();
        }
        return null;
    }
}
