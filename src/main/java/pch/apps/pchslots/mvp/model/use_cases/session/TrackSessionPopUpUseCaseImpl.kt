/*
 * Logs that a registration or sign-in modal was shown. The modal's class name is mapped to a
 * ModalType, and the event source is mapped to a ModalSource, which in one case needs a content
 * path property lookup. The two results are zipped and sent with the path and the business
 * location to the session log service. The type mapping is wrapped in fromCallable, so it runs
 * only when the returned Completable is subscribed.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService.ContentPathProperties
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService.ModalSource
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService.ModalType
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase.EventSource
import pch.apps.pchslots.ui.authentication.FullRegistrationFormView
import pch.apps.pchslots.ui.authentication.MiniRegPlusFormView
import pch.apps.pchslots.ui.authentication.MiniRegPlusUpgradeFormView
import pch.apps.pchslots.ui.authentication.SignInView
import pch.apps.pchslots.utils.ktx.toV2Single

class TrackSessionPopUpUseCaseImpl(
    private val sessionLogService: SessionLogService,
    private val appDataService: AppDataService
) : TrackSessionPopUpUseCase, CBLUtil {

    override fun track(modalType: String, pathName: String?, source: EventSource?): Completable {
        return Single.zip(getSource(source, pathName),
            getModalType(modalType),
            { s, t -> Pair(s, t) })
            .flatMap {
                // The path is dropped when the source is HAMBURGER, so modals with that source are
                // logged without a path. The Single.just("") after andThen only lets flatMap
                // continue, and toCompletable then discards that value.
                sessionLogService.onRegistrationOrSignInModalShown(
                    it.second,
                    if (it.first == ModalSource.HAMBURGER) null else pathName,
                    it.first,
                    getCentralBusinessLocation()
                ).andThen(Single.just(""))
            }.toCompletable()
    }

    /**
     * Compares against full class names. Any other string, including an empty one, falls to
     * SET_PASSWORD.
     */
    private fun getModalType(modalType: String): Single<ModalType> {
        return Single.fromCallable {
            return@fromCallable when (modalType) {
                MiniRegPlusUpgradeFormView::class.java.name -> ModalType.COMPLETE_NAME
                FullRegistrationFormView::class.java.name -> ModalType.FULL_REG
                SignInView::class.java.name -> ModalType.SIGN_IN
                MiniRegPlusFormView::class.java.name -> ModalType.MINIREG_PLUS
                else -> ModalType.SET_PASSWORD
            }
        }
    }

    /**
     * Only this method can trigger the content path lookup; every other case is decided locally
     * without I/O.
     */
    private fun getSource(source: EventSource?, pathName: String?): Single<ModalSource> {
        val key = ContentPathProperties.SWEEP_EXECUTION_ORIGIN
        // ACTION with a path reads the path's SWEEP_EXECUTION_ORIGIN property. Any non-null value
        // gives SWEEPSTAKE, and a null value gives PROMO.
        return if (source == EventSource.ACTION && pathName != null) {
            appDataService.getContentPathProperty(key, pathName).toSingle().toV2Single()
                .flatMap { result ->
                    result.value
                        ?.let { Single.just(ModalSource.SWEEPSTAKE) }
                        ?: Single.just(ModalSource.PROMO)
                }
        } else {
            // ACTION without a path reaches this when and falls to HAMBURGER, as does a null
            // source.
            Single.just(
                when (source) {
                    // SET_PASSWORD maps to PROMO, the same source as an ACTION path whose origin
                    // property is null.
                    EventSource.SET_PASSWORD -> ModalSource.PROMO
                    EventSource.DROP_DOWN -> ModalSource.DROPDOWN
                    EventSource.UNRECOGNIZED_SCREEN -> ModalSource.UNRECOGNIZED_SCREEN
                    else -> ModalSource.HAMBURGER
                }
            )
        }
    }
}
