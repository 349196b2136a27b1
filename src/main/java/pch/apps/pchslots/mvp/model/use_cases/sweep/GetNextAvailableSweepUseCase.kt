package pch.apps.pchslots.mvp.model.use_cases.sweep

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake

/**
 * Picks one sweepstake per round; an empty result means nothing to offer.
 */
interface GetNextAvailableSweepUseCase {
    /**
     * Get the next available sweepstake, based on a rotation through the configured sweepstakes.
     *
     * @return the sweepstake that should be presented to the player, or an empty one if none is available
     */
    fun get(tournamentCount: Int, maxRounds: Int, currentRound: Int): Single<Sweepstake>
}
