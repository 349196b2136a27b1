package pch.apps.pchslots.dagger.modules

/**
 * The activity component's ActionPathHelper. Its factories (ActionPathModule_*Factory) build each
 * binding themselves and read nothing from the module.
 */
class ActionPathModule
