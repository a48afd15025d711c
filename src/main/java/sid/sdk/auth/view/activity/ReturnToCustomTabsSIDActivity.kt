/*
 * Provides an internal activity that closes itself as soon as it is created, without setting any
 * layout.
 */
package sid.sdk.auth.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

internal class ReturnToCustomTabsSIDActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
