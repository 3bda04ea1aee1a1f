// Stand-in for material's internal.NavigationMenuPresenter as its item click reads it (menu, adapter and
// NavigationMenuAdapter are package-private in the served library); names as the code uses them.
package x7;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class p_2 {
    /** The presenter's menu. */
    public Menu o;
    /** The presenter's adapter, or null. */
    public Adapter q;

    /** updateMenuView(false): the stand-in has no menu view to redraw. */
    public void f() {
    }

    /** The menu: q = performItemAction(item, presenter, flags). */
    public static class Menu {
        public final MenuBuilder menu;

        public Menu(MenuBuilder menu) {
            this.menu = menu;
        }

        public boolean q(MenuItemImpl item, p_2 presenter, int flags) {
            return menu.performItemAction(item, flags);
        }
    }

    /** The adapter: r = updateSuspended, i = setCheckedItem. */
    public static class Adapter {
        public boolean r;
        public MenuItemImpl checkedItem;

        public void i(MenuItemImpl item) {
            if (checkedItem != null) {
                checkedItem.setChecked(false);
            }
            checkedItem = item;
            item.setChecked(true);
        }
    }
}
