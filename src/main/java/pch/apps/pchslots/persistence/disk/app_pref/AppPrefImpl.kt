/*
 * Keeps the app's local settings, user profile, tokens, consent flags and cached server values as
 * key-value pairs in the application's default SharedPreferences file, behind the AppPref
 * interface. Every setter puts its value on one editor held for the object's lifetime and commits
 * it synchronously before returning. A few methods chain several puts into one commit, while
 * composite savers such as saveUserData and saveAccessToken issue one commit per field. Getters
 * read straight from the preferences with a per-key default, which is what callers see after a key
 * is removed or never written. The key names are private constants in the companion object.
 */
package pch.apps.pchslots.persistence.disk.app_pref

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.Calendar
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserDataImpl
import pch.apps.pchslots.persistence.dao.authenticate.model.ASAuthToken
import pch.apps.pchslots.persistence.dao.authenticate.model.UserData
import pch.apps.pchslots.utils.EncryptionUtils

class AppPrefImpl(app: Application) : AppPref {

    /**
     * Opens the application's default preferences file, so any other code using the same default
     * file shares these keys and is wiped along with them by clearSession.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * One editor is reused by every setter. Puts made on it stay pending until the next commit,
     * which applies everything pending at once, so an uncommitted put would be written with
     * whatever unrelated setter commits next.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    override fun doNothing() {
        // Intentionally empty
    }

    override fun clearSession() {
        // clear() drops every key in the default file, not just session data. Install flags,
        // VERSION_CODE, the install identifier, tokens and consent all fall back to their getter
        // defaults, so getSellUserDataFlag reads true and getAppBuildVersion reads "0" afterwards.
        editor.clear().commit()
    }

    override fun getHttpTransactions(): String? {
        // Entries are stored joined by "|", and each bar becomes a blank line for display, so
        // "a|b" reads as a, an empty line, then b. The !! cannot fire for a missing key because
        // the default is "".
        return preferences.getString(HTTP_TRANSACTIONS, "")!!.replace("|", "\n\n")
    }

    override fun setAppVersion(value: String?) {
        // Passing null to putString removes the key on Android, so the next getAppBuildVersion
        // falls back to "0"; the same holds for every String setter here.
        editor.putString(APP_VERSION, value).commit()
    }

    override fun getAppBuildVersion(): String? {
        // The default is "0" rather than "" when no version was ever stored or it was removed.
        return preferences.getString(APP_VERSION, "0")
    }

    override var installedAppVersion: Long
        get() = preferences.getLong(VERSION_CODE, 0)
        set(value) {
            // The getter's default of 0 means no version code is stored, which is also the state
            // clearSession leaves behind.
            editor.putLong(VERSION_CODE, value).commit()
        }

    override fun setCampaign(value: String?) {
        editor.putString(AF_CAMPAIGN, value).commit()
    }

    override fun getCampaign(): String {
        return preferences.getString(AF_CAMPAIGN, "") ?: ""
    }

    override fun setMediaSource(value: String?) {
        editor.putString(AF_MEDIA_SOURCE, value).commit()
    }

    override fun getMediaSource(): String {
        return preferences.getString(AF_MEDIA_SOURCE, "") ?: ""
    }

    override fun isInstallInformationReady(): Boolean {
        // This becomes true only through markInstallInformationReady. Nothing in this class sets
        // it back to false except clearSession wiping the file.
        return preferences.getBoolean(INSTALL_INFORMATION_READY, false)
    }

    override fun setFirstTimeOpenOfTheDay(time: String) {
        editor.putString(FIRST_TIME_OPEN_OF_THE_DAY, time).commit()
    }

    override fun getFirstTimeOpenOfTheDay(): String {
        // The !! is safe for a missing key since the default is "", so callers get "" when the
        // first open of the day has not been recorded.
        return preferences.getString(FIRST_TIME_OPEN_OF_THE_DAY, "")!!
    }

    override fun getForbiddenSubCodes(): String {
        // The default "[]" is an empty JSON array, so the returned text is still JSON before
        // anything has been stored.
        return preferences.getString(FORBIDDEN_SUB_CODES, "[]") ?: "[]"
    }

    override fun setForbiddenSubCodes(json: String) {
        // The text is stored verbatim without validation, and getForbiddenSubCodes returns it
        // unchanged.
        editor.putString(FORBIDDEN_SUB_CODES, json).commit()
    }

    override fun storeUserComplianceList(json: String) {
        editor.putString(USER_COMPLIANCE_LIST, json).commit()
    }

    override fun getUserComplianceList(): String? {
        // Unlike most getters here, this one defaults to null, so callers must handle an absent
        // list.
        return preferences.getString(USER_COMPLIANCE_LIST, null)
    }

    override fun storePendingGuestSellUserDataFlag(value: Boolean) {
        // This flag is kept apart from SEND_USER_DATA_TO_ADVERTISERS, and writing it leaves the
        // privacy string untouched.
        editor.putBoolean(PENDING_GUEST_SOURCEPOINT_FLAG, value).commit()
    }

    override fun getPendingGuestSellUserDataFlag(): Boolean {
        return preferences.getBoolean(PENDING_GUEST_SOURCEPOINT_FLAG, false)
    }

    override fun storeSellUserDataFlag(value: Boolean) {
        // The flag and the privacy string go out in two separate commits, so a process death
        // between them leaves them out of step. The privacy string is written only here: until
        // this runs, getPrivacyString returns "" while getSellUserDataFlag already reports
        // true.
        editor.putBoolean(SEND_USER_DATA_TO_ADVERTISERS, value).commit()
        // US privacy string: the sale opt-out position is "N" when selling user data is allowed
        if (value) {
            editor.putString(IABUSPrivacy_String, "1YNY").commit()
        } else {
            editor.putString(IABUSPrivacy_String, "1YYY").commit()
        }
    }

    override fun getSellUserDataFlag(): Boolean {
        // This defaults to true, so a user with no recorded choice reads as allowing the sale of
        // data. That matches the true fallback saveUserData writes when it has no user.
        return preferences.getBoolean(SEND_USER_DATA_TO_ADVERTISERS, true)
    }

    override fun getPrivacyString(): String {
        return preferences.getString(IABUSPrivacy_String, "") ?: ""
    }

    override fun storeSellUserDataFlagSourcePointValue(value: String?) {
        editor.putString(SELL_USER_DATA_FLAG_SOURCE_POINT, value).commit()
    }

    override fun getSellUserDataFlagSourcePointValue(): String? {
        // Returns null, not "", when no value has been stored.
        return preferences.getString(SELL_USER_DATA_FLAG_SOURCE_POINT, null)
    }

    override fun setAuthTicket(value: String?) {
        // A null ticket removes the key, and getAuthTicket then returns "".
        editor.putString(AUTH_TICKET, value).commit()
    }

    override fun getAuthTicket(): String {
        return preferences.getString(AUTH_TICKET, "") ?: ""
    }

    override fun setAuthTicketSpan(value: Long?) {
        // value!! throws NullPointerException for a null span, so callers must pass a number.
        editor.putLong(AUTH_TICKET_SPAN, value!!).commit()
    }

    override fun setMockResponse(key: String?, value: Boolean) {
        // Keys are namespaced under the APP_CONFIG_MOCK_ prefix: key "login" is stored as
        // "APP_CONFIG_MOCK_login", and a null key becomes "APP_CONFIG_MOCK_null" through string
        // concatenation.
        val newKey = APP_CONFIG_MOCK + key
        editor.putBoolean(newKey, value).commit()
    }

    override fun getMockResponse(key: String?): Boolean {
        // Must build the key exactly as setMockResponse does, or the stored flag is never found;
        // unknown keys read false.
        val newKey = APP_CONFIG_MOCK + key
        return preferences.getBoolean(newKey, false)
    }

    override fun setAsAuthToken(token: String) {
        // Writes only the token and leaves the expiration and gmt untouched. saveASAuthToken, by
        // contrast, writes token and expiration in one commit.
        editor.putString(AS_AUTH_TOKEN, token).commit()
    }

    override fun getAsAuthToken(): String? {
        return preferences.getString(AS_AUTH_TOKEN, null)
    }

    override fun setAsAuthTokenGmt(value: String?) {
        editor.putString(AS_AUTH_TOKEN_GMT, value).commit()
    }

    override fun getAsAuthTokenGmt(): String? {
        // Returns null when no gmt has been saved, which getASAuthToken treats as "".
        return preferences.getString(AS_AUTH_TOKEN_GMT, null)
    }

    override fun getAsAuthTokenExpiration(): String? {
        return preferences.getString(AS_AUTH_TOKEN_EXPIRATION, null)
    }

    override fun setAsAuthTokenExpiration(expiration: String) {
        editor.putString(AS_AUTH_TOKEN_EXPIRATION, expiration).commit()
    }

    override fun setAccessToken(value: String?) {
        // A null token removes the key, and getAccessToken then returns "".
        editor.putString(ACCESS_TOKEN, value).commit()
    }

    override fun getAccessToken(): String {
        return preferences.getString(ACCESS_TOKEN, "") ?: ""
    }

    override fun setAccessTokenTimeStamp(value: Long?) {
        // value!! throws on a null timestamp, so callers must supply one.
        editor.putLong(ACCESS_TOKEN_TIME, value!!).commit()
    }

    override fun getAccessTokenTimeStamp(): Long {
        // The -1 default marks a timestamp that was never stored, distinct from any real epoch
        // value.
        return preferences.getLong(ACCESS_TOKEN_TIME, -1)
    }

    override fun setAccessTokenLifeSpan(value: Int) {
        editor.putInt(ACCESS_TOKEN_LIFA_SPAN, value).commit()
    }

    override fun getAccessTokenLifespan(): Int {
        // Reads 0 when unset, so an unsaved token reports no lifespan.
        return preferences.getInt(ACCESS_TOKEN_LIFA_SPAN, 0)
    }

    override fun setDisableAds(value: Boolean) {
        editor.putBoolean(DISABLE_ADS, value).commit()
    }

    override fun isAdsDisabled() = preferences.getBoolean(DISABLE_ADS, false)

    override fun getUserEmailEncrypted(): String {
        // Returns the text exactly as stored: encrypted when it came through saveEmail, unchanged
        // when it came through saveEmailTwoFish. No decryption happens here.
        return preferences.getString(USER_EMAIL, "") ?: ""
    }

    override fun getUserEmailHash(): String {
        return preferences.getString(USER_EMAIL_SHA256, "") ?: ""
    }

    override fun setUserEmailSha256(value: String?) {
        editor.putString(USER_EMAIL_SHA256, value).commit()
    }

    override fun getUserEmailDecrypted(): String {
        val value = getUserEmailEncrypted()
        // The empty check keeps "" away from EncryptionUtils.decrypt, so a missing email gives ""
        // without a decrypt call.
        return if ("" != value) EncryptionUtils.decrypt(value) else ""
    }

    override fun setUserEmail(value: String?) {
        // Stores the value as given. saveEmail encrypts before calling this, while
        // saveEmailTwoFish passes its input straight through.
        editor.putString(USER_EMAIL, value).commit()
    }

    override fun getTempEmail(): String {
        return preferences.getString(TEMP_EMAIL, "") ?: ""
    }

    override fun getGlobalToken(): String {
        // GLOBAL_TOKEN is the same key that saveGmtTwoFish writes and gmtTwoFish reads.
        return preferences.getString(GLOBAL_TOKEN, "") ?: ""
    }

    override fun setGlobalToken(value: String?) {
        editor.putString(GLOBAL_TOKEN, value).commit()
    }

    override fun getUserSubscriptions(): String {
        return preferences.getString(USER_SUBSCRIPTIONS, "") ?: ""
    }

    override fun setUserSubscriptions(value: String?) {
        editor.putString(USER_SUBSCRIPTIONS, value).commit()
    }

    override fun getUserTitle(): String {
        // The value is capitalized on every read, while the stored value keeps whatever case the
        // setter received.
        return StringUtils.capitalize(preferences.getString(USER_TITLE, ""))
    }

    override fun setUserTitle(value: String?) {
        editor.putString(USER_TITLE, value).commit()
    }

    override fun getAppId(): String? {
        // Defaults to "" even though the return type allows null.
        return preferences.getString(SP_APP_ID, "")
    }

    override fun setAppId(value: String?) {
        editor.putString(SP_APP_ID, value).commit()
    }

    override fun getOnlineAccountToken(): String {
        return preferences.getString(ONLINE_ACCOUNT_TOKEN, "") ?: ""
    }

    override fun setOnlineAccountToken(value: String?) {
        editor.putString(ONLINE_ACCOUNT_TOKEN, value).commit()
    }

    override fun getUsersTypeMap(): String? {
        // Returns null when nothing is stored, so callers must check before using the map text.
        return preferences.getString(USERS_TYPE_PERMISSIONS, null)
    }

    override fun setUsersTypeMap(value: String?) {
        editor.putString(USERS_TYPE_PERMISSIONS, value).commit()
    }

    override fun isBlingoMailable(): Boolean {
        return preferences.getBoolean(BLINGO_ISMAILABLE, false)
    }

    override fun setBlingoMailable(value: Boolean) {
        editor.putBoolean(BLINGO_ISMAILABLE, value).commit()
    }

    override fun isPCHCOMMailable(): Boolean {
        return preferences.getBoolean(PCHCOM_ISMAILABLE, false)
    }

    override fun setPCHCOMMailable(value: Boolean) {
        editor.putBoolean(PCHCOM_ISMAILABLE, value).commit()
    }

    override fun setUserFirstName(value: String?) {
        // Stored names are limited to 12 characters
        editor.putString(USER_FIRST_NAME, value?.take(12)).commit()
    }

    override fun getUserFirstName(): String {
        // Reads back the already truncated name, capitalized.
        return StringUtils.capitalize(preferences.getString(USER_FIRST_NAME, ""))
    }

    override fun setUserLastName(value: String?) {
        // take(12) keeps the first 12 characters, so a 14-letter "ABCDEFGHIJKLMN" is stored as
        // "ABCDEFGHIJKL". Shorter names pass unchanged, and null skips the cut and removes the
        // key.
        editor.putString(USER_LAST_NAME, value?.take(12)).commit()
    }

    override fun getUserLastName(): String {
        return StringUtils.capitalize(preferences.getString(USER_LAST_NAME, ""))
    }

    override fun setUserBirthday(value: Int) {
        // 0 is both the getter default and what saveUserData writes for a missing birthday.
        editor.putInt(USER_BIRTHDAY, value).commit()
    }

    override fun getUserBirthday(): Int {
        return preferences.getInt(USER_BIRTHDAY, 0)
    }

    override fun setUserBirthMonth(value: String?) {
        editor.putString(USER_BIRTH_MONTH, value).commit()
    }

    override fun getUserBirthMonth(): String {
        return preferences.getString(USER_BIRTH_MONTH, "") ?: ""
    }

    override fun setUserBirthMonthNumber(value: Int) {
        editor.putInt(USER_BIRTH_MONTH_NUMBER, value).commit()
    }

    override fun getUserBirthMonthNumber(): Int {
        return preferences.getInt(USER_BIRTH_MONTH_NUMBER, 0)
    }

    override fun setUserAge(value: Int) {
        editor.putInt(USER_AGE, value).commit()
    }

    override fun getUserAge(): Int {
        return preferences.getInt(USER_AGE, 0)
    }

    override fun setUserState(value: String?) {
        editor.putString(USER_STATE, value).commit()
    }

    override fun getUserState(): String {
        return StringUtils.capitalize(preferences.getString(USER_STATE, ""))
    }

    override fun resetUserDaysReturned() {
        // Writes 0 rather than removing the key.
        editor.putInt(USER_DAYS_RETURNED, 0).commit()
    }

    override fun setEmailEventsCache(json: String) {
        editor.putString(INSTALL_EVENT_FOR_EMAIL_SENT, json).commit()
    }

    override fun getEmailEventsCache(): String? {
        // Returns null, not "", until an events cache has been stored.
        return preferences.getString(INSTALL_EVENT_FOR_EMAIL_SENT, null)
    }

    override var entriesEventAttrData: String?
        get() = preferences.getString(USER_ATTRIBUTION_SDK_USER_ATTRIBUTES, null)
        set(value) {
            // Stored under USER_ATTRIBUTION_SDK_USER_ATTRIBUTES. Assigning null removes the key,
            // and the getter then returns null.
            editor.putString(USER_ATTRIBUTION_SDK_USER_ATTRIBUTES, value).commit()
        }

    override fun setUserAttributionResult(value: String?) {
        editor.putString(USER_ATTRIBUTION_RESULT, value).commit()
    }

    override fun getUserAttributionResult(): String? {
        return preferences.getString(USER_ATTRIBUTION_RESULT, null)
    }

    override fun setGAID(value: String?) {
        editor.putString(GAID, value).commit()
    }

    override fun getGAID(): String {
        // GAID and mgtAdvertisingId live under separate keys, so setting one leaves the other
        // unchanged.
        return preferences.getString(GAID, "") ?: ""
    }

    override var mgtAdvertisingId: String?
        get() = preferences.getString(USER_AAID, null)
        set(value) {
            editor.putString(USER_AAID, value).commit()
        }

    override fun setUserCity(value: String?) {
        editor.putString(USER_CITY, value).commit()
    }

    override fun getUserCity(): String {
        return StringUtils.capitalize(preferences.getString(USER_CITY, ""))
    }

    override fun setSlotMachineInitTime(value: Long) {
        // The getter's 0 default marks that no start time has been recorded.
        editor.putLong(SLOT_MACHINE_INIT_TIME, value).commit()
    }

    override fun getSlotMachineInitTime(): Long {
        return preferences.getLong(SLOT_MACHINE_INIT_TIME, 0)
    }

    override fun setInstallationDate(date: String) {
        // Puts the value on the shared editor and commits it right away, like the other
        // setters.
        editor.putString(INSTALLATION_DATE, date).commit()
    }

    override fun getInstallationDate(): String? {
        // Returns null until setInstallationDate has stored a date.
        return preferences.getString(INSTALLATION_DATE, null)
    }

    override fun markInstallInformationReady() {
        // Only ever writes true, so isInstallInformationReady keeps reading true until
        // clearSession wipes the file.
        editor.putBoolean(INSTALL_INFORMATION_READY, true).commit()
    }

    override fun installEventSent() {
        // Like markInstallInformationReady, this only sets true; the flag returns to false only
        // when clearSession clears the file.
        editor.putBoolean(INSTALL_EVENT_SENT, true).commit()
    }

    override fun isInstallEventSent(): Boolean {
        return preferences.getBoolean(INSTALL_EVENT_SENT, false)
    }

    override fun setTrackingToken(tid: String?) {
        editor.putString(TRACKING_TOKEN, tid).commit()
    }

    override fun getTrackingToken(): String {
        // The !! is safe for a missing key because the default is "".
        return preferences.getString(TRACKING_TOKEN, "")!!
    }

    override fun setMAIDToken(token: String) {
        // Puts the value on the shared editor and commits it right away, like the other
        // setters.
        editor.putString(MAID_TOKEN, token).commit()
    }

    override fun getMAIDToken(): String? {
        return preferences.getString(MAID_TOKEN, null)
    }

    override fun setPlatformAlphaEnable(value: Boolean) {
        editor.putBoolean(PLATFORM_ALPHA_ENABLE, value).commit()
    }

    override fun isAlphaVersionEnabled(): Boolean {
        return preferences.getBoolean(PLATFORM_ALPHA_ENABLE, false)
    }

    override fun setUnifiedIDs(value: String?) {
        editor.putString(UNIFIED_IDS, value).commit()
    }

    override fun getUnifiedIDs(): String? {
        return preferences.getString(UNIFIED_IDS, null)
    }

    override fun setInstallIdentifier(identifier: String) {
        // Overwrites any earlier identifier, and getInstallIdentifier returns "" until one is set.
        editor.putString(UNIQUE_INSTALL_IDENTIFIER, identifier).commit()
    }

    override fun getInstallIdentifier(): String {
        return preferences.getString(UNIQUE_INSTALL_IDENTIFIER, "")!!
    }

    override fun setInstallationDataRetryNumber(value: Int) {
        // Stores exactly the count given, so incrementing is up to the caller: read 2, write 3.
        editor.putInt(INSTALLATION_DATA_RETRY_NUMBER, value).commit()
    }

    override fun getInstallationDataRetryNumber(): Int {
        return preferences.getInt(INSTALLATION_DATA_RETRY_NUMBER, 0)
    }

    override fun setUserLastInitial(value: String?) {
        editor.putString(USER_LAST_INITIAL, value).commit()
    }

    override fun getUserLastInitial(): String {
        return StringUtils.capitalize(preferences.getString(USER_LAST_INITIAL, ""))
    }

    override fun getUserAgent(): String {
        return preferences.getString(USER_AGENT, "") ?: ""
    }

    override fun setUserAgent(value: String?) {
        editor.putString(USER_AGENT, value).commit()
    }

    override fun getUserAgentData(): String {
        return preferences.getString(USER_AGENT_EXTERNAL, "") ?: ""
    }

    override fun setUserAgentData(value: String?) {
        editor.putString(USER_AGENT_EXTERNAL, value).commit()
    }

    override fun setOnlineExperienceCode(value: String?) {
        editor.putString(ONLINE_EXPERIENCE_CODE, value).commit()
    }

    override fun getOnlineExperienceCode(): String? {
        // Returns null when no code has been stored.
        return preferences.getString(ONLINE_EXPERIENCE_CODE, null)
    }

    override fun setPSTSUPCounter(value: Int) {
        editor.putInt(EMAIL_VERIFICATION_PSTSUP, value).commit()
    }

    override fun getPSTSUPCounter(): Int {
        return preferences.getInt(EMAIL_VERIFICATION_PSTSUP, 0)
    }

    override fun setAddressId(id: Int) {
        editor.putInt(ADDRESS_ID, id).commit()
    }

    override fun getAddressId(): Int {
        return preferences.getInt(ADDRESS_ID, 0)
    }

    override fun setPlainGmt(value: String?) {
        editor.putString(PLAIN_GMT, value).commit()
    }

    override fun getPlainGmt(): String {
        return preferences.getString(PLAIN_GMT, "") ?: ""
    }

    override fun setFirstVisitOfTheDayCache(cache: String) {
        editor.putString(USER_FIRST_VISIT_OF_THE_DAY_CACHE, cache).commit()
    }

    override fun getFirstVisitOfTheDayCache(): String {
        return preferences.getString(USER_FIRST_VISIT_OF_THE_DAY_CACHE, "") ?: ""
    }

    override fun saveVipConfig(expirationDate: Long, value: String?) {
        // The config and its expiry go out in two commits, so a process death between them pairs
        // the new config with the old expiry.
        editor.putString(CF_VIP_CONFIG, value).commit()
        editor.putLong(CF_VIP_CONFIG_EXPIRATION_DATE, expirationDate).commit()
    }

    override fun getVipConfigJson(): String? {
        // Defaults to "", not null, despite the nullable return type.
        return preferences.getString(CF_VIP_CONFIG, "")
    }

    override fun getVipConfigExpiryTime(): Long {
        // Reads 0 when no config has ever been saved.
        return preferences.getLong(CF_VIP_CONFIG_EXPIRATION_DATE, 0)
    }

    override fun setFirstEverRegDate(value: String?) {
        editor.putString(FIRST_EVER_REG_DATE, value).commit()
    }

    override fun getFirstEverRegDate(): String {
        return preferences.getString(FIRST_EVER_REG_DATE, "") ?: ""
    }

    override fun getSaveServerResponses(): Boolean {
        return preferences.getBoolean(APP_CONFIG_SAVE_SERVER_RESPONSES, false)
    }

    override fun setSaveServerResponses(value: Boolean?) {
        // A null argument is ignored and the stored flag stays as it was, rather than being
        // removed.
        if (value != null) {
            editor.putBoolean(APP_CONFIG_SAVE_SERVER_RESPONSES, value).commit()
        }
    }

    override fun getSegments(): String? {
        // Defaults to "", not null, when no segments are cached.
        return preferences.getString(USER_CURRENT_SEGMENTS, "")
    }

    override fun setSegmentsCache(expirationDate: Long, value: String?) {
        // Same two-step write as saveVipConfig: segments first, then their expiration. The two
        // are not written atomically.
        editor.putString(USER_CURRENT_SEGMENTS, value).commit()
        editor.putLong(USER_CURRENT_SEGMENTS_EXPIRATION_DATE, expirationDate).commit()
    }

    override fun getSegmentsCacheExpiry(): Long {
        // Reads 0 when no segments have been cached.
        return preferences.getLong(USER_CURRENT_SEGMENTS_EXPIRATION_DATE, 0)
    }

    override fun isUserTestAccount(): Boolean {
        return preferences.getBoolean(USER_IS_TEST_ACCOUNT, false)
    }

    override fun setUserIsTestAccount(value: Boolean) {
        editor.putBoolean(USER_IS_TEST_ACCOUNT, value).commit()
    }

    override fun setSoundEnabled(value: Boolean) {
        editor.putBoolean(IS_SOUND_ENABLED, value).commit()
    }

    override fun isSoundEnabled(): Boolean {
        // Sound defaults to on: this reads true until setSoundEnabled(false) is stored.
        return preferences.getBoolean(IS_SOUND_ENABLED, true)
    }

    override fun setTokenBalance(value: String?) {
        editor.putString(USER_DETAIL_CURRENT_TOKEN_BALANCE, value).commit()
    }

    override fun setTokenStatus(value: String?) {
        editor.putString(USER_DETAIL_TOKEN_STATUS, value).commit()
    }

    override fun setTokenTimestamp(value: String?) {
        editor.putString(USER_DETAIL_TOKEN_TIMESTAMP, value).commit()
    }

    override fun setUserLevel(value: String?) {
        editor.putString(USER_DETAIL_LEVEL, value).commit()
    }

    override fun getUserLevel(): String? {
        // Defaults to "", not null, when no level is stored.
        return preferences.getString(USER_DETAIL_LEVEL, "")
    }

    override fun setAllTimeTokens(value: String?) {
        editor.putString(USER_DETAIL_ALL_TIME_TOKENS, value).commit()
    }

    override fun setBreakMidTier(value: Boolean) {
        editor.putBoolean(BREAK_MID_TIER, value).commit()
    }

    override fun getBreakMidTier(): Boolean {
        return preferences.getBoolean(BREAK_MID_TIER, false)
    }

    override fun getRewardedDeclineCounter(): Int {
        return preferences.getInt(REWARDED_DECLINE_LIMIT_COUNTER, 0)
    }

    override fun setRewardedDeclineCounter(value: Int) {
        editor.putInt(REWARDED_DECLINE_LIMIT_COUNTER, value).commit()
    }

    override fun getRewardedPlayCounter(): Int {
        // The default is -1, not 0, so a counter that was never written can be told apart from one
        // reset to zero.
        return preferences.getInt(REWARDED_DAILY_PLAY_COUNTER, -1)
    }

    override fun setRewardedPlayCounter(value: Int) {
        editor.putInt(REWARDED_DAILY_PLAY_COUNTER, value).commit()
    }

    override fun getCounterDate(): String? {
        // Returns the value kept under REWARDED_DECLINE_COUNTER_APPID, the same key setCounterDate
        // writes.
        return preferences.getString(REWARDED_DECLINE_COUNTER_APPID, "")
    }

    override fun setCounterDate(value: String?) {
        editor.putString(REWARDED_DECLINE_COUNTER_APPID, value).commit()
    }

    override fun getWelcomeRewardsHash(): String? {
        return preferences.getString(WELCOME_REWARDS_HASH, "")
    }

    override fun setWelcomeRewardsHash(value: String?) {
        editor.putString(WELCOME_REWARDS_HASH, value).commit()
    }

    override fun setTodayCashPrize(value: Long) {
        editor.putLong(TODAY_CASH_PRIZE, value).commit()
    }

    override fun getTodaySlotTournamentCashPrize(): Long {
        return preferences.getLong(TODAY_CASH_PRIZE, 0)
    }

    override fun setTodayDrawingPrize(value: Long) {
        editor.putLong(TODAY_DRAWING_PRIZE, value).commit()
    }

    override fun getTodaySlotTournamentDrawingPrize(): Long {
        return preferences.getLong(TODAY_DRAWING_PRIZE, 0)
    }

    override fun setYesterdayCashPrize(value: Long) {
        editor.putLong(YESTERDAY_CASH_PRIZE, value).commit()
    }

    override fun getYesterdaySlotTournamentCashPrize(): Long {
        return preferences.getLong(YESTERDAY_CASH_PRIZE, 0)
    }

    override fun setYesterdayDrawingPrize(value: Long) {
        editor.putLong(YESTERDAY_DRAWING_PRIZE, value).commit()
    }

    override fun getYesterdaySlotTournamentDrawingPrize(): Long {
        return preferences.getLong(YESTERDAY_DRAWING_PRIZE, 0)
    }

    override fun updateLastUpgradeSuggestionTime() {
        // Calendar.getInstance().timeInMillis is milliseconds since the epoch, the same clock as
        // System.currentTimeMillis().
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        editor.putLong(LAST_SUGGESTED_UPGRADE, currentTimeMillis).commit()
    }

    override fun lastUpgradeSuggestionTime(): Long {
        // 0 means no suggestion has been recorded, so elapsed time measured from it spans the
        // whole epoch.
        return preferences.getLong(LAST_SUGGESTED_UPGRADE, 0)
    }

    override fun setPromoOptionalData(value: String?) {
        editor.putString(PROMO_OPTIONAL_DATA, value).commit()
    }

    override fun getPromoOptionalDataJson(): String? {
        return preferences.getString(PROMO_OPTIONAL_DATA, null)
    }

    override fun getUserReturnedTrackedDate(): Long {
        // Reads 0 when no day has been tracked.
        return preferences.getLong(BRANCH_USER_ACTIVITY_TRACKED_DAY, 0)
    }

    override fun setUserReturnedTrackedDate(day: Long) {
        editor.putLong(BRANCH_USER_ACTIVITY_TRACKED_DAY, day).commit()
    }

    override fun setServerValue(value: Int) {
        editor.putInt(SERVER_FLAG, value).commit()
    }

    override fun getServerFlag(): Int {
        return preferences.getInt(SERVER_FLAG, 0)
    }

    override var mixPanelDate: String?
        get() = preferences.getString(MIX_PANEL_DATE, null)
        set(value) {
            editor.putString(MIX_PANEL_DATE, value).commit()
        }

    override var referralVaultSessionRegisterTime: Long
        get() = preferences.getLong(REFERRAL_VAULT_SESSION_REGISTER_TIME, 0)
        set(value) {
            // The getter's 0 default marks that no register time has been stored.
            editor.putLong(REFERRAL_VAULT_SESSION_REGISTER_TIME, value).commit()
        }

    override fun clearTempEmail() {
        // Removes only TEMP_EMAIL, after which getTempEmail returns "".
        editor.remove(TEMP_EMAIL).commit()
    }

    /**
     * Stores the profile fields of userData; null clears them, leaving the ads consent at its
     * default.
     */
    override fun saveUserData(userData: UserData?) {
        // Each setter commits on its own, fifteen commits in all counting the two inside
        // storeSellUserDataFlag, so a failure midway leaves some fields new and the rest old.
        // Names are cut to 12 characters by their setters.
        setUserFirstName(userData?.firstName)
        setUserLastName(userData?.lastName)
        setFirstEverRegDate(userData?.firstEverRegDate)
        setUserState(userData?.state)
        setUserCity(userData?.city)
        setUserTitle(userData?.title)
        // Numeric fields fall back to 0 and the test flag to false when userData or the field is
        // null.
        setUserAge(userData?.age ?: 0)
        setUserBirthday(userData?.birthday ?: 0)
        setUserBirthMonth(userData?.birthdayMonth)
        setUserBirthMonthNumber(userData?.birthdayMonthNumber ?: 0)
        setUserLastInitial(userData?.lastInitial)
        setUserIsTestAccount(userData?.isTestAccount ?: false)
        setAddressId(userData?.addressId ?: 0)
        // Consent is rewritten on every save. sellMyInfo() decides the value, and with no user the
        // fallback true stores "1YNY" as the privacy string.
        storeSellUserDataFlag(userData?.sellMyInfo() ?: true)
    }

