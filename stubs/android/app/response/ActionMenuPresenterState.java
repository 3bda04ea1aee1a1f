// Stand-in for appcompat's widget.ActionMenuPresenter as its popup callback reads it (mMenu is protected and
// mOpenSubMenuId package-private in the served library); names as the code uses them.
package app.response;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenterState {
    /** The presenter's menu (mMenu). */
    public MenuBuilder menu;
    /** The presenter's callback (getCallback()). */
    public MenuPresenter.Callback callback;
    /** Id of the item whose sub menu is open (mOpenSubMenuId). */
    public int openSubMenuId;
}
