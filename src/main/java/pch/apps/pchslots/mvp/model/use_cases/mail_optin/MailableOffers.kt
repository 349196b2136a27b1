/*
 * Immutable pair of mailable flags with data-class equality and copy.
 */
package pch.apps.pchslots.mvp.model.use_cases.mail_optin

data class MailableOffers(val pchcomMailable: Boolean, val blingoMailable: Boolean)