    override fun clearUserData() {
        // Clears only the fields saveUserData writes; email, gmt, tokens and session keys stay.
        saveUserData(null)
    }

    /**
     * Keeps the gmt the App Services token was issued for.
     */
    override fun saveUserDataV2(userData: UserDataImpl) {
        // Call this for the user whose token is then saved, because getASAuthToken returns the
        // stored token only when this gmt matches the caller's.
        setAsAuthTokenGmt(userData.gmt)
    }

    /**
     * Null clears the token.
     */
    override fun saveASAuthToken(asAuthToken: ASAuthToken?) {
        // Token and expiration share one commit, so they cannot fall out of step. A null
        // asAuthToken removes both keys.
        editor.putString(AS_AUTH_TOKEN, asAuthToken?.token)
            .putString(AS_AUTH_TOKEN_EXPIRATION, asAuthToken?.expiration).commit()
    }

    /**
     * The stored App Services token when it was issued for these credentials' gmt (none for a
     * guest); otherwise an empty token.
     */
    override fun getASAuthToken(credentials: UserCredentials?): ASAuthToken {
        // Null credentials or a null gmt become "", the same value a missing stored gmt maps to.
        val gmt = credentials?.gmt ?: ""
        // Stored gmt "g1" with credentials gmt "g1" returns the stored token, while credentials
        // gmt "g2" gets ASAuthToken("", ""). With no credentials and no stored gmt, "" equals ""
        // and the stored token is returned.
        return if (gmt == (getAsAuthTokenGmt() ?: "")) {
            // A missing token or expiration becomes "" rather than null.
            ASAuthToken(getAsAuthToken() ?: "", getAsAuthTokenExpiration() ?: "")
        } else {
            ASAuthToken("", "")
        }
    }

