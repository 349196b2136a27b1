/*
 * Holds the parsed result of an app load. init copies URLs, game data, menu links and content out
 * of an AppLoadResult. It also builds lookups of content by name and by id, action lists by
 * content name, and screens by name. The query methods read those lookups to count unfinished
 * actions, test whether a screen is finished, and tell whether the first pending action runs in a
 * fragment. init must run first, because several queries dereference the maps with !! and throw
 * NullPointerException while they are null.
 */
package pch.apps.pchslots.mvp.model.services.app_data.model

import pch.apps.pchslots.persistence.dao.app_data.model.PCHRewardsConfiguration
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.AppLoadResult
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.GameData
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.menu_links.MenuLink
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.Screen
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.UpgradeLogic
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.V26Config

class AppLoadManager {
    /**
     * init copies the previous appId here before overwriting it, so comparing the two shows
     * whether the latest load changed the app id.
     */
    var oldAppId: String? = null
        private set
    var appId: String? = null
        private set

    // Map over the contentList with path name as key.
    var mapContent: MutableMap<String, Content>? = null

    // Map over the contentList with Content id as key.
    var mapContentID: MutableMap<String, Content>? = null
    var screensMap: Map<String, Screen>? = null
        private set
    var slotsScreen: Screen? = null
    /**
     * Names of contents starting with "PATH_SLOTS"; init replaces it with an empty list before
     * mapContent fills it.
     */
    var slotCPs: MutableList<String>? = null

    var contentMap: Map<String, List<Action>>? = null
        private set
    var v26Config: V26Config? = null
        private set
    var pchRewardsConfiguration: PCHRewardsConfiguration? = null
        private set
    var baseUrl: String? = null
        private set
    var appNexusUrl: String?= null
        private set
    var tokenStatusMoreUrl: String?= null
        private set
    var midtierUrls: MutableMap<String, String>?= null
        private set
    /**
     * init sets this to true, and nothing in this class resets it.
     */
    var isUpdatedData: Boolean = false
    var serverTimeToMidnight: Long = 0
        private set
    var gameData: GameData? = null
        private set
    var menuLinks: MutableList<MenuLink>? = null
        private set
    var contentList: List<Content>? = null
        private set

    /**
     * Only the six listed controllers return false; any other name, including an unknown one,
     * counts as a fragment controller.
     */
    private fun isFragmentController(controller: String): Boolean {
        return when (controller) {
            "PopupController",
            "GameController",
            "WebController",
            "AdController",
            "SlotsController",
            "AnimationController" -> false
            else -> true
        }
    }

    /**
     * The existing maps are cleared and reused rather than replaced. A repeated name or id keeps
     * the last content, and ids are keyed as text, so id 42 becomes "42".
     */
    private fun mapContent(content: List<Content>?) {
        if (mapContent == null) mapContent = HashMap() else mapContent!!.clear()
        if (mapContentID == null) mapContentID = HashMap() else mapContentID!!.clear()
        content?.forEach {
            val contentName = it.get_name()
            // Needs slotCPs to be non-null, which init ensures by creating it before this call.
            if (contentName.startsWith("PATH_SLOTS")) slotCPs!!.add(contentName)
            mapContent!![contentName] = it
            mapContentID!!["" + it.get_id()] = it
        }
    }

    private fun mapContentActions(content: List<Content>): Map<String, List<Action>> {
        val contentMap: MutableMap<String, List<Action>> = HashMap()
        content.forEach {
            val key = it.get_name()
            val actions = it.get_actions()
            contentMap[key] = actions
        }
        return contentMap
    }

    private fun mapScreens(screensList: List<Screen>?): Map<String, Screen> {
        val screenMap: MutableMap<String, Screen> = HashMap()
        screensList?.forEach {
            // Screens with a null or empty name are left out; a repeated name keeps the last
            // screen.
            if (!it.get_name().isNullOrEmpty()) screenMap[it.get_name()] = it
        }

        return screenMap
    }

