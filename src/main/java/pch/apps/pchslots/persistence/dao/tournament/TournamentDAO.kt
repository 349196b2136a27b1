package pch.apps.pchslots.persistence.dao.tournament

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.tournament.model.SlotTournamentDefaultValues
import pch.apps.pchslots.persistence.dao.tournament.model.EndGameResult
import rx.Single

/**
 * Return types mix concrete RxJava 2 operator classes (SingleMap, SingleJust,
 * CompletableFromAction, CompletableFromCallable) with RxJava 1 rx.Single. Implementations must
 * return exactly those classes, and callers must adapt between the two Rx versions.
 */
interface TournamentDAO {

    fun getDailyLeaderBoard(eventId: Int): SingleMap<*, *>

    fun getRoundLeaderBoard(eventId: Int, roundId: Int): SingleMap<*, *>

    fun getAllTimeLeaderBoard(): SingleMap<*, *>

    fun getSlotTournamentDefaultValues(): Single<SlotTournamentDefaultValues>

    fun getTodaySlotTournamentCashPrize(): Single<Long>

    fun getTodaySlotTournamentDrawingPrize(): Single<Long>

    fun getYesterdaySlotTournamentCashPrize(): Single<Long>

    fun getYesterdaySlotTournamentDrawingPrize(): Single<Long>

    fun getYesterdayWinners(eventId: Int): SingleMap<*, *>

    /**
     * Returns a SingleMap, so an implementation must end in a map operator, not in any other
     * Single.
     */
    fun submitSpinResult(userCredentials: UserCredentials, spinCount: Int, roundId: Int, eventId: Int, drawingResult: Int): SingleMap<*, *>

    fun getTournamentStatus(userCredentials: UserCredentials): SingleJust<*>

    fun getPlayerRoundInfo(userCredentials: UserCredentials, roundId: Int): SingleMap<*, *>

    /**
     * Completes without a value, so failures surface only through the error channel.
     */
    fun saveEndGameResult(userCredentials: UserCredentials, endGameResult: EndGameResult): CompletableFromAction

    fun setPrizes(slotTournamentDefaultValues: SlotTournamentDefaultValues): CompletableFromCallable
}
