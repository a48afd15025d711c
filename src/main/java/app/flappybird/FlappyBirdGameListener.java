/*
 * Single-method callback contract that receives a FlappyBirdGameFragment instance.
 */
package app.flappybird;

import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment;

public interface FlappyBirdGameListener {
    void onFlappyBirdGameAttached(FlappyBirdGameFragment gameFragment);
}
