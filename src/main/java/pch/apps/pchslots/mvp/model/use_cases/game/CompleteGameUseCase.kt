/*
 * Contract for completing a game by its id, emitting a nullable Boolean.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import io.reactivex.Single

interface CompleteGameUseCase {
    fun complete(gameId: String): Single<Boolean?>
}
