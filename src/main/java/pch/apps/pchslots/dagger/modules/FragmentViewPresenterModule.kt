package pch.apps.pchslots.dagger.modules

/**
 * The slot machine presenter of the fragment view component. Its factories
 * (FragmentViewPresenterModule_*Factory) build each binding themselves and read nothing from the
 * module.
 */
class FragmentViewPresenterModule
