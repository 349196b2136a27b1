/*
 * Supplies a VipStatusPresenter by constructing a new VipStatusPresenterImpl from the stored path
 * helper and VIP service providers whenever get is called.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.presenter.drop_down.vip.VipStatusPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.vip.VipStatusPresenterImpl

class FragmentPresentersModule_ProvideVipStatusPresenterFactory(
    module: FragmentPresentersModule,
    pathHelper: Provider<ActionPathHelper>,
    vipService: Provider<VipService>
) : Provider<VipStatusPresenter> {
    @JvmField val module: FragmentPresentersModule
    @JvmField val pathHelper: Provider<ActionPathHelper>
    @JvmField val vipService: Provider<VipService>
    /**
     * Both providers are resolved again on every call, so each call returns a distinct presenter
     * instance. Whether the two dependencies are shared depends on the providers.
     */
    override fun get(): VipStatusPresenter {
        return VipStatusPresenterImpl(pathHelper.get(), vipService.get())
    }

    init {
        this.module = module
        this.pathHelper = pathHelper
        this.vipService = vipService
    }
}
