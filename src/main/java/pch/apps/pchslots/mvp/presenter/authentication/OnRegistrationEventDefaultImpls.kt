package pch.apps.pchslots.mvp.presenter.authentication

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl

/**
 * Shared logging so that the subscription belongs to the calling presenter.
 */
object OnRegistrationEventDefaultImpls {
    fun logRegistrationEvent2(
        registrationEvent: String,
        registrationEventsUseCase: RegistrationEventsUseCase,
        presenter: Rx2PresenterImpl<*>
    ) {
        // Work runs on the io scheduler and completion is observed on the main thread; a failed
        // log is dropped.
        presenter.subscribeCompletable(
            registrationEventsUseCase
                .logRegistrationEvent(registrationEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            { }
        )
    }
}
