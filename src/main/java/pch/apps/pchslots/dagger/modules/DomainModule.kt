package pch.apps.pchslots.dagger.modules

/**
 * Services of the base application component. Its factories (DomainModule_*Factory) build each
 * binding themselves and read nothing from the module.
 */
class DomainModule
