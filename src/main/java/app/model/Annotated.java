/*
 * Declares read-only queries over a described type: its qualified name, its SerialKind and flags,
 * and indexed element names, annotations and nested descriptors, with indexOf mapping a name back
 * to its index.
 */
package app.model;

import java.lang.annotation.Annotation;
import java.util.List;

public interface Annotated {

    String getName(int index);

    List<Annotation> getAnnotations();

    int indexOf(String name);

    SerialKind getKind();

    boolean isInline();

    List<Annotation> getParameterAnnotations(int index);

    int size();

    boolean isVararg();

    Annotated getElement(int index);

    String getFqName();

    boolean isParameterInline(int index);
}
