package pch.apps.pchslots.dagger.modules

/**
 * Activity presenters of the activity component. Its factories (PresentersModule_*Factory) build
 * each binding themselves and read nothing from the module.
 */
class PresentersModule
