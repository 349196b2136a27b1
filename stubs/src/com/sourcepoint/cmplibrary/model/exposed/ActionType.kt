// Stand-in for the Sourcepoint CMP SDK (consent messages and privacy manager), which no registry
// here serves and whose service is not rebuilt: the user's choice in a message.
package com.sourcepoint.cmplibrary.model.exposed

enum class ActionType { ACCEPT_ALL, REJECT_ALL }
