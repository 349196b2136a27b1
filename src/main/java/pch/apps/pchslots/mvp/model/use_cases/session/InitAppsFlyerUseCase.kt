/*
 * Declares one init call that takes nothing and returns nothing, so callers cannot observe
 * completion or failure.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

interface InitAppsFlyerUseCase {

    fun init()
}
