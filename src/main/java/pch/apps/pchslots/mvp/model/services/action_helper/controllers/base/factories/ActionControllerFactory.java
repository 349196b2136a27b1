/*
 * Declares the string keys that name each kind of action controller, and the lookup that turns
 * such a key into an ActionController.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.factories;

import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController;

public interface ActionControllerFactory {
    /**
     * The constant names differ from their values; for example, OPEN_URL is the string
     * WebController. setupController matches on these values, and a key resolves only if an
     * implementation registers it.
     */
    String ADSERVE = "AdController";
    String OPEN_URL = "WebController";
    String SUBMIT_SWEEP = "SweepsController";
    String OPEN_SUBSCREEN = "SubscreenController";
    String PROCESSING_ENTRY = "AnimationController";
    String SLOTS = "SlotsController";
    String RESET_CONTENT_PATH = "ResetContentPath";
    String PENDING_PATH_CONTROLLER = "PendingPathController";
    String START_GAME = "GameController";
    String INSTANT_WIN_GAME = "InstantwinController";
    String GENERIC_POPUP = "PopupController";
    String USER_REG_LEVEL = "UserRegLevelController";
    String VIP_DROPDOWN_CONTROLLER = "VipDropDownController";
    String STORE_LAUNCHER_CONTROLLER = "StoreLauncherController";

    ActionController setupController(String type);
}
