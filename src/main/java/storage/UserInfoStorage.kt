/*
 * Reads the stored user info from private shared preferences as Moshi JSON.
 */
package storage

import android.content.Context
import com.squareup.moshi.Moshi
import ru.galtano.mobile.domain.user.model.UserInfoDomain

class UserInfoStorage(context: Context, val moshi: Moshi) {

    companion object {

        private val USER_DATA_FILE_NAME = "USER_DATA_FILE_NAME"
        private val USER_DATA_KEY = "USER_DATA_KEY"
    }

    val preferences = context.getSharedPreferences(USER_DATA_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when nothing is stored; otherwise parses the JSON into UserInfoDomain.
     */
    fun getUserInfo() =
        preferences.getString(USER_DATA_KEY, null)?.let {
            moshi.adapter(UserInfoDomain::class.java).fromJson(it)
        }
}
