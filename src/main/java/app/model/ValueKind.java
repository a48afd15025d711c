/*
 * Enumerates the value kinds of SerialKind as final nested classes, each holding a shared
 * INSTANCE: null, boolean, four integer widths, two floating-point widths and char.
 */
package app.model;

public abstract class ValueKind extends SerialKind {

    public static final class Null extends ValueKind {
        public static final ValueKind.Null INSTANCE = new ValueKind.Null();
    }

    /**
     * Inside this file, the nested names Boolean, Long, Byte, Short, Float and Double shadow the
     * java.lang types, so any use of those simple names here means the nested classes unless it is
     * fully qualified.
     */
    public static final class Boolean extends ValueKind {
        public static final ValueKind.Boolean INSTANCE = new ValueKind.Boolean();
    }

    public static final class Int extends ValueKind {
        public static final ValueKind.Int INSTANCE = new ValueKind.Int();
    }

    public static final class Long extends ValueKind {
        public static final ValueKind.Long INSTANCE = new ValueKind.Long();
    }

    public static final class Byte extends ValueKind {
        public static final ValueKind.Byte INSTANCE = new ValueKind.Byte();
    }

    public static final class Short extends ValueKind {
        public static final ValueKind.Short INSTANCE = new ValueKind.Short();
    }

    public static final class Float extends ValueKind {
        public static final ValueKind.Float INSTANCE = new ValueKind.Float();
    }

    public static final class Double extends ValueKind {
        public static final ValueKind.Double INSTANCE = new ValueKind.Double();
    }

    public static final class Char extends ValueKind {
        public static final ValueKind.Char INSTANCE = new ValueKind.Char();
    }
}
