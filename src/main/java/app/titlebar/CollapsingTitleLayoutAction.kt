package app.titlebar

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt
import kotlin.jvm.internal.Ref

/**
 * Функция, которая размещает и позиционирует компоненты верхнего бара.
 *
 * @param titlePlaceable Заголовок.
 * @param titleWidth Координата X заголовка.
 * @param titleHeight Координата Y заголовка.
 * @param collapsedPlaceable Свернутый заголовок.
 * @param collapsedWidth Координата X свернутого заголовка.
 * @param collapsedHeight Координата Y свернутого заголовка.
 * @param iconPlaceable Иконка.
 * @param iconTopOffset Отступ иконки от начала.
 * @param containerHeight Высота контейнера, по которой иконка центрируется по вертикали.
 * @param actionsPlaceable Блок, который скрывается по мере роста [fadeProgress], если его ширина
 *   отличается от ширины [additionalPlaceable].
 * @param additionalPlaceable Блок, который появляется по мере роста [fadeProgress].
 * @param titleTextStyleTarget Координата X блоков [actionsPlaceable] и [additionalPlaceable].
 * @param collapsedTextStyleTarget Координата Y блоков [actionsPlaceable] и [additionalPlaceable].
 * @param contentPlaceable Нижний блок, размещаемый у начала.
 * @param layoutDirection Координата Y блока [contentPlaceable].
 * @param fadeProgress Прогресс перехода между блоками (от 0 до 1).
 */
class CollapsingTitleLayoutAction(
    val titlePlaceable: Placeable?,
    val titleWidth: Int,
    val titleHeight: Int,
    val collapsedPlaceable: Placeable?,
    val collapsedWidth: Int,
    val collapsedHeight: Int,
    val iconPlaceable: Placeable?,
    val iconTopOffset: Float,
    val containerHeight: Float,
    val actionsPlaceable: Placeable?,
    val additionalPlaceable: Placeable?,
    val titleTextStyleTarget: Ref.IntRef,
    val collapsedTextStyleTarget: Ref.IntRef,
    val contentPlaceable: Placeable?,
    val layoutDirection: Ref.FloatRef,
    val fadeProgress: Float
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Every child is optional. A null Placeable is skipped and the others keep their positions.
     */
    override fun invoke(scope: Placeable.PlacementScope): Unit = with(scope) {
        titlePlaceable?.placeRelative(titleWidth, titleHeight)
        collapsedPlaceable?.placeRelative(collapsedWidth, collapsedHeight)
        // The icon is centred vertically in containerHeight. With a height of 56 and an icon of
        // 24, y is 16.
        iconPlaceable?.placeRelative(
            iconTopOffset.roundToInt(),
            ((containerHeight - iconPlaceable.height) / 2).roundToInt()
        )
        // Equal widths, including both being absent, mean no cross-fade. Actions are placed fully
        // opaque, and the additional block is not placed at all.
        if (actionsPlaceable?.width == additionalPlaceable?.width)
            actionsPlaceable?.placeRelative(
                titleTextStyleTarget.element,
                collapsedTextStyleTarget.element
            )
        else {
            // Both blocks share one position and cross-fade. At fadeProgress 0.3, actions get
            // alpha 0.7 and the additional block gets 0.3.
            actionsPlaceable?.placeRelativeWithLayer(
                titleTextStyleTarget.element,
                collapsedTextStyleTarget.element,
                layerBlock = InverseAlphaBlock(fadeProgress)
            )
            additionalPlaceable?.placeRelativeWithLayer(
                titleTextStyleTarget.element,
                collapsedTextStyleTarget.element,
                layerBlock = AlphaBlock(fadeProgress)
            )
        }
        // Content is pinned to x 0. Its y is read from the ref when placement runs and rounded to
        // the nearest pixel.
        contentPlaceable?.placeRelative(0, layoutDirection.element.roundToInt())
    }
}
