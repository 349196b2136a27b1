// Stand-in for the Sourcepoint CMP SDK (consent messages and privacy manager), which no registry
// here serves and whose service is not rebuilt: a message that the app draws itself.
package com.sourcepoint.cmplibrary.core.nativemessage

import org.json.JSONObject

class MessageStructure(val messageComponents: JSONObject)
