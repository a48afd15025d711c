package app.ui.sizing

/** The colours local under the holder names some screens use: ColorsLocal.local, ColorLocals.colors, AppColorsLocal.local. */
object ColorsLocal {
    @JvmField val colors = LocalAppColors
    @JvmField val local = LocalAppColors
}

/** The shapes local under the holder names some screens use: ShapesLocal.local, AppShapesLocal.local. */
object ShapesLocal {
    @JvmField val local = LocalAppShapes
}
