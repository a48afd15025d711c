/*
 * Builds JSON adapters for values declared as Object that carry PolymorphicResource, handing them
 * to a PolymorphicJsonAdapter built from the stored subtypes and labels. For every other request
 * create returns null, which Moshi treats as a pass to its next factory.
 */
package json;

import app.reflect2.JsonAdapterFactory;
import app.reflect.ReflectKt;
import app.dispatch.AppSdkUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import taldarel.internal.PolymorphicResource;

public final class PolymorphicAdapterFactory implements JsonAdapterFactory {
    public final List<Type> subtypes;
    public final List<String> typeLabels;

    public PolymorphicAdapterFactory(List<? extends Type> subtypes, List<String> typeLabels) {
        // Unchecked cast so the wildcard list can be stored as List<Type>; the caller's list is
        // kept, not copied.
        this.subtypes = (List<Type>) subtypes;
        this.typeLabels = typeLabels;
    }

    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi, JsonAdapter.Factory factory) {
        boolean isPolymorphic;
        boolean matches;
        if (!AppSdkUtils.isEmptySet(type, "type", annotations, "annotations")) {
            if (Types.nextAnnotations(annotations, PolymorphicResource.class) != null) {
                isPolymorphic = true;
            } else {
                isPolymorphic = false;
            }

            // Needs both conditions: an annotated concrete class or an unannotated Object falls
            // through to null.
            if (ReflectKt.getRawClass(type).equals(Object.class) && isPolymorphic) {
                matches = true;
            } else {
                matches = false;
            }

            if (matches) {
                return new PolymorphicJsonAdapter(moshi, this.subtypes, this.typeLabels);
            }
        }

        return null;
    }
}
