package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sara777.androidmatkaa.charts;

import java.net.URLEncoder;


/**
 * Opens the results chart for the market at position: mode 0 opens the jodi chart and any other
 * mode opens the panel chart.
 */
public final class ChartOpenClickListener implements View.OnClickListener {

    public final MarketListAdapter adapter;
    public final int position;
    public final int mode;

    public ChartOpenClickListener(MarketListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                String str = DialogHelper.baseUrl;
                MarketListAdapter marketListAdapter = this.adapter;
                int i = this.position;
                // The market name goes through the one-argument URLEncoder.encode, which uses form
                // encoding, so "Main Bazar" becomes "Main+Bazar".
                Log.e("href", str + "/results/jodi/" + URLEncoder.encode((String) marketListAdapter.items.get(i)));
                // The position was captured when the listener was created. If items shrinks before
                // the click, get throws IndexOutOfBoundsException.
                adapter.context.startActivity(new Intent(adapter.context, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", new StringBuilder(str).append("/results/jodi/").append(URLEncoder.encode((String) marketListAdapter.items.get(i))).toString()));
                return;
            }
            default:
                String str2 = DialogHelper.baseUrl;
                MarketListAdapter marketListAdapter2 = this.adapter;
                int i2 = this.position;
                Log.e("href", str2 + "/results/panel/" + URLEncoder.encode((String) marketListAdapter2.items.get(i2)));
                adapter.context.startActivity(new Intent(adapter.context, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", new StringBuilder(str2).append("/results/panel/").append(URLEncoder.encode((String) marketListAdapter2.items.get(i2))).toString()));
        }
    }
}
