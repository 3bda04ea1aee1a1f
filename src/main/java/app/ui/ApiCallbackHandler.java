/*
 * Bundles unrelated callbacks into one object: a constructor stores a kind code and a target, and
 * each callback casts target to the type it needs. Volley errors branch on kind to pick the
 * activity whose loading dialog is closed and toast shown. The login response, refresh,
 * child-bounds and service-binding callbacks use target directly, whatever the kind. The
 * ThreadFactory constructor instead makes target a thread pool and sets kind to 29. A caller must
 * pair each registration with a target of the matching type.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.DepositHistory;
import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OTPVerification;
import com.sara777.androidmatkaa.ReoverAccount;
import com.sara777.androidmatkaa.TransferCoin;
import com.sara777.androidmatkaa.WithdrawRequests;
import com.sara777.androidmatkaa.bank_history;
import com.sara777.androidmatkaa.bazar;
import com.sara777.androidmatkaa.chart_menu;
import com.sara777.androidmatkaa.crossing;
import com.sara777.androidmatkaa.login2;
import com.sara777.androidmatkaa.manual_deposit;
import com.sara777.androidmatkaa.manual_request;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.played;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.signup;
import com.sara777.androidmatkaa.starline_markets;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.transactions;

import com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks;
import connection.ServiceClient;
import executors.ExecutorProvider;
import connection.OnConnectionFailedListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import recycler.ChildBoundsCallback;
import androidx.recyclerview.widget.RecyclerView;
import recycler.ItemLayoutParams;
import com.google.android.gms.common.ConnectionResult;
import scheduling.TaskScheduler;
import java.util.concurrent.ThreadFactory;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback object; {@code kind} selects which activity an error callback reports to.
 */
