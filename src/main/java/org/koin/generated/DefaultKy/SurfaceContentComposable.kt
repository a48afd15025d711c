package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

@Composable
public fun SurfaceContentComposable(title : PermissionBottomSheetFragment) {
  // The sheet is passed on to the lambda that draws the sheet content.
  SurfaceWithContent(content = { BottomSheetContentLambda(title).run { invoke() } })
}
