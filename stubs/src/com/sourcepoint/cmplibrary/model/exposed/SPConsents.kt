// Stand-in for the Sourcepoint CMP SDK (consent messages and privacy manager), which no registry
// here serves and whose service is not rebuilt: the consent in force. uspstring is the US
// Privacy string: "1YNN" when the user let the data be sold, "1YYN" when they opted out, "1---"
// before any choice.
package com.sourcepoint.cmplibrary.model.exposed

class SPConsents(val ccpa: SPCCPAConsent?)

class SPCCPAConsent(val consent: CCPAConsent)

class CCPAConsent(val uspstring: String, val uuid: String?)
