/*
 * Finds a menu item by scanning the app load manager's menu links for a matching id.
 */
package pch.apps.pchslots.mvp.model.use_cases.menu

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import rx.Observable

class GetHamburgerMenuItemUseCaseImpl(
        private val mAppDataService: AppDataService
) : GetHamburgerMenuItemUseCase {

    override fun getMenuItemById(itemId: Int): Observable<HamburgerMenuItem> {
        return mAppDataService.getAppLoadManager(false, false)
                .map({ manager ->
                    var result: HamburgerMenuItem? = null

                    // The whole list is scanned, so with duplicate ids the last match wins. When
                    // no link matches, the mapped value is null.
                    for (menuLink in manager.menuLinks!!) {
                        if (menuLink.get_id() == itemId) {
                            result = HamburgerMenuItemImpl(menuLink)
                        }
                    }
                    result
                })
    }
}
