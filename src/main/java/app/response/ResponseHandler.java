/*
 * Acts as one multi-purpose callback: the int type picks its behaviour and the target object
 * supplies the screen or helper it acts on. One instance can forward menu events to an
 * ActionMenuPresenterState, swipe a view away for SwipeDismissBehavior, or wrap a platform
 * ContentInfo. It can also hold an accessibility node provider, parse Volley JSON replies into a
 * screen's lists and fields, reload a ChatList on pull-to-refresh, or log profile-installer
 * results. Each method casts target to the one class it needs without checking it first, so the
 * code that builds an instance must pair the role it uses with a matching target.
 */
package app.response;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderApi19;
import androidx.core.view.accessibility.AccessibilityNodeProviderApi26;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.UiHelper;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import behavior.SwipeDismissBehavior;
import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.DepositHistory;
import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.ReoverAccount;
import com.sara777.androidmatkaa.TransferCoin;
import com.sara777.androidmatkaa.WithdrawRequests;
import com.sara777.androidmatkaa.bank_history;
import com.sara777.androidmatkaa.bazar;
import com.sara777.androidmatkaa.chart_menu;
import com.sara777.androidmatkaa.crossing;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.login2;
import com.sara777.androidmatkaa.manual_deposit;
import com.sara777.androidmatkaa.manual_request;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.played;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.signup;
import com.sara777.androidmatkaa.starline_markets;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.thankyou;
import com.sara777.androidmatkaa.transactions;

import java.util.ArrayList;

import app.content.ContentInfoAccessor;
import app.response.ActionMenuPresenterState;
import app.ui.BankDetailsAdapter;
import app.ui.BidItem;
import app.ui.CheckItemListAdapter;
import app.ui.DialogHelper;
import app.ui.HistoryAdapter;
import app.ui.InfoAdapter;
import app.ui.MarketAdapter;
import app.ui.MarketListAdapter;
import app.ui.MultiTypeAdapter;
import app.ui.OtpCountDownTimer;
import app.ui.RecordAdapter;
import app.ui.TextFlag;
import app.ui.ColumnListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements seven unrelated interfaces, and each method serves just one of them. Which methods
 * make sense for an instance therefore depends on the constructor used and the target supplied,
 * not on the class itself.
 */