    override fun saveAccessToken(token: String, lifeSpan: Int, timeStamp: Long) {
        // These are three separate commits, so a reader between them can see the new token with
        // the old lifespan or timestamp.
        setAccessToken(token)
        setAccessTokenLifeSpan(lifeSpan)
        setAccessTokenTimeStamp(timeStamp)
    }

    /**
     * email decrypts on every access, while emailTwoFish returns the stored text unchanged.
     */
    override val email: String get() = getUserEmailDecrypted()
    override val emailTwoFish: String get() = getUserEmailEncrypted()
    /**
     * gmt reads PLAIN_GMT, while gmtTwoFish reads GLOBAL_TOKEN, the key saveGmtTwoFish fills.
     */
    override val gmt: String get() = getPlainGmt()
    override val gmtTwoFish: String get() = getGlobalToken()

    override fun saveEmail(value: String?) {
        // Encrypts with EncryptionUtils.encryptTwoFish before storing. Null skips encryption and
        // removes the key.
        setUserEmail(value?.let { EncryptionUtils.encryptTwoFish(it) })
    }

    override fun saveEmailTwoFish(value: String?) {
        // Stores the value as the caller supplies it, with no transformation.
        setUserEmail(value)
    }

    override fun saveEmailHashed(hash: String?, value: String?) {
        setUserEmailSha256(hash)
    }

