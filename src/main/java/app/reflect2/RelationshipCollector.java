/*
 * Gathers the objects a resource points to through fields marked ToOne or ToMany, reading each
 * field by reflection via GeneralUtils and keying every non-null value or collection element by
 * ResourceKeys.keyOf. To-one fields are scanned first, then to-many fields, and the LinkedHashMap
 * keeps that insertion order.
 */
package app.reflect2;

import app.image.GeneralUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import taldarel.ToMany;
import taldarel.ToOne;

public final class RelationshipCollector {
    public static final LinkedHashMap collectRelationships(Object resource) {
        LinkedHashMap relationships = new LinkedHashMap();
        Iterator fieldAnnotationIterator = ((ArrayList<FieldAnnotation>) GeneralUtils.findAnnotatedFields(resource, ToOne.class)).iterator();

        while(fieldAnnotationIterator.hasNext()) {
            FieldAnnotation fieldAnnotation = (FieldAnnotation)fieldAnnotationIterator.next();
            Field field = fieldAnnotation.field;
            Object fieldValue = GeneralUtils.getFieldValue(field, resource);
            // Null to-one fields are skipped rather than stored under a key.
            if (fieldValue != null) {
                String key = ResourceKeys.keyOf(fieldValue);
                // Two values with the same key keep one entry: the later value replaces the
                // earlier, but the entry keeps its first position.
                relationships.put(key, fieldValue);
            }
        }

        fieldAnnotationIterator = ((ArrayList<FieldAnnotation>) GeneralUtils.findAnnotatedFields(resource, ToMany.class)).iterator();

        while(fieldAnnotationIterator.hasNext()) {
            FieldAnnotation fieldAnnotation = (FieldAnnotation)fieldAnnotationIterator.next();
            Field field = fieldAnnotation.field;
            Object fieldValue = GeneralUtils.getFieldValue(field, resource);
            if (fieldValue == null) {
                continue;
            }

            if (fieldValue instanceof Collection) {
                for (Object element : (Iterable) fieldValue) {
                    // Null elements inside a to-many collection are dropped.
                    if (element != null) {
                        relationships.put(ResourceKeys.keyOf(element), element);
                    }
                }
                continue;
            }

            // Any non-null to-many value that is not a Collection aborts the whole call with an
            // IllegalStateException.
            String message = "Class [" + resource.getClass().getSimpleName() + "] has field [" + fieldAnnotation.field.getName() + "] annotated with [ToMany] that is of non-collection type [" + fieldValue.getClass().getSimpleName() + "].\nTo-many relationship fields should be of type Collection or List.";
            throw new IllegalStateException(message);
        }

        return relationships;
    }
}
