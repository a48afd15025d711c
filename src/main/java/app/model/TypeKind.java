/*
 * Adds two more SerialKind variants, Primitive and Unresolved, and each one holds a shared static
 * INSTANCE.
 */
package app.model;

public abstract class TypeKind extends SerialKind {

    public static final class Primitive extends TypeKind {
        public static final TypeKind.Primitive INSTANCE = new TypeKind.Primitive();
    }

    public static final class Unresolved extends TypeKind {
        public static final TypeKind.Unresolved INSTANCE = new TypeKind.Unresolved();
    }
}
