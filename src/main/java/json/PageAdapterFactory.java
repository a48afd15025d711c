/*
 * Builds a PageJsonAdapter, given the Moshi instance, when asked for Page; every other request
 * gets null.
 */
package json;

import adapters.AdapterFactory;
import app.reflect.ReflectKt;
import app.dispatch.AppSdkUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

import model.Page;

public final class PageAdapterFactory implements AdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.e_2 factory) {
        // An exact raw-class match plus a passing helper check are both required; otherwise the
        // method returns null.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(Page.class)) {
            return new PageJsonAdapter(moshi);
        }
        return null;
    }
}
