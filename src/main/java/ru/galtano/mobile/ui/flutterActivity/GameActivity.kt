package ru.galtano.mobile.ui.flutterActivity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Host of the "60 seconds" game, opened from the game_60seconds link by a signed-in user. The game
 * itself is a Flutter module that is not part of this build, so the screen opens without it.
 */
class GameActivity : AppCompatActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, GameActivity::class.java))
        }
    }
}
