/*
 * Abstract state type whose one nested subtype, Initial, carries no data.
 */
package ru.galtano.mobile.ui.featureScreens.debug.velsaVan;

public abstract class VelsaVanState {
    public static final class Initial extends VelsaVanState {}
}
