/*
 * Reacts to a tap on a row of a RecordAdapter list, reading that row's values at position from the
 * adapter's parallel lists labels, notes, receipts, dates and statuses. Mode 0 opens the charts
 * screen on a results URL built from the row label, mode 1 opens GameSelection with the row's
 * market fields, and any other mode shows a market_close dialog filled from the row. The same
 * position indexes every list, so the lists must stay equal in length and aligned row by row.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sara777.androidmatkaa.GameSelection;
import com.sara777.androidmatkaa.charts;

import java.net.URLEncoder;

import newps.classic.R;

public final class ResultClickHandler implements View.OnClickListener {
    public final int mode;
    public final RecordAdapter adapter;
    /**
     * Row index captured when the handler is made; if the lists shrink later, the get calls fail
     * at click time.
     */
    public final int position;
    
    public ResultClickHandler(RecordAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RecordAdapter chartRecords = adapter;
                Context context = chartRecords.context;
                // The label is URL-encoded so spaces and symbols survive in the path; for example
                // a label "NIGHT DAY" becomes "NIGHT+DAY", giving baseUrl +
                // "/results/panel/NIGHT+DAY".
                context.startActivity(new Intent(chartRecords.context, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", DialogHelper.baseUrl + "/results/panel/" + URLEncoder.encode((String) chartRecords.labels.get(position))));
                break;
            case 1:
                RecordAdapter gameRecords = adapter;
                int row = position;
                // Here dates holds the open time and statuses the close time, and timing joins
                // them with a hyphen, so "10:00 AM" and "11:00 AM" give "10:00 AM-11:00 AM".
                gameRecords.context.startActivity(new Intent(gameRecords.context, GameSelection.class).putExtra("market", (String) gameRecords.labels.get(row)).putExtra("is_open", (String) gameRecords.notes.get(row)).putExtra("is_close", (String) gameRecords.receipts.get(row)).putExtra("open_time", (String) gameRecords.dates.get(row)).putExtra("close_time", (String) gameRecords.statuses.get(row)).putExtra("timing", (String) gameRecords.dates.get(row) + "-" + ((String) gameRecords.statuses.get(row))));
                break;
            default:
                RecordAdapter closedRecords = adapter;
                int index = position;
                AlertDialog.Builder builder = new AlertDialog.Builder(closedRecords.context);
                View dialogView = LayoutInflater.from(closedRecords.context).inflate(R.layout.market_close, null);
                TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
                TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
                TextView closeResult = (TextView) dialogView.findViewById(R.id.close_result);
                TextView closeBid = (TextView) dialogView.findViewById(R.id.close_bid);
                TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
                TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                marketName.setText((CharSequence) closedRecords.labels.get(index));
                // Both open views show the row's dates value, and both close views below show its
                // statuses value.
                openResult.setText((CharSequence) closedRecords.dates.get(index));
                openBid.setText((CharSequence) closedRecords.dates.get(index));
                closeResult.setText((CharSequence) closedRecords.statuses.get(index));
                closeBid.setText((CharSequence) closedRecords.statuses.get(index));
                builder.setView(dialogView);
                // Cancelable, so the back key also closes the dialog besides the submit view.
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                // The window background is made transparent so the inflated layout is drawn
                // without the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                submit.setOnClickListener(new DialogDismissListener(dialog, 3));
                break;
        }
    }
}
