package pch.apps.pchslots.dagger.modules

/**
 * DAOs of the base application component. Its factories (PersistenceModule_*Factory) build each
 * binding themselves and read nothing from the module.
 */
class PersistenceModule
