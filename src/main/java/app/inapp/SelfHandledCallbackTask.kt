package app.inapp

import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.model.SelfHandledCampaignData

class SelfHandledCallbackTask(
    @JvmField val selfHandledAvailableListener: SelfHandledAvailableListener,
    @JvmField val selfHandledCampaignData: SelfHandledCampaignData
) : Runnable {
    /**
     * As a Runnable, the callback can be posted to any executor or handler. run() hands the
     * listener the campaign data.
     */
    override fun run() {
        selfHandledAvailableListener.a(selfHandledCampaignData)
    }
}
