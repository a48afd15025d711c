package app.evrovex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.bonus.SeldeNexUiState
import app.checkout.payment.CartCountBadge
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.sizing.AppTypography as Typography
import levels.LevelRowContent
import zenrimex.ZenriMexState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

/**
 * One Function3 holds four composable bodies, chosen by caseIndex: 0, 1, 2, and every other value.
 * captured is cast to the type its case expects, so a mismatched caseIndex and captured pair
 * throws ClassCastException.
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
    when (caseIndex) {
      0 -> {
        // This case reads only p2 and p3; p1 is ignored.
        val state = this.captured as ZenriMexState
        val composer = p2 as Composer
        val changed = p3 as Int
        // 0x11 tests bits 0 and 4, and the result equals 16 only when bit 4 is set and bit 0 is
        // clear. Example: changed = 16 gives false, and changed = 17 gives true.
        if (((changed and 0x11) != 16 || !composer.skipping)) {
          val reserveProductImg = state.reserveProductImg
          CartCountBadge(state.reserveProductCount, 0, 1, composer, null, reserveProductImg)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        val modifier = this.captured as Modifier
        val composer = p2 as Composer
        val changed = p3 as Int
        if (((changed and 0x11) != 16 || !composer.skipping)) {
          // Column layout node: create or reuse it, then set policy, locals, key hash and modifier
          val columnMeasurePolicy = C.u_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
          val keyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(modifier)
          val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
          if (composer.applier == null) {
            D7.a_2.m()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          if (composer.inserting || composer.rememberedValue() != columnMeasurePolicy) { composer.updateRememberedValue(columnMeasurePolicy); composer.apply(columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy) }
          if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals) }
          val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
          }
          if (composer.inserting || composer.rememberedValue() != materializedModifier) { composer.updateRememberedValue(materializedModifier); composer.apply(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier) }
          Spacer(Modifier.height(4.dp))

          // Заголовок
          val titleModifier = Modifier.fillMaxWidth(1.0f)
          val title = (composer.consume(LocalAppStrings) as AppStrings).headerTitle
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
            androidx.compose.ui.text.style.TextAlign.Center,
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
          Spacer(Modifier.height(8.dp))

          val textModifier = Modifier.fillMaxWidth(1.0f)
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
            androidx.compose.ui.text.style.TextAlign.Center,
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

          // composer.startReusableNode and composer.endNode run only inside this branch, so each call of one here is
          // paired with the other.
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      // Unlike the other cases, this body does not test a changed mask, and p3 is never read.
      2 -> {
        val state = this.captured as SeldeNexUiState
        val composer = p2 as Composer
        val levels = state.levelList
        // These are null when no entry has level 2 or no entry is current. In that case
        // currentIndex is -1, and the list starts at index 0.
        val secondLevel = levels.firstOrNull { it.level == 2 }
        val currentIndex = levels.indexOfFirst { it.isCurrent }
        val currentLevel = levels.firstOrNull { it.isCurrent }
        // start scrolled to the current level, or to the first one if none is current
        val listState = E.Q_2.a(if (currentIndex >= 0) currentIndex else 0, 2, composer)

        val rowModifier = Modifier.padding(start = 0.0.dp, top = 12.dp, end = 0.0.dp, bottom = 0.0.dp)
        val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.g(8f)

        // A new LevelRowContent is built and handed to composer.updateRememberedValue only when one of the three
        // inputs is reported changed or rememberedValue() returned Composer.Empty. Otherwise the earlier value
        // is passed on unchanged.
        val invalid = composer.changedInstance(levels) or composer.changed(currentLevel) or composer.changed(secondLevel)
        var content = composer.rememberedValue()
        if (invalid || content == Composer.Empty) {
          content = LevelRowContent(levels, currentLevel, secondLevel, 1)
          composer.updateRememberedValue(content)
        }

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
        // This handles every caseIndex above 2. Only this case reads p1, which must be androidx.compose.foundation.layout.PaddingValues, the
        // padding applied to the scrolling column.
        val scrollState = this.captured as w.p0_2
        val paddingValues = p1 as androidx.compose.foundation.layout.PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int

        // Bits 1 and 2 (mask 6) carry the paddingValues flag. When both are clear, 4 or 2 is added
        // from composer.changed. Example: changed = 0 with L true gives 4.
        if ((changed and 6) == 0) {
          changed = changed or if (composer.changed(paddingValues)) 4 else 2
        }

        // Mask 0x13 keeps bits 0, 1 and 4, and 18 is bits 1 and 4. Example: changed = 18 gives
        // false; changed = 20 gives 16, which is not 18, so true.
        if (((changed and 0x13) != 18 || !composer.skipping)) {
          val contentModifier = Bd.a_2.z(
            Modifier.padding(paddingValues),
            scrollState,
            true
          )
          // Column layout node: create or reuse it, then set policy, locals, key hash and modifier
          val columnMeasurePolicy = C.u_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
          val keyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materialize(contentModifier)
          val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
          if (composer.applier == null) {
            D7.a_2.m()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          if (composer.inserting || composer.rememberedValue() != columnMeasurePolicy) { composer.updateRememberedValue(columnMeasurePolicy); composer.apply(columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy) }
          if (composer.inserting || composer.rememberedValue() != localMap) { composer.updateRememberedValue(localMap); composer.apply(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals) }
          val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            Ha.l_2.h(keyHash, composer, keyHash, setKeyHash)
          }
          if (composer.inserting || composer.rememberedValue() != materializedModifier) { composer.updateRememberedValue(materializedModifier); composer.apply(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier) }
          // Title and message both use this value, so they stay aligned. Change it here rather
          // than in one modifier only.
          val horizontalPadding = 20f

          // Заголовок
          val titleModifier = Modifier.padding(horizontal = androidx.compose.ui.unit.Dp(horizontalPadding), vertical = 15.dp)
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
          val textModifier = Modifier.padding(start = androidx.compose.ui.unit.Dp(horizontalPadding), top = 0.0.dp, end = androidx.compose.ui.unit.Dp(horizontalPadding), bottom = 12.dp)
          val text = (composer.consume(LocalAppStrings) as AppStrings).infoText
          val textStyle = (composer.consume(LocalAppTypography) as Typography).body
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
          // composer.endNode closes what composer.startReusableNode opened in this branch; the skip path calls only
          // composer.skipToGroupEnd.
          composer.endNode()
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
