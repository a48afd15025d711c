package writereview

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import ru.galtano.mobile.ui.featureScreens.writereview.WriteReviewFragment

class WriteReviewResultCallback(private val fragment: WriteReviewFragment) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(result: List<Uri>) {
        // Empty results are dropped, so addPhotos only ever receives at least one Uri.
        if (result.isNotEmpty()) {
            fragment.viewModel.addPhotos(result)
        }
    }
}
