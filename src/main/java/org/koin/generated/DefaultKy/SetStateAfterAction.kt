package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

/**
 *  Выполняет действие, а потом переключает состояние в true.
 */

internal class SetStateAfterAction(
	private val action: () -> Unit,
	private val state: MutableState<Boolean>,
) :  () -> Unit {
	/**
	 * The state becomes true only after action returns; if action throws, the state stays
	 * unchanged.
	 */
	override operator  fun invoke(): Unit {
		val action = this.action 
		action()
		val state = this.state 
		state.value = true
	}
	 
}
