// Stand-in for the Sourcepoint CMP SDK (consent messages and privacy manager), which no registry
// here serves and whose service is not rebuilt.
package com.sourcepoint.cmplibrary.model

enum class PMTab { DEFAULT }
