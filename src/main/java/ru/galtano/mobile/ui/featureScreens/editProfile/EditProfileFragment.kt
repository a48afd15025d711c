/*
 * Shows the edit-profile Compose screen and links each user action to a UserInfoViewModel method.
 * It also reacts to the navigation events the view model emits. The screen redraws from the view
 * model's state flow. Both system and on-screen back presses go through viewModel.onBack, and the
 * NavBack event that follows sends a result and pops the back stack.
 */
package ru.galtano.mobile.ui.featureScreens.editProfile

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.extensions.addBackPressCallback
import dagger.hilt.android.AndroidEntryPoint
import editprofile.EditProfileActions
import editprofile.EditProfileNavEvent
import editprofile.EditProfileState
import app.editprofile.EditProfileScreen
import app.editprofile.UserInfoViewModel
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment<EditProfileNavEvent, UserInfoViewModel>() {

    override val viewModel: UserInfoViewModel by viewModels()

    @Composable
    override fun Content() {
        // collectAsState subscribes to the state flow, so each new state recomposes the screen
        // with the latest snapshot.
        val data = viewModel.stateHolder.state.collectAsState().value

        EditProfileScreen(
            data,
            snackbarHost,
            actions = EditProfileActions(
                onSaveClick = viewModel::editProfileUseCase,
                onRefresh = viewModel::onRefresh,
                onBackPressed = viewModel::onBack,
                changeName = viewModel::changeName,
                changeSurname = viewModel::changeSurname,
                changeSecondName = viewModel::changeSecondName,
                changeEmail = viewModel::changeEmail,
                changeBirthday = viewModel::changeBirthday,
                onHelpClick = viewModel::onHelpClick,
            ),
        )
    }

    /**
     * Handles each event emitted by the view model, so leaving the screen happens only once the
     * view model sends NavBack.
     */
    override fun handleEffect(sideEffect: EditProfileNavEvent) {
        when (sideEffect) {
            is EditProfileNavEvent.NavBack -> {
                closeWithResult()
            }
            is EditProfileNavEvent.NavHelp -> {
                // Help opens the site's feedback page
                openLink(
                    buildString {
                        append("https://www.shop.example")
                        if (!"feedback".startsWith("/")) {
                            append("/")
                        }
                        append("feedback")
                    }
                )
            }
            is EditProfileNavEvent.ShowSnackbar -> {
                showSnackbar(sideEffect.message, sideEffect.type)
            }
        }
    }

    /**
     * Sends RESULT_UPDATE_USER on the activity's fragment manager under EDIT_USER_RESULT_KEY, so a
     * listener registered there with that key gets it, and then pops this screen. Any NavBack
     * event sends this result.
     */
    fun closeWithResult() {
        val result = Bundle()
        result.putInt(EDIT_USER_RESULT_KEY, RESULT_UPDATE_USER)
        requireActivity().supportFragmentManager
            .setFragmentResult(EDIT_USER_RESULT_KEY, result)

        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes the system back button to the view model instead of popping directly, so it takes
        // the same NavBack path as the on-screen back action and the result is still sent.
        addBackPressCallback {
            viewModel.onBack()
        }
    }

    companion object {
        private const val RESULT_UPDATE_USER = 1
        /**
         * Serves both as the request key of the fragment result and as the bundle key holding
         * RESULT_UPDATE_USER.
         */
        private const val EDIT_USER_RESULT_KEY = "EDIT_USER_RESULT_KEY"
    }
}
