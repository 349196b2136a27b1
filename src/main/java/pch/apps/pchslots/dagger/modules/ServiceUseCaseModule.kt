package pch.apps.pchslots.dagger.modules

/**
 * Use cases of the service component. Its factories (ServiceUseCaseModule_*Factory) build each
 * binding themselves and read nothing from the module.
 */
class ServiceUseCaseModule
