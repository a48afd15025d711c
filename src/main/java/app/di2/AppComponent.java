/*
 * Joins the managers, core services, in-app and UI provider contracts into one component type.
 */
package app.di2;

public interface AppComponent extends Managers, CoreServices, InAppProvider, UiProvider {
}