    override fun saveGmt(value: String?) {
        setPlainGmt(value)
    }

    override fun saveGmtTwoFish(value: String?) {
        setGlobalToken(value)
    }

    override fun saveGmtHashed(hash: String?, value: String?) {
        // The hash goes under GMT_SHA256, which getGmtHash reads back with a "" default.
        editor.putString(GMT_SHA256, hash).commit()
    }

    override fun getGmtHash(): String {
        return preferences.getString(GMT_SHA256, "") ?: ""
    }

    override fun setSlotTournamentPrizes(todayCashPrize: Long, todayDrawingPrize: Long,
                                         yesterdayCashPrize: Long, yesterdayDrawingPrize: Long) {
        // Four commits run in order: today's cash, today's drawing, yesterday's cash, then
        // yesterday's drawing prize.
        setTodayCashPrize(todayCashPrize)
        setTodayDrawingPrize(todayDrawingPrize)
        setYesterdayCashPrize(yesterdayCashPrize)
        setYesterdayDrawingPrize(yesterdayDrawingPrize)
    }

    override fun appDataJson(): String {
        return preferences.getString(APP_DATA_JSON, "") ?: ""
    }

    override fun setAppDataString(json: String?) {
        // Null removes the key, after which appDataJson returns "".
        editor.putString(APP_DATA_JSON, json).commit()
    }

