package pch.apps.pchslots.dagger.modules

/**
 * Storage bindings of the application component (preferences, Gson, caches). Its factories
 * (StorageModule_*Factory) build each binding themselves and read nothing from the module.
 */
class StorageModule
