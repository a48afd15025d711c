package json;

import app.reflect2.JsonAdapterFactory;
import app.reflect.ReflectKt;
import app.dispatch.AppSdkUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

import model.CartItemLambdaB;

public final class RelationshipAdapterFactory implements JsonAdapterFactory {
    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi, JsonAdapter.Factory factory) {
        // Only CartItemLambdaB gets a RelationshipJsonAdapter. Subclasses and other types return
        // null.
        if (AppSdkUtils.isEmptySet(type, "type", annotations, "annotations") && ReflectKt.getRawClass(type).equals(CartItemLambdaB.class)) {
            return new RelationshipJsonAdapter(moshi);
        }
        return null;
    }
}
