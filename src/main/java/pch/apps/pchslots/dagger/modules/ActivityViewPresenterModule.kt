package pch.apps.pchslots.dagger.modules

/**
 * The splash presenter of the activity view component. Its factories
 * (ActivityViewPresenterModule_*Factory) build each binding themselves and read nothing from the
 * module.
 */
class ActivityViewPresenterModule
