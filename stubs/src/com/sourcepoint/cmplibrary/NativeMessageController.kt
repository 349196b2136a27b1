// Stand-in for the Sourcepoint CMP SDK (consent messages and privacy manager), which no registry
// here serves and whose service is not rebuilt: lets the app act on a message that it
// draws itself. This stand-in sends no such message.
package com.sourcepoint.cmplibrary

interface NativeMessageController
