/*
 * Builds a ModelJsonAdapter, given the Moshi instance, when asked for BasketViewModel; every other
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

import model.BasketViewModel;

public final class ModelAdapterFactory implements AdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.e_2 factory) {
        // The raw class is compared with equals, so only BasketViewModel itself matches and
        // subclasses fall through to null.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(BasketViewModel.class)) {
            return new ModelJsonAdapter(moshi);
        }
        return null;
    }
}
