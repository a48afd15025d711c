/*
 * Continuation for outer.getRegisteredSubscribers: its fields keep that call's iterator, current
 * name, scope owner, maps and key across a suspension, and invokeSuspend stores the result and
 * re-enters the call with this object.
 */
package session;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendContinuation;

import java.util.Iterator;
import java.util.Map;

import scope.ScopeOwner;

@DebugMetadata(
   c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies",
   f = "FirebaseSessionsDependencies.kt",
   l = {124},
   m = "getRegisteredSubscribers$com_google_firebase_firebase_sessions"
)
public final class RegisteredSubscribersContinuation extends SuspendContinuation {
   public Iterator iterator;
   public SessionSubscriber.Name subscriberName;
   public ScopeOwner scopeOwner;
   public Map resultMap;
   public Object result;
   public Object key;
   public Map subscribers;
   public int stateFlags;
   public final SessionsDependencies outer;

   public RegisteredSubscribersContinuation(SessionsDependencies outer, SuspendContinuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit, which in Kotlin's coroutine convention tells the callee it is resuming
      // this continuation.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.outer.getRegisteredSubscribers(this);
   }
}
