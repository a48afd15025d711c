/* Stand-in for com.badoo.mvicore.element.Reducer (MVICore, not served by the Maven registry): the function that folds
 * one effect into the state, as ActorReducerFeature takes it. */
package com.badoo.mvicore.element

typealias Reducer<State, Effect> = (State, Effect) -> State