public final class ApiCallbackHandler implements Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener, Response.Listener,
        ChildBoundsCallback, ConnectionProgressReportCallbacks, BaseOnConnectionFailedListener, TaskScheduler, ExecutorProvider {

    /**
     * Of the methods here, only onErrorResponse switches on this value.
     */
    public final int kind;
    /**
     * Activity, layout manager, service client, listener or executor; its run-time type must match
     * the callback that fires, or the cast there throws ClassCastException.
     */
    public final Object target;

    public ApiCallbackHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        // Each branch logs the error and dismisses the target's loading dialog, so the spinner
        // does not stay up after a failed request, then shows the same toast. Kinds with no case,
        // such as 3 and 11, reach the default branch, which expects a transactions target.
        switch (kind) {
            case 0: {
                error.printStackTrace();
                ((DelhiJodiMarkets)target).loadingDialog.dismiss();
                Toast.makeText((DelhiJodiMarkets)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                error.printStackTrace();
                ((DepositHistory)target).loadingDialog.dismiss();
                Toast.makeText((DepositHistory)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                error.printStackTrace();
                ((GameHistory)target).loadingDialog.dismiss();
                Toast.makeText((GameHistory)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                // This branch passes the activity's context field to the toast, while the other
                // branches pass the activity itself.
                error.printStackTrace();
                ((ReoverAccount)target).loadingDialog.dismiss();
                Toast.makeText(((ReoverAccount)target).context, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 5: {
                error.printStackTrace();
                ((TransferCoin)target).loadingDialog.dismiss();
                Toast.makeText((TransferCoin)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                error.printStackTrace();
                ((WithdrawRequests)target).loadingDialog.dismiss();
                Toast.makeText((WithdrawRequests)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                error.printStackTrace();
                ((bank_history)target).loadingDialog.dismiss();
                Toast.makeText((bank_history)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                error.printStackTrace();
                ((bazar)target).loadingDialog.dismiss();
                Toast.makeText((bazar)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 9: {
                error.printStackTrace();
                ((chart_menu)target).loadingDialog.dismiss();
                Toast.makeText((chart_menu)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 10: {
                error.printStackTrace();
                ((crossing)target).loadingDialog.dismiss();
                Toast.makeText((crossing)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 12: {
                error.printStackTrace();
                ((manual_deposit)target).loadingDialog.dismiss();
                Toast.makeText((manual_deposit)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 13: {
                error.printStackTrace();
                ((manual_request)target).loadingDialog.dismiss();
                Toast.makeText((manual_request)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 14: {
                error.printStackTrace();
                ((passbook)target).loadingDialog.dismiss();
                Toast.makeText((passbook)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 15: {
                error.printStackTrace();
                ((played)target).loadingDialog.dismiss();
                Toast.makeText((played)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 16: {
                error.printStackTrace();
                ((rate)target).loadingDialog.dismiss();
                Toast.makeText((rate)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 17: {
                error.printStackTrace();
                ((signup)target).loadingDialog.dismiss();
                Toast.makeText((signup)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 18: {
                error.printStackTrace();
                ((starline_markets)target).loadingDialog.dismiss();
                Toast.makeText((starline_markets)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            case 19: {
                error.printStackTrace();
                ((starline_timings)target).loadingDialog.dismiss();
                Toast.makeText((starline_timings)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                error.printStackTrace();
                ((transactions)target).loadingDialog.dismiss();
                Toast.makeText((transactions)target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    /**
     * Measures the child's top edge including its decoration inset and top margin: a child with
     * top 100, inset top 4 and top margin 8 starts at 88.
     */
    @Override
    public final int getChildStart(final View view) {
        return view.getTop() - ((ItemLayoutParams)view.getLayoutParams()).insets.top - ((ItemLayoutParams)view.getLayoutParams()).topMargin;
    }

    @Override
    public final View getChildAt(final int index) {
        // The child lookup and count come straight from the layout manager held in target.
        return ((RecyclerView.LayoutManager)target).getChildAt(index);
    }

    @Override
    public final int getChildCount() {
        return ((RecyclerView.LayoutManager)target).getChildCount();
    }

    @Override
    public final int getChildEnd(final View view) {
        // The mirror of getChildStart on the bottom edge: bottom 300, inset bottom 4 and bottom
        // margin 8 give 312.
        return view.getBottom() + ((ItemLayoutParams)view.getLayoutParams()).insets.bottom + ((ItemLayoutParams)view.getLayoutParams()).bottomMargin;
    }

    @Override
    public final int getParentEnd() {
        // The limit children are measured against is the height minus bottom padding, so height
        // 800 with padding 16 gives 784.
        return ((RecyclerView.LayoutManager)target).getHeight() - ((RecyclerView.LayoutManager)target).getPaddingBottom();
    }

    /**
     * Called for a swipe-to-refresh gesture; target must be a MainActivity here.
     */
    @Override
    public final void onRefresh() {
        ((MainActivity)target).refreshData();
    }

    @Override
    public final void onResponse(final Object response) {
        // The body arrives as a String, and this handler always treats target as login2; the
        // loading dialog is closed before parsing, so it closes whatever the outcome.
        final String body = (String)response;
        ((login2)target).loadingDialog.dismiss();
        try {
            final JSONObject json = new JSONObject(body);
            // A missing or non-boolean "success" key throws JSONException and goes to the catch
            // below.
            if (json.getBoolean("success")) {
                ((login2)target).name = json.getString("name");
                ((login2)target).email = json.getString("email");
                // username is overwritten only when the server sends exactly "0"; otherwise the
                // field keeps the value login2 already had.
                if (json.has("username") && json.getString("username").equals("0")) {
                    ((login2)target).username = "0";
                }
                // Each put is applied at once, so if a later read such as api_token or is_admin
                // throws, the entries already put stay saved and the catch runs.
                final SharedPreferences.Editor editor = ((login2)target).getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                editor.putString("mobile", ((login2)target).mobileInput.getText().toString()).apply();
                editor.putString("login", "true").apply();
                editor.putString("name", ((login2)target).name).apply();
                editor.putString("email", ((login2)target).email).apply();
                editor.putString("session", json.getString("api_token")).apply();
                editor.putInt("is_admin", json.getInt("is_admin")).apply();
                final Context applicationContext = ((login2)target).getApplicationContext();
                // The mobile is verified by OTP next; LoginCallbacks then opens MainActivity or LoginUsername.
                final Intent intent = new Intent(applicationContext, OTPVerification.class).putExtra("mobile", ((login2)target).mobileInput.getText().toString());
                ((login2)target).otpLauncher.launch(intent);
            }
            else {
                DialogHelper.showErrorDialog((login2)target, new JSONObject(body));
                // The toast needs an "error" string; without one, getString throws and the catch
                // below handles it.
                Toast.makeText(((login2)target).getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (JSONException ex) {
            try {
                // The body is parsed again here. When it is not JSON at all, this parse fails too
                // and the dialog shows the unknown error instead.
                DialogHelper.showErrorDialog((login2)target, new JSONObject(body));
            }
            catch (JSONException parseError) {
                DialogHelper.showErrorDialog((login2)target, new JSONObject());
            }
            ex.printStackTrace();
            ((login2)target).loadingDialog.dismiss();
        }
    }

    /**
     * Builds the executor form of this handler: kind is set to 29 and target holds the thread
     * pool.
     */
    public ApiCallbackHandler(final ThreadFactory factory) {
        this.kind = 29;
        // Zero core threads, no practical upper bound and a SynchronousQueue that holds nothing:
        // each task goes to an idle thread or a new one, and threads idle for 60 seconds end, so
        // an unused pool shrinks to none.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
                TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), factory);
    }

    @Override
    public void onReportServiceBinding(final ConnectionResult status) {
        final ServiceClient client = (ServiceClient) target;
        // Error code 0 is ConnectionResult.SUCCESS; on success the client requests its remote
        // service with no account and its own scopes.
        if (status.getErrorCode() == 0) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        final BaseOnConnectionFailedListener forwarder;
        // A failure is forwarded only when failureListener is set; with none, the result is
        // dropped.
        if ((forwarder = client.failureListener) != null) {
            forwarder.onConnectionFailed(status);
        }
    }

    /**
     * target must be an OnConnectionFailedListener here.
     */
    @Override
    public void onConnectionFailed(final ConnectionResult status) {
        ((OnConnectionFailedListener) target).onConnectionFailed(status);
    }
}
