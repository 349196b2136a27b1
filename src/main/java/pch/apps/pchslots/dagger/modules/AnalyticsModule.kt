package pch.apps.pchslots.dagger.modules

/**
 * The activity component's UserAttributionService. Its factories (AnalyticsModule_*Factory) build
 * each binding themselves and read nothing from the module.
 */
class AnalyticsModule
