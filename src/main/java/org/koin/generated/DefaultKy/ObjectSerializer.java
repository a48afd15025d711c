/*
 * Turns analytics events into either JSON text or a map of keys to values. At every step it tries
 * the Kotlin serialization library first and Gson second. Each attempt runs in a try block that
 * wraps any caught Throwable as a kotlin Result.Failure, so the code can inspect the outcome, log
 * a failure through LogSupport with the PARSER tag, and move to the next strategy instead of
 * throwing. toJson picks a serializer by the event's concrete class and returns the first text
 * either library produces. toMap encodes the event through the AnalyticsEvent serializer, decodes
 * that text back into a map, and removes the "type" key. Both methods fetch the shared Json and
 * Gson instances from JsonConfig on every call and keep no state of their own.
 */
package org.koin.generated.DefaultKy;

import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;


import java.util.Map;

/**
 * Declared abstract with only static methods, so it is used through its class name and cannot be
 * created with new.
 */
public abstract class ObjectSerializer {

  // Serializes the event with its Kotlin serializer first and falls back to Gson; returns "" if both fail.
  public static String toJson(AnalyticsEvent analyticsEvent) {
    // Holds either the String a serializer returned or a Result.Failure wrapping what it threw. In
    // each branch the Kotlin attempt and then the Gson attempt both write to this variable, so
    // every later test reads whichever attempt ran last.
    Object result;
    // The instanceof chain is tested from top to bottom and the first match wins, so if one listed
    // type extends another listed earlier, the earlier branch's serializer is used. A null event
    // matches none of the tests and ends in the else branch at the bottom.
    if (analyticsEvent instanceof ButtonShow) {
      try {
          // The Json instance is looked up from JsonConfig on each call rather than held in a
          // field here, so a change to that shared instance takes effect on the next call.
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          // Calling getClass on a null Json raises a NullPointerException here, inside the try. It
          // then becomes a Failure and the Gson fallback runs, instead of the method throwing.
          json.getClass();
          // Encodes with the serializer generated for ButtonShow itself rather than the
          // AnalyticsEvent serializer that toMap uses. The cast cannot fail because the instanceof
          // test above has already matched.
          result = json.encodeToString(ButtonShow.Companion.serializer(), (ButtonShow) analyticsEvent);
      } catch (Throwable th) {
          // Catching Throwable rather than Exception means errors as well as exceptions become a
          // Failure value, so no encoder problem escapes this block.
          result = ResultKt.createFailure(th);
      }
      // Unwraps the attempt: null for a Failure, otherwise the text that encodeToString returned.
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      // Logs once when the Kotlin attempt produced no text. The cause passed along is the caught
      // Throwable for a Failure, or null when the encoder simply returned null.
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        // The log message is built by MessageFormatter.describe from the prefix, the class literal
        // and the event object itself. The class literal must match the branch's type, or the log
        // names the wrong class.
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", ButtonShow.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      // Returning here skips Gson completely, so Gson output is used only after the Kotlin
      // serializer has thrown or returned null.
      if (serialized != null) {
        return serialized;
      }
      // Fallback step. Gson works from the event's runtime class, so its field names and value
      // shapes for the same event may differ from the Kotlin output.
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          // The Gson failure overwrites the Kotlin result in the same variable, so the Kotlin
          // cause appears only in the first log call above.
          result = ResultKt.createFailure(th);
      }
      // Same unwrap as for the Kotlin attempt: null for a Failure, the text otherwise.
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        // A separate entry from the Kotlin one, so an event that defeats both libraries leaves two
        // log entries, told apart by their prefix text.
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", ButtonShow.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      // If Gson also produced nothing, control leaves the if-chain and reaches the empty-string
      // return at the end of the method.
      if (gsonSerialized != null) {
        return gsonSerialized;
      }
    } else if (analyticsEvent instanceof ButtonClick) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(ButtonClick.Companion.serializer(), (ButtonClick) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        // When copying a branch for a new type, update this class literal together with the
        // serializer above and the Gson log below. Otherwise failures are reported under another
        // type's name.
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", ButtonClick.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", ButtonClick.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
        return gsonSerialized;
      }
    } else if (analyticsEvent instanceof AuthResult) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(AuthResult.Companion.serializer(), (AuthResult) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", AuthResult.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", AuthResult.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
        return gsonSerialized;
      }
    } else if (analyticsEvent instanceof OtherAuthModel) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          // The cast to OtherAuthModel is safe only because the instanceof test on the branch
          // header matched the same class; both must name the same type.
          result = json.encodeToString(OtherAuthModel.Companion.serializer(), (OtherAuthModel) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", OtherAuthModel.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", OtherAuthModel.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
        return gsonSerialized;
      }
    } else if (analyticsEvent instanceof ButtonBlocked) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(ButtonBlocked.Companion.serializer(), (ButtonBlocked) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      // As in the other branches, a Failure and a null return are handled the same way from here
      // on, except that only a Failure supplies a cause to the logger.
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", ButtonBlocked.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", ButtonBlocked.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
        return gsonSerialized;
      }
    } else if (analyticsEvent instanceof ErrorEvent) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(ErrorEvent.Companion.serializer(), (ErrorEvent) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      // Here the ternary tests the negated condition, but it gives the same value as in the other
      // branches: the text on success, null on Failure.
      String serialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", ErrorEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", ErrorEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof ProfitsEvent) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(ProfitsEvent.Companion.serializer(), (ProfitsEvent) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", ProfitsEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
        return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", ProfitsEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof App2AppDialogModel) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          // encodeToString takes the serializer first and the value second; the serializer's type
          // has to match the cast value for the call to compile.
          result = json.encodeToString(App2AppDialogModel.Companion.serializer(), (App2AppDialogModel) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", App2AppDialogModel.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", App2AppDialogModel.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof RootShow) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          // Kotlin output from this branch uses the RootShow serializer's own field names. Gson
          // output from the fallback uses the Java field names on the runtime class, so consumers
          // may see either form.
          result = json.encodeToString(RootShow.Companion.serializer(), (RootShow) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", RootShow.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", RootShow.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof HotKeyEvent) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(HotKeyEvent.Companion.serializer(), (HotKeyEvent) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", HotKeyEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", HotKeyEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof UserInfoEvent) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          // The Kotlin attempt for UserInfoEvent is fully separate from Gson: a partial result is
          // never merged, and exactly one of the two texts is returned.
          result = json.encodeToString(UserInfoEvent.Companion.serializer(), (UserInfoEvent) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", UserInfoEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", UserInfoEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof PopupEvent) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(PopupEvent.Companion.serializer(), (PopupEvent) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", PopupEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", PopupEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof PopupErrorEvent) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(PopupErrorEvent.Companion.serializer(), (PopupErrorEvent) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", PopupErrorEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", PopupErrorEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof OpenWebViewForAuth) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          // Serializer lookup through Companion.serializer() happens inside the try, so a failure
          // while getting the serializer is caught and logged just like a failure while encoding.
          result = json.encodeToString(OpenWebViewForAuth.Companion.serializer(), (OpenWebViewForAuth) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", OpenWebViewForAuth.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", OpenWebViewForAuth.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof AdaptiveEvent) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(AdaptiveEvent.Companion.serializer(), (AdaptiveEvent) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", AdaptiveEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", AdaptiveEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof NativeWebViewForAuth) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(NativeWebViewForAuth.Companion.serializer(), (NativeWebViewForAuth) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", NativeWebViewForAuth.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", NativeWebViewForAuth.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof NativeWebViewErrorForAuth) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          // Same pattern as the earlier branches: the Kotlin text wins if it exists, and Gson is
          // attempted only after a failure has been logged.
          result = json.encodeToString(NativeWebViewErrorForAuth.Companion.serializer(), (NativeWebViewErrorForAuth) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", NativeWebViewErrorForAuth.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", NativeWebViewErrorForAuth.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof WebViewErrorForAuth) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(WebViewErrorForAuth.Companion.serializer(), (WebViewErrorForAuth) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", WebViewErrorForAuth.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", WebViewErrorForAuth.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof LogUIDAuth) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          result = json.encodeToString(LogUIDAuth.Companion.serializer(), (LogUIDAuth) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", LogUIDAuth.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", LogUIDAuth.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else if (analyticsEvent instanceof OffersEvent) {
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          // This is the last explicit subtype test before the else; every event that reaches the
          // else has failed all the tests above.
          result = json.encodeToString(OffersEvent.Companion.serializer(), (OffersEvent) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", OffersEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", OffersEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    } else {
      // CustomElementELK is checked last, in the else, after every other listed type has been ruled
      // out.
      if (!(analyticsEvent instanceof CustomElementELK)) {
        // This throw sits outside any try. A null event, or any event of a subtype not listed,
        // therefore sends NoWhenBranchMatchedException to the caller rather than producing the
        // empty string.
        throw new kotlin.NoWhenBranchMatchedException();
      }
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          // Once the test above passes, CustomElementELK gets the same two-step treatment as every
          // other listed type.
          result = json.encodeToString(CustomElementELK.Companion.serializer(), (CustomElementELK) analyticsEvent);
      } catch (Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String serialized = (String) ((result instanceof Result.Failure) ? null : result);
      if ((result instanceof Result.Failure) || serialized == null) {
        Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", CustomElementELK.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
      }
      if (serialized != null) {
          return serialized;
      }
      try {
          result = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (final Throwable th) {
          result = ResultKt.createFailure(th);
      }
      String gsonSerialized = (String) (!(result instanceof Result.Failure) ? result : null);
      if ((result instanceof Result.Failure) || gsonSerialized == null) {
        Throwable gsonCause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", CustomElementELK.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      if (gsonSerialized != null) {
          return gsonSerialized;
      }
    }
    // Reached only when the matched branch got no text from either library, and both failures have
    // already been logged. The empty string is not valid JSON, so a caller that parses the result
    // has to handle it separately.
    return "";
  }

  // Serializes the event as its base type, parses it back into a map and drops the "type" discriminator.
  @SuppressWarnings("unchecked")
  public static <V> Map<String, V> toMap(AnalyticsEvent analyticsEvent) {
    // Same Result-or-Failure holder as in toJson, here only for the encode step. The later decode
    // steps use their own variables, so each stage's outcome stays separate.
    Object result;
    try {
        kotlinx.serialization.json.Json json = JsonConfig.getJSON();
        json.getClass();
        // Encodes every subtype through the single AnalyticsEvent serializer instead of choosing
        // one per class as toJson does.
        result = json.encodeToString(AnalyticsEvent.Companion.serializer(), analyticsEvent);
    } catch (Throwable th) {
        result = ResultKt.createFailure(th);
    }
    // The Failure test is saved once here. parsed starts as null and is set only by one of the two
    // decode paths further down, so any path that sets nothing leaves it null.
    boolean failed = result instanceof Result.Failure;
    Object parsed = null;
    String serialized = (String) (failed ? null : result);
    if (failed || serialized == null) {
      Throwable cause = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
      // Logged under AnalyticsEvent.class whatever the runtime subtype, so this entry does not
      // name the concrete event type.
      LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't serialize ", AnalyticsEvent.class, " - ", analyticsEvent, " \nCause: "), cause, "PARSER", false, 12);
    }
    // Gson runs only when the Kotlin text is missing; a successful Kotlin encode is never compared
    // with or replaced by Gson output.
    if (serialized == null) {
      Object gsonResult;
      try {
          gsonResult = JsonConfig.getGSON().toJson(analyticsEvent);
      } catch (Throwable th) {
          gsonResult = ResultKt.createFailure(th);
      }
      boolean gsonFailed = gsonResult instanceof Result.Failure;
      serialized = (String) (gsonFailed ? null : gsonResult);
      if (gsonFailed || serialized == null) {
        Throwable gsonCause = (gsonResult instanceof Result.Failure ? ((Result.Failure) gsonResult).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't serialize ", AnalyticsEvent.class, " - ", analyticsEvent, " \nCause: "), gsonCause, "PARSER", false, 12);
      }
      // Replacing null with an empty string keeps serialized non-null for the Kotlin isBlank calls
      // below, which do not accept null. It also sends a total encode failure toward the empty-map
      // result.
      if (serialized == null) {
        serialized = "";
      }
    }
    Object decoded;
    // Example: when both encoders failed, serialized is the empty string from the fallback above.
    // This test is true, decoded stays null, and the method ends by returning the empty map.
    if (kotlin.text.StringsKt.isBlank(serialized)) {
      decoded = null;
    } else {
      Object result2;
      try {
          kotlinx.serialization.json.Json json = JsonConfig.getJSON();
          json.getClass();
          // Decodes into a map of strings to nullable strings. A top-level value that cannot be
          // read as a string or JSON null, such as a nested object or array, makes the decode
          // throw. That exception is caught, and the same text is then handed to Gson.
          result2 = json.decodeFromString(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), serialized);
      } catch (Throwable th) {
          result2 = ResultKt.createFailure(th);
      }
      boolean decodeFailed = result2 instanceof Result.Failure;
      if (decodeFailed) {
        decoded = null;
      } else {
        // On success decoded is the Kotlin map, whose values are only Strings or null.
        decoded = result2;
      }
      // Logged with the serialized text rather than the event, so the entry shows the exact string
      // that failed to parse.
      if (decodeFailed || decoded == null) {
        Throwable cause = (result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null);
        LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Kotlin serializer couldn't deserialize ", Map.class, " - ", serialized, " \nCause: "), cause, "PARSER", false, 12);
      }
    }
    if (decoded == null) {
      // The same blank test also guards the Kotlin decode above. A string it rejects skips
      // both decoders, writes no log entry and ends with the default map below.
      if (!kotlin.text.StringsKt.isBlank(serialized)) {
        Object result3;
        try {
            // Gson decodes into a raw Map, so nested objects and non-string values are kept here
            // with whatever Java types Gson's configuration produces. This differs from the
            // string-only Kotlin path.
            result3 = JsonConfig.getGSON().fromJson(serialized, Map.class);
        } catch (final Throwable th) {
            result3 = ResultKt.createFailure(th);
        }
        boolean gsonDecodeFailed = result3 instanceof Result.Failure;
        // parsed is assigned only on success. On Failure it keeps its initial null, so the log
        // below runs and the empty map is returned.
        if (!gsonDecodeFailed) {
          parsed = result3;
        }
        if (gsonDecodeFailed || parsed == null) {
          Throwable gsonCause = (result3 instanceof Result.Failure ? ((Result.Failure) result3).exception : null);
          // Like the Kotlin decode log, this entry records the serialized text, so the input both
          // decoders rejected can be seen.
          LogSupport.ErrorLogger.log(LogSupport.MessageFormatter.describe("Gson couldn't deserialize ", Map.class, " - ", serialized, " \nCause: "), gsonCause, "PARSER", false, 12);
        }
      }
    } else {
      // A successful Kotlin decode is used as it is, and Gson decoding is not tried.
      parsed = decoded;
    }
    // The raw Map type lets the result of either decoder be handled the same way below.
    Map map = (Map) parsed;
    if (map != null) {
      // Removes the "type" entry if there is one; a map without that key is left unchanged.
      // Example: the text {"type":"click","id":"7"} decodes to {type=click, id=7} and is returned
      // as {id=7}.
      map.remove("type");
    } else {
      // When no map was parsed, callers get Kotlin's read-only empty map, so they should not try
      // to add entries to the result.
      map = kotlin.collections.MapsKt.emptyMap();
    }
    // Unchecked because of erasure, so V is never verified. The values are Strings or null from
    // the Kotlin path, or Gson's own types from the fallback. A caller expecting another type gets
    // a ClassCastException only when it reads a value.
    return (Map<String, V>) map;
  }
}
