/*
 * Builds the single ActionControllerFactory from ten separately injected ActionController
 * providers. All ten share the type ActionController, so only the constructor position each
 * provider fills tells the bindings apart. Calling get pulls one controller from every provider,
 * so building the factory also builds every controller it holds.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionController
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.factories.ActionControllerFactory
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.factories.ActionControllerFactoryImpl

/**
 * Each field is a javax.inject.Provider, so constructing this class creates no controllers; they
 * are produced only when get runs.
 */
class ControllersModule_ProvidesActionControllerFactoryFactory
    (
    private val module: ControllersModule,
    private val openUrlControllerProvider: Provider<ActionController>,
    private val adserveControllerProvider: Provider<ActionController>,
    private val sweepControllerProvider: Provider<ActionController>,
    private val subscreenControllerProvider: Provider<ActionController>,
    private val animationControllerProvider: Provider<ActionController>,
    private val slotsControllerProvider: Provider<ActionController>,
    private val resetContentPathControllerProvider: Provider<ActionController>,
    private val userRegLevelControllerProvider: Provider<ActionController>,
    private val popUpControllerProvider: Provider<ActionController>,
    private val storeLauncherControllerProvider: Provider<ActionController>
) : Provider<ActionControllerFactory> {

    // Providers are resolved left to right in parameter order and passed by position into
    // ActionControllerFactoryImpl. Because every argument has the same type, swapping two of them
    // still compiles but gives the factory the wrong controller for those slots.
    override fun get(): ActionControllerFactory = ActionControllerFactoryImpl(
        openUrlControllerProvider.get(),
        adserveControllerProvider.get(),
        sweepControllerProvider.get(),
        subscreenControllerProvider.get(),
        animationControllerProvider.get(),
        slotsControllerProvider.get(),
        resetContentPathControllerProvider.get(),
        userRegLevelControllerProvider.get(),
        popUpControllerProvider.get(),
        storeLauncherControllerProvider.get()
    )
 }
