/*
 * Declares one callback that builds a Moshi JSON adapter for a type and its annotations, given the
 * next factory.
 */
package app.reflect2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public interface JsonAdapterFactory {
    JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi, JsonAdapter.Factory next);
}
