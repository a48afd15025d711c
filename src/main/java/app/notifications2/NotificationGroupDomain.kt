/*
 * Groups notifications under one send date and precomputes a display label for that date.
 */
package app.notifications2

import java.util.Date
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

data class NotificationGroupDomain(
  val id : String,
  val notifications : List<NotificationDomain>,
  val sendDate : DateTime){
  /**
   * The label omits the year for dates in the current year and includes it otherwise.
   */
  val dateLabel = if (sendDate.isThisYear()) sendDate.getDayMonthLiteralString() else sendDate.getDayMonthYearLiteralString()
  companion object{
    // Sample group of five notifications: the base sample plus four copies that differ only in id
    // and body. The group date is taken at creation, so its label uses the current-year form.
    val sampleGroup = NotificationGroupDomain("20",
      listOf(NotificationDomain.sampleNotification,
        NotificationDomain.sampleNotification.copy(id="2", body="Ну пожалуйста, хотябы на Переплёт!"),
        NotificationDomain.sampleNotification.copy(id="3", body="Или на Закладку!"),
        NotificationDomain.sampleNotification.copy(id="4", body="Гоголь-Моголь?"),
        NotificationDomain.sampleNotification.copy(id="5", body="Ладно, идите на ЛитРес!"),
      ),
      DateTime(Date())
    )
  }
}
