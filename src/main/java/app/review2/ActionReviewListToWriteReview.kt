package app.review2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.writereview.model.WriteReviewArgs

/** Review list -> write review (action_review_list_to_write_review); the args go under "data" as the write-review screen reads them. */
data class ActionReviewListToWriteReview(val data: WriteReviewArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_review_list_to_write_review
    override val arguments: Bundle get() = bundleOf("data" to data)
}
