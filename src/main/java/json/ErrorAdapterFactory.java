/*
 * Builds an ErrorJsonAdapter, given the Moshi instance, when asked for FetchOrdersContinuation;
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

import model.FetchOrdersContinuation;

public final class ErrorAdapterFactory implements AdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.e_2 factory) {
        // Only the exact class matches, so the nested CityEvent type is not matched here and gets
        // null from this factory.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(FetchOrdersContinuation.class)) {
            return new ErrorJsonAdapter(moshi);
        }
        return null;
    }
}
