package app.core2;

public final class ViewConstants {

    /**
     * Created once at class load and shared by every reader.
     */
    public static final A3.b defaultConfig = new A3.b(17);
}
