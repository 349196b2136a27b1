package pch.apps.pchslots.persistence.disk.app_pref

/**
 * Contract for the app's persisted settings. Nullability in each signature is part of the
 * contract: a getter typed String must return a value even when nothing was stored, while one
 * typed String? may return null.
 */
interface AppPref {
    fun getLastSessionTime(): Long
    fun getSessionCount(): Int
    /**
     * The key is nullable, so implementations must accept a null key here and in storeStatusForKey
     * and containsKey.
     */
    fun storeTimeForKey(time: Long, key: String?)
    fun setPromptEnabled(enable: Boolean?)
    fun setRegion(region: String?)
    fun getUserStatus(): String
    fun setUserEmail(email: String)
    fun setUserFirstName(firstName: String?)
    fun getUserEmail(): String
    fun clearUserData()
    fun setNotificationsEnabled(enable: Boolean)
    fun getRegion(): String?
    fun setUserLevel(level: String?)
    fun isNotificationsEnabled(): Boolean
    fun getLaunchCount(): Int
    fun setLaunchCount(count: Int)
    fun containsKey(key: String?): Boolean
    fun setTempEmail(tempEmail: String?)
    fun setUserTestAccount(isUserTestAccount: Boolean)
    fun storeStatusForKey(status: Long, key: String?)
    fun setAddressId(addressId: Int)
    fun getUserId(): String
    fun setLastSessionTime(time: Long)
    fun setSlotMachineId(slotMachineId: String?)
    fun getSlotMachineId(): String
    fun getAppId(): String?
    fun getPhone(): String
    fun getOfferKey(): String
    fun setUnifiedIds(unifiedIds: String?)
    fun setOfferKey(offerKey: String?)
    fun clearSession()
    fun resetInstallInformation()
    fun getPreviousEmail(): String?
    fun isFirstLaunch(): Boolean
    fun setUserLastName(lastName: String?)
    fun getFirstLaunchTime(): Long
    /**
     * The campaign end date is kept as a String, not as a Long timestamp like getFirstLaunchTime.
     */
    fun getCurrentCampaignEndDate(): String
    fun getToken(): String?
    fun setFirstEverRegDate(date: String?)
    fun setFirstLaunch(firstLaunch: Boolean)
    fun getEmailStatus(): String
    fun setFirstLaunchTime(time: Long)
    fun setRetryCount(count: Int)
    fun isPromptEnabled(): Boolean
    fun setUserEmailDecrypted(email: String)
    fun clearTempEmail()
    fun getLastUpdateTime(): Long
    fun getAppLoadTime(): Long
    fun setPendingEmail(email: String?)
    fun setPhone(phone: String?)
    /**
     * The email status exists in two forms, an Int code and a String, each read back by its own
     * getter.
     */
    fun setEmailStatusCode(emailStatus: Int)
    fun getPendingEmail(): String
    fun getLanguage(): String?
    fun setConfirmedEmail(email: String)
    fun getNextTime(): String?
    fun getConfirmedEmail(): String
    fun clearToken()
    fun setToken(token: String?)
    fun setPushToken(token: String?)
    fun getPushToken(): String?
    fun getDeviceId(): String
    fun setEmailStatus(emailStatus: String)
    fun setUserId(userId: String?)
    fun getPointBalance(): String
    fun setStatusTimestamp(statusOf: Long)
    /**
     * Year, month and day are kept as separate Strings; only the year getter is non-null, while
     * the month and day getters may return null.
     */
    fun getCurrentYear(): String
    fun setPointBalance(pointBalance: String?)
    fun getReleaseChannel(): String
    /**
     * Accepts null while getServerTimeOffset returns a non-null Long, so a null written here must
     * read back as some concrete Long. The same holds for setTimerShift and getTimerShift.
     */
    fun setServerTimeOffset(offset: Long?)
    fun setReleaseVersion(releaseVersion: String?)
    fun setCurrentCampaignEndDate(currentCampaignEndDate: String)
    fun setLevelProgress(progress: Int)
    fun getReleaseVersion(): String?
    fun setLanguageEnabled(language: String?, enable: Boolean)
    fun getLevelProgress(): Int
    fun getVersionName(): String
    fun setLoadedAppId(appId: String)
    fun getLoadedAppId(): String?
    fun getPauseGameCounter(): Int
    fun getTimerShift(): Long
    fun setActiveTime(activeTime: String?)
    fun getAddressId(): Int
    fun getFirstEverRegDate(): String
    fun getGAID(): String
    fun getInstallationDate(): String?
    fun getMAIDToken(): String?
    fun getPendingGuestSellUserDataFlag(): Boolean
    fun getSaveServerResponses(): Boolean
    fun getSellUserDataFlag(): Boolean
    fun getSellUserDataFlagSourcePointValue(): Int
    fun getTempEmail(): String
    fun getTodaySlotTournamentCashPrize(): Long
    fun getTodaySlotTournamentDrawingPrize(): Long
    fun getTrackingToken(): String
    fun getUnifiedIDs(): String?
    fun getUserEmailDecrypted(): String
    fun getUserFirstName(): String
    fun getUserLastName(): String
    fun getUserLevel(): String?
    fun getYesterdaySlotTournamentCashPrize(): Long
    fun getYesterdaySlotTournamentDrawingPrize(): Long
    fun getActiveTime(): String?
    fun setLevel(level: Int)
    fun getLevel(): Int
    fun setLevelName(level: String?)
    fun getLevelName(): String
    fun setTimerShift(timerShift: Long?)
    /**
     * Takes no argument, so the flag read by isInstallEventSent is only ever raised through this
     * call.
     */
    fun installEventSent()
    fun isInstallEventSent(): Boolean
    fun isInstallInformationReady(): Boolean
    fun isSoundEnabled(): Boolean
    fun isUserTestAccount(): Boolean
    fun setPauseGameCounter(pauseGameCounter: Int)
    fun getActivityTag(): String
    fun getCurrentMonth(): String?
    fun getCurrentDay(): String?
    fun isSlotMachineOpenedAfterLogin(): Boolean
    fun setCurrentMonth(currentMonth: String?)
    fun getVolume(): Int
    fun getServerTimeOffset(): Long
    fun setVolume(volume: Int)
    fun setGuestFirstName(firstName: String)
    fun setPreviousEmail(previousEmail: String?)
    fun setCurrentDay(currentDay: String?)
    fun getGuestFirstName(): String
    fun setSuppressEmails(suppressEmails: String?)
    fun getSuppressEmails(): String
    fun setActivityTag(activityTag: String?)
    fun setLastEmail(previousEmail: String)
    fun getLastEmail(): String?
    fun getStatusTimestamp(): Long
    fun setLoadHashCode(loadHashCode: String?)
    fun setDeadlineHashCode(deadlineHashCode: String?)
    fun setFeaturedRewardsTimeout(featuredRewardsTimeout: Int)
    fun setCurrentYear(currentYear: String?)
    fun setSlotMachineOpenedAfterLogin(opened: Boolean)
    fun setRequestId(requestId: Long)
    fun setAttState(attState: Boolean)
    fun getAttState(): Boolean
    fun getLoadHashCode(): String?
    fun getFeaturedRewardsTimeout(): Int
    fun getFaviconUrl(): String
    fun setAppId(appId: String?)
    fun setGAID(gaid: String?)
    fun setInstallationDate(installationDateTime: String)
    fun setMAIDToken(maidToken: String)
    fun setSlotMachineInitTime(initTime: Long)
    fun setSoundEnabled(enable: Boolean)
    fun setTrackingToken(trackingToken: String)
    /**
     * Counterpart of getPendingGuestSellUserDataFlag despite the different verb.
     */
    fun storePendingGuestSellUserDataFlag(flag: Boolean)
    fun setFaviconUrl(faviconUrl: String?)
    fun setInfoShown(shown: Boolean)
    fun getDeadlineHashCode(): String?
    fun setNextTimeInterval(interval: Int)
    fun setDeadline(deadline: String?)
    fun setVipShown(shown: Boolean)
    fun getDeadline(): String
    fun setNextTime(nextTime: String?)
    fun setUserTicketKey(userTicketKey: String?)
    fun setStoredTimestamp(time: Long)
    fun setToolTipTravelType(toolTipTravelType: String?)
    fun setCampaignName(name: String?)
    fun getUserTicketKey(): String?
    fun getNextTimeInterval(): Int
    fun getEmailStatusCode(): Int
    fun getToolTipTravelType(): String?
    fun setSessionCount(count: Int)
    fun setBuyVipServerResponse(buyVipServerResponse: String?)
    fun setLanguage(language: String?)
    fun getBuyVipServerResponse(): String
    fun setAppLoadTime(time: Long)
}
