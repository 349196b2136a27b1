/*
 * Records that a sweep was started from the wall by storing the wall start type as the execution
 * origin for the given path name. The offer start type is written instead when a popup is
 * accepted.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.use_cases.entries.SweepStartType
import rx.Completable

class SweepWallStartSweepEventUseCaseImpl(private val mAppDataService: AppDataService) :
    SweepWallStartSweepEventUseCase, CountSweepsUtil {

  override fun execute(pathName: String): Completable {
    return mAppDataService
        .storeContentPathProperty(AppDataService.ContentPathProperties.SWEEP_EXECUTION_ORIGIN, pathName,
            SweepStartType.WALL.value)
  }
}
