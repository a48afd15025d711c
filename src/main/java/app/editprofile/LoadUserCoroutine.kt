package app.editprofile

class LoadUserCoroutine(
    private val viewModel: EditProfileViewModel
) {
    /**
     * Failures go to onLoadUserError rather than to the save error handler.
     */
    suspend fun run() {
        viewModel.execute(
            block = {
                viewModel.loadUserWithAddress()
            },
            onError = viewModel::onLoadUserError
        )
    }
}
