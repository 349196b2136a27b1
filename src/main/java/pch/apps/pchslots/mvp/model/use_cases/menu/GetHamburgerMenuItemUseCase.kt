/*
 * Contract for looking up one hamburger menu item by its numeric id.
 */
package pch.apps.pchslots.mvp.model.use_cases.menu

import rx.Observable

interface GetHamburgerMenuItemUseCase {

    fun getMenuItemById(itemId: Int): Observable<HamburgerMenuItem>

}
