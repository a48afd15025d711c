/*
 * Turns a tap at a character offset in annotated sign-up text into an action chosen by the tag of
 * the annotation found there. A "notClickable" tag sends PolicyAgreedChanged, with the opposite of
 * the stored uiState.policyAgreed, to the fragment's view model. The "loyaltyRules" and
 * "termRules" tags call the matching SignupActions callbacks, and a missing annotation or any
 * other tag does nothing.
 */
package app.signup2;

import Kd.t_2;

import navigation.SignupActions;
import navigation.SignupChange;
import navigation.SignupState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;

import text.AnnotatedText;

public final class SignUpClickHandler implements Function1 {
   public final AnnotatedText pageResults;
   public final SignupActions rulesActions;
   public final SignUpFragment fragment;
   public final SignupState.Content uiState;

   public SignUpClickHandler(AnnotatedText pageResults, SignupActions rulesActions, SignUpFragment fragment, SignupState.Content uiState) {
      this.pageResults = pageResults;
      this.rulesActions = rulesActions;
      this.fragment = fragment;
      this.uiState = uiState;
   }

   @Override
   public final Object invoke(Object offsetArg) {
      // A null or non-Integer argument throws here.
      int offset = (Integer) offsetArg;
      // Asking for the range offset to offset limits the lookup to annotations covering that
      // single position.
      AnnotatedText.TextLayoutResultHolder annotation = t_2.e0(this.pageResults.getAnnotations(offset, offset));
      if (annotation != null) {
         String tag = annotation.tag;
         // The cases are tag hash codes, and each one rechecks equals so a colliding hash cannot
         // trigger the wrong action.
         switch (tag.hashCode()) {
            case -1860351665:
               if (tag.equals("notClickable")) {
                  SignUpViewModel viewModel = this.fragment.getViewModel();
                  // uiState is fixed at construction, so the negation reflects the state when this
                  // handler was created, not any later change.
                  boolean agreed = !this.uiState.policyAgreed;
                  viewModel.events.onEvent(new SignupChange.PolicyAgreedChanged(agreed));
               }
               break;
            case 289820753:
               if (tag.equals("loyaltyRules")) {
                  rulesActions.onLoyaltyRulesClick.invoke();
               }
               break;
            case 2014967787:
               if (tag.equals("termRules")) {
                  rulesActions.onTermServiceClick.invoke();
               }
               break;
         }
      }

      return Unit.INSTANCE;
   }
}