    override fun getAdminLoadFullRegForm(): String? {
        // Returns null when no value is stored.
        return preferences.getString(ADMIN_LOAD_FULL_REG_FORM, null)
    }

    override fun setPrevFunctionalAppDataVersion(version: String?) {
        editor.putString(PREV_FUNCTIONAL_APP_DATA_VERSION, version).commit()
    }

    override fun getSendAllUserDataFlag(): Boolean {
        // Defaults to true until setSendAllUserDataFlag stores otherwise.
        return preferences.getBoolean(SEND_ALL_USER_DATA, true)
    }

    override fun setSendAllUserDataFlag(enabled: Boolean) {
        editor.putBoolean(SEND_ALL_USER_DATA, enabled).commit()
    }

    override fun setModalDeclineCounter(value: Int) {
        editor.putInt(MODAL_DECLINE_COUNTER, value).commit()
    }

    override fun setLoggedIn(loggedIn: Boolean) {
        // LOGGED_IN is not among the keys clearSessionPrefs removes.
        editor.putBoolean(LOGGED_IN, loggedIn).commit()
    }

    /**
     * Analytics session values, dropped at sign-out.
     */
    override fun setSessionStartTime(time: Long, sessionId: String?) {
        // Time and id share one commit. A null sessionId removes SESSION_START_ID while the time
        // is still written.
        editor.putLong(SESSION_START_TIME, time).putString(SESSION_START_ID, sessionId).commit()
    }

