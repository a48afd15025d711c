package app.editprofile

class LoadUserCoroutine(
    private val viewModel: UserInfoViewModel
) {
    /**
     * The result goes to onLoadUserResult rather than to the save result handler.
     */
    suspend fun run() {
        viewModel.execute(
            onResult = viewModel::onLoadUserResult,
            block = {
                viewModel.loadUserWithAddress()
            },
        )
    }
}
