package pch.apps.pchslots.mvp.model.use_cases.game

import rx.Observable

interface CompleteSweepsUseCase {
  /**
   * Make the credit for the completion of a sweep.
   */
  fun complete(gameId: String?): Observable<SweepsResult?>
}
