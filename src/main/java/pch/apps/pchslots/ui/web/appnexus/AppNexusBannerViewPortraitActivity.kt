package pch.apps.pchslots.ui.web.appnexus

/**
 * The interstitial for every orientation but "Landscape"; the manifest holds it in portrait.
 */
class AppNexusBannerViewPortraitActivity : AppNexusBannerViewActivity()