public class ResponseHandler implements
        MenuPresenter.Callback,
        SwipeRefreshLayout.OnRefreshListener,
        ContentInfoAccessor,
        AccessibilityViewCommand,
        ProfileInstaller.DiagnosticsCallback,
        Response.Listener,
        Response.ErrorListener
{


    /**
     * Selects the branch in toString and onResponse. It is final, so an instance cannot change
     * role after construction. onResponse has its own case for 7 to 9 and 11 to 26. The
     * ContentInfo constructor sets 3 and the no-argument constructor sets 29; any value without a
     * case falls into the onResponse default branch.
     */
    public final int type;

    /**
     * Holds the object every role acts on, cast on use: ActionMenuPresenterState for the menu
     * callbacks, SwipeDismissBehavior for perform, ContentInfo for the accessors, and a screen
     * class for onResponse. It is MainActivity for onErrorResponse, ChatList for onRefresh and
     * ProfileInstallReceiver for onResultReceived. A wrong class fails with ClassCastException at
     * the cast, and null fails with NullPointerException at the first member access. It is public
     * and not final, so callers may replace it after construction.
     */
    public Object target;

    /**
     * Leaves target null. Every method that reads target fails until a caller assigns it, so this
     * form only suits roles that set target afterwards.
     */
    public ResponseHandler(int type){
        this.type = type ;
    }

    /**
     * Stores both values as given. The caller must choose a target whose class matches the cast in
     * the method that type leads to; for example, type 18 needs a login screen.
     */
    public ResponseHandler(int type, Object target){
        this.type = type;
        this.target = target;
    }

    /**
     * Returns false for every virtual view id and action, so no accessibility action is ever
     * reported as handled by this instance.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Only a SubMenuBuilder has a root menu that is closed here. Other builders go straight
        // to the callback.
        if (menuBuilder instanceof SubMenuBuilder) {
            ((MenuBuilder) ((SubMenuBuilder) menuBuilder).getParentMenu()).getRootMenu().close(false);
        }
        // The forwarded call runs even when callback is absent elsewhere, so a null callback is allowed and
        // simply skipped.
        final ActionMenuPresenterState menuHolder = (ActionMenuPresenterState) this.target;
        // The holder itself must not be null. A null target passes the cast but throws
        // NullPointerException here, after any sub menu root has already been closed.
        final MenuPresenter.Callback callback = menuHolder.callback;
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    /**
     * Dismisses the child only when the behaviour allows it. The child is moved off by its own
     * width and made fully transparent, and true is returned. When the behaviour refuses, the
     * child is left untouched and false is returned, so the accessibility framework sees the
     * command as not performed.
     */
    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        final SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        final boolean canDismiss = behavior.canSwipeDismissView(child);
        if (canDismiss) {
            // Layout direction is read from the child itself, so a child whose direction differs
            // from its parent's is judged by its own setting.
            final boolean rtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            final int direction = behavior.swipeDirection;
            final int leftBoundary;
            // Example with a width of 300: direction 0 in RTL or direction 1 in LTR gives -300, a
            // move to the left. Direction 0 in LTR, direction 1 in RTL, or any other direction
            // value such as 2 gives +300, a move to the right.
            if ((direction == 0 && rtl) || (direction == 1 && !rtl)) {
                // Left / Start
                leftBoundary = -child.getWidth();

            } else {
                // Right / End
                leftBoundary = child.getWidth();
            }
            // offsetLeftAndRight shifts the view by a delta from where it currently is, not to an
            // absolute position. A view that is already offset therefore ends up at its old offset
            // plus one full width.
            child.offsetLeftAndRight(leftBoundary);
            // Alpha 0 hides the child, but it keeps its place in the layout; only position and
            // transparency change here.
            child.setAlpha(0f);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Only type 3 gets a custom string; every other type uses Object's default form of class
        // name and hash code.
        switch (type){
            case 3:
                String wrapped;
                wrapped = this.target.toString();
                // The capacity adds 19 because "ContentInfoCompat{" is 18 characters and "}" is
                // one. For a wrapped string of length 10, the builder starts at 29, exactly the
                // final length, so it never grows.
                return(new StringBuilder(wrapped.length() + 19)).append("ContentInfoCompat{").append(wrapped).append("}").toString();
            default:
                return super.toString();

        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        final ActionMenuPresenterState menuHolder = (ActionMenuPresenterState)target;
        // The holder's own root menu is never handled here, and false is returned for it. Any other
        // sub menu must be a SubMenuBuilder, or the cast throws.
        if (subMenu == menuHolder.menu) {
            return false;
        }

        final SubMenuBuilder subMenuSource = (SubMenuBuilder) subMenu;
        // openSubMenuId is updated before the callback, so the callback already sees the new value.
        menuHolder.openSubMenuId = subMenuSource.getItem().getItemId();

        // With no callback registered, false is returned, so the sub menu open is reported as not
        // handled even though openSubMenuId has already changed.
        final MenuPresenter.Callback callback = menuHolder.callback;
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }

    /**
     * This form always has type 3 and refuses null. That guarantees getClip, getFlags, getSource and getWrapped below have a
     * ContentInfo to read.
     */
    public ResponseHandler(final ContentInfo wrapped){
        this.type = 3;
        if (wrapped == null) {
            throw new NullPointerException("wrapped is null");
        }
        target =  wrapped;
    }

    /**
     * Each accessor casts target to android.view.ContentInfo and reads through to it. That
     * platform class exists from API level 31, so these methods only work on devices at that level
     * or above.
     */
    @Override
    public ClipData getClip() {
        final ContentInfo contentInfo = (ContentInfo) target;
        return contentInfo.getClip();
    }

    @Override
    public int getFlags() {
        // Returns the platform flags value unchanged; no mapping between platform and compat
        // constants happens here.
        final ContentInfo contentInfo = (ContentInfo) target;
        return contentInfo.getFlags();
    }

    @Override
    public int getSource() {
        // Returns the platform source value unchanged, like getFlags.
        final ContentInfo contentInfo = (ContentInfo) target;
        return contentInfo.getSource();
    }

    @Override
    public ContentInfo getWrapped() {
        // Returns the very object passed to the constructor, not a copy, so callers share it with
        // this wrapper.
        return (ContentInfo) target;
    }

    public ResponseHandler(){
        // Type 29 has no onResponse case, and toString gives the default form for it. The instance
        // therefore exists only to hold the provider built below.
        this.type = 29;
        // platform node provider wrapper chosen by API level
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // VERSION_CODES.O is API 26. Both wrappers receive this instance, whose node methods
            // below answer with null and performAction with false.
            target = new  AccessibilityNodeProviderApi26( this);
        } else {
            target = new  AccessibilityNodeProviderApi19(this);
        }
    }

    /**
     * Returns null for every virtual view id, so no virtual node is ever supplied.
     */
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(final int virtualViewId) {
        return null;
    }

    /**
     * Returns null for every focus kind, meaning no node reports input or accessibility focus.
     */
    public AccessibilityNodeInfoCompat findFocus(final int focus) {
        return null;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Toast.makeText((MainActivity) target,"Check your internet connection",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response) {
        switch (type){
              default: {
              // Any type without its own case lands here and is treated as a transactions reply.
              // The body must be a JSON object whose data array holds rows with date, amount,
              // remark and type.
              String transactionsResponse = (String) response ;
              Log.e("res",transactionsResponse);
              transactions transactions = (transactions) target ;
              transactions.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(transactionsResponse);
                  ArrayList<String> dateList = new ArrayList<>();
                  ArrayList<String> remarkList = new ArrayList<>();
                  ArrayList<String> amountList = new ArrayList<>();
                  ArrayList<String> typeList = new ArrayList<>();

                  JSONArray dataList = jsonObject.getJSONArray("data") ;
                  // Every field is read with getString, so one row missing any key throws and
                  // aborts the whole list, not just that row.
                  for (int i =0 ; dataList.length()>i ; i++){
                      JSONObject row = dataList.getJSONObject(i) ;
                      dateList.add(row.getString("date"));
                      amountList.add(row.getString("amount"));
                      remarkList.add(row.getString("remark"));
                      typeList.add(row.getString("type"));
                  }
                  // The date, remark and amount lists are filled in step, so index i in each
                  // belongs to the same row. They go to the adapter in that order with mode 2.
                  ColumnListAdapter transactionAdapter = new ColumnListAdapter(dateList,remarkList,amountList,2);
                  // A GridLayoutManager with span 1 lays out a single column, like a vertical
                  // list.
                  transactions.recyclerView.setLayoutManager(new GridLayoutManager(transactions, 1));
                  transactions.recyclerView.setAdapter(transactionAdapter);
              } catch (JSONException e) {
                  try {
                      // The catch path parses the raw body again so the dialog can read the
                      // server's error fields. A body that is not a JSON object fails this second
                      // parse too, and the dialog then shows its unknown-error text. The same
                      // pattern repeats in the other cases.
                      DialogHelper.showErrorDialog(transactions, new JSONObject(transactionsResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(transactions, new JSONObject());
                  }
                  e.printStackTrace();
                  transactions.loadingDialog.dismiss();
              }
              break;
              }
              case 7: {
              String responseText = (String) response ;
              Log.e("response",responseText);
              DelhiJodiMarkets delhiMarkets = (DelhiJodiMarkets) target ;
              delhiMarkets.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(responseText) ;
                  // rates must be a nested object holding single and jodi. Both text views are set
                  // before the games array is read, so a later failure still leaves the rates
                  // showing.
                  JSONObject rates = jsonObject.getJSONObject("rates") ;
                  delhiMarkets.singleRate.setText(rates.getString("single"));
                  delhiMarkets.jodiRate.setText(rates.getString("jodi"));

                  ArrayList<String> markets = new ArrayList<>();
                  ArrayList<String> times = new ArrayList<>();
                  ArrayList<String> results = new ArrayList<>();
                  ArrayList<String> regular = new ArrayList<>();
                  ArrayList<String> isopen = new ArrayList<>();

                  // Each game row must have market, is_open, time, result and name2. The name2
                  // values feed the list called regular.
                  JSONArray games = jsonObject.getJSONArray("games") ;
                  for (int i=0 ; i<games.length() ; i++){
                      JSONObject row = games.getJSONObject(i);
                      markets.add(row.getString("market"));
                      isopen.add(row.getString("is_open"));
                      times.add(row.getString("time"));
                      results.add(row.getString("result"));
                      regular.add(row.getString("name2"));

                  }

                  // MarketAdapter gets the screen, the five parallel lists and mode 0.
                  MarketAdapter marketAdapter = new MarketAdapter(delhiMarkets,markets,isopen,times,results,regular,0);
                  delhiMarkets.recyclerView.setLayoutManager(new GridLayoutManager(delhiMarkets, 1));
                  delhiMarkets.recyclerView.setAdapter(marketAdapter);

                  // The results adapter receives the same markets and results list objects as the
                  // market adapter, so both RecyclerViews show views of shared data, with mode 2.
                  MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(markets,results,2);
                  delhiMarkets.resultsRecyclerView.setLayoutManager(new GridLayoutManager(delhiMarkets, 1));
                  delhiMarkets.resultsRecyclerView.setAdapter(multiTypeAdapter);

              } catch (JSONException e) {
                  e.printStackTrace();
                  delhiMarkets.loadingDialog.dismiss();
                  try {
                      DialogHelper.showErrorDialog(delhiMarkets, new JSONObject(responseText));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(delhiMarkets, new JSONObject());
                  }
              }
              break;
              }
              case 8: {
              String depositResponse = (String) response ;
              DepositHistory depositHistory = (DepositHistory) target ;
              // The dialog is dismissed before the reply is even logged, so it closes for every
              // reply body, including an empty one.
              depositHistory.loadingDialog.dismiss();
              Log.e("edsa" , "efsdc"+depositResponse);
              try {
                  ArrayList<String> transactionIds = new ArrayList<>();
                  ArrayList<String> amount = new ArrayList<>();
                  ArrayList<String> notes = new ArrayList<>();
                  ArrayList<String> dates = new ArrayList<>();
                  ArrayList<String> statuses= new ArrayList<>();
                  ArrayList<String> receipt = new ArrayList<>();
                  JSONObject jsonObject = new JSONObject(depositResponse) ;
                  JSONArray jsonArray = jsonObject.getJSONArray("data") ;
                  for (int i=0;i<jsonArray.length();i++){
                      JSONObject row = jsonArray.getJSONObject(i) ;
                      // Amounts get a rupee sign prefix; a value of "500" becomes "₹500" in the
                      // list.
                      amount.add("₹"+row.getString("amount"));
                      transactionIds.add(row.getString("transaction_id"));
                      notes.add(row.getString("note"));
                      dates.add(row.getString("date"));
                      statuses.add(row.getString("status"));
                      // The image field is collected as receipt, parallel to the other five lists,
                      // and passed to RecordAdapter with mode 0.
                      receipt.add(row.getString("image"));
                  }
                  RecordAdapter recordAdapter = new RecordAdapter(depositHistory,amount,transactionIds,notes,dates,statuses,receipt,0);
                  depositHistory.recyclerView.setLayoutManager(new GridLayoutManager(depositHistory, 1));
                  depositHistory.recyclerView.setAdapter(recordAdapter);

              } catch (JSONException e) {
                  try {
                      DialogHelper.showErrorDialog(depositHistory, new JSONObject(depositResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(depositHistory, new JSONObject());
                  }
                  e.printStackTrace();
                  depositHistory.loadingDialog.dismiss();
              }
              break;
              }
              case 9: {
              String historyResponse = (String) response ;
              Log.e("res",historyResponse);
              GameHistory gameHistory = (GameHistory) target ;
              gameHistory.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(historyResponse);
                  ArrayList<String> dateList = new ArrayList<>();
                  ArrayList<String> marketList = new ArrayList<>();
                  ArrayList<String> amountList = new ArrayList<>();
                  ArrayList<String> numberList = new ArrayList<>();
                  ArrayList<String> timeList = new ArrayList<>();
                  ArrayList<String> bidIdList = new ArrayList<>();
                  ArrayList<String> gameList = new ArrayList<>();
                  ArrayList<String> statusList = new ArrayList<>();
                  // bids is optional. Without it every list stays empty, the adapter shows nothing
                  // and emptyView becomes visible below.
                  if (jsonObject.has("bids")) {
                      JSONArray dataList = jsonObject.getJSONArray("bids");
                      for (int i = 0; dataList.length() > i; i++) {
                          JSONObject row = dataList.getJSONObject(i);
                          dateList.add(row.getString("date"));
                          amountList.add(row.getString("amount"));
                          timeList.add(row.getString("time"));
                          bidIdList.add(row.getString("bid_id"));
                          // Game names are upper-cased and underscores become spaces, so
                          // single_panna becomes SINGLE PANNA.
                          gameList.add(row.getString("game").toUpperCase().replace("_", " "));
                          statusList.add(row.getString("bid_status"));
                          marketList.add(row.getString("market"));
                          numberList.add(row.getString("number"));
                      }
                  }
                  // When markets is present, marketFilters is rebuilt from scratch with every
                  // entry unchecked, a fresh CheckItemListAdapter is bound to it, and filterState
                  // goes back to "0". Earlier filter choices are lost. Without markets, the
                  // previous filter state is kept.
                  if (jsonObject.has("markets")){
                      gameHistory.marketFilters = new ArrayList<>();
                      JSONArray marketArray = jsonObject.getJSONArray("markets") ;
                      for (int i = 0 ; marketArray.length()>i ; i++){
                          gameHistory.marketFilters.add(new TextFlag(marketArray.getString(i),false));
                      }
                      CheckItemListAdapter listAdapter = new CheckItemListAdapter();
                      listAdapter.items = gameHistory.marketFilters;
                      gameHistory.marketFilterAdapter = listAdapter ;
                      gameHistory.filterState = "0";

                  }
                  HistoryAdapter historyAdapter = new HistoryAdapter(dateList,marketList,amountList,numberList,timeList,bidIdList,gameList,statusList);
                  gameHistory.recyclerView.setLayoutManager(new GridLayoutManager(gameHistory, 1));
                  gameHistory.recyclerView.setAdapter(historyAdapter);
                  // dateList gets one entry per bid, so it is empty exactly when there are no
                  // bids.
                  if (dateList.isEmpty()){
                      gameHistory.emptyView.setVisibility(View.VISIBLE);
                  }
                  else {
                      gameHistory.emptyView.setVisibility(View.GONE);
                  }
                  // Pagination updates only when total_pages is present, and current_page is then
                  // required. If it is missing, getInt throws after the list is already shown, and
                  // the catch below replaces it with an empty one.
                  if (jsonObject.has("total_pages")){
                      int totalPage = jsonObject.getInt("total_pages") ;
                      int currentPage = jsonObject.getInt("current_page") ;
                      gameHistory.pagination.setPagination(totalPage);
                      gameHistory.pagination.setCurrentPage(currentPage);
                  }
              } catch (JSONException e) {
                  // The catch path binds an empty adapter and shows emptyView, so a failed parse
                  // clears rows from an earlier reply instead of leaving them on screen. Here the
                  // list is set up through UiHelper.setupList instead of a GridLayoutManager.
                  ArrayList<String> dateList = new ArrayList<>();
                  ArrayList<String> marketList = new ArrayList<>();
                  ArrayList<String> amountList = new ArrayList<>();
                  ArrayList<String> numberList = new ArrayList<>();
                  ArrayList<String> timeList = new ArrayList<>();
                  ArrayList<String> bidIdList = new ArrayList<>();
                  ArrayList<String> gameList = new ArrayList<>();
                  ArrayList<String> statusList = new ArrayList<>();
                  HistoryAdapter historyAdapter = new HistoryAdapter(dateList,marketList,amountList,numberList,timeList,bidIdList,gameList,statusList);
                  UiHelper.setupList(1, gameHistory.recyclerView);
                  gameHistory.recyclerView.setAdapter(historyAdapter);
                  gameHistory.emptyView.setVisibility(View.VISIBLE);
                  try {
                      DialogHelper.showErrorDialog(gameHistory, new JSONObject(historyResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(gameHistory, new JSONObject());
                  }
                  e.printStackTrace();
                  gameHistory.loadingDialog.dismiss();
              }
              break;
              }
              case 11: {
              String recoverResponse = (String) response;
              Log.e("response",recoverResponse);
              ReoverAccount recoverAccount = (ReoverAccount) target ;
              recoverAccount.loadingDialog.dismiss();
              // The body is compared whole and case-sensitively with this exact plain-text
              // message. Any other non-JSON body fails the parse below, which only logs and
              // dismisses, so the user gets no message.
              if(recoverResponse.equals("Error occurred while sending the SMS. Please try again later.")){
                 recoverAccount.statusText.setText(recoverAccount.smsErrorText);
              }
              else {
                  try {

                      JSONObject jsonObject = new JSONObject(recoverResponse);
                      // The type field is compared ignoring case, so "Success" and "SUCCESS" both
                      // count. Any other value gives the not-sent toast.
                      String resultType = jsonObject.getString("type");
                      if (resultType.equalsIgnoreCase("success")) {
                          Toast.makeText(recoverAccount.context, "OTP Sent", Toast.LENGTH_SHORT).show();
                          // The countdown timer receives this handler and mode 1, and starts only
                          // after a successful send.
                          new OtpCountDownTimer(this , 1).start();
                      } else {
                          Toast.makeText(recoverAccount.getApplicationContext(), "OTP not sent, try again later", Toast.LENGTH_SHORT).show();
                      }
                  } catch (JSONException e) {
                      e.printStackTrace();
                      recoverAccount.loadingDialog.dismiss();
                  }

              }
              break;
              }
              case 12: {
              String transferResponse = (String) response ;
              TransferCoin transferCoin = (TransferCoin) target ;
              transferCoin.loadingDialog.dismiss();
              Log.e("edsa" , "efsdc"+transferResponse);
              try {
                  JSONObject jsonObject = new JSONObject(transferResponse) ;
                  // An inactive account only shows a toast. Processing continues, so the success
                  // check below still runs on the same reply.
                  if (jsonObject.getString("active").equals("0")){
                      Toast.makeText(transferCoin,"Password does not match, Please enter correct password",Toast.LENGTH_SHORT).show();
                  }
                  // On success "1", the returned wallet value is saved under "wallet" in the
                  // "cuevasoft" preferences before the message dialog opens, so the stored balance
                  // is already updated when the user sees it.
                  if (jsonObject.getString("success").equalsIgnoreCase("1")){
                      SharedPreferences sharedPreferences = transferCoin.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = sharedPreferences.edit();
                      SharedPreferences.Editor walletEditor = editor.putString("wallet", jsonObject.getString("wallet"));
                      walletEditor.apply();
                      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(transferCoin);
                      dialogBuilder.setMessage(jsonObject.getString("msg"));
                      dialogBuilder.setCancelable(true);
                      // The Okay button gets a DialogButtonListener built with mode 4 and this
                      // handler.
                      dialogBuilder.setNegativeButton("Okay", new app.handlers.DialogButtonListener(4,this));
                      dialogBuilder.create().show();
                  }
                  else {
                      Toast.makeText(transferCoin.getApplicationContext(),jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                  }
              } catch (JSONException e) {
                  e.printStackTrace();
                  transferCoin.loadingDialog.dismiss();
              }
              break;
              }
              case 13: {
              String withdrawResponse = (String) response ;
              WithdrawRequests withdrawRequests = (WithdrawRequests) target ;
              withdrawRequests.loadingDialog.dismiss();
              Log.e("edsa" , "efsdc"+withdrawResponse);
              try {
                  JSONObject jsonObject = new JSONObject(withdrawResponse) ;
                  // org.json getBoolean accepts a JSON boolean or the strings "true" and "false"
                  // in any case; any other value throws into the catch path.
                  if (jsonObject.getBoolean("success")){
                      ArrayList<String> amountList = new ArrayList<>();
                      ArrayList<String> accountNumberList = new ArrayList<>();
                      ArrayList<String> dateList = new ArrayList<>();
                      ArrayList<String> statusList = new ArrayList<>();
                      ArrayList<String> bankList = new ArrayList<>();
                      ArrayList<String> holderList = new ArrayList<>();
                      ArrayList<String> ifscList = new ArrayList<>();
                      JSONArray jsonArray = jsonObject.getJSONArray("data");
                      for (int i=0;i<jsonArray.length();i++){
                          JSONObject row = jsonArray.getJSONObject(i) ;
                          amountList.add(row.getString("amount"));
                          accountNumberList.add(row.getString("ac"));
                          dateList.add(row.getString("date"));
                          statusList.add(row.getString("status"));
                          bankList.add(row.getString("bank"));
                          holderList.add(row.getString("holder"));
                          ifscList.add(row.getString("ifsc"));
                      }
                      // This HistoryAdapter constructor takes the screen, seven parallel lists and
                      // mode 1, unlike the eight-list form used for bid history.
                      HistoryAdapter withdrawalAdapter = new HistoryAdapter(withdrawRequests,amountList,accountNumberList,dateList,statusList,bankList,holderList,ifscList,1);
                      withdrawRequests.recyclerView.setLayoutManager(new GridLayoutManager(withdrawRequests, 1));
                      withdrawRequests.recyclerView.setAdapter(withdrawalAdapter);
                      // The break leaves the whole switch as soon as the list is bound. When
                      // success is false, nothing is bound and no message appears; the outer break
                      // ends the case.
                      break;

                  }
              } catch (JSONException e) {
                 e.printStackTrace();
                 withdrawRequests.loadingDialog.dismiss();
                  try {
                      DialogHelper.showErrorDialog(withdrawRequests, new JSONObject(withdrawResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(withdrawRequests, new JSONObject());
                  }
              }
              break;
              }
              case 14: {
              String bankResponse = (String) response;
              bank_history bankHistory = (bank_history) target ;
              bankHistory.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(bankResponse);
                  ArrayList<String> accountNumbers = new ArrayList<>();
                  ArrayList<String> holders = new ArrayList<>();
                  ArrayList<String> upiIds = new ArrayList<>();
                  ArrayList<String> ifscCodes = new ArrayList<>();
                  ArrayList<String> banks = new ArrayList<>();
                  ArrayList<String> paytm = new ArrayList<>();
                  ArrayList<String> phonepe = new ArrayList<>();
                  ArrayList<String> gpay = new ArrayList<>();
                  ArrayList<String> branches = new ArrayList<>();
                  ArrayList<String> statuses = new ArrayList<>();
                  ArrayList<String> dates = new ArrayList<>();
                  // Each row must carry all eleven keys. The ac number key here is acno, unlike
                  // the ac key in withdraw rows.
                  JSONArray dataArray = jsonObject.getJSONArray("data");
                  for (int i = 0; dataArray.length() > i; i++) {
                      JSONObject row = dataArray.getJSONObject(i);
                      dates.add(row.getString("date"));
                      accountNumbers.add(row.getString("acno"));
                      holders.add(row.getString("name"));
                      upiIds.add(row.getString("upi"));
                      ifscCodes.add(row.getString("ifsc"));
                      banks.add(row.getString("bank"));
                      paytm.add(row.getString("paytm"));
                      phonepe.add(row.getString("phonepe"));
                      gpay.add(row.getString("gpay"));
                      branches.add(row.getString("branch"));
                      statuses.add(row.getString("status"));

                  }
                  // BankDetailsAdapter gets the screen plus eleven parallel lists, twelve
                  // arguments in all, with dates last even though they are read first.
                  BankDetailsAdapter bankDetailsAdapter = new BankDetailsAdapter(bankHistory,accountNumbers,holders,upiIds,ifscCodes,banks,paytm,phonepe,gpay,branches,statuses,dates);
                  bankHistory.recyclerView.setLayoutManager(new GridLayoutManager(bankHistory, 1));
                  bankHistory.recyclerView.setAdapter(bankDetailsAdapter);

              } catch (JSONException e) {
                  e.printStackTrace();
                  // On a parse failure this case only logs and dismisses; no error dialog is
                  // shown.
                  bankHistory.loadingDialog.dismiss();
              }
              break;
              }
              case 16: {
              String chartResponse = (String) response;
              Log.e("edsa", "efsdc" + chartResponse);
              chart_menu chartMenu = (chart_menu) target ;
              chartMenu.loadingDialog.dismiss();
              // markets is the screen's own list, not a new one. Each reply appends to whatever it
              // already holds, so two replies with three markets each leave six entries.
              ArrayList<String> markets = chartMenu.marketList;
              try {
                  JSONObject jsonObject = new JSONObject(chartResponse);
                  JSONArray jsonArray = jsonObject.getJSONArray("markets");
                  for (int i = 0; i < jsonArray.length(); i++) {
                      markets.add(jsonArray.getString(i));
                  }
                  MarketListAdapter listAdapter = new MarketListAdapter(chartMenu,markets);
                  chartMenu.recyclerView.setLayoutManager(new GridLayoutManager(chartMenu, 1));
                  chartMenu.recyclerView.setAdapter(listAdapter);
              } catch (JSONException e) {
                  e.printStackTrace();
                  try {
                      DialogHelper.showErrorDialog(chartMenu, new JSONObject(chartResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(chartMenu, new JSONObject());
                  }
                  chartMenu.loadingDialog.dismiss();
              }
              break;
              }
              case 15: {
              String bazarResponse = (String) response ;
              bazar bazar = (bazar) target ;
              bazar.loadingDialog.dismiss();
              try {
                  ArrayList<String> markets = new ArrayList<>();
                  ArrayList<String> status = new ArrayList<>();
                  ArrayList<String> result = new ArrayList<>();
                  JSONObject jsonObject = new JSONObject(bazarResponse) ;
                  JSONArray jsonArray = jsonObject.getJSONArray("data") ;
                  for (int i=0;i<jsonArray.length();i++){
                      JSONObject row = jsonArray.getJSONObject(i);
                      // Any gameType other than "jodi" gives two rows per market. Market X with
                      // open/close data yields "X OPEN" with is_open and open, then "X CLOSE" with
                      // is_close and close. Five markets thus give ten rows, while jodi gives
                      // five.
                      if (!bazar.gameType.equals("jodi")) {
                          markets.add(row.getString("market") + " OPEN");
                          status.add(row.getString("is_open"));
                          result.add(row.getString("open"));

                          markets.add(row.getString("market") + " CLOSE");
                          status.add(row.getString("is_close"));
                          result.add(row.getString("close"));
                      }
                      else {
                          markets.add(row.getString("market"));
                          status.add((row.getString("is_open")));
                          result.add(row.getString("open"));
                      }

                  }
                  // This MarketAdapter constructor also receives gameType and the screen's
                  // numberList.
                  MarketAdapter marketAdapter = new MarketAdapter(bazar,bazar.gameType,markets,status,result,bazar.numberList);
                  // Span 2 lays the rows out in two columns, so an OPEN row and its CLOSE row sit
                  // side by side.
                  bazar.recyclerView.setLayoutManager(new GridLayoutManager(bazar, 2));
                  bazar.recyclerView.setAdapter(marketAdapter);
                  marketAdapter.notifyDataSetChanged();

              } catch (JSONException e) {
                  e.printStackTrace();
                  bazar.loadingDialog.dismiss();
              }
              break;
              }
              case 17: {
              String crossingResponse = (String) response ;
              Log.e("edsa", "efsdc" + crossingResponse);
              crossing crossing = (crossing) target ;
              crossing.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(crossingResponse);
                  // A disabled account clears every value in the preferences file, opens the login
                  // screen and finishes this screen. The success check below still runs on the
                  // same reply.
                  if (jsonObject.getString("active").equals("0")) {
                      Toast.makeText(crossing, "Your account temporarily disabled by admin", Toast.LENGTH_SHORT).show();
                      SharedPreferences sharedPreferences = crossing.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                      sharedPreferences.edit().clear().apply();
                      Intent loginIntent = new Intent(crossing.getApplicationContext(), login.class);
                      loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                      loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      crossing.startActivity(loginIntent);
                      crossing.finish();
                  }
                  // Success "1" opens the thank-you screen and finishes this one; any other value
                  // toasts the server's msg, which must then be present.
                  if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                      Intent thankyouIntent = new Intent(crossing.getApplicationContext(), thankyou.class);
                      thankyouIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                      thankyouIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      crossing.startActivity(thankyouIntent);
                      crossing.finish();
                  }
                  else {
                      Toast.makeText(crossing.getApplicationContext(),jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                  }
              } catch (JSONException e) {
                  e.printStackTrace();
                  crossing.loadingDialog.dismiss();
              }
              break;
              }
              case 18: {
              String loginResponse = (String) response ;
              Log.e("login_res",loginResponse);
              login login = (login) target ;
              login.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(loginResponse) ;
                  // Success means the mobile number is known and leads to login2, while failure
                  // leads to signup. Both pass the number as the "mobile" extra, read from the
                  // input field when the reply arrives, not when the request was sent. The login
                  // screen is not finished in either branch.
                  boolean success = jsonObject.getBoolean("success") ;
                  if (success){
                   Intent intent = new Intent(login , login2.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("mobile",login.mobileInput.getText().toString());
                   login.startActivity(intent);
                   // The break ends this case at once after the login2 screen starts.
                   break;

                  }
                  else {
                      Intent intent = new Intent(login , signup.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("mobile",login.mobileInput.getText().toString());
                      login.startActivity(intent);
                  }
              } catch (JSONException e) {
                  try {
                      DialogHelper.showErrorDialog(login, new JSONObject(loginResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(login, new JSONObject());
                  }
                  e.printStackTrace();
                  login.loadingDialog.dismiss();
              }
              break;
              }
              case 19: {
              String depositOptionsResponse = (String) response ;
              Log.e("edsa", "efsdc" + depositOptionsResponse);
              manual_deposit manualDeposit = (manual_deposit) target ;
              manualDeposit.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(depositOptionsResponse);
                  // data must be present, and each row needs qr_code, upi_id and bank_details. The
                  // three lists stay parallel by index.
                  JSONArray dataArray = jsonObject.getJSONArray("data");
                  ArrayList<String> qrUrls = new ArrayList<>();
                  ArrayList<String> upiIds = new ArrayList<>();
                  ArrayList<String> bankDetails = new ArrayList<>();

                  for (int i = 0; dataArray.length() > i; i++) {
                      JSONObject row = dataArray.getJSONObject(i);
                      qrUrls.add(row.getString("qr_code"));
                      upiIds.add(row.getString("upi_id"));
                      bankDetails.add(row.getString("bank_details"));
                  }
                  // InfoAdapter is configured by direct field assignment; the parsed lists replace
                  // the empty ones first assigned, so only the parsed data reaches the adapter.
                  InfoAdapter infoAdapter = new InfoAdapter();
                  infoAdapter.qrUrls = new ArrayList<>();
                  infoAdapter.upiIds = new ArrayList<>();
                  infoAdapter.context = manualDeposit;
                  infoAdapter.qrUrls = qrUrls;
                  infoAdapter.upiIds = upiIds;
                  infoAdapter.bankDetails = bankDetails;
                  manualDeposit.recyclerView.setLayoutManager(new GridLayoutManager(manualDeposit, 1));
                  manualDeposit.recyclerView.setAdapter(infoAdapter);
              } catch (JSONException e) {
                  e.printStackTrace();
                  // On failure this case only logs and dismisses; no error dialog is shown.
                  manualDeposit.loadingDialog.dismiss();

                  }
              break;
              }
              case 20: {
              String paymentRequestResponse = (String) response;
              Log.e("edsa" , "efsdc"+paymentRequestResponse);
              manual_request manualRequest = (manual_request) target ;
              manualRequest.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(paymentRequestResponse) ;
                  // Success opens a cancelable dialog with the server's msg and an Okay button
                  // whose listener gets mode 7 and this handler; failure toasts msg instead.
                  if (jsonObject.getBoolean("success")){
                      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(manualRequest);
                      dialogBuilder.setMessage(jsonObject.getString("msg"));
                      dialogBuilder.setCancelable(true);
                      dialogBuilder.setNegativeButton("Okay", new app.handlers.DialogButtonListener(7,this));
                      dialogBuilder.create().show();
                  }
                  else {
                      Toast.makeText(manualRequest.getApplicationContext(),jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                  }

              } catch (JSONException e) {
                  try {
                      DialogHelper.showErrorDialog(manualRequest, new JSONObject(paymentRequestResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(manualRequest, new JSONObject());
                  }
                  e.printStackTrace();
                  manualRequest.loadingDialog.dismiss();
              }
              break;
              }
              case 21: {
              String passbookResponse = (String) response;
              passbook passbook = (passbook) target ;
              passbook.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(passbookResponse);
                  ArrayList<String> dateList = new ArrayList<>();
                  ArrayList<String> amountList = new ArrayList<>();
                  ArrayList<String> typeList = new ArrayList<>();
                  ArrayList<String> remarkList = new ArrayList<>();
                  ArrayList<String> beforeList = new ArrayList<>();
                  ArrayList<String> afterList = new ArrayList<>();
                  ArrayList<BidItem> expList = new ArrayList<>();
                  // Each row needs date, amount, type, remark, before_wallet and after_wallet; the
                  // optional exp object is handled below.
                  JSONArray dataList = jsonObject.getJSONArray("data");
                  for (int i = 0; dataList.length() > i; i++) {
                      JSONObject row = dataList.getJSONObject(i);
                      dateList.add(row.getString("date"));
                      amountList.add(row.getString("amount"));
                      typeList.add(row.getString("type"));
                      remarkList.add(row.getString("remark"));
                      beforeList.add(row.getString("before_wallet"));
                      afterList.add(row.getString("after_wallet"));

                      // "exp" is optional for each row. A placeholder BidItem(false) is added
                      // when it is missing, so expList stays the same length and index as the
                      // other lists.
                      if (row.has("exp")) {
                          JSONObject expJson = row.getJSONObject("exp");
                          BidItem exp = new BidItem(true);
                          exp.type = expJson.getString("type");
                          exp.game = expJson.getString("game");
                          exp.market = expJson.getString("market");
                          exp.playedFor = expJson.getString("played_for");
                          exp.winRatio = expJson.getString("win_ratio");
                          exp.bidAmount = expJson.getString("bid_amount");
                          exp.status = expJson.getString("status");
                          exp.number = expJson.getString("number");
                          expList.add(exp);
                      } else {
                          expList.add(new BidItem(false));
                      }
                  }
                  // This HistoryAdapter form takes the screen, six string lists, the BidItem list
                  // and mode 0, all aligned by row index.
                  HistoryAdapter historyAdapter = new HistoryAdapter(passbook, dateList, amountList, typeList,remarkList,beforeList,afterList,expList,0);
                  passbook.recyclerView.setLayoutManager(new GridLayoutManager(passbook, 1));
                  passbook.recyclerView.setAdapter(historyAdapter);
                  // Pagination is optional as in bid history; when total_pages is present,
                  // current_page must be too.
                  if (jsonObject.has("total_pages")){
                      int totalPage = jsonObject.getInt("total_pages") ;
                      int currentPage = jsonObject.getInt("current_page") ;
                      passbook.pagination.setPagination(totalPage);
                      passbook.pagination.setCurrentPage(currentPage);
                  }
              } catch (JSONException e) {
                  e.printStackTrace();
                  passbook.loadingDialog.dismiss();
                  try {
                      DialogHelper.showErrorDialog(passbook, new JSONObject(passbookResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(passbook, new JSONObject());
                  }
              }
              break;
              }
              case 22: {
              String playedResponse = (String) response ;
              Log.e("res",playedResponse);
              played played = (played) target ;
              played.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(playedResponse);
                  ArrayList<String> markets = new ArrayList<>();
                  ArrayList<String> status = new ArrayList<>();
                  ArrayList<String> number = new ArrayList<>();
                  ArrayList<String> bidIds = new ArrayList<>();
                  ArrayList<String> game = new ArrayList<>();
                  ArrayList<String> time = new ArrayList<>();
                  ArrayList<String> amount = new ArrayList<>();
                  ArrayList<String> date = new ArrayList<>();
                  // data is optional; without it the lists stay empty and an empty list is shown.
                  if(jsonObject.has("data")) {
                      JSONArray dataList = jsonObject.getJSONArray("data");
                      for (int i = 0; dataList.length() > i; i++) {
                          JSONObject row = dataList.getJSONObject(i);
                          date.add(row.getString("date"));
                          amount.add(row.getString("amount"));
                          time.add(row.getString("time"));
                          bidIds.add(row.getString("bid_id"));
                          game.add(row.getString("game"));
                          status.add(row.getString("bid_status"));
                          // bazar names get underscores replaced by spaces but, unlike bid
                          // history, keep their case.
                          markets.add(row.getString("bazar").replace("_"," "));
                          number.add(row.getString("number"));
                      }
                  }
                  HistoryAdapter historyAdapter = new HistoryAdapter(date,markets,amount,number,time,bidIds,game,status);
                  played.recyclerView.setLayoutManager(new GridLayoutManager(played, 1));
                  played.recyclerView.setAdapter(historyAdapter);

              } catch (JSONException e) {
                  // The catch path binds an empty adapter so earlier rows disappear. Unlike bid
                  // history, it shows no error dialog and touches no empty view.
                  ArrayList<String> markets = new ArrayList<>();
                  ArrayList<String> status = new ArrayList<>();
                  ArrayList<String> number = new ArrayList<>();
                  ArrayList<String> bidIds = new ArrayList<>();
                  ArrayList<String> game = new ArrayList<>();
                  ArrayList<String> time = new ArrayList<>();
                  ArrayList<String> amount = new ArrayList<>();
                  ArrayList<String> date = new ArrayList<>();
                  HistoryAdapter historyAdapter = new HistoryAdapter(date,markets,amount,number,time,bidIds,game,status);
                  UiHelper.setupList(1, played.recyclerView);
                  played.recyclerView.setAdapter(historyAdapter);
                  e.printStackTrace();
                  played.loadingDialog.dismiss();
              }
              break;
              }
              case 23: {
              String rateResponse = (String) response;
              Log.e("response",rateResponse);
              rate rate = (rate) target ;
              rate.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(rateResponse) ;
                  // Each label is added in front of the server value; for example, a single value
                  // of "9.5" is shown as "Single 9.5". A missing key stops here, and the rates
                  // already set stay visible.
                  rate.singleRate.setText("Single "+jsonObject.getString("single"));
                  rate.jodiRate.setText("Jodi  "+jsonObject.getString("jodi"));
                  rate.singlePannaRate.setText("Single Panna  "+jsonObject.getString("singlepatti"));
                  rate.doublePannaRate.setText("Double Panna  "+jsonObject.getString("doublepatti"));
                  rate.triplePannaRate.setText("Triple Panna  "+jsonObject.getString("triplepatti"));
                  rate.halfSangamRate.setText("Half Sangam  "+jsonObject.getString("halfsangam"));
                  rate.fullSangamRate.setText("Full Sangam  "+jsonObject.getString("fullsangam"));

                  rate.spRate.setText("SP - "+jsonObject.getString("sp"));
                  rate.dpRate.setText("DP - "+jsonObject.getString("dp"));
                  rate.tpRate.setText("TP - "+jsonObject.getString("tp"));
                  rate.cpRate.setText("CP - "+jsonObject.getString("cp"));
                  rate.fpRate.setText("FP - "+jsonObject.getString("fp"));

                  // star and delhi must be nested objects. If either is missing, the main rates
                  // above are already shown but none after the failure point.
                  JSONObject starRates = jsonObject.getJSONObject("star") ;
                  rate.starSingleRate.setText("Single  "+starRates.getString("single"));
                  rate.starSinglePannaRate.setText("Single Panna  "+starRates.getString("singlepatti"));
                  rate.starDoublePannaRate.setText("Double Panna  "+starRates.getString("doublepatti"));
                  rate.starTriplePannaRate.setText("Triple Panna  "+starRates.getString("triplepatti"));

                  JSONObject delhiRates = jsonObject.getJSONObject("delhi") ;
                  rate.delhiSingleRate.setText("Single  "+delhiRates.getString("single"));
                  rate.delhiJodiRate.setText("Jodi  "+delhiRates.getString("jodi"));


              } catch (JSONException e) {
                  e.printStackTrace();
                  rate.loadingDialog.dismiss();
                  try {
                      DialogHelper.showErrorDialog(rate, new JSONObject(rateResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(rate, new JSONObject());
                  }
              }
              break;
              }
              case 24: {
              String signupResponse = (String) response ;
              signup signupScreen = (signup) target ;
              signupScreen.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(signupResponse) ;
                  if (jsonObject.getBoolean("success")){
                      // putString returns the same Editor each time, so every apply commits all
                      // values put so far. After the last apply, mobile, login "true", name, email
                      // and session are all saved.
                      SharedPreferences sharedPreferences = signupScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = sharedPreferences.edit();
                      SharedPreferences.Editor mobileEditor = editor.putString("mobile", signupScreen.mobileInput.getText().toString());
                      mobileEditor.apply();
                      SharedPreferences.Editor loginEditor = editor.putString("login", "true");
                      loginEditor.apply();
                      SharedPreferences.Editor nameEditor = editor.putString("name", signupScreen.nameInput.getText().toString());
                      nameEditor.apply();
                      SharedPreferences.Editor emailEditor = editor.putString("email", signupScreen.emailInput.getText().toString());
                      emailEditor.apply();
                      // The session value comes from api_token. If that key is missing, getString
                      // throws after mobile, login, name and email have already been applied, and
                      // the error dialog follows.
                      SharedPreferences.Editor sessionEditor = editor.putString("session", jsonObject.getString("api_token"));
                      sessionEditor.apply();

                      Context applicationContext = signupScreen.getApplicationContext();
                      Intent intent = new Intent(applicationContext, MainActivity.class);
                      // NEW_TASK with CLEAR_TASK clears the existing back stack, so MainActivity
                      // becomes the only screen and Back cannot return to signup.
                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                      signupScreen.startActivity(intent);
                      signupScreen.finish();
                  }
                  else {
                      // On failure the error dialog receives the already parsed object, and the
                      // error field is also toasted. If that key is absent, getString throws and
                      // the catch path shows the dialog again for the same body.
                      DialogHelper.showErrorDialog(signupScreen, jsonObject);
                      Toast.makeText(signupScreen.getApplicationContext(), jsonObject.getString("error"), Toast.LENGTH_SHORT).show();

                  }
              } catch (JSONException e) {
                  e.printStackTrace();
                  signupScreen.loadingDialog.dismiss();
                  try {
                      DialogHelper.showErrorDialog(signupScreen, new JSONObject(signupResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(signupScreen, new JSONObject());
                  }
              }
              break;
              }
              case 25: {
              String starlineResponse = (String) response ;
              starline_markets starline = (starline_markets) target ;
              starline.loadingDialog.dismiss();
              try {
                  ArrayList<String> list = new ArrayList<>();
                  JSONObject jsonObject = new JSONObject(starlineResponse) ;
                  // Only each row's name is read. MarketListAdapter is set up through its fields
                  // rather than a constructor.
                  JSONArray dataList = jsonObject.getJSONArray("data");
                  for (int i=0;i<dataList.length();i++){
                      JSONObject row = dataList.getJSONObject(i) ;
                      list.add(row.getString("name"));
                  }
                  MarketListAdapter listAdapter = new MarketListAdapter();
                  listAdapter.context = starline;
                  listAdapter.items = list;
                  starline.recyclerView.setLayoutManager(new GridLayoutManager(starline, 1));
                  starline.recyclerView.setAdapter(listAdapter);
                  // notifyDataSetChanged runs right after the adapter is attached and changes
                  // nothing that setAdapter has not already drawn.
                  listAdapter.notifyDataSetChanged();

              } catch (JSONException e) {
                  e.printStackTrace();
                  starline.loadingDialog.dismiss();
              }
              break;
              }
              case 26: {
              String timingsResponse = (String) response ;
              Log.e("response",timingsResponse);
              starline_timings starlineTimings = (starline_timings) target ;
              starlineTimings.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(timingsResponse) ;
                  // The starline rates use keys single, single_pana, double_pana and triple_pana,
                  // unlike the singlepatti-style keys on the rate screen.
                  JSONObject rates = jsonObject.getJSONObject("rates") ;
                  starlineTimings.singleRate.setText(rates.getString("single"));
                  starlineTimings.singlePannaRate.setText(rates.getString("single_pana"));
                  starlineTimings.doublePannaRate.setText(rates.getString("double_pana"));
                  starlineTimings.triplePannaRate.setText(rates.getString("triple_pana"));

                  ArrayList<String> markets = new ArrayList<>();
                  ArrayList<String> times = new ArrayList<>();
                  ArrayList<String> results = new ArrayList<>();
                  ArrayList<String> types = new ArrayList<>();
                  ArrayList<String> isopen = new ArrayList<>();

                  JSONArray games = jsonObject.getJSONArray("games") ;
                  for (int i=0 ; i<games.length() ; i++){
                      JSONObject row = games.getJSONObject(i);
                      // name fills the displayed markets list, while the market key fills types.
                      // Types goes first to MarketAdapter with mode 1.
                      markets.add(row.getString("name"));
                      isopen.add(row.getString("is_open"));
                      times.add(row.getString("time"));
                      results.add(row.getString("result"));
                      types.add(row.getString("market"));
                  }
                  MarketAdapter marketAdapter = new MarketAdapter(starlineTimings,types,markets,isopen,times,results,1);
                  starlineTimings.recyclerView.setLayoutManager(new GridLayoutManager(starlineTimings, 1));
                  starlineTimings.recyclerView.setAdapter(marketAdapter);

                  // As in the jodi case, the results adapter shares the markets and results lists
                  // with the market adapter.
                  MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(markets,results,2);
                  starlineTimings.resultsRecyclerView.setLayoutManager(new GridLayoutManager(starlineTimings, 1));
                  starlineTimings.resultsRecyclerView.setAdapter(multiTypeAdapter);

              }
              catch (JSONException e) {
                  e.printStackTrace();starlineTimings.loadingDialog.dismiss();
                  try {
                      DialogHelper.showErrorDialog(starlineTimings, new JSONObject(timingsResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(starlineTimings, new JSONObject());
                  }
              }
              break;
              }
        }
    }

    @Override
    public void onRefresh() {
        // Each pull-to-refresh asks the ChatList screen held in target to reload its chats.
        // Stopping the refresh spinner is left to that screen.
        ChatList chatList = (ChatList) target;
        chatList.loadChats();
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        // Logs the same fixed message for every code and ignores data, so no diagnostic code is
        // told apart here.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(int resultCode, Object diagnostics) {
        String result ;
        switch (resultCode) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS:
                result = "RESULT_INSTALL_SUCCESS";
                break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED:
                result = "RESULT_ALREADY_INSTALLED";
                break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                result = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case ProfileInstaller.RESULT_NOT_WRITABLE:
                result = "RESULT_NOT_WRITABLE";
                break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                result = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                result = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case ProfileInstaller.RESULT_IO_EXCEPTION:
                result = "RESULT_IO_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                result = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                result = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                result = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                result = "";
        }

        // profile not found, IO and parse failures are logged as errors
        if (resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
                || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION
                || resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            // For these three codes diagnostics is cast to Throwable, so it must be a Throwable or
            // null. For other codes it is never read.
            Log.e("ProfileInstaller", result, (Throwable) diagnostics);
        } else {
            Log.d("ProfileInstaller", result);
        }

        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }
}
