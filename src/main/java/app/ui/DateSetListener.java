/*
 * Takes a date picked in a DatePickerDialog, formats it as text, stores it on the host screen,
 * shows it in the host's dateView and asks that screen to reload. The index fixed at construction
 * picks the host type and the format. Index 0 casts the host to ResultHistory and writes
 * year-month-day. Any other index casts it to played and writes day/month/year. The host must be
 * of the matching type, or the cast throws ClassCastException.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.played;

import java.util.Calendar;

import androidx.appcompat.app.AppCompatActivity;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final AppCompatActivity host;
    public DateSetListener(AppCompatActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        switch (this.index) {
            case 0:
                ResultHistory resultHistory = (ResultHistory) this.host;
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                // monthOfYear is zero-based, so one is added before printing. The padding test is
                // < 9 because a raw 8 becomes 9, the last one-digit month: raw 8 gives "09" and
                // raw 9 gives "10".
                String month = monthOfYear < 9 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                resultHistory.selectedDate = year + "-" + month + "-" + day;
                resultHistory.dateView.setText(resultHistory.selectedDate);
                Log.e("dateOpen", resultHistory.selectedDate);
                resultHistory.refresh();
                return;
            default:
                played playedScreen = (played) this.host;
                Calendar playedCalendar = Calendar.getInstance();
                playedCalendar.set(year, monthOfYear, dayOfMonth);
                String playedMonth = monthOfYear < 9 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                String playedDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                // The played screen gets the day first: day 5 with raw month 2 gives "05/03/"
                // followed by the year.
                playedScreen.selectedDate = playedDay + "/" + playedMonth + "/" + year;
                playedScreen.dateView.setText(playedScreen.selectedDate);
                Log.e("dateOpen", playedScreen.selectedDate);
                playedScreen.refresh();
        }
    }
}
