/*
 * Logs an email opt-in analytics event for each brand the user can be mailed for. trackMailOptIns
 * first zips two AuthenticateDAO lookups into MailableOffers. It then builds one property map from
 * the CBL and the extra promo properties from LogServiceUtils. Each mailable flag becomes either a
 * deferred logEvent call or an empty Completable. Both branches run on the IO scheduler and are
 * merged, so the result completes only once both are done.
 */
package pch.apps.pchslots.mvp.model.services.log.mail_opt_in

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.LogServiceUtils
import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.mvp.model.use_cases.mail_optin.MailableOffers
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

class TrackMailOptInsLogServiceImpl(
    analyticsManager: AnalyticsManagerEngine,
    private val authenticateDAO: AuthenticateDAO,
    myTrueTime: MyTrueTime,
    promoDAO: PromoDAO
) : BaseLogService(analyticsManager, myTrueTime, promoDAO),
    TrackMailOptInsLogService, LogServiceUtils {

    enum class EventTypes(override val eventName: String) : EventTrackable {
        PCH_COM_EMAIL_OPT_IN("pchcom_emailoptin"),
        BLINGO_EMAIL_OPT_IN("blingo_emailoptin")
    }

    override fun trackMailOptIns(
        cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable {

        // If either mailable lookup fails, the zipped Single errors and no opt-in event is logged.
        return getMailableOffers().flatMapCompletable { offers ->

            val properties: HashMap<String, Any> = HashMap()
            properties["CBL"] = cbl.value
            // The promo properties are added after CBL, so a key of the same name from
            // getExtraPromoProperties would replace it.
            properties.putAll(getExtraPromoProperties(trackingToken, promoOptionalData))

            // Example: pchcomMailable true and blingoMailable false logs only pchcom_emailoptin;
            // with both false the result completes without logging anything.
            val logPCHCOM: Completable =
                if (offers.pchcomMailable)
                    Completable
                        .fromAction {
                            logEvent(EventTypes.PCH_COM_EMAIL_OPT_IN, properties, false)
                        }
                else
                    Completable.complete()

            val logBLINGO: Completable =
                if (offers.blingoMailable)
                    Completable.fromAction {
                        logEvent(EventTypes.BLINGO_EMAIL_OPT_IN, properties, false)
                    }
                else
                    Completable.complete()

            // Both events get the same properties map; merge subscribes to both at once and errors
            // if either logEvent call throws.
            return@flatMapCompletable Completable.merge(listOf(
                logPCHCOM.subscribeOn(Schedulers.io()),
                logBLINGO.subscribeOn(Schedulers.io()))
            )
        }
    }

    // Combines whether the user is mailable for PCH.com offers and for Blingo offers.
    private fun getMailableOffers(): Single<MailableOffers> =
        Single.zip(
            authenticateDAO.getUserMailableForPCHCOM().subscribeOn(Schedulers.io()),
            authenticateDAO.getUserMailableForBLINGO().subscribeOn(Schedulers.io()),
            BiFunction { isPCHCOMMailable: Boolean, isBlingoMailable: Boolean ->
                MailableOffers(isPCHCOMMailable, isBlingoMailable)
            }
        )
}
