/*
 * One notification: ids, send time, header and body text, optional type and read flag.
 */
package app.notifications2

import java.util.Date
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

data class NotificationDomain(
  val id : String,
  val contentId : Int,
  val datetime : DateTime,
  val header : String,
  val body : String,
  val notificationType : String?,
  val isRead : Boolean){
  companion object{
    /**
     * Sample instance stamped with the current time when the companion is first initialized.
     */
    val sampleNotification = NotificationDomain("1",2, DateTime(Date()),"Слон","Купите слона в Книголавке, а не в Озоне!",null,false)
  }
}
