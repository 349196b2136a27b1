package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.InitFullRegUpgradeData
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.SpinnerItem
import pch.apps.pchslots.persistence.dao.app_data.model.FullRegFormVersion
import rx.Observable

/**
 * Merges session and app-data values into one InitFullRegUpgradeData. The spinner lists and the
 * brand and domain strings are fixed here.
 */
class InitFullRegUpgradeUseCaseImpl(
        val sessionService: SessionService,
        val appDataService: AppDataService
) : InitFullRegUpgradeUseCase {

    /**
     * The credential item is cast to UserCredentials, so any other item type throws
     * ClassCastException.
     */
    override fun getInitData(): Observable<InitFullRegUpgradeData> {

        // Gather data points for init
        val emailO = sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
                .map { credentials: UserCredentials -> credentials.email }
                .toObservable()
        val firstNameO = sessionService.userFirstName.toObservable()
        val lastNameO = sessionService.userLastName.toObservable()
        val appLoadManagerO = appDataService.appLoadManagerCached
        // fullRegFormVersion is read once, when getInitData runs, and wrapped as a single value.
        // Later changes to it are not seen by this stream.
        val formVersionO = Observable.just(appDataService.fullRegFormVersion)

        // The lambda's parameters must stay in the same order as the five sources. A null email
        // becomes "". A missing v26Config or _general gives empty terms and privacy URLs rather
        // than an error.
        return Observable.zip(emailO, firstNameO, lastNameO, appLoadManagerO, formVersionO,
                { email: String?, firstName: String, lastName: String, core: AppLoadManager, formVersion: FullRegFormVersion ->
                    // The two opt-in texts are the brand and the domain the user opts in to.
                    InitFullRegUpgradeData(
                            plainEmail = email ?: "",
                            firstName = firstName,
                            lastName = lastName,
                            termsOfUseUrl = core.v26Config?._general?.termsOfUseURL ?: "",
                            privacyRulesUrl = core.v26Config?._general?.privacyURL ?: "",
                            titleList = titles,
                            states = states,
                            optInPCH = "EXAMPLECOM",
                            optInSearchAndWin = "EXAMPLEGAMES",
                            fullRegFormVersion = formVersion
                    )
                })
    }

    /**
     * Built anew on each access. Entry 0 is the placeholder "Title" and has no code.
     */
    private val titles: List<SpinnerItem>
        get() {
            return listOf(
                    SpinnerItem("Title"),
                    SpinnerItem("Mr."),
                    SpinnerItem("Mrs."),
                    SpinnerItem("Ms."))
        }

    /**
     * Built anew on each access. Entry 0, "State", is a placeholder with no code. The other 55
     * entries pair a name with its two-letter code, covering 50 states, DC, Puerto Rico and three
     * APO/FPO codes. Index 1 is therefore Alabama.
     */
    private val states: List<SpinnerItem>
        get() {
            return listOf(
                    SpinnerItem("State"),
                    SpinnerItem("Alabama", "AL"),
                    SpinnerItem("Alaska", "AK"),
                    SpinnerItem("Arizona", "AZ"),
                    SpinnerItem("Arkansas", "AR"),
                    SpinnerItem("California", "CA"),
                    SpinnerItem("Colorado", "CO"),
                    SpinnerItem("Connecticut", "CT"),
                    SpinnerItem("Delaware", "DE"),
                    SpinnerItem("District of Columbia", "DC"),
                    SpinnerItem("Florida", "FL"),
                    SpinnerItem("Georgia", "GA"),
                    SpinnerItem("Hawaii", "HI"),
                    SpinnerItem("Idaho", "ID"),
                    SpinnerItem("Illinois", "IL"),
                    SpinnerItem("Indiana", "IN"),
                    SpinnerItem("Iowa", "IA"),
                    SpinnerItem("Kansas", "KS"),
                    SpinnerItem("Kentucky", "KY"),
                    SpinnerItem("Louisiana", "LA"),
                    SpinnerItem("Maine", "ME"),
                    SpinnerItem("Maryland", "MD"),
                    SpinnerItem("Massachusetts", "MA"),
                    SpinnerItem("Michigan", "MI"),
                    SpinnerItem("Minnesota", "MN"),
                    SpinnerItem("Mississippi", "MS"),
                    SpinnerItem("Missouri", "MO"),
                    SpinnerItem("Montana", "MT"),
                    SpinnerItem("Nebraska", "NE"),
                    SpinnerItem("Nevada", "NV"),
                    SpinnerItem("New Hampshire", "NH"),
                    SpinnerItem("New Jersey", "NJ"),
                    SpinnerItem("New Mexico", "NM"),
                    SpinnerItem("New York", "NY"),
                    SpinnerItem("North Carolina", "NC"),
                    SpinnerItem("North Dakota", "ND"),
                    SpinnerItem("Ohio", "OH"),
                    SpinnerItem("Oklahoma", "OK"),
                    SpinnerItem("Oregon", "OR"),
                    SpinnerItem("Pennsylvania", "PA"),
                    SpinnerItem("Puerto Rico", "PR"),
                    SpinnerItem("Rhode Island", "RI"),
                    SpinnerItem("South Carolina", "SC"),
                    SpinnerItem("South Dakota", "SD"),
                    SpinnerItem("Tennessee", "TN"),
                    SpinnerItem("Texas", "TX"),
                    SpinnerItem("Utah", "UT"),
                    SpinnerItem("Vermont", "VT"),
                    SpinnerItem("Virginia", "VA"),
                    SpinnerItem("Washington", "WA"),
                    SpinnerItem("West Virginia", "WV"),
                    SpinnerItem("Wisconsin", "WI"),
                    SpinnerItem("Wyoming", "WY"),
                    SpinnerItem("APO/FPO AA", "AA"),
                    SpinnerItem("APO/FPO AE", "AE"),
                    SpinnerItem("APO/FPO AP", "AP"))
        }

}
