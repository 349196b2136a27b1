package pch.apps.pchslots.persistence.disk.app_pref

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserDataImpl
import pch.apps.pchslots.persistence.dao.authenticate.model.ASAuthToken
import pch.apps.pchslots.persistence.dao.authenticate.model.UserData

/**
 * Contract for the app's persisted settings. Nullability in each signature is part of the
 * contract: a getter typed String must return a value even when nothing was stored, while one
 * typed String? may return null.
 */
interface AppPref {
    fun doNothing()
    fun clearSession()
    fun getHttpTransactions(): String?
    fun setAppVersion(value: String?)
    fun getAppBuildVersion(): String?
    var installedAppVersion: Long
    fun setCampaign(value: String?)
    fun getCampaign(): String
    fun setMediaSource(value: String?)
    fun getMediaSource(): String
    fun isInstallInformationReady(): Boolean
    fun setFirstTimeOpenOfTheDay(time: String)
    fun getFirstTimeOpenOfTheDay(): String
    fun getForbiddenSubCodes(): String
    fun setForbiddenSubCodes(json: String)
    fun storeUserComplianceList(json: String)
    fun getUserComplianceList(): String?
    fun storePendingGuestSellUserDataFlag(value: Boolean)
    fun getPendingGuestSellUserDataFlag(): Boolean
    fun storeSellUserDataFlag(value: Boolean)
    fun getSellUserDataFlag(): Boolean
    fun getPrivacyString(): String
    fun storeSellUserDataFlagSourcePointValue(value: String?)
    fun getSellUserDataFlagSourcePointValue(): String?
    fun setAuthTicket(value: String?)
    fun getAuthTicket(): String
    fun setAuthTicketSpan(value: Long?)
    fun setMockResponse(key: String?, value: Boolean)
    fun getMockResponse(key: String?): Boolean
    fun setAsAuthToken(token: String)
    fun getAsAuthToken(): String?
    fun setAsAuthTokenGmt(value: String?)
    fun getAsAuthTokenGmt(): String?
    fun getAsAuthTokenExpiration(): String?
    fun setAsAuthTokenExpiration(expiration: String)
    fun setAccessToken(value: String?)
    fun getAccessToken(): String
    fun setAccessTokenTimeStamp(value: Long?)
    fun getAccessTokenTimeStamp(): Long
    fun setAccessTokenLifeSpan(value: Int)
    fun getAccessTokenLifespan(): Int
    fun setDisableAds(value: Boolean)
    fun isAdsDisabled(): Boolean
    fun getUserEmailEncrypted(): String
    fun getUserEmailHash(): String
    fun setUserEmailSha256(value: String?)
    fun getUserEmailDecrypted(): String
    fun setUserEmail(value: String?)
    fun getTempEmail(): String
    fun getGlobalToken(): String
    fun setGlobalToken(value: String?)
    fun getUserSubscriptions(): String
    fun setUserSubscriptions(value: String?)
    fun getUserTitle(): String
    fun setUserTitle(value: String?)
    fun getAppId(): String?
    fun setAppId(value: String?)
    fun getOnlineAccountToken(): String
    fun setOnlineAccountToken(value: String?)
    fun getUsersTypeMap(): String?
    fun setUsersTypeMap(value: String?)
    fun isBlingoMailable(): Boolean
    fun setBlingoMailable(value: Boolean)
    fun isPCHCOMMailable(): Boolean
    fun setPCHCOMMailable(value: Boolean)
    fun setUserFirstName(value: String?)
    fun getUserFirstName(): String
    fun setUserLastName(value: String?)
    fun getUserLastName(): String
    fun setUserBirthday(value: Int)
    fun getUserBirthday(): Int
    fun setUserBirthMonth(value: String?)
    fun getUserBirthMonth(): String
    fun setUserBirthMonthNumber(value: Int)
    fun getUserBirthMonthNumber(): Int
    fun setUserAge(value: Int)
    fun getUserAge(): Int
    fun setUserState(value: String?)
    fun getUserState(): String
    fun resetUserDaysReturned()
    fun setEmailEventsCache(json: String)
    fun getEmailEventsCache(): String?
    var entriesEventAttrData: String?
    fun setUserAttributionResult(value: String?)
    fun getUserAttributionResult(): String?
    fun setGAID(value: String?)
    fun getGAID(): String
    var mgtAdvertisingId: String?
    fun setUserCity(value: String?)
    fun getUserCity(): String
    fun setSlotMachineInitTime(value: Long)
    fun getSlotMachineInitTime(): Long
    fun setInstallationDate(date: String)
    fun getInstallationDate(): String?
    fun markInstallInformationReady()
    fun installEventSent()
    fun isInstallEventSent(): Boolean
    fun setTrackingToken(tid: String?)
    fun getTrackingToken(): String
    fun setMAIDToken(token: String)
    fun getMAIDToken(): String?
    fun setPlatformAlphaEnable(value: Boolean)
    fun isAlphaVersionEnabled(): Boolean
    fun setUnifiedIDs(value: String?)
    fun getUnifiedIDs(): String?
    fun setInstallIdentifier(identifier: String)
    fun getInstallIdentifier(): String
    fun setInstallationDataRetryNumber(value: Int)
    fun getInstallationDataRetryNumber(): Int
    fun setUserLastInitial(value: String?)
    fun getUserLastInitial(): String
    fun getUserAgent(): String
    fun setUserAgent(value: String?)
    fun getUserAgentData(): String
    fun setUserAgentData(value: String?)
    fun setOnlineExperienceCode(value: String?)
    fun getOnlineExperienceCode(): String?
    fun setPSTSUPCounter(value: Int)
    fun getPSTSUPCounter(): Int
    fun setAddressId(id: Int)
    fun getAddressId(): Int
    fun setPlainGmt(value: String?)
    fun getPlainGmt(): String
    fun setFirstVisitOfTheDayCache(cache: String)
    fun getFirstVisitOfTheDayCache(): String
    fun saveVipConfig(expirationDate: Long, value: String?)
    fun getVipConfigJson(): String?
    fun getVipConfigExpiryTime(): Long
    fun setFirstEverRegDate(value: String?)
    fun getFirstEverRegDate(): String
    fun getSaveServerResponses(): Boolean
    fun setSaveServerResponses(value: Boolean?)
    fun getSegments(): String?
    fun setSegmentsCache(expirationDate: Long, value: String?)
    fun getSegmentsCacheExpiry(): Long
    fun isUserTestAccount(): Boolean
    fun setUserIsTestAccount(value: Boolean)
    fun setSoundEnabled(value: Boolean)
    fun isSoundEnabled(): Boolean
    fun setTokenBalance(value: String?)
    fun setUserLevel(value: String?)
    fun getUserLevel(): String?
    fun setAllTimeTokens(value: String?)
    fun setBreakMidTier(value: Boolean)
    fun getBreakMidTier(): Boolean
    fun getRewardedDeclineCounter(): Int
    fun setRewardedDeclineCounter(value: Int)
    fun getRewardedPlayCounter(): Int
    fun setRewardedPlayCounter(value: Int)
    fun getCounterDate(): String?
    fun setCounterDate(value: String?)
    fun getWelcomeRewardsHash(): String?
    fun setWelcomeRewardsHash(value: String?)
    fun setTodayCashPrize(value: Long)
    fun getTodaySlotTournamentCashPrize(): Long
    fun setTodayDrawingPrize(value: Long)
    fun getTodaySlotTournamentDrawingPrize(): Long
    fun setYesterdayCashPrize(value: Long)
    fun getYesterdaySlotTournamentCashPrize(): Long
    fun setYesterdayDrawingPrize(value: Long)
    fun getYesterdaySlotTournamentDrawingPrize(): Long
    fun updateLastUpgradeSuggestionTime()
    fun lastUpgradeSuggestionTime(): Long
    fun setPromoOptionalData(value: String?)
    fun getPromoOptionalDataJson(): String?
    fun getUserReturnedTrackedDate(): Long
    fun setUserReturnedTrackedDate(day: Long)
    fun setServerValue(value: Int)
    fun getServerFlag(): Int
    var mixPanelDate: String?
    var referralVaultSessionRegisterTime: Long
    fun clearTempEmail()
    fun saveUserData(userData: UserData?)
    fun clearUserData()
    fun saveUserDataV2(userData: UserDataImpl)
    fun saveASAuthToken(asAuthToken: ASAuthToken?)
    fun getASAuthToken(credentials: UserCredentials?): ASAuthToken
    fun saveAccessToken(token: String, lifeSpan: Int, timeStamp: Long)
    val email: String
    val emailTwoFish: String
    val gmt: String
    val gmtTwoFish: String
    fun saveEmail(value: String?)
    fun saveEmailTwoFish(value: String?)
    fun saveEmailHashed(hash: String?, value: String?)
    fun saveGmt(value: String?)
    fun saveGmtTwoFish(value: String?)
    fun saveGmtHashed(hash: String?, value: String?)
    fun getGmtHash(): String
    fun setSlotTournamentPrizes(todayCashPrize: Long, todayDrawingPrize: Long, yesterdayCashPrize: Long, yesterdayDrawingPrize: Long)
    fun appDataJson(): String
    fun setAppDataString(json: String?)
    fun getAdminLoadFullRegForm(): String?
    fun setPrevFunctionalAppDataVersion(version: String?)
    fun getSendAllUserDataFlag(): Boolean
    fun setSendAllUserDataFlag(enabled: Boolean)
    fun setModalDeclineCounter(value: Int)
    fun setLoggedIn(loggedIn: Boolean)
    fun setSessionStartTime(time: Long, sessionId: String?)
    fun setLastVisitTime(time: Long, sessionId: String?)
    fun setSessionCount(count: Int)
    fun setUserProfile(profile: String?)
    fun setUserTokens(tokens: String?)
    fun clearSessionPrefs()
}
