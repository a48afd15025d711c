/*
 * Builds a SourceJsonAdapter, given the Moshi instance, when asked for
 * CartItemLambdaA.InternalSource; every other request gets null.
 */
package json;

import adapters.AdapterFactory;
import app.reflect.ReflectKt;
import app.dispatch.AppSdkUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

import model.CartItemLambdaA;

public final class SourceAdapterFactory implements AdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.e_2 factory) {
        // The nested class must match exactly through equals, and the helper check must also pass,
        // or the method returns null.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(CartItemLambdaA.InternalSource.class)) {
            return new SourceJsonAdapter(moshi);
        }
        return null;
    }
}
