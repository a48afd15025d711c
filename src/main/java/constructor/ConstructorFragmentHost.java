package constructor;

import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment;

/**
 * Receives the ConstructorFragment; attachFragment is its only method.
 */
public interface ConstructorFragmentHost {
    void attachFragment(ConstructorFragment constructorFragment);
}
