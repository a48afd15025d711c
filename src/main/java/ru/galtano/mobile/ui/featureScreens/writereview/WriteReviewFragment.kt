/*
 * Hosts the Compose review-writing screen and forwards user actions to WriteReviewViewModel. It
 * adds photos to the view model from either the system photo picker or the camera. For the camera,
 * a granted permission calls launchCamera, which creates a temporary JPEG, stores its content Uri
 * in photoUri and hands it to TakePicture; on success that stored Uri is passed to the view model.
 * Effects from the view model either post a fragment result and navigate up, or show an error
 * snackbar.
 */
package ru.galtano.mobile.ui.featureScreens.writereview

import android.net.Uri
import android.os.Environment
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import feature.flags.ReviewPhotosFlag
import app.writereview.PostResult
import app.writereview.WriteReviewCallbacks
import ru.galtano.mobile.ui.base.BaseFragment
import app.snackbar.SnackbarType
import systembars.SystemBarsController
import timber.log.Timber
import writereview.WriteReviewScreen
import writereview.WriteReviewViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class WriteReviewFragment : Hilt_WriteReviewFragment<PostResult, WriteReviewViewModel>() {

    /**
     * Holds the Uri of the last file handed to the camera, because the TakePicture callback
     * receives only a success flag.
     */
    @JvmField var photoUri: Uri? = null

    override val viewModel by viewModels<WriteReviewViewModel>()

    override val systemBarsController: SystemBarsController = SystemBarsController.Default

    /**
     * Decides whether WriteReviewScreen shows its photo action buttons.
     */
    @Inject
    lateinit var reviewPhotoFeatureFlag: ReviewPhotosFlag

    /**
     * Launchers are registered as fields, at construction, because activity result registration
     * must happen before the fragment starts; an empty list means nothing was picked and is
     * ignored.
     */
    @JvmField val pickMedia = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) {
            viewModel.addPhotos(uris)
        }
    }

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            photoUri?.let { viewModel.addPhotos(listOf(it)) }
        }
    }

    /**
     * A denied permission does nothing, so the camera never opens.
     */
    @JvmField val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            launchCamera()
        }
    }

    @Composable
    override fun Content() {
        // Recomposes the screen each time the view model's state flow emits.
        val state by viewModel.stateHolder.stateFlow.collectAsState()

        WriteReviewScreen(
            state = state,
            snackbarHostState = snackbarHost,
            showActionButtons = reviewPhotoFeatureFlag.isEnabled(),
            callbacks = WriteReviewCallbacks(
                onBackClick = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                onReviewChange = viewModel::handleReviewChange,
                onSendReviewClick = viewModel::handleSendReviewClick,
                onThanksForReviewBottomSheetDismiss = viewModel::handleThanksForReviewDismiss,
                onRatingButtonClick = viewModel::handleRatingButtonClick,
                onAddPhotoClick = {
                    pickMedia.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                },
                onPhotoCrossClick = viewModel::handleDeletePhoto,
                onPhotoReloadClick = viewModel::handleReloadPhoto
            )
        )
    }

    override fun handleEffect(result: PostResult) {
        when (result) {
            is PostResult.PostResultAndNavBack -> {
                // Posts the value 1 under WRITE_REVIEW_RESULT_KEY on the activity's fragment
                // manager, so a listener registered there for that key is notified before this
                // screen is popped.
                requireActivity().supportFragmentManager.setFragmentResult("WRITE_REVIEW_RESULT_KEY",
                    bundleOf(
                        Pair("WRITE_REVIEW_RESULT_KEY", 1)
                    )
                )
                findNavController().navigateUp()
            }

            is PostResult.PostResultError -> showSnackbar(result.message, SnackbarType.ERROR)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp plus the random part that createTempFile adds keeps names unique; if
        // getExternalFilesDir returns null, createTempFile falls back to the default temporary
        // directory.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * Called from the permission callback once camera access is granted.
     */
    fun launchCamera() {
        // Any failure while creating the file or its Uri is logged, the camera is not launched,
        // and photoUri keeps its previous value.
        try {
            val imageFile = createImageFile()
            // The Uri is kept so the TakePicture result can refer to the captured image
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                imageFile
            )
            // Must be set before launch so that the result callback sees this file's Uri.
            photoUri = uri
            takePictureLauncher.launch(uri)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
