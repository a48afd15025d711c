/*
 * Builds a LinkJsonAdapter, given the Moshi instance, when asked for CartItemActionsRecompose;
 * every other request gets null.
 */
package json;

import adapters.AdapterFactory;
import app.reflect.ReflectKt;
import app.dispatch.AppSdkUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

import model.CartItemActionsRecompose;

public final class LinkAdapterFactory implements AdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.e_2 factory) {
        // The raw class is compared with equals, so subclasses are not matched, and a failed
        // helper check also gives null.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(CartItemActionsRecompose.class)) {
            return new LinkJsonAdapter(moshi);
        }
        return null;
    }
}
