/*
 * Holder for one game row in a RecyclerView, keeping references to its texts, layouts, play image
 * and countdown view.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import androidx.recyclerview.widget.RecyclerView;

public final class GameViewHolder extends RecyclerView.ViewHolder
{
    public TextView titleText, subtitleText, openTimeText, statusText, closeTimeText;
    public LinearLayout chartLayout,playGameLayout;
    public ImageView playImage;
    public CountdownView countdownView;

    /**
     * Only itemView is passed up; every field stays null until assigned after construction.
     */
    public GameViewHolder(View itemView)
    {
        super(itemView);
    }
}
