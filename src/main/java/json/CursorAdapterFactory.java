/*
 * Builds a CursorJsonAdapter, given the Moshi instance, when asked for CartItemRecompose; every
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

import model.CartItemRecompose;

public final class CursorAdapterFactory implements AdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.e_2 factory) {
        // The raw class is compared with equals, so only CartItemRecompose itself matches and its
        // subclasses fall through to null.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(CartItemRecompose.class)) {
            return new CursorJsonAdapter(moshi);
        }
        return null;
    }
}
