package pch.apps.pchslots.ui.web.appnexus

/**
 * The interstitial for the "Landscape" orientation; the manifest holds it in landscape.
 */
class AppNexusBannerViewLandscapeActivity : AppNexusBannerViewActivity()