    /**
     * Returns an empty string when gameData, its app data or the version is null.
     */
    fun getCurrentVersion(): String {
        return gameData?.let {
            it.get_appData()?.get_currentVersion()
        }.orEmpty()
    }

    fun getRequiredVersion(): String {
        return gameData?.let {
            it.get_appData()?.get_requiredVersion()
        }.orEmpty()
    }

    fun getUpgradeDialogData(): UpgradeLogic? {
        return gameData?.let {
            it.get_appData()?.run {
                get_v26_Config()?.run {
                    upgradeLogic
                }
            }
        }
    }

    /**
     * Status 3 counts as complete and 4 as skipped. For statuses [3, 4, 1] the result is 3 - (1 +
     * 1) = 1. For [4, 4] it returns 2 rather than 0. An empty list gives 0, as does an unknown
     * path, but a null contentMap throws.
     */
    fun getIncompleteActionsCount(actionPath: String): Int {
        contentMap!![actionPath]?.run {
            val size = this.size
            var skipped = 0
            var complete = 0

            for (action in this) {
                when (action.get_status()) {
                    3 -> complete++
                    4 -> skipped++
                }
            }

            return when {
                skipped == size -> skipped
                complete == size -> 0
                else -> size - (complete + skipped)
            }
        }

        return 0
    }

    /**
     * oldAppId is read before appId changes, and slotCPs is recreated before mapContent adds to
     * it. contentList must not be null, or the !! throws.
     */
    fun init(appLoadResult: AppLoadResult) {
        slotCPs = ArrayList()
        this.serverTimeToMidnight = appLoadResult.get_millisecondsToMidnight()
        this.gameData = appLoadResult.get_gameData()
        this.menuLinks = appLoadResult.get_gameData().get_appData().get_menuLinks().getMenuLinks()
        this.contentList = appLoadResult.get_gameData().get_content()
        oldAppId = appId
        appId = appLoadResult.get_gameData().get_appData().get_appId()
        this.contentMap = mapContentActions(this.contentList!!)
        mapContent(contentList)
        baseUrl = appLoadResult.get_gameData().get_appData().getBaseURL()
        appNexusUrl = appLoadResult.get_gameData().get_appData().getAppNexusBaseUrl()
        tokenStatusMoreUrl = appLoadResult.get_gameData().get_appData().getTokenStatusMoreUrl()
        isUpdatedData = true
        midtierUrls = appLoadResult.get_midtierUrls()
        pchRewardsConfiguration = appLoadResult.get_gameData().get_appData().get_v26_Config().pchRewardsConfiguration
        this.v26Config = appLoadResult.get_gameData().get_appData().get_v26_Config()
        // If screens is non-null but has no screen named "SLOTS", first throws
        // NoSuchElementException.
        slotsScreen = v26Config?.screens?.first { it.get_name()== "SLOTS"}
        this.screensMap =
            mapScreens(appLoadResult.get_gameData().get_appData().get_v26_Config().screens)
    }

    /**
     * Counts children whose content status is 3 or 4. Every child's actionPath must be in
     * mapContent, or the !! throws. An empty child list returns true.
     */
    fun isScreenComplete(subscreen: Screen): Boolean {
        val children = subscreen.get_content().get_items()
        var sum = 0
        for (i in 0 until children.size) {
            val actionPath = children[i].get_actionPath()
            val finishedAction: Content = mapContent!![actionPath]!!
            when (finishedAction.get_status()) {
                3, 4 ->
                    sum++
            }
        }
        return sum == children.size
    }

    /**
     * Returns the controller check for the first action with status 1, 2 or 4, skipping other
     * statuses. A null map, an unknown path or no such action gives false.
     */
    fun isFirstActionOnFragment(path: String?): Boolean {
        contentMap?.let {
            it[path]?.forEach { action ->
                when (action.get_status()) {
                    1, 2, 4 -> {
                        val controller = action.get_actionController()
                        return isFragmentController(controller)
                    }
                }
            }
        }
        return false
    }

    companion object {
        const val TAG_APPLOAD_MANAGER: String = "AppLoadManager"
    }
}
