/*
 * Registry that maps the controller-type strings from ActionControllerFactory to controller
 * instances supplied at construction. setupController creates nothing; it looks up and returns a
 * stored instance. Every request for a type therefore gets the same shared object, along with any
 * state it holds between calls.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.factories;

import java.util.HashMap;

import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController;

import timber.log.Timber;

public class ActionControllerFactoryImpl implements ActionControllerFactory {
    private HashMap<String, ActionController> actionControllerMap;

    public ActionControllerFactoryImpl(ActionController webActionController,
                                       ActionController adActionController,
                                       ActionController sweepsActionController,
                                       ActionController subscreenController,
                                       ActionController animationActionController,
                                       ActionController slotsActionController,
                                       ActionController resetContentPathActionController,
                                       ActionController userRegActionController,
                                       ActionController popupActionController,
                                       ActionController storeLauncherActionController) {
        // Ten of the fourteen keys are registered here. PENDING_PATH_CONTROLLER, START_GAME,
        // INSTANT_WIN_GAME and VIP_DROPDOWN_CONTROLLER have no entry. Arguments bind by position,
        // so swapping two of them maps both types to the wrong controllers.
        actionControllerMap = new HashMap<>();
        actionControllerMap.put(OPEN_URL, webActionController);
        actionControllerMap.put(ADSERVE, adActionController);
        actionControllerMap.put(SUBMIT_SWEEP, sweepsActionController);
        actionControllerMap.put(OPEN_SUBSCREEN, subscreenController);
        actionControllerMap.put(PROCESSING_ENTRY, animationActionController);
        actionControllerMap.put(SLOTS, slotsActionController);
        actionControllerMap.put(RESET_CONTENT_PATH, resetContentPathActionController);
        actionControllerMap.put(USER_REG_LEVEL, userRegActionController);
        actionControllerMap.put(GENERIC_POPUP, popupActionController);
        actionControllerMap.put(STORE_LAUNCHER_CONTROLLER, storeLauncherActionController);
    }

    @Override
    public ActionController setupController(String type) {
        Timber.d("Tile setupController %s", type);
        // The lookup is an exact, case-sensitive match. An unregistered or null type returns null;
        // for example, setupController("GameController") yields null.
        return actionControllerMap.get(type);
    }
}
