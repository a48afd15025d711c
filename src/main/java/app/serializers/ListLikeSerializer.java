/*
 * Supplies the element-by-element encoding and decoding shared by list-like collection
 * serializers, delegating each element to one element serializer. Subclasses provide
 * insertElement, and the inherited collection helpers supply the size, the iteration and the
 * descriptor.
 */
package app.serializers;

import app.fieldaccess.FieldReader;
import app.fieldaccess.FieldWriter;
import app.fieldaccess.ValueWriter;
import app.model.Annotated;

import java.util.Iterator;

import serialization.ValueSerializer;

public abstract class ListLikeSerializer<Element, Collection, Builder> extends CollectionCodec<Element, Collection, Builder> {
    public final ValueSerializer<Element> elementSerializer;

    public abstract void insertElement(Builder builder, int i, Element r);

    public ListLikeSerializer(ValueSerializer valueSerializer) {
        this.elementSerializer = valueSerializer;
    }

    @Override
    public void readElement(FieldReader fieldReader, int i, Object obj) {
        // Decodes the element at position i and inserts it into the builder at that same position.
        insertElement((Builder) obj, i, (Element) fieldReader.decodeSerializableElement(getDescriptor(), i, this.elementSerializer, null));
    }

    @Override
    public void serialize(ValueWriter valueWriter, Collection collection) {
        // The size is read once up front; the iterator must yield at least that many elements, or
        // next fails.
        int sizeOf = sizeOf(collection);
        Annotated descriptor = getDescriptor();
        FieldWriter beginStructure = valueWriter.beginStructure(descriptor);
        Iterator<Element> collectionIterator = collectionIterator(collection);
        for (int i = 0; i < sizeOf; i++) {
            beginStructure.encodeSerializableElement(getDescriptor(), i, this.elementSerializer, collectionIterator.next());
        }
        // Ends the structure with the same descriptor that opened it.
        beginStructure.endStructure(descriptor);
    }
}
