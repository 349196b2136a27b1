// Stand-in for the Sourcepoint CMP SDK (consent messages and privacy manager), which no registry
// here serves and whose service is not rebuilt: builds the library on first use.
package com.sourcepoint.cmplibrary.creation.delegate

import android.app.Activity
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.SpConsentLibImpl
import com.sourcepoint.cmplibrary.creation.SpConfig

class SpCmpBuilder {
    var activity: Activity? = null
    var spClient: SpClient? = null
    var spConfig: SpConfig? = null
}

fun spConsentLibLazy(block: SpCmpBuilder.() -> Unit): Lazy<SpConsentLib> = lazy {
    val builder = SpCmpBuilder().apply(block)
    SpConsentLibImpl(
        requireNotNull(builder.activity) { "activity is missing" },
        requireNotNull(builder.spConfig) { "spConfig is missing" },
        requireNotNull(builder.spClient) { "spClient is missing" }
    )
}
