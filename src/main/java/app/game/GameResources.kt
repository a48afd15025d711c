package app.game

import android.content.Context
import android.content.SharedPreferences

/** The flappy-bird game's stored values: the record score and the days on which bonuses were taken. */
class GameResources(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("FLAPPY_BIRD_PREFS_FILE_NAME", Context.MODE_PRIVATE)
}
