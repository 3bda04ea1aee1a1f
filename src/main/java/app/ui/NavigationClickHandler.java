/*
 * Handles clicks for several screens and widgets, with mode choosing the action. Mode 0 opens
 * manual_request carrying the deposit screen's amount, modes 1 to 6 finish the target activity,
 * and mode 7 either retries a BigImageView load or forwards the tap to its own listener. Any other
 * mode hands a navigation menu row's item to the NavigationPresenter's menu and, when the item is
 * checkable and the call returns true, marks it checked in the adapter and refreshes the menu
 * view.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;

import biv.BigImageView;
import com.google.android.material.internal.NavigationPresenter;
import com.google.android.material.internal.NavigationMenuItemView;
import com.sara777.androidmatkaa.manual_deposit;
import com.sara777.androidmatkaa.manual_request;
import com.sara777.androidmatkaa.notice;
import com.sara777.androidmatkaa.played;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.starline_markets;
import com.sara777.androidmatkaa.transactions;

/**
 * mode fixes the type target must have: manual_deposit for 0, the screen to close for 1 to 6,
 * BigImageView for 7, and NavigationPresenter otherwise.
 */
public final class NavigationClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;
    
    public NavigationClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                manual_deposit depositScreen = (manual_deposit) target;
                // The amount is read at click time, so the current value of depositScreen.amount
                // is sent as the "amount" extra.
                depositScreen.startActivity(new Intent(depositScreen, manual_request.class).putExtra("amount", depositScreen.amount).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 1:
                ((notice) target).finish();
                break;
            case 2:
                ((played) target).finish();
                break;
            case 3:
                ((rate) target).finish();
                break;
            case 4:
                ((single_bet) target).finish();
                break;
            case 5:
                ((starline_markets) target).finish();
                break;
            case 6:
                ((transactions) target).finish();
                break;
            case 7:
                BigImageView bigImageView = (BigImageView) target;
                // A pending retry takes priority: the image is reloaded from the stored thumbnail
                // and URI, and the user's own listener is not called for that tap.
                if (bigImageView.mTapToRetry) {
                    bigImageView.showImage(bigImageView.mThumbnail, bigImageView.mUri);
                } else if (bigImageView.mOnClickListener != null) {
                    bigImageView.mOnClickListener.onClick(view);
                }
                break;
            default:
                NavigationPresenter presenter = (NavigationPresenter) target;
                boolean updateView;
                if (presenter.adapter != null) {
                    // updateSuspended on adapter is set for the duration of the call on menu and cleared after it. Both
                    // steps are skipped when adapter is null.
                    presenter.adapter.updateSuspended = true;
                }
                // The cast assumes this listener is set only on NavigationMenuItemView rows;
                // getItemData can be null, which the check below handles by skipping the checked
                // update.
                MenuItemImpl itemData = ((NavigationMenuItemView) view).getItemData();
                // The presenter is passed as the preferred presenter, with no extra flags.
                boolean performed = presenter.menu.performItemAction(itemData, presenter, 0);
                // Only a checkable item whose call returned true is passed to adapter.setCheckedItem and leads to
                // presenter.updateMenuView().
                if (itemData != null && itemData.isCheckable() && performed) {
                    presenter.adapter.setCheckedItem(itemData);
                    updateView = true;
                } else {
                    updateView = false;
                }
                if (presenter.adapter != null) {
                    presenter.adapter.updateSuspended = false;
                }
                // updateMenuView runs only after updateSuspended has been cleared on a non-null
                // adapter.
                if (updateView) {
                    presenter.updateMenuView();
                    break;
                }
                break;
        }
    }
}
