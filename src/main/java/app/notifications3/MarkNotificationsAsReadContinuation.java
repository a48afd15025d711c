/*
 * Resumption frame for NotificationRepository.markAsRead: on resume it saves the completed value
 * in result and calls markAsRead with null and this frame. The annotation lists two suspension
 * lines, 39 and 46, and the frame carries a label int beside flags.
 */
package app.notifications3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.notifications.NotificationsRepository", f = "NotificationsRepository.kt", l = {39,
		46}, m = "markNotificationsAsRead")
public final class MarkNotificationsAsReadContinuation extends ContinuationImpl
{
	public final NotificationRepository repository;
	public int flags;
	public Object result;
	public int label;
	
	public MarkNotificationsAsReadContinuation(NotificationRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}
	
	// Re-enters the suspend function with the resumed result.
	@Override
	public final Object invokeSuspend(Object obj)
	{
		result = obj;
		flags |= 0x80000000;
		return repository.markAsRead(null, this);
	}
}
