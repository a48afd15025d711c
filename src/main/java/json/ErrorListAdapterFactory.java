/*
 * Builds an ErrorListJsonAdapter, given the Moshi instance, when asked for CartItemLambdaA; every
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

import model.CartItemLambdaA;

public final class ErrorListAdapterFactory implements AdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.e_2 factory) {
        // Only the outer class matches exactly, so its nested InternalErrorItem and InternalSource
        // types get null from this factory.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(CartItemLambdaA.class)) {
            return new ErrorListJsonAdapter(moshi);
        }
        return null;
    }
}
