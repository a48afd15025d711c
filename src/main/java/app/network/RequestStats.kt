package app.network

/** What one finished network request reports to HMS analytics (MiscUtils.toReportMap). */
class RequestStats(
    val url: String?,
    val exception: Exception? = null,
    val errorCode: Int = 0,
    val exceptionName: String? = null,
    val reqStartTime: Long = 0L,
    val reqEndTime: Long = 0L,
    val reqTotalTime: Long = reqEndTime - reqStartTime,
)