    override fun setLastVisitTime(time: Long, sessionId: String?) {
        // Same single-commit pairing as setSessionStartTime, here for the last visit's time and
        // id.
        editor.putLong(LAST_VISIT_TIME, time).putString(LAST_VISIT_ID, sessionId).commit()
    }

    override fun setSessionCount(count: Int) {
        editor.putInt(SESSION_COUNT, count).commit()
    }

    override fun setUserProfile(profile: String?) {
        editor.putString(USER_PROFILE, profile).commit()
    }

    override fun setUserTokens(tokens: String?) {
        editor.putString(USER_TOKENS, tokens).commit()
    }

    override fun clearSessionPrefs() {
        // Removes the seven session keys in a single commit. LOGGED_IN, ACCESS_TOKEN and the
        // saveUserData fields stay.
        editor.remove(SESSION_START_TIME).remove(SESSION_START_ID).remove(LAST_VISIT_TIME)
            .remove(LAST_VISIT_ID).remove(SESSION_COUNT).remove(USER_PROFILE).remove(USER_TOKENS)
            .commit()
    }

    companion object {
        /**
         * Each constant is the on-disk key name, so changing a value orphans data stored under the
         * old name. Case varies, as with "sound_enabled" beside "USER_IS_TEST_ACCOUNT", and must
         * stay exact.
         */
        private const val HTTP_TRANSACTIONS = "http_transactions"
        private const val APP_VERSION = "app_version"
        private const val VERSION_CODE = "VERSION_CODE"
        private const val AF_CAMPAIGN = "AF_CAMPAIGN"
        private const val AF_MEDIA_SOURCE = "AF_MEDIA_SOURCE"
        private const val FIRST_TIME_OPEN_OF_THE_DAY = "FIRST_TIME_OPEN_OF_THE_DAY"
        private const val FORBIDDEN_SUB_CODES = "FORBIDDEN_SUB_CODES"
        private const val USER_COMPLIANCE_LIST = "USER_COMPLIANCE_LIST"
        private const val PENDING_GUEST_SOURCEPOINT_FLAG = "PENDING_GUEST_SOURCEPOINT_FLAG"
        private const val SEND_USER_DATA_TO_ADVERTISERS = "SEND_USER_DATA_TO_ADVERTISERS"
        private const val IABUSPrivacy_String = "IABUSPrivacy_String"
        private const val SELL_USER_DATA_FLAG_SOURCE_POINT = "SELL_USER_DATA_FLAG_SOURCE_POINT"
        private const val AUTH_TICKET = "AUTH_TICKET"
        private const val AUTH_TICKET_SPAN = "AUTH_TICKET_SPAN"
        /**
         * This is a prefix, not a full key: setMockResponse and getMockResponse append the
         * caller's key to it.
         */
        private const val APP_CONFIG_MOCK = "APP_CONFIG_MOCK_"
        private const val AS_AUTH_TOKEN = "AS_AUTH_TOKEN"
        private const val AS_AUTH_TOKEN_GMT = "AS_AUTH_TOKEN_GMT"
        private const val AS_AUTH_TOKEN_EXPIRATION = "AS_AUTH_TOKEN_EXPIRATION"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val ACCESS_TOKEN_TIME = "ACCESS_TOKEN_TIME"
        private const val ACCESS_TOKEN_LIFA_SPAN = "ACCESS_TOKEN_LIFA_SPAN"
        private const val DISABLE_ADS = "DISABLE_ADS"
        private const val USER_EMAIL = "USER_EMAIL"
        private const val USER_EMAIL_SHA256 = "USER_EMAIL_SHA256"
        private const val TEMP_EMAIL = "TEMP_EMAIL"
        private const val GLOBAL_TOKEN = "GLOBAL_TOKEN"
        private const val USER_SUBSCRIPTIONS = "USER_SUBSCRIPTIONS"
        private const val USER_TITLE = "USER_TITLE"
        private const val SP_APP_ID = "SP_APP_ID"
        private const val ONLINE_ACCOUNT_TOKEN = "ONLINE_ACCOUNT_TOKEN"
        private const val USERS_TYPE_PERMISSIONS = "USERS_TYPE_PERMISSIONS"
        private const val BLINGO_ISMAILABLE = "BLINGO_ISMAILABLE"
        private const val PCHCOM_ISMAILABLE = "PCHCOM_ISMAILABLE"
        private const val USER_FIRST_NAME = "USER_FIRST_NAME"
        private const val USER_LAST_NAME = "USER_LAST_NAME"
        private const val USER_BIRTHDAY = "USER_BIRTHDAY"
        private const val USER_BIRTH_MONTH = "USER_BIRTH_MONTH"
        private const val USER_BIRTH_MONTH_NUMBER = "USER_BIRTH_MONTH_NUMBER"
        private const val USER_AGE = "USER_AGE"
        private const val USER_STATE = "USER_STATE"
        private const val USER_DAYS_RETURNED = "USER_DAYS_RETURNED"
        private const val INSTALL_EVENT_FOR_EMAIL_SENT = "INSTALL_EVENT_FOR_EMAIL_SENT"
        private const val USER_ATTRIBUTION_SDK_USER_ATTRIBUTES = "USER_ATTRIBUTION_SDK_USER_ATTRIBUTES"
        private const val USER_ATTRIBUTION_RESULT = "USER_ATTRIBUTION_RESULT"
        private const val GAID = "GAID"
        private const val USER_AAID = "USER_AAID"
        private const val USER_CITY = "USER_CITY"
        private const val SLOT_MACHINE_INIT_TIME = "SLOT_MACHINE_INIT_TIME"
        private const val INSTALLATION_DATE = "INSTALLATION_DATE"
        private const val INSTALL_INFORMATION_READY = "INSTALL_INFORMATION_READY"
        private const val INSTALL_EVENT_SENT = "INSTALL_EVENT_SENT"
        private const val TRACKING_TOKEN = "TRACKING_TOKEN"
        private const val MAID_TOKEN = "MAID_TOKEN"
        private const val PLATFORM_ALPHA_ENABLE = "PLATFORM_ALPHA_ENABLE"
        private const val UNIFIED_IDS = "UNIFIED_IDS"
        private const val UNIQUE_INSTALL_IDENTIFIER = "UNIQUE_INSTALL_IDENTIFIER"
        private const val INSTALLATION_DATA_RETRY_NUMBER = "INSTALLATION_DATA_RETRY_NUMBER"
        private const val USER_LAST_INITIAL = "USER_LAST_INITIAL"
        private const val USER_AGENT = "USER_AGENT"
        private const val USER_AGENT_EXTERNAL = "USER_AGENT_EXTERNAL"
        private const val ONLINE_EXPERIENCE_CODE = "ONLINE_EXPERIENCE_CODE"
        private const val EMAIL_VERIFICATION_PSTSUP = "EMAIL_VERIFICATION_PSTSUP"
        private const val ADDRESS_ID = "ADDRESS_ID"
        private const val PLAIN_GMT = "PLAIN_GMT"
        private const val USER_FIRST_VISIT_OF_THE_DAY_CACHE = "USER_FIRST_VISIT_OF_THE_DAY_CACHE"
        private const val CF_VIP_CONFIG = "CF_VIP_CONFIG"
        private const val CF_VIP_CONFIG_EXPIRATION_DATE = "CF_VIP_CONFIG_EXPIRATION_DATE"
        private const val FIRST_EVER_REG_DATE = "FIRST_EVER_REG_DATE"
        private const val APP_CONFIG_SAVE_SERVER_RESPONSES = "APP_CONFIG_SAVE_SERVER_RESPONSES"
        private const val USER_CURRENT_SEGMENTS = "USER_CURRENT_SEGMENTS"
        private const val USER_CURRENT_SEGMENTS_EXPIRATION_DATE = "USER_CURRENT_SEGMENTS_EXPIRATION_DATE"
        private const val USER_IS_TEST_ACCOUNT = "USER_IS_TEST_ACCOUNT"
        private const val IS_SOUND_ENABLED = "sound_enabled"
        private const val USER_DETAIL_CURRENT_TOKEN_BALANCE = "USER_DETAIL_CURRENT_TOKEN_BALANCE"
        private const val USER_DETAIL_TOKEN_STATUS = "USER_DETAIL_TOKEN_STATUS"
        private const val USER_DETAIL_TOKEN_TIMESTAMP = "USER_DETAIL_TOKEN_TIMESTAMP"
        private const val USER_DETAIL_LEVEL = "USER_DETAIL_LEVEL"
        private const val USER_DETAIL_ALL_TIME_TOKENS = "USER_DETAIL_ALL_TIME_TOKENS"
        private const val BREAK_MID_TIER = "break_mid_tier"
        private const val REWARDED_DECLINE_LIMIT_COUNTER = "REWARDED_DECLINE_LIMIT_COUNTER"
        private const val REWARDED_DAILY_PLAY_COUNTER = "REWARDED_DAILY_PLAY_COUNTER"
        private const val REWARDED_DECLINE_COUNTER_APPID = "REWARDED_DECLINE_COUNTER_APPID"
        private const val WELCOME_REWARDS_HASH = "WELCOME_REWARDS_HASH"
        private const val TODAY_CASH_PRIZE = "TODAY_CASH_PRIZE"
        private const val TODAY_DRAWING_PRIZE = "TODAY_DRAWING_PRIZE"
        private const val YESTERDAY_CASH_PRIZE = "YESTERDAY_CASH_PRIZE"
        private const val YESTERDAY_DRAWING_PRIZE = "YESTERDAY_DRAWING_PRIZE"
        private const val SERVER_FLAG = "server_flag"
        private const val LAST_SUGGESTED_UPGRADE = "last_suggested_upgrade"
        private const val BRANCH_USER_ACTIVITY_TRACKED_DAY = "BRANCH_USER_ACTIVITY_TRACKED_DAY"
        private const val PROMO_OPTIONAL_DATA = "PROMO_OPTIONAL_DATA"
        private const val MIX_PANEL_DATE = "MIX_PANEL_DATE"
        private const val REFERRAL_VAULT_SESSION_REGISTER_TIME = "REFERRAL_VAULT_SESSION_REGISTER_TIME"
        private const val GMT_SHA256 = "GMT_SHA256"
        private const val APP_DATA_JSON = "APP_DATA_JSON"
        private const val ADMIN_LOAD_FULL_REG_FORM = "ADMIN_LOAD_FULL_REG_FORM"
        private const val PREV_FUNCTIONAL_APP_DATA_VERSION = "PREV_FUNCTIONAL_APP_DATA_VERSION"
        private const val SEND_ALL_USER_DATA = "SEND_ALL_USER_DATA"
        private const val MODAL_DECLINE_COUNTER = "MODAL_DECLINE_COUNTER"
        private const val LOGGED_IN = "LOGGED_IN"
        private const val SESSION_START_TIME = "SESSION_START_TIME"
        private const val SESSION_START_ID = "SESSION_START_ID"
        private const val LAST_VISIT_TIME = "LAST_VISIT_TIME"
        private const val LAST_VISIT_ID = "LAST_VISIT_ID"
        private const val SESSION_COUNT = "SESSION_COUNT"
        private const val USER_PROFILE = "USER_PROFILE"
        private const val USER_TOKENS = "USER_TOKENS"
    }
}
