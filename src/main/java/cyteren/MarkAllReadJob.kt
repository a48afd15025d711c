/*
 * Has the count source mark all notifications read and sends the result state to onCountResult,
 * which reloads the feed or shows an error.
 */
package cyteren

class MarkAllReadJob(private val viewModel: CyteRenViewModel) {

    suspend fun run() {
        viewModel.execute({ countResult ->
            viewModel.onCountResult(countResult)
        }, {
            viewModel.repository.countSource.markAllAsRead()
        })
    }
}
