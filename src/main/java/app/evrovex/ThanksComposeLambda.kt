/*
 * Bundles four Compose content bodies behind one three-argument function, picked by caseIndex,
 * which is fixed at construction. Each body casts captured to the type it needs. Case 0 shows a
 * cart count badge from a ZenriMexState, case 1 a column of header title and text inside the given
 * Modifier, and case 2 a horizontal list of levels from a SeldeNexUiState. Any other index shows a
 * padded, scrolling column of info title and text. Every body takes the Composer from p2 and
 * returns Unit; all but case 2 also read change flags from p3, and text, style and color values
 * are read through the LocalAppStrings, LocalAppTypography and LocalAppColors composition locals.
 */
package app.evrovex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import app.bonus.SeldeNexUiState
import app.checkout.payment.CartCountBadge
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.Typography
import com.google.android.gms.internal.measurement.j0_2
import levels.LevelRowContent
import zenrimex.ZenriMexState

/**
 * captured must have the type the selected case casts it to, or invoke throws ClassCastException.
 * Every caseIndex other than 0, 1 and 2, negatives included, goes to the else branch.
 */
class ThanksComposeLambda(
  private val captured: Any,
  private val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any> {
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any {
    // Only the else branch reads p1, as padding values; cases 0 to 2 ignore it.
    when (caseIndex) {
      0 -> {
        val state = this.captured as ZenriMexState
        val composer = p2 as Composer
        val changed = p3 as Int
        // The second argument is false only when the 0x11 bits of changed equal 16. For example,
        // changed = 16 gives 16 and false, changed = 17 gives 17 and true, and changed = 0 gives 0
        // and true.
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
          val reserveProductImg = state.reserveProductImg
          CartCountBadge(state.reserveProductCount, 0, 1, composer, null, reserveProductImg)
        } else {
          composer.E()
        }
        return Unit
      }
      1 -> {
        val modifier = this.captured as Modifier
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
          // Column layout node: create or reuse it, then set policy, locals, key hash and modifier
          val columnMeasurePolicy = C.u_2.a(C.e_2.c, l0.c_2.a_2.m, composer, 0)
          val keyHash = composer.l().hashCode()
          val localMap = composer.n()
          val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
          val factory = L0.g_2.a_2.b_4
          if (composer.j() == null) {
            D7.a_2.m()
          }
          composer.C()
          if (composer.f()) {
            composer.D(factory)
          } else {
            composer.o()
          }
          w1_2.b(L0.g_2.a_2.g_4, composer, columnMeasurePolicy)
          w1_2.b(L0.g_2.a_2.f_4, composer, localMap)
          val setKeyHash = L0.g_2.a_2.j
          if (composer.f() || composer.x() != keyHash) {
            Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
          }
          w1_2.b(L0.g_2.a_2.d_4, composer, materializedModifier)
          j0_2.d(composer, androidx.compose.foundation.layout.g_2.e(Modifier, 4f))

          // Заголовок
          val titleModifier = androidx.compose.foundation.layout.g_2.d(Modifier, 1.0f)
          val title = (composer.consume(LocalAppStrings) as AppStrings).headerTitle
          val titleStyle = (composer.consume(LocalAppTypography) as Typography).title
          // In this case both texts pass g1.h(3) where the else branch passes null, and both take
          // a modifier from layout.g_2.d(Modifier, 1.0f).
          W.c6_2.b(
            title,
            titleModifier,
            (composer.consume(LocalAppColors) as AppColors).textPrimary,
            0L,
            null,
            null,
            0L,
            null,
            g1.h(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer,
            48,
            0,
            65016
          )
          // Separates the title from the body text, like the 4f element placed above the title.
          j0_2.d(composer, androidx.compose.foundation.layout.g_2.e(Modifier, 8f))

          val textModifier = androidx.compose.foundation.layout.g_2.d(Modifier, 1.0f)
          val text = (composer.consume(LocalAppStrings) as AppStrings).headerText
          val textStyle = (composer.consume(LocalAppTypography) as Typography).bodySmall
          W.c6_2.b(
            text,
            textModifier,
            (composer.consume(LocalAppColors) as AppColors).textSecondary,
            0L,
            null,
            null,
            0L,
            null,
            g1.h(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            48,
            0,
            65016
          )

          composer.r()
        } else {
          composer.E()
        }
        return Unit
      }
      2 -> {
        val state = this.captured as SeldeNexUiState
        val composer = p2 as Composer
        val levels = state.levelList
        // secondLevel is the first entry whose level is 2 and is null if there is none;
        // currentLevel is null when no entry is current.
        val secondLevel = levels.firstOrNull { it.level == 2 }
        val currentIndex = levels.indexOfFirst { it.isCurrent }
        val currentLevel = levels.firstOrNull { it.isCurrent }
        // start scrolled to the current level, or to the first one if none is current
        val listState = E.Q_2.a(if (currentIndex >= 0) currentIndex else 0, 2, composer)

        val rowModifier = androidx.compose.foundation.layout.f_2.j(Modifier, 0.0f, 12f, 0.0f, 0.0f, 13)
        val horizontalArrangement = C.e_2.g(8f)

        // Using or instead of || makes all three composer checks run even after one has already
        // returned true.
        val invalid = composer.z(levels) or composer.L(currentLevel) or composer.L(secondLevel)
        var content = composer.x()
        // The value from composer.x() is kept as the row content unless invalid is true or it
        // equals Composer.Empty. Only then is a new LevelRowContent built from the current levels,
        // current level and second level, and handed to composer.q.
        if (invalid || content == Composer.Empty) {
          content = LevelRowContent(levels, currentLevel, secondLevel, 1)
          composer.q(content)
        }

        // The content argument is cast to Function1 unchecked, so it relies on composer.x() having
        // returned a value of that kind whenever the rebuild branch was skipped.
        E.f_2.d(
          rowModifier,
          listState,
          null,
          horizontalArrangement,
          null,
          null,
          false,
          null,
          content as Function1<*, *>,
          composer,
          24582,
          492
        )
        return Unit
      }
      else -> {
        val scrollState = this.captured as w.p0_2
        val paddingValues = p1 as C.z0_2
        val composer = p2 as Composer
        var changed = p3 as Int

        // When the 6 bits of changed are clear, they are filled from composer.L(paddingValues): 4
        // if it returns true, 2 if not. For example, changed = 16 becomes 20 or 18.
        if ((changed and 6) == 0) {
          changed = changed or if (composer.L(paddingValues)) 4 else 2
        }

        // With the 0x13 mask, the second argument is false only when those bits equal 18. For
        // example, 18 gives 18 and false, 20 gives 16 and true, and 19 gives 19 and true.
        if (composer.p(changed and 1, (changed and 0x13) != 18)) {
          // The padding modifier is built first and then wrapped with scrollState and true, so the
          // padding sits inside that wrapper.
          val contentModifier = Bd.a_2.z(
            androidx.compose.foundation.layout.f_2.e(Modifier, paddingValues),
            scrollState,
            true
          )
          // Column layout node: create or reuse it, then set policy, locals, key hash and modifier
          val columnMeasurePolicy = C.u_2.a(C.e_2.c, l0.c_2.a_2.m, composer, 0)
          val keyHash = composer.l().hashCode()
          val localMap = composer.n()
          val materializedModifier = androidx.compose.ui.c_2.c(composer, contentModifier)
          val factory = L0.g_2.a_2.b_4
          if (composer.j() == null) {
            D7.a_2.m()
          }
          composer.C()
          if (composer.f()) {
            composer.D(factory)
          } else {
            composer.o()
          }
          w1_2.b(L0.g_2.a_2.g_4, composer, columnMeasurePolicy)
          w1_2.b(L0.g_2.a_2.f_4, composer, localMap)
          val setKeyHash = L0.g_2.a_2.j
          if (composer.f() || composer.x() != keyHash) {
            Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
          }
          w1_2.b(L0.g_2.a_2.d_4, composer, materializedModifier)
          // The same 20f is used for the title modifier and for both the start and end values of
          // the text modifier, so title and text share one inset.
          val horizontalPadding = 20f

          // Заголовок
          val titleModifier = androidx.compose.foundation.layout.f_2.g(Modifier, horizontalPadding, 15)
          val title = (composer.consume(LocalAppStrings) as AppStrings).infoTitle
          val titleStyle = (composer.consume(LocalAppTypography) as Typography).title
          W.c6_2.b(
            title,
            titleModifier,
            (composer.consume(LocalAppColors) as AppColors).textPrimary,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer,
            48,
            0,
            65528
          )

          // Текст сообщения
          val textModifier = androidx.compose.foundation.layout.f_2.j(
            Modifier,
            horizontalPadding,
            0.0f,
            horizontalPadding,
            12f,
            2
          )
          val text = (composer.consume(LocalAppStrings) as AppStrings).infoText
          val textStyle = (composer.consume(LocalAppTypography) as Typography).body
          // The body text uses the body style and textPrimary, while case 1 uses bodySmall and
          // textSecondary for its second text.
          W.c6_2.b(
            text,
            textModifier,
            (composer.consume(LocalAppColors) as AppColors).textPrimary,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            48,
            0,
            65528
          )
          composer.r()
        } else {
          composer.E()
        }
        return Unit
      }
    }
  }
}
