/*
 * Callback contract with one method that receives a FlappyWelcomeFragment.
 */
package app.ui.promo;

import ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome.FlappyWelcomeFragment;

public interface FlappyWelcomeListener {
    void bindFragment(FlappyWelcomeFragment fragment);
}
