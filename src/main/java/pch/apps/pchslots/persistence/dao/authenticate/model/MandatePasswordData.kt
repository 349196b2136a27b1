package pch.apps.pchslots.persistence.dao.authenticate.model

/**
 * Reply of the mandate-password request. A successful reply is all the app needs; it reads none of
 * its keys.
 */
class MandatePasswordData
