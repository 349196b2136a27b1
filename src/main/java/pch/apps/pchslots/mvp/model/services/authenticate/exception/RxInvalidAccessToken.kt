package pch.apps.pchslots.mvp.model.services.authenticate.exception

/**
 * No valid access token could be had for the mid-tier.
 */
class RxInvalidAccessToken : RuntimeException()
