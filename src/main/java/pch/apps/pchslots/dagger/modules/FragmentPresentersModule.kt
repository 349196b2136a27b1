package pch.apps.pchslots.dagger.modules

/**
 * Fragment presenters of the fragment component. Its factories (FragmentPresentersModule_*Factory)
 * build each binding themselves and read nothing from the module.
 */
class FragmentPresentersModule
