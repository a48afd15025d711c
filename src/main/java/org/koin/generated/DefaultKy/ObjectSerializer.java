package org.koin.generated.DefaultKy;

import Ce.L_2;
import kotlinx.serialization.internal.StringSerializer;

import Formatting.ObjectPrinter;

import java.util.Map;

/**
 * The class holds only static methods and is abstract, so it is used without creating an instance.
 */
public abstract class ObjectSerializer {

  // Serializes the event with its Kotlin serializer first and falls back to Gson; returns "" if both fail.
  public static String toJson(AnalyticsEvent analyticsEvent) {
    Object result;
    // The first matching instanceof decides which Companion serializer is used. A subtype placed
    // after its supertype in this chain would never reach its own branch.
    if (analyticsEvent instanceof ButtonShow) {
      try {
          De.b json = JsonConfig.getJson();
          // Calling getClass() on a null Json throws a NullPointerException inside this try. A
          // missing Json instance is therefore caught like any other failure, and the Gson
          // fallback still runs.
          json.getClass();
          result = json.b(ButtonShow.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          // Exceptions are not rethrown. The catch stores its value in result, so the single check
          // below handles both a thrown error and a non-string outcome.
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      // The Kotlin failure is logged even when Gson then succeeds. A type that always needs the
      // fallback therefore writes one log entry per call.
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", ButtonShow.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      // Only a non-null string ends the method at this point. A failure or a null result moves on
      // to the Gson attempt.
      if (serialized != null) {
        return serialized;
      }
      try {
          // result is reused here. From this point it holds the Gson outcome, and the Kotlin one
          // is no longer available.
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      // A failed Gson outcome becomes null here and is logged with its cause. A plain null result
      // is logged the same way.
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", ButtonShow.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
        // If Gson also gives no string, control leaves the if-chain and the method returns ""
        // instead of null or an exception.
        return gsonSerialized;
      }
    } else if (analyticsEvent instanceof ButtonClick) {
      // This branch repeats the two steps of the ButtonShow branch. When adding a type, copy a
      // whole block and change the serializer and the class in both log calls together, or the
      // logs will name the wrong type.
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(ButtonClick.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", ButtonClick.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", ButtonClick.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
        return gsonSerialized;
      }
    } else if (analyticsEvent instanceof AuthResult) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(AuthResult.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", AuthResult.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", AuthResult.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
        return gsonSerialized;
      }
    } else if (analyticsEvent instanceof OtherAuthModel) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(OtherAuthModel.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", OtherAuthModel.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", OtherAuthModel.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
        return gsonSerialized;
      }
    } else if (analyticsEvent instanceof ButtonBlockedData) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(ButtonBlockedData.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", ButtonBlockedData.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", ButtonBlockedData.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
        return gsonSerialized;
      }
    } else if (analyticsEvent instanceof ErrorEvent) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(ErrorEvent.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      // The ternary is written the other way round here but yields the same value: the string on
      // success and null on failure.
      String serialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", ErrorEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", ErrorEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof ProfitsEvent) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(ProfitsEvent.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", ProfitsEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", ProfitsEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof App2AppDialogModel) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(App2AppDialogModel.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", App2AppDialogModel.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", App2AppDialogModel.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof RootShow) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(RootShow.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", RootShow.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", RootShow.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof HotKeyEvent) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(HotKeyEvent.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", HotKeyEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", HotKeyEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof UserInfoEvent) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(UserInfoEvent.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", UserInfoEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", UserInfoEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof PopupEvent) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(PopupEvent.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", PopupEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", PopupEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof PopupErrorEvent) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(PopupErrorEvent.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", PopupErrorEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", PopupErrorEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof OpenWebViewForAuth) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(OpenWebViewForAuth.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", OpenWebViewForAuth.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", OpenWebViewForAuth.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof AdaptiveEvent) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(AdaptiveEvent.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", AdaptiveEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", AdaptiveEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof NativeWebViewForAuthEvent) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(NativeWebViewForAuthEvent.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", NativeWebViewForAuthEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", NativeWebViewForAuthEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof NativeWebViewErrorForAuth) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(NativeWebViewErrorForAuth.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", NativeWebViewErrorForAuth.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", NativeWebViewErrorForAuth.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof WebViewErrorForAuth) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(WebViewErrorForAuth.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", WebViewErrorForAuth.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", WebViewErrorForAuth.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof LogUIDAuth) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(LogUIDAuth.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", LogUIDAuth.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", LogUIDAuth.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof OffersEvent) {
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(OffersEvent.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", OffersEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", OffersEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else {
      // ProvenEvent is checked last, in the else, after every other listed type has been ruled
      // out.
      if (!(analyticsEvent instanceof ProvenEvent)) {
        // Null events also reach this throw, because instanceof is false for null. Any
        // AnalyticsEvent subtype without its own branch above ends up here instead of being
        // serialized.
        throw new Jd.l_2();
      }
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          result = json.b(ProvenEvent.Companion.serializer(), analyticsEvent);
      } catch (Throwable th) {
          result = Jd.q_2.a(th);
      }
      String serialized = (String) (Jd.p_2.b(result) ? null : result);
      if (Jd.p_2.b(result) || serialized == null) {
        Throwable cause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", ProvenEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGson().k(analyticsEvent);
      } catch (final Throwable th) {
          result = Jd.q_2.a(th);
      }
      String gsonSerialized = (String) (!Jd.p_2.b(result) ? result : null);
      if (Jd.p_2.b(result) || gsonSerialized == null) {
        Throwable gsonCause = Jd.p_2.a(result);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", ProvenEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    }
    // This is reached only after both serializers failed for one of the listed types. An unlisted
    // type or a null event throws before getting here.
    return "";
  }

  // Serializes the event as its base type, parses it back into a map and drops the "type" discriminator.
  public static Map toMap(AnalyticsEvent analyticsEvent) {
    Object result;
    try {
        De.b json = JsonConfig.getJson();
        json.getClass();
        // This uses the base-type serializer, not the per-type ones from toJson. This path
        // therefore needs no branch per event class.
        result = json.b(AnalyticsEvent.Companion.serializer(), analyticsEvent);
    } catch (Throwable th) {
        result = Jd.q_2.a(th);
    }
    // failed is true only when the catch stored its value. A null returned without an exception
    // leaves it false but still fails the null check below, which logs as well.
    boolean failed = result instanceof Jd.p_2.a_2;
    Object parsed = null;
    String serialized = (String) (failed ? null : result);
    if (failed || serialized == null) {
      Throwable cause = Jd.p_2.a(result);
      LogSupport.ErrorLogger.log(ObjectPrinter.describe("Kotlin serializer couldn't serialize ", AnalyticsEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
    }
    if (serialized == null) {
      Object gsonResult;
      try {
          // Gson runs only when the Kotlin step gave no string. Its output goes through the same
          // decode steps below, so whatever keys it writes end up in the map.
          gsonResult = JsonConfig.getGson().k(analyticsEvent);
      } catch (Throwable th) {
          gsonResult = Jd.q_2.a(th);
      }
      boolean gsonFailed = gsonResult instanceof Jd.p_2.a_2;
      serialized = (String) (gsonFailed ? null : gsonResult);
      if (gsonFailed || serialized == null) {
        Throwable gsonCause = Jd.p_2.a(gsonResult);
        LogSupport.ErrorLogger.log(ObjectPrinter.describe("Gson couldn't serialize ", AnalyticsEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (serialized == null) {
        // When both encoders fail, serialized becomes "" instead of staying null. The decode steps
        // and the log calls below therefore always receive a String.
        serialized = "";
      }
    }
    Object decoded;
    if (je.o_2.r0(serialized)) {
      decoded = null;
    } else {
      Object result2;
      try {
          De.b json = JsonConfig.getJson();
          json.getClass();
          // decoded takes the result only when it is not a failure. A null from the decoder is
          // treated as a failure too and is logged.
          result2 = json.a(serialized, ze.a_2.a(new L_2<>(StringSerializer.INSTANCE)));
      } catch (Throwable th) {
          result2 = Jd.q_2.a(th);
      }
      boolean decodeFailed = result2 instanceof Jd.p_2.a_2;
      if (decodeFailed) {
        decoded = null;
      } else {
        decoded = result2;
      }
      if (decodeFailed || decoded == null) {
        Throwable cause = Jd.p_2.a(result2);
        // The whole serialized string goes into the log message, so the entry grows with the size
        // of the event.
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't deserialize ", Map.class, " - ", serialized, " \nCause: "), cause, "PARSER", false, 12);
      }
    }
    if (decoded == null) {
      // The same je.o_2.r0 test also guards the Kotlin decode above. A string it rejects skips
      // both decoders, writes no log entry and ends with the default map below.
      if (!je.o_2.r0(serialized)) {
        Object result3;
        try {
            // Gson decoding runs only after the Kotlin decode gave nothing. Its result is kept in
            // parsed only when it is not a failure, and a null result is still logged.
            result3 = JsonConfig.getGson().d(Map.class, serialized);
        } catch (final Throwable th) {
            result3 = Jd.q_2.a(th);
        }
        boolean gsonDecodeFailed = result3 instanceof Jd.p_2.a_2;
        if (!gsonDecodeFailed) {
          parsed = result3;
        }
        if (gsonDecodeFailed || parsed == null) {
          Throwable gsonCause = Jd.p_2.a(result3);
          LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't deserialize ", Map.class, " - ", serialized, " \nCause: "), gsonCause, "PARSER", false, 12);
        }
      }
    } else {
      // Both decoders feed parsed, so the cast below deals with a single value whichever path
      // succeeded.
      parsed = decoded;
    }
    Map map = (Map) parsed;
    if (map != null) {
      // Only the top-level "type" key is removed, and only from a map that one of the decoders
      // produced. That map is changed in place and then returned.
      map.remove("type");
    } else {
      // Every path where neither decoder produced a map ends here. The method returns Kd.w_2.a in
      // place of null.
      map = Kd.w_2.a;
    }
    return map;
  }
}
