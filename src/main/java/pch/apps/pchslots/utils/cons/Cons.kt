package pch.apps.pchslots.utils.cons

object Cons {
    /**
     * Key of the promo's optional campaign data in AppPref's credential data.
     */
    const val PREF_CAMPAIGN_LOCATION_KEY = "PREF_CAMPAIGN_LOCATION_KEY"
}
