/*
 * Copies the four target elevations onto the animatable, then suspends until animateElevations
 * returns.
 */
package material.fab

internal suspend fun FabElevationAnimationJob(
    animatable: FabElevationAnimatable,
    targetValues: FormField,
) {
    animatable.defaultElevation = targetValues.defaultElevation
    animatable.pressedElevation = targetValues.pressedElevation
    animatable.hoveredElevation = targetValues.hoveredElevation
    animatable.focusedElevation = targetValues.focusedElevation
    // This runs only after all four targets are assigned.
    animatable.animateElevations()
}
