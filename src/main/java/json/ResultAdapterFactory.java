/*
 * Builds a ResultJsonAdapter, given the Moshi instance, when asked for
 * FetchOrdersContinuation.CityEvent; every other request gets null.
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

public final class ResultAdapterFactory implements AdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.e_2 factory) {
        // Only the nested CityEvent class matches here; the enclosing FetchOrdersContinuation is
        // matched by a separate factory.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(FetchOrdersContinuation.CityEvent.class)) {
            return new ResultJsonAdapter(moshi);
        }
        return null;
    }
}
