package pch.apps.pchslots.dagger.modules

/**
 * Use cases of the activity component. Its factories (UseCaseModule_*Factory) build each binding
 * themselves and read nothing from the module.
 */
class UseCaseModule
