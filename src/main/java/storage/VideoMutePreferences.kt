package storage

import android.content.Context
import android.content.SharedPreferences

/** Whether product videos start muted, kept across sessions. */
class VideoMutePreferences(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("VIDEO_MUTE_PREFS_FILE_NAME", Context.MODE_PRIVATE)
}
