/*
 * Opens the charts screen for the market at a fixed adapter position, passing an href of
 * DialogHelper.baseUrl plus "/results/jodi/" in mode 0 or "/results/panel/" otherwise, then the
 * URL-encoded market name. The same URL is logged first under the "href" tag.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sara777.androidmatkaa.charts;

import java.net.URLEncoder;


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
                String baseUrl = DialogHelper.baseUrl;
                MarketListAdapter marketListAdapter = this.adapter;
                int position = this.position;
                Log.e("href", baseUrl + "/results/jodi/" + URLEncoder.encode((String) marketListAdapter.items.get(position)));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when adapter.context is not
                // an activity. URLEncoder turns a space into "+", so a name "A B" ends in "/A+B".
                adapter.context.startActivity(new Intent(adapter.context, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", new StringBuilder(baseUrl).append("/results/jodi/").append(URLEncoder.encode((String) marketListAdapter.items.get(position))).toString()));
                return;
            }
            default:
                String baseUrl = DialogHelper.baseUrl;
                MarketListAdapter marketListAdapter = this.adapter;
                int position = this.position;
                Log.e("href", baseUrl + "/results/panel/" + URLEncoder.encode((String) marketListAdapter.items.get(position)));
                adapter.context.startActivity(new Intent(adapter.context, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", new StringBuilder(baseUrl).append("/results/panel/").append(URLEncoder.encode((String) marketListAdapter.items.get(position))).toString()));
        }
    }
}
