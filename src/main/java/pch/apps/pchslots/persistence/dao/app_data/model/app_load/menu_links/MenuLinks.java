package pch.apps.pchslots.persistence.dao.app_data.model.app_load.menu_links;

import java.util.ArrayList;
import java.util.List;

/**
 * The "menuLinks" entries of the app-load response, in menu order. MenuLinksDeserializer builds
 * it, since MenuLink has no constructor that Gson can call.
 */
public class MenuLinks {

    private final List<MenuLink> menuLinks;

    public MenuLinks(List<MenuLink> menuLinks) {
        this.menuLinks = menuLinks;
    }

    public MenuLinks() {
        this(new ArrayList<>());
    }

    public List<MenuLink> getMenuLinks() {
        return menuLinks;
    }
}
