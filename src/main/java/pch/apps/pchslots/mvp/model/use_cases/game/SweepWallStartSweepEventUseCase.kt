package pch.apps.pchslots.mvp.model.use_cases.game

import rx.Completable

interface SweepWallStartSweepEventUseCase {
  /**
   * @param pathName valid path name.
   */
  fun execute(pathName: String): Completable
}
