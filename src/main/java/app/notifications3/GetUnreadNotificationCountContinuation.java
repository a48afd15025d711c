/*
 * Resumption frame for NotificationRepository.getUnreadCount: on resume, invokeSuspend stores the
 * awaited value in result and calls getUnreadCount again, passing this frame as its only argument.
 */
package app.notifications3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.notifications.NotificationsRepository", f = "NotificationsRepository.kt", l = 52, m = "getUnreadNotificationCount")
public final class GetUnreadNotificationCountContinuation extends ContinuationImpl
{
	public final NotificationRepository repository;
	public int flags;
	public Object result;
	
	public GetUnreadNotificationCountContinuation(NotificationRepository repository, Continuation continuation)
	{
		super(continuation);
		this.repository = repository;
	}
	
	// Re-enters the suspend function with the resumed result.
	@Override
	public final Object invokeSuspend(Object obj)
	{
		result = obj;
		// Each resume ORs in the top bit, Integer.MIN_VALUE, so flags is negative after any
		// resume, whatever its lower bits hold.
		flags |= 0x80000000;
		return repository.getUnreadCount(this);
	}
}
