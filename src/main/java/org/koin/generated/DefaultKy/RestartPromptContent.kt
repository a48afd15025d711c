/*
 * Draws a full-screen restart prompt through the Compose runtime's Composer protocol. It records
 * which of its five parameters changed in a dirty bit set and skips the whole group when nothing
 * changed. Otherwise it builds a centered box with the screen background and a centered column
 * inside it. The column holds a message, a spacer and a RefreshButton, and an optional back-arrow
 * icon button sits at the box's top start. When composition ends, the restart scope receives a
 * WebViewSsoRenderer that carries the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy


import sid.sdk.auth.R

public object RestartPromptContent {
  @JvmStatic
  public fun drawRestartPrompt(
    backgroundColor: Long,
    closeButtonListener: Function0<Unit>,
    onRefreshClick: Function0<Unit>,
    modifier: androidx.compose.ui.Modifier?,
    showBackArrow: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
  ) {
    val restartGroup = composer.startRestartGroup(865330564)
    // Each parameter has a three-bit slot: backgroundColor uses bits 1–3 (0xe),
    // closeButtonListener 0x70, onRefreshClick 0x380, modifier 0x1c00 and showBackArrow 0xe000. In
    // each slot, 2 means same, 4 means different and 6 marks a defaulted argument.
    var dirty: Int
    // If a bit in defaults is set, that argument is defaulted and its slot is forced to 6. If the
    // caller's slot is empty, the value is compared with restartGroup.changed. Otherwise the
    // caller's flags are kept.
    if ((defaults and 1) != 0) {
      dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
      dirty = (if (restartGroup.changed(backgroundColor)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((defaults and 2) != 0) {
      dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
      dirty = dirty or (if (restartGroup.changed(closeButtonListener)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
      dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
      dirty = dirty or (if (restartGroup.changed(onRefreshClick)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    // A null modifier falls back to the base Modifier.
    var resolvedModifier: androidx.compose.ui.Modifier = modifier ?: androidx.compose.ui.Modifier
    if (modifierDefault != 0) {
      dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
      dirty = dirty or (if (restartGroup.changed(modifier)) 2048 else 1024)
    }
    val backArrowDefault = defaults and 0x10
    var showArrow = showBackArrow
    if (backArrowDefault != 0) {
      dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
      dirty = dirty or (if (restartGroup.changed(showBackArrow)) 16384 else 8192)
    }
    // nothing changed and the group may be skipped
    if ((0xb6db and dirty) == 9362 && restartGroup.skipping) {
      restartGroup.skipToGroupEnd()
    } else {
      val baseModifier = androidx.compose.ui.Modifier
      // Defaults are applied only when the body runs: the plain Modifier, and true for showArrow.
      if (modifierDefault != 0) {
        resolvedModifier = baseModifier
      }
      if (backArrowDefault != 0) {
        showArrow = true
      }
      // The box alone carries the background and the caller's modifier. The column receives only
      // fillMaxSize.
      val backgroundModifier = compose.background(
        resolvedModifier, SidColors.screenBackground(androidx.compose.ui.graphics.Color, restartGroup), androidx.compose.ui.graphics.RectangleShape
      )
      val fillMaxSize = compose.fillMaxSize(androidx.compose.ui.Modifier, 1.0f)
      val boxModifier = backgroundModifier.then(fillMaxSize)
      val boxMeasurePolicy = compose.LayoutCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
      val boxKeyHash = restartGroup.compoundKeyHash
      val boxLocals = restartGroup.currentCompositionLocalMap
      val boxMaterialized = compose.materialize(restartGroup, boxModifier)
      val nodeConstructor = app.ui.compose3.ItemTextCalls.nodeConstructor()
      // A node is created on the first composition and reused on later ones.
      restartGroup.startReusableNode()
      if (restartGroup.inserting) {
        restartGroup.createNode(nodeConstructor)
      } else {
        restartGroup.useNode()
      }
      val setMeasurePolicy = app.ui.compose3.ItemTextCalls.setMeasurePolicy()
      app.ui.compose3.ItemTextCalls.set(restartGroup, boxMeasurePolicy, setMeasurePolicy)
      val setLocals = app.ui.compose3.ItemTextCalls.setResolvedCompositionLocals()
      app.ui.compose3.ItemTextCalls.set(restartGroup, boxLocals, setLocals)
      val setKeyHash = app.ui.compose3.ItemTextCalls.setCompositeKeyHash()
      // The key hash is written only on insert or when it differs from the remembered value.
      if (restartGroup.inserting || restartGroup.rememberedValue() != boxKeyHash) {
        ComposeNodes.updateCompositeKeyHash(boxKeyHash, restartGroup, boxKeyHash, setKeyHash)
      }
      val setModifier = app.ui.compose3.ItemTextCalls.setModifier()
      app.ui.compose3.ItemTextCalls.set(restartGroup, boxMaterialized, setModifier)
      val columnMeasurePolicy = app.ui.compose3.ItemTextCalls.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterHorizontally, restartGroup, 54)
      val columnKeyHash = restartGroup.compoundKeyHash
      val columnLocals = restartGroup.currentCompositionLocalMap
      val columnMaterialized = compose.materialize(restartGroup, fillMaxSize)
      restartGroup.startReusableNode()
      if (restartGroup.inserting) {
        restartGroup.createNode(nodeConstructor)
      } else {
        restartGroup.useNode()
      }
      app.ui.compose3.ItemTextCalls.set(restartGroup, columnMeasurePolicy, setMeasurePolicy)
      app.ui.compose3.ItemTextCalls.set(restartGroup, columnLocals, setLocals)
      if (restartGroup.inserting || restartGroup.rememberedValue() != columnKeyHash) {
        ComposeNodes.updateCompositeKeyHash(columnKeyHash, restartGroup, columnKeyHash, setKeyHash)
      }
      app.ui.compose3.ItemTextCalls.set(restartGroup, columnMaterialized, setModifier)
      val horizontalPadding = Dimens.screenHorizontalPadding
      // The message text is padded horizontally by screenHorizontalPadding, the same padding the
      // button and the arrow use.
      SidTexts.messageText(
        "\u0414\u0430\u0432\u0430\u0439\u0442\u0435 \u043d\u0430\u0447\u043d\u0451\u043c \u0441 \u0441\u0430\u043c\u043e\u0433\u043e \u043d\u0430\u0447\u0430\u043b\u0430?\n\u0412\u043e\u0437\u043c\u043e\u0436\u043d\u043e, \u043f\u0440\u043e\u0441\u0442\u043e \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0441\u043b\u0435\u0442\u0435\u043b",
        compose.padding(baseModifier, horizontalPadding, 0.0f, 2), 0L, restartGroup, 54, 4
      )
      SidKitCalls.spacer(
        restartGroup,
        compose.size(baseModifier, Dimens.messageButtonSpacing)
      )
      val buttonModifier = compose.padding(baseModifier, horizontalPadding, 0.0f, 2)
      // RefreshButton's flags rebuild its slots from this function's own slots. dirty shr 6 moves
      // onRefreshClick into slot 0, 0x30 marks the modifier as static, and dirty shl 6 masked with
      // 0x380 moves backgroundColor into slot 2, matching the argument order.
      val shiftedDirty = dirty shl 6
      RefreshButton.draw(
        onRefreshClick, buttonModifier, backgroundColor, restartGroup,
        ((dirty shr 6) and 0xe) or 0x30 or (shiftedDirty and 0x380), 0
      )
      // This closes the column node. The box stays open so the arrow can be placed inside it.
      restartGroup.endNode()
      // The optional arrow sits in its own replaceable group, so showing or hiding it keeps the
      // surrounding group structure stable.
      restartGroup.startReplaceableGroup(-1205998257)
      if (showArrow) {
        val topStart = androidx.compose.ui.Alignment.TopStart
        SizedIconButton.drawIconButton(
          compose.padding(
            androidx.compose.foundation.layout.BoxScopeInstance.run { baseModifier.align(topStart) },
            Dimens.backArrowStartPadding, horizontalPadding, 0.0f, 0.0f, 12
          ),
          180.0f, R.drawable.ic_sid_arrow_right, closeButtonListener, restartGroup,
          (shiftedDirty and 0x1c00) or 0x30, 0
        )
      }
      ComposeScopes.endBox(restartGroup)
    }

    // When no restart scope is returned, nothing needs to be registered.
    val scope = restartGroup.endRestartGroup() ?: return
    // The scope receives resolvedModifier and showArrow with their defaults already applied, plus
    // the original changed and defaults values.
    scope.updateScope(WebViewSsoRenderer(
      backgroundColor, closeButtonListener, onRefreshClick, resolvedModifier, showArrow, changed, defaults
    ))
  }
}
