/*
 * Base type with one stateless singleton subtype, Idle, shared through INSTANCE.
 */
package app.city2;

public abstract class CitySelectState {
    public static final class Idle extends CitySelectState {
        public static final CitySelectState.Idle INSTANCE = new CitySelectState.Idle();
    }
}
