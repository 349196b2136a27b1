package pch.apps.pchslots.persistence.dao.promo.exception

/**
 * The promo could not be checked: the request failed or its reply could not be parsed.
 */
class RxCheckPromoFailedException : RuntimeException {
    constructor() : super()
    constructor(throwable: Exception) : super(throwable)
}
