/*
 * Supplies GetTimerNotificationsUseCase by taking an AppDataService and a MyTrueTime from their
 * providers and building GetTimerNotificationsUseCaseImpl from them.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.use_cases.timer.GetTimerNotificationsUseCase
import pch.apps.pchslots.mvp.model.use_cases.timer.GetTimerNotificationsUseCaseImpl

class ServiceUseCaseModule_ProvideGetTimerNotificationsUseCaseFactory(
    val serviceUseCaseModule: ServiceUseCaseModule,
    val appDataServiceProvider: Provider<AppDataService>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
) : Provider<GetTimerNotificationsUseCase> {
    override fun get(): GetTimerNotificationsUseCase {
        // Builds a new instance on every call, passing the data service first and the time source
        // second to match the constructor order.
        return GetTimerNotificationsUseCaseImpl(
            appDataServiceProvider.get(),
            myTrueTimeProvider.get()
        )
    }
}
