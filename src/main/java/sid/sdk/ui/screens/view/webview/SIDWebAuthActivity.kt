package sid.sdk.ui.screens.view.webview

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import org.koin.generated.DefaultKy.I1IIIIIII1III
import org.koin.generated.DefaultKy.IIIIIIlIlIIIIIII
import org.koin.generated.DefaultKy.IIlIIIIIIIIlIII
import org.koin.generated.DefaultKy.ll1lllIl1lll
import org.koin.generated.DefaultKy.lll1ll1llll
import org.koin.generated.DefaultKy.lllIlllllllll
import org.koin.generated.DefaultKy.llll1I1llllll
import org.koin.generated.DefaultKy.llllllIllllllll

internal class SIDWebAuthActivity : AppCompatActivity() {

    /**
     * Stays empty until onCreate reads the intent extra.
     */
    var extraValue: String = ""

    val viewModel: llll1I1llllll by lazy(LazyThreadSafetyMode.SYNCHRONIZED, I1IIIIIII1III.do__2)

    private val smsReceiver: Any by lazy(LazyThreadSafetyMode.SYNCHRONIZED, lll1ll1llll.do__2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lllIlllllllll.do__2(this)

        // Locks the screen to portrait for this activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        // The block only runs when the availability check reports success (0).
        runCatching {
            val onPlayServicesAvailable = llllllIllllllll(this)
            // Any exception from the check or the callback is swallowed by runCatching, so it
            // never stops onCreate.
            if (n7.c_2.d.b(this, n7.d_2.a) == 0) {
                onPlayServicesAvailable.invoke()
            }
        }

        // Without this extra the activity finishes and logs, and the early return skips
        // setContent, so no UI is composed.
        extraValue = intent.getStringExtra("SIDWebAuthActivity") ?: run {
            finish()

            Log.e("SIDWebAuthActivity", "Используйте SIDWebAuthActivity.newInstance() для открытия Activity.")

            return
        }

        setContent {
            ll1lllIl1lll(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            // The flag is set first so it still takes effect if unregistering throws and
            // runCatching ends the block.
            IIlIIIIIIIIlIII.if__2 = true
            LocalBroadcastManager
                .getInstance(this@SIDWebAuthActivity)
                .unregisterReceiver(IIlIIIIIIIIlIII.for_.value)
        }
    }

    override fun onStart() {
        super.onStart()

        // Repeats the same check on every start, not only on the first creation.
        runCatching {
            val onPlayServicesAvailable = IIIIIIlIlIIIIIII(this)
            if (n7.c_2.d.b(this, n7.d_2.a) == 0) {
                onPlayServicesAvailable.invoke()
            }
        }
    }
}
