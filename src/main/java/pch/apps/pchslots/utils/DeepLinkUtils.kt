package pch.apps.pchslots.utils

import android.content.Context
import android.net.Uri
import pch.apps.pchslots.mvp.model.use_cases.deeplink.QUERY_PARAM_PROMO_KEY

object DeepLinkUtils {

    enum class Type {
        PROMO,
        OTHER
    }

    /**
     * A link that carries a promo key is a promo link; PromoUtils reads the rest of it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getDeepLinkType(context: Context, uri: Uri): Type =
        if (uri.isHierarchical && !uri.getQueryParameter(QUERY_PARAM_PROMO_KEY).isNullOrEmpty()) Type.PROMO else Type.OTHER
}
