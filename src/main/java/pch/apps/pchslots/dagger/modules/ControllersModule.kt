package pch.apps.pchslots.dagger.modules

/**
 * Action controllers of the activity component. Its factories (ControllersModule_*Factory) build
 * each binding themselves and read nothing from the module.
 */
class ControllersModule
