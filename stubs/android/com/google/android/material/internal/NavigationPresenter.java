// Stand-in for material's internal.NavigationMenuPresenter as its item click reads it (menu, adapter and
// NavigationMenuAdapter are package-private in the served library); names as the code uses them.
package com.google.android.material.internal;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationPresenter {
    /** The presenter's menu. */
    public Menu menu;
    /** The presenter's adapter, or null. */
    public Adapter adapter;

    /** updateMenuView(false): the stand-in has no menu view to redraw. */
    public void updateMenuView() {
    }

    /** The menu. */
    public static class Menu {
        public final MenuBuilder menu;

        public Menu(MenuBuilder menu) {
            this.menu = menu;
        }

        public boolean performItemAction(MenuItemImpl item, NavigationPresenter presenter, int flags) {
            return menu.performItemAction(item, flags);
        }
    }

    /** The adapter. */
    public static class Adapter {
        public boolean updateSuspended;
        public MenuItemImpl checkedItem;

        /**
         * Unlike the library's adapter, there is no early return for a non-checkable item or the
         * item already checked, so both still get setChecked(true).
         */
        public void setCheckedItem(MenuItemImpl item) {
            if (checkedItem != null) {
                checkedItem.setChecked(false);
            }
            checkedItem = item;
            item.setChecked(true);
        }
    }
}
