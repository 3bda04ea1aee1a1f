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
import java.util.WeakHashMap;

import app.response.l_2;
import app.response.o_2;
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
 * One object serves several callback roles, chosen by type at construction. Each method casts
 * target to the class its role needs, so calling a method meant for a different role throws
 * ClassCastException. A ResponseHandler must only be handed to code that calls its own role's
 * methods.
 */
public class ResponseHandler implements
        MenuPresenter.Callback,
        o_2,
        SwipeRefreshLayout.OnRefreshListener,
        m0.f_2,
        AccessibilityViewCommand,
        ProfileInstaller.DiagnosticsCallback,
        Response.Listener,
        Response.ErrorListener
{


    public final int type;

    public Object target;

    public ResponseHandler(int type){
        this.type = type ;
    }

    public ResponseHandler(int type, Object target){
        this.type = type;
        this.target = target;
    }

    /**
     * This never handles an action and always reports it as not handled.
     */
    public boolean A(int id, int flags, Bundle arguments) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Only a j.d0_2 carries the z chain that is switched off here. Other builders go straight
        // to the callback.
        if (menuBuilder instanceof SubMenuBuilder) {
            ((MenuBuilder) ((SubMenuBuilder) menuBuilder).getParentMenu()).getRootMenu().close(false);
        }
        // The forwarded call runs even when q is absent elsewhere, so a null q is allowed and
        // simply skipped.
        final l_2 menuHolder = (l_2) this.target;
        final MenuPresenter.Callback callback = menuHolder.q;
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        final SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        final boolean tracking = behavior.r(child);
        if (tracking) {
            WeakHashMap viewMap = compat.ViewSupport.viewMap;
            final boolean rtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            final int direction = behavior.c;
            final int leftBoundary;
            // The child is pushed fully off screen on the side it was swiped towards. Direction 0
            // means towards start, so it goes left under RTL. Direction 1 means towards end, so it
            // goes left under LTR. A child 300 pixels wide is shifted by -300 or +300, then hidden
            // with alpha 0.
            if ((direction == 0 && rtl) || (direction == 1 && !rtl)) {
                // Left / Start
                leftBoundary = -child.getWidth();

            } else {
                // Right / End
                leftBoundary = child.getWidth();
            }
            child.offsetLeftAndRight(leftBoundary);
            child.setAlpha(0f);
            return true;
        }
        // Returning false tells the caller nothing was dismissed and the child was left untouched.
        return false;
    }

    @Override
    public String toString() {
        switch (type){
            case 3:
                String wrapped;
                wrapped = this.target.toString();
                // Capacity is the wrapped text plus 19, which is 18 characters for
                // "ContentInfoCompat{" and 1 for "}". A wrapped string of length 10 gets a
                // capacity of 29, so the builder never has to grow.
                return(new StringBuilder(wrapped.length() + 19)).append("ContentInfoCompat{").append(wrapped).append("}").toString();
            default:
                return super.toString();

        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        final l_2 menuHolder = (l_2)target;
        // The holder's own root o is never handled here, and false is returned for it. Any other
        // sub menu must be a j.d0_2, or the cast throws.
        if (subMenu == menuHolder.o) {
            return false;
        }

        final SubMenuBuilder subMenuSource = (SubMenuBuilder) subMenu;
        // K is updated before the callback, so the callback already sees the new value.
        menuHolder.K = subMenuSource.getItem().getItemId();

        final MenuPresenter.Callback callback = menuHolder.q;
        // With no callback registered, the sub menu is reported as not handled.
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }

    /**
     * This form always has type 3 and refuses null. That guarantees b, e, m and h below have a
     * ContentInfo to read.
     */
    public ResponseHandler(final ContentInfo wrapped){
        this.type = 3;
        if (wrapped == null) {
            throw new NullPointerException("wrapped is null");
        }
        target =  wrapped;
    }

    @Override
    public ClipData b() {
        final ContentInfo myContentInfo = (ContentInfo) target;
        return myContentInfo.getClip();
    }

    @Override
    public int e() {
        final ContentInfo myContentInfo = (ContentInfo) target;
        return myContentInfo.getFlags();
    }

    @Override
    public int m() {
        final ContentInfo myContentInfo = (ContentInfo) target;
        return myContentInfo.getSource();
    }

    @Override
    public ContentInfo h() {
        return (ContentInfo) target;
    }

    /**
     * The no-argument form always has type 29.
     */
    public ResponseHandler(){
        this.type = 29;
        // platform node provider wrapper chosen by API level
        if(Build.VERSION.SDK_INT >= 26) {
            target = new  n0.l_2( this);
        } else {
            target = new  n0.k_2(this);
        }
    }

    /**
     * No node is ever provided for any id, so callers always get null.
     */
    public AccessibilityNodeInfoCompat l(final int id) {
        return null;
    }

    public AccessibilityNodeInfoCompat n(final int id) {
        return null;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The error callback assumes target is MainActivity whatever the handler's type. Handlers
        // built for other screens would fail the cast here.
        Toast.makeText((MainActivity) target,"Check your internet connection",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response) {
        // Java matches the case labels wherever default sits, so default only takes types with no
        // case of their own. That includes 3 and 29, which would then cast target to transactions.
        // Each case must end in break or it falls into the next case.
        switch (type){
              default: {
              String test4 = (String) response ;
              Log.e("res",test4);
              transactions transactions = (transactions) target ;
              // The progress dialog call is made first in every case, so it runs even when parsing
              // fails straight away. Some catch blocks call it a second time.
              transactions.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(test4);
                  ArrayList<String> dateList = new ArrayList<>();
                  ArrayList<String> remarkList = new ArrayList<>();
                  ArrayList<String> amountList = new ArrayList<>();
                  ArrayList<String> typeList = new ArrayList<>();

                  JSONArray dataList = jsonObject.getJSONArray("data") ;
                  // The lists are filled in step, so index i in each one refers to the same row.
                  // One missing key in any item throws, and no row is shown at all.
                  for (int i =0 ; dataList.length()>i ; i++){
                      JSONObject jsonObject1 = dataList.getJSONObject(i) ;
                      dateList.add(jsonObject1.getString("date"));
                      amountList.add(jsonObject1.getString("amount"));
                      remarkList.add(jsonObject1.getString("remark"));
                      typeList.add(jsonObject1.getString("type"));
                  }
                  ColumnListAdapter transactionAdapter = new ColumnListAdapter(dateList,remarkList,amountList,2);
                  transactions.recyclerView.setLayoutManager(new GridLayoutManager(transactions, 1));
                  transactions.recyclerView.setAdapter(transactionAdapter);
              } catch (JSONException e) {
                  String url = DialogHelper.baseUrl;
                  try {
                      // The catch path parses the raw body again so the dialog can read the
                      // server's error fields. A body that is not a JSON object fails this second
                      // parse too, and the dialog then shows its unknown-error text. The same
                      // pattern repeats in the other cases.
                      DialogHelper.showErrorDialog(transactions, new JSONObject(test4));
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
              DelhiJodiMarkets delhirates = (DelhiJodiMarkets) target ;
              delhirates.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(responseText) ;
                  // "rates" is read before "games". If it is missing, both rate texts and both
                  // lists stay as they were.
                  JSONObject delhi = jsonObject.getJSONObject("rates") ;
                  delhirates.singleRate.setText(delhi.getString("single"));
                  delhirates.jodiRate.setText(delhi.getString("jodi"));

                  ArrayList<String> markets = new ArrayList<>();
                  ArrayList<String> times = new ArrayList<>();
                  ArrayList<String> results = new ArrayList<>();
                  ArrayList<String> regular = new ArrayList<>();
                  ArrayList<String> isopen = new ArrayList<>();

                  JSONArray gamelist = jsonObject.getJSONArray("games") ;
                  for (int i=0 ; i<gamelist.length() ; i++){
                      JSONObject jsonObject1 = gamelist.getJSONObject(i);
                      markets.add(jsonObject1.getString("market"));
                      isopen.add(jsonObject1.getString("is_open"));
                      times.add(jsonObject1.getString("time"));
                      results.add(jsonObject1.getString("result"));
                      regular.add(jsonObject1.getString("name2"));

                  }

                  MarketAdapter marketAdapter = new MarketAdapter(delhirates,markets,isopen,times,results,regular,0);
                  delhirates.recyclerView.setLayoutManager(new GridLayoutManager(delhirates, 1));
                  delhirates.recyclerView.setAdapter(marketAdapter);

                  MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(markets,results,2);
                  delhirates.resultsRecyclerView.setLayoutManager(new GridLayoutManager(delhirates, 1));
                  delhirates.resultsRecyclerView.setAdapter(multiTypeAdapter);

              } catch (JSONException e) {
                  e.printStackTrace();
                  delhirates.loadingDialog.dismiss();
                  String url = DialogHelper.baseUrl;
                  try {
                      DialogHelper.showErrorDialog(delhirates, new JSONObject(responseText));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(delhirates, new JSONObject());
                  }
              }
              break;
              }
              case 8: {
              String depositResponse = (String) response ;
              DepositHistory depositHistory = (DepositHistory) target ;
              depositHistory.loadingDialog.dismiss();
              Log.e("edsa" , "efsdc"+depositResponse);
              try {
                  ArrayList<String> requestid = new ArrayList<>();
                  ArrayList<String> amount = new ArrayList<>();
                  ArrayList<String> status = new ArrayList<>();
                  ArrayList<String> message = new ArrayList<>();
                  ArrayList<String> Date= new ArrayList<>();
                  ArrayList<String> receipt = new ArrayList<>();
                  JSONObject jsonObject = new JSONObject(depositResponse) ;
                  JSONArray jsonArray = jsonObject.getJSONArray("data") ;
                  for (int i=0;i<jsonArray.length();i++){
                      JSONObject jsonObject1 = jsonArray.getJSONObject(i) ;
                      // The amount gets a rupee sign in front, so "500" becomes "₹500".
                      amount.add("₹"+jsonObject1.getString("amount"));
                      requestid.add(jsonObject1.getString("transaction_id"));
                      status.add(jsonObject1.getString("note"));
                      message.add(jsonObject1.getString("date"));
                      Date.add(jsonObject1.getString("status"));
                      receipt.add(jsonObject1.getString("image"));
                  }
                  RecordAdapter recordAdapter = new RecordAdapter(depositHistory,amount,requestid,status,message,Date,receipt,0);
                  depositHistory.recyclerView.setLayoutManager(new GridLayoutManager(depositHistory, 1));
                  depositHistory.recyclerView.setAdapter(recordAdapter);

              } catch (JSONException e) {
                  String url = DialogHelper.baseUrl;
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
              GameHistory gamelist = (GameHistory) target ;
              gamelist.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(historyResponse);
                  ArrayList<String> dateList = new ArrayList<>();
                  ArrayList<String> marketList = new ArrayList<>();
                  ArrayList<String> amountList = new ArrayList<>();
                  ArrayList<String> numberList = new ArrayList<>();
                  ArrayList<String> timeList = new ArrayList<>();
                  ArrayList<String> bididList = new ArrayList<>();
                  ArrayList<String> gameList = new ArrayList<>();
                  ArrayList<String> statusList = new ArrayList<>();
                  // Both "bids" and "markets" are optional. With no "bids", the lists stay empty
                  // and the empty view is shown.
                  if (jsonObject.has("bids")) {
                      JSONArray dataList = jsonObject.getJSONArray("bids");
                      for (int i = 0; dataList.length() > i; i++) {
                          JSONObject jsonObject1 = dataList.getJSONObject(i);
                          dateList.add(jsonObject1.getString("date"));
                          amountList.add(jsonObject1.getString("amount"));
                          timeList.add(jsonObject1.getString("time"));
                          bididList.add(jsonObject1.getString("bid_id"));
                          // Game names are upper-cased, then underscores become spaces, so "ab_cd"
                          // becomes "AB CD".
                          gameList.add(jsonObject1.getString("game").toUpperCase().replace("_", " "));
                          statusList.add(jsonObject1.getString("bid_status"));
                          marketList.add(jsonObject1.getString("market"));
                          numberList.add(jsonObject1.getString("number"));
                      }
                  }
                  if (jsonObject.has("markets")){
                      // The filter list is replaced on each response rather than merged. Every
                      // market starts unchecked, and the filter state is reset to "0".
                      gamelist.marketFilters = new ArrayList<>();
                      JSONArray marketArray = jsonObject.getJSONArray("markets") ;
                      for (int i = 0 ; marketArray.length()>i ; i++){
                          gamelist.marketFilters.add(new TextFlag(marketArray.getString(i),false));
                      }
                      CheckItemListAdapter listAdapter = new CheckItemListAdapter();
                      listAdapter.items = gamelist.marketFilters;
                      gamelist.marketFilterAdapter = listAdapter ;
                      gamelist.filterState = "0";

                  }
                  HistoryAdapter historyAdapter = new HistoryAdapter(dateList,marketList,amountList,numberList,timeList,bididList,gameList,statusList);
                  gamelist.recyclerView.setLayoutManager(new GridLayoutManager(gamelist, 1));
                  gamelist.recyclerView.setAdapter(historyAdapter);
                  if (dateList.isEmpty()){
                      gamelist.emptyView.setVisibility(View.VISIBLE);
                  }
                  else {
                      gamelist.emptyView.setVisibility(View.GONE);
                  }
                  // With "total_pages" present, "current_page" is required too. If it is missing,
                  // the catch path replaces the list just shown with an empty one.
                  if (jsonObject.has("total_pages")){
                      int totalPage = jsonObject.getInt("total_pages") ;
                      int currentPage = jsonObject.getInt("current_page") ;
                      gamelist.pagination.setPagination(totalPage);
                      gamelist.pagination.setCurrentPage(currentPage);
                  }
              } catch (JSONException e) {
                  // On failure an empty adapter is installed and the empty view forced visible, so
                  // rows from an earlier page do not remain.
                  ArrayList<String> dateList = new ArrayList<>();
                  ArrayList<String> marketList = new ArrayList<>();
                  ArrayList<String> amountList = new ArrayList<>();
                  ArrayList<String> numberList = new ArrayList<>();
                  ArrayList<String> timeList = new ArrayList<>();
                  ArrayList<String> bididList = new ArrayList<>();
                  ArrayList<String> gameList = new ArrayList<>();
                  ArrayList<String> statusList = new ArrayList<>();
                  HistoryAdapter historyAdapter = new HistoryAdapter(dateList,marketList,amountList,numberList,timeList,bididList,gameList,statusList);
                  UiHelper.setupList(1, gamelist.recyclerView);
                  gamelist.recyclerView.setAdapter(historyAdapter);
                  gamelist.emptyView.setVisibility(View.VISIBLE);
                  String url = DialogHelper.baseUrl;
                  try {
                      DialogHelper.showErrorDialog(gamelist, new JSONObject(historyResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(gamelist, new JSONObject());
                  }
                  e.printStackTrace();
                  gamelist.loadingDialog.dismiss();
              }
              break;
              }
              case 11: {
              String response11 = (String) response;
              Log.e("response",response11);
              ReoverAccount recoverAccount = (ReoverAccount) target ;
              recoverAccount.loadingDialog.dismiss();
              // This exact plain-text body is not JSON. It is checked before parsing so that it
              // shows the stored SMS error text instead of falling into the catch.
              if(response11.equals("Error occurred while sending the SMS. Please try again later.")){
                 recoverAccount.statusText.setText(recoverAccount.smsErrorText);
              }
              else {
                  try {

                      JSONObject jsonObject = new JSONObject(response11);
                      String success = jsonObject.getString("type");
                      // The "type" field is compared ignoring case, so "SUCCESS" also counts.
                      if (success.equalsIgnoreCase("success")) {
                          Toast.makeText(recoverAccount.context, "OTP Sent", Toast.LENGTH_SHORT).show();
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
              String input = (String) response ;
              TransferCoin transferCoin = (TransferCoin) target ;
              transferCoin.loadingDialog.dismiss();
              Log.e("edsa" , "efsdc"+input);
              try {
                  JSONObject jsonObject = new JSONObject(input) ;
                  // An "active" of "0" only shows a toast. The "success" check below still runs,
                  // so a second message can follow.
                  if (jsonObject.getString("active").equals("0")){
                      Toast.makeText(transferCoin,"Password does not match, Please enter correct password",Toast.LENGTH_SHORT).show();
                  }
                  if (jsonObject.getString("success").equalsIgnoreCase("1")){
                      String url = DialogHelper.baseUrl;
                      // The new wallet balance goes into the "cuevasoft" preferences before the
                      // dialog appears, so it is saved even if the dialog is dismissed.
                      SharedPreferences sharedPreferences = transferCoin.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = sharedPreferences.edit();
                      SharedPreferences.Editor wallets = editor.putString("wallet", jsonObject.getString("wallet"));
                      wallets.apply();
                      AlertDialog.Builder adb = new AlertDialog.Builder(transferCoin);
                      adb.setMessage(jsonObject.getString("msg"));
                      adb.setCancelable(true);
                      adb.setNegativeButton("Okay", new androidx.biometric.x_2(4,this));
                      adb.create().show();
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
              String withdraw = (String) response ;
              WithdrawRequests withdrawRequests = (WithdrawRequests) target ;
              withdrawRequests.loadingDialog.dismiss();
              Log.e("edsa" , "efsdc"+withdraw);
              try {
                  JSONObject jsonObject = new JSONObject(withdraw) ;
                  // When "success" is false, no list is built and nothing is shown apart from the
                  // progress dialog call.
                  if (jsonObject.getBoolean("success")){
                      ArrayList<String> amountList = new ArrayList<>();
                      ArrayList<String> accnoList = new ArrayList<>();
                      ArrayList<String> dateList = new ArrayList<>();
                      ArrayList<String> statusList = new ArrayList<>();
                      ArrayList<String> bankList = new ArrayList<>();
                      ArrayList<String> holderList = new ArrayList<>();
                      ArrayList<String> ifscList = new ArrayList<>();
                      JSONArray jsonArray = jsonObject.getJSONArray("data");
                      for (int i=0;i<jsonArray.length();i++){
                          JSONObject jsonObject1 = jsonArray.getJSONObject(i) ;
                          amountList.add(jsonObject1.getString("amount"));
                          accnoList.add(jsonObject1.getString("ac"));
                          dateList.add(jsonObject1.getString("date"));
                          statusList.add(jsonObject1.getString("status"));
                          bankList.add(jsonObject1.getString("bank"));
                          holderList.add(jsonObject1.getString("holder"));
                          ifscList.add(jsonObject1.getString("ifsc"));
                      }
                      HistoryAdapter withdrawalAdapter = new HistoryAdapter(withdrawRequests,amountList,accnoList,dateList,statusList,bankList,holderList,ifscList,1);
                      withdrawRequests.recyclerView.setLayoutManager(new GridLayoutManager(withdrawRequests, 1));
                      withdrawRequests.recyclerView.setAdapter(withdrawalAdapter);
                      // This break leaves the whole switch, the same as the break at the end of
                      // the case.
                      break;

                  }
              } catch (JSONException e) {
                 e.printStackTrace();
                 withdrawRequests.loadingDialog.dismiss();
                  String url = DialogHelper.baseUrl;
                  try {
                      DialogHelper.showErrorDialog(withdrawRequests, new JSONObject(withdraw));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(withdrawRequests, new JSONObject());
                  }
              }
              break;
              }
              case 14: {
              String input3 = (String) response;
              bank_history bankHistory = (bank_history) target ;
              bankHistory.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(input3);
                  ArrayList<String> acno = new ArrayList<>();
                  ArrayList<String> holder = new ArrayList<>();
                  ArrayList<String> upi = new ArrayList<>();
                  ArrayList<String> ifsc = new ArrayList<>();
                  ArrayList<String> bank = new ArrayList<>();
                  ArrayList<String> paytm = new ArrayList<>();
                  ArrayList<String> phonepe = new ArrayList<>();
                  ArrayList<String> gpay = new ArrayList<>();
                  ArrayList<String> branch = new ArrayList<>();
                  ArrayList<String> status = new ArrayList<>();
                  ArrayList<String> date = new ArrayList<>();
                  JSONArray dataArray = jsonObject.getJSONArray("data");
                  for (int i = 0; dataArray.length() > i; i++) {
                      JSONObject jsonObject1 = dataArray.getJSONObject(i);
                      date.add(jsonObject1.getString("date"));
                      acno.add(jsonObject1.getString("acno"));
                      holder.add(jsonObject1.getString("name"));
                      upi.add(jsonObject1.getString("upi"));
                      ifsc.add(jsonObject1.getString("ifsc"));
                      bank.add(jsonObject1.getString("bank"));
                      paytm.add(jsonObject1.getString("paytm"));
                      phonepe.add(jsonObject1.getString("phonepe"));
                      gpay.add(jsonObject1.getString("gpay"));
                      branch.add(jsonObject1.getString("branch"));
                      status.add(jsonObject1.getString("status"));

                  }
                  BankDetailsAdapter bankDetailsAdapter = new BankDetailsAdapter(bankHistory,acno,holder,upi,ifsc,bank,paytm,phonepe,gpay,branch,status,date);
                  bankHistory.recyclerView.setLayoutManager(new GridLayoutManager(bankHistory, 1));
                  bankHistory.recyclerView.setAdapter(bankDetailsAdapter);

              } catch (JSONException e) {
                  e.printStackTrace();
                  bankHistory.loadingDialog.dismiss();
              }
              break;
              }
              case 16: {
              String input5 = (String) response;
              Log.e("edsa", "efsdc" + input5);
              chart_menu chartMenu = (chart_menu) target ;
              chartMenu.loadingDialog.dismiss();
              // Entries are appended to the activity's existing list rather than a fresh one. A
              // second response adds its markets after those already there.
              ArrayList<String> markets = chartMenu.marketList;
              try {
                  JSONObject jsonObject = new JSONObject(input5);
                  JSONArray jsonArray = jsonObject.getJSONArray("markets");
                  for (int i = 0; i < jsonArray.length(); i++) {
                      markets.add(jsonArray.getString(i));
                  }
                  MarketListAdapter listAdapter = new MarketListAdapter(chartMenu,markets);
                  chartMenu.recyclerView.setLayoutManager(new GridLayoutManager(chartMenu, 1));
                  chartMenu.recyclerView.setAdapter(listAdapter);
              } catch (JSONException e) {
                  e.printStackTrace();
                  String url = DialogHelper.baseUrl;
                  try {
                      DialogHelper.showErrorDialog(chartMenu, new JSONObject(input5));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(chartMenu, new JSONObject());
                  }
                  chartMenu.loadingDialog.dismiss();
              }
              break;
              }
              case 15: {
              String input6 = (String) response ;
              bazar bazar = (bazar) target ;
              bazar.loadingDialog.dismiss();
              try {
                  ArrayList<String> markets = new ArrayList<>();
                  ArrayList<String> status = new ArrayList<>();
                  ArrayList<String> result = new ArrayList<>();
                  JSONObject jsonObject = new JSONObject(input6) ;
                  JSONArray jsonArray = jsonObject.getJSONArray("data") ;
                  for (int i=0;i<jsonArray.length();i++){
                      JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                      // Every market except for "jodi" gives two rows, one for open and one for
                      // close. Three markets therefore give six rows. "jodi" gives one row per
                      // market.
                      if (!bazar.gameType.equals("jodi")) {
                          markets.add(jsonObject1.getString("market") + " OPEN");
                          status.add(jsonObject1.getString("is_open"));
                          result.add(jsonObject1.getString("open"));

                          markets.add(jsonObject1.getString("market") + " CLOSE");
                          status.add(jsonObject1.getString("is_close"));
                          result.add(jsonObject1.getString("close"));
                      }
                      else {
                          markets.add(jsonObject1.getString("market"));
                          status.add((jsonObject1.getString("is_open")));
                          result.add(jsonObject1.getString("open"));
                      }

                  }
                  MarketAdapter marketAdapter = new MarketAdapter(bazar,bazar.gameType,markets,status,result,bazar.marketName);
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
              String input0 = (String) response ;
              Log.e("edsa", "efsdc" + input0);
              crossing crossing = (crossing) target ;
              crossing.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(input0);
                  // A disabled account wipes every key in "cuevasoft" and goes back to login. The
                  // "success" check still runs afterwards.
                  if (jsonObject.getString("active").equals("0")) {
                      Toast.makeText(crossing, "Your account temporarily disabled by admin", Toast.LENGTH_SHORT).show();
                      String url = DialogHelper.baseUrl;
                      SharedPreferences sharedPreferences = crossing.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                      sharedPreferences.edit().clear().apply();
                      Intent intent1 = new Intent(crossing.getApplicationContext(), login.class);
                      intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                      intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      crossing.startActivity(intent1);
                      crossing.finish();
                  }
                  // Success opens the thank-you screen and closes this one. Any other value shows
                  // the server's "msg".
                  if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                      Intent intent1 = new Intent(crossing.getApplicationContext(), thankyou.class);
                      intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                      intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      crossing.startActivity(intent1);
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
              String test = (String) response ;
              Log.e("login_res",test);
              login login = (login) target ;
              login.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(test) ;
                  boolean success = jsonObject.getBoolean("success") ;
                  // A true "success" goes to login2 and a false one to signup. Both carry the
                  // typed mobile number as the "mobile" extra.
                  if (success){
                   Intent intentg = new Intent(login , login2.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("mobile",login.mobileInput.getText().toString());
                   login.startActivity(intentg);
                   break;

                  }
                  else {
                      Intent intentg = new Intent(login , signup.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("mobile",login.mobileInput.getText().toString());
                      login.startActivity(intentg);
                  }
              } catch (JSONException e) {
                  String url = DialogHelper.baseUrl;
                  try {
                      DialogHelper.showErrorDialog(login, new JSONObject(test));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(login, new JSONObject());
                  }
                  e.printStackTrace();
                  login.loadingDialog.dismiss();
              }
              break;
              }
              case 19: {
              String input4 = (String) response ;
              Log.e("edsa", "efsdc" + input4);
              manual_deposit manualDeposit = (manual_deposit) target ;
              manualDeposit.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(input4);
                  // The three lists stay aligned by index. Each item must have "qr_code", "upi_id"
                  // and "bank_details", or none are shown.
                  JSONArray dataArray = jsonObject.getJSONArray("data");
                  ArrayList<String> qrurl = new ArrayList<>();
                  ArrayList<String> upi = new ArrayList<>();
                  ArrayList<String> msg = new ArrayList<>();

                  for (int i = 0; dataArray.length() > i; i++) {
                      JSONObject jsonObject1 = dataArray.getJSONObject(i);
                      qrurl.add(jsonObject1.getString("qr_code"));
                      upi.add(jsonObject1.getString("upi_id"));
                      msg.add(jsonObject1.getString("bank_details"));
                  }
                  InfoAdapter infoAdapter = new InfoAdapter();
                  infoAdapter.qrUrls = new ArrayList<>();
                  infoAdapter.upiIds = new ArrayList<>();
                  new ArrayList<>();
                  infoAdapter.context = manualDeposit;
                  infoAdapter.qrUrls = qrurl;
                  infoAdapter.upiIds = upi;
                  infoAdapter.bankDetails = msg;
                  manualDeposit.recyclerView.setLayoutManager(new GridLayoutManager(manualDeposit, 1));
                  manualDeposit.recyclerView.setAdapter(infoAdapter);
              } catch (JSONException e) {
                  e.printStackTrace();
                  manualDeposit.loadingDialog.dismiss();

                  }
              break;
              }
              case 20: {
              String input2 = (String) response;
              Log.e("edsa" , "efsdc"+input2);
              manual_request manualRequest = (manual_request) target ;
              manualRequest.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(input2) ;
                  // Success shows the server's "msg" in a dismissible dialog. Failure shows the
                  // same field as a toast.
                  if (jsonObject.getBoolean("success")){
                      AlertDialog.Builder adb = new AlertDialog.Builder(manualRequest);
                      adb.setMessage(jsonObject.getString("msg"));
                      adb.setCancelable(true);
                      adb.setNegativeButton("Okay", new androidx.biometric.x_2(7,this));
                      adb.create().show();
                  }
                  else {
                      Toast.makeText(manualRequest.getApplicationContext(),jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                  }

              } catch (JSONException e) {
                  String url = DialogHelper.baseUrl;
                  try {
                      DialogHelper.showErrorDialog(manualRequest, new JSONObject(input2));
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
                  JSONArray dataList = jsonObject.getJSONArray("data");
                  for (int i = 0; dataList.length() > i; i++) {
                      JSONObject jsonObject1 = dataList.getJSONObject(i);
                      dateList.add(jsonObject1.getString("date"));
                      amountList.add(jsonObject1.getString("amount"));
                      typeList.add(jsonObject1.getString("type"));
                      remarkList.add(jsonObject1.getString("remark"));
                      beforeList.add(jsonObject1.getString("before_wallet"));
                      afterList.add(jsonObject1.getString("after_wallet"));

                      // "exp" is optional for each row. A placeholder BidDetails(false) is added
                      // when it is missing, so expList stays the same length and index as the
                      // other lists.
                      if (jsonObject1.has("exp")) {
                          JSONObject jsonObject2 = jsonObject1.getJSONObject("exp");
                          BidItem exp = new BidItem(true);
                          exp.type = jsonObject2.getString("type");
                          exp.game = jsonObject2.getString("game");
                          exp.market = jsonObject2.getString("market");
                          exp.playedFor = jsonObject2.getString("played_for");
                          exp.winRatio = jsonObject2.getString("win_ratio");
                          exp.bidAmount = jsonObject2.getString("bid_amount");
                          exp.status = jsonObject2.getString("status");
                          exp.number = jsonObject2.getString("number");
                          expList.add(exp);
                      } else {
                          expList.add(new BidItem(false));
                      }
                  }
                  HistoryAdapter historyAdapter = new HistoryAdapter(passbook, dateList, amountList, typeList,remarkList,beforeList,afterList,expList,0);
                  passbook.recyclerView.setLayoutManager(new GridLayoutManager(passbook, 1));
                  passbook.recyclerView.setAdapter(historyAdapter);
                  if (jsonObject.has("total_pages")){
                      int totalPage = jsonObject.getInt("total_pages") ;
                      int currentPage = jsonObject.getInt("current_page") ;
                      passbook.pagination.setPagination(totalPage);
                      passbook.pagination.setCurrentPage(currentPage);
                  }
              } catch (JSONException e) {
                  e.printStackTrace();
                  passbook.loadingDialog.dismiss();
                  String url = DialogHelper.baseUrl;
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
                  ArrayList<String> bidid = new ArrayList<>();
                  ArrayList<String> game = new ArrayList<>();
                  ArrayList<String> time = new ArrayList<>();
                  ArrayList<String> amount = new ArrayList<>();
                  ArrayList<String> date = new ArrayList<>();
                  // "data" is optional. Without it an empty list is shown.
                  if(jsonObject.has("data")) {
                      JSONArray dataList = jsonObject.getJSONArray("data");
                      for (int i = 0; dataList.length() > i; i++) {
                          JSONObject jsonObject1 = dataList.getJSONObject(i);
                          date.add(jsonObject1.getString("date"));
                          amount.add(jsonObject1.getString("amount"));
                          time.add(jsonObject1.getString("time"));
                          bidid.add(jsonObject1.getString("bid_id"));
                          game.add(jsonObject1.getString("game"));
                          status.add(jsonObject1.getString("bid_status"));
                          // Underscores in the "bazar" value become spaces before display.
                          markets.add(jsonObject1.getString("bazar").replace("_"," "));
                          number.add(jsonObject1.getString("number"));
                      }
                  }
                  HistoryAdapter historyAdapter = new HistoryAdapter(date,markets,amount,number,time,bidid,game,status);
                  played.recyclerView.setLayoutManager(new GridLayoutManager(played, 1));
                  played.recyclerView.setAdapter(historyAdapter);

              } catch (JSONException e) {
                  // On failure the list is cleared and no error dialog is shown.
                  ArrayList<String> markets = new ArrayList<>();
                  ArrayList<String> status = new ArrayList<>();
                  ArrayList<String> number = new ArrayList<>();
                  ArrayList<String> bidid = new ArrayList<>();
                  ArrayList<String> game = new ArrayList<>();
                  ArrayList<String> time = new ArrayList<>();
                  ArrayList<String> amount = new ArrayList<>();
                  ArrayList<String> date = new ArrayList<>();
                  HistoryAdapter historyAdapter = new HistoryAdapter(date,markets,amount,number,time,bidid,game,status);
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

                  // "star" and "delhi" are required nested objects. If either is missing, the
                  // texts already set above stay in place and the rest are skipped.
                  JSONObject jsonObject1 = jsonObject.getJSONObject("star") ;
                  rate.starSingleRate.setText("Single  "+jsonObject1.getString("single"));
                  rate.starSinglePannaRate.setText("Single Panna  "+jsonObject1.getString("singlepatti"));
                  rate.starDoublePannaRate.setText("Double Panna  "+jsonObject1.getString("doublepatti"));
                  rate.starTriplePannaRate.setText("Triple Panna  "+jsonObject1.getString("triplepatti"));

                  JSONObject jsonObject2 = jsonObject.getJSONObject("delhi") ;
                  rate.delhiSingleRate.setText("Single  "+jsonObject2.getString("single"));
                  rate.delhiJodiRate.setText("Jodi  "+jsonObject2.getString("jodi"));


              } catch (JSONException e) {
                  e.printStackTrace();
                  rate.loadingDialog.dismiss();
                  String url = DialogHelper.baseUrl;
                  try {
                      DialogHelper.showErrorDialog(rate, new JSONObject(rateResponse));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(rate, new JSONObject());
                  }
              }
              break;
              }
              case 24: {
              String response24 = (String) response ;
              signup signup1 = (signup) target ;
              signup1.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(response24) ;
                  if (jsonObject.getBoolean("success")){
                      String url = DialogHelper.baseUrl;
                      SharedPreferences sharedPreferences = signup1.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                      // All the puts go through one editor. Each apply commits everything added so
                      // far, so the final apply holds all five keys.
                      SharedPreferences.Editor editor = sharedPreferences.edit();
                      SharedPreferences.Editor mobile = editor.putString("mobile", signup1.mobileInput.getText().toString());
                      mobile.apply();
                      SharedPreferences.Editor login1 = editor.putString("login", "true");
                      login1.apply();
                      SharedPreferences.Editor name = editor.putString("name", signup1.nameInput.getText().toString());
                      name.apply();
                      SharedPreferences.Editor email = editor.putString("email", signup1.emailInput.getText().toString());
                      email.apply();
                      // "api_token" is read last. If it is missing, the keys put before it have
                      // already been applied.
                      SharedPreferences.Editor session = editor.putString("session", jsonObject.getString("api_token"));
                      session.apply();

                      Context applicationContext = signup1.getApplicationContext();
                      Intent intent = new Intent(applicationContext, MainActivity.class);
                      // CLEAR_TASK removes the signup and login screens, so back does not return
                      // to them.
                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                      signup1.startActivity(intent);
                      signup1.finish();
                  }
                  else {
                      String url = DialogHelper.baseUrl;
                      // A failure shows the error dialog and then a toast of "error". If "error"
                      // is missing, the catch path shows the dialog a second time.
                      DialogHelper.showErrorDialog(signup1, jsonObject);
                      Toast.makeText(signup1.getApplicationContext(), jsonObject.getString("error"), Toast.LENGTH_SHORT).show();

                  }
              } catch (JSONException e) {
                  e.printStackTrace();
                  signup1.loadingDialog.dismiss();
                  String url = DialogHelper.baseUrl;
                  try {
                      DialogHelper.showErrorDialog(signup1, new JSONObject(response24));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(signup1, new JSONObject());
                  }
              }
              break;
              }
              case 25: {
              String response25 = (String) response ;
              starline_markets starline = (starline_markets) target ;
              starline.loadingDialog.dismiss();
              try {
                  ArrayList<String> list = new ArrayList<>();
                  JSONObject jsonObject = new JSONObject(response25) ;
                  // Only each item's "name" is kept. Other fields in the items are ignored.
                  JSONArray dataList = jsonObject.getJSONArray("data");
                  for (int i=0;i<dataList.length();i++){
                      JSONObject jsonObject1 = dataList.getJSONObject(i) ;
                      list.add(jsonObject1.getString("name"));
                  }
                  MarketListAdapter listAdapter = new MarketListAdapter();
                  new ArrayList<>();
                  listAdapter.context = starline;
                  listAdapter.items = list;
                  starline.recyclerView.setLayoutManager(new GridLayoutManager(starline, 1));
                  starline.recyclerView.setAdapter(listAdapter);
                  listAdapter.notifyDataSetChanged();

              } catch (JSONException e) {
                  e.printStackTrace();
                  starline.loadingDialog.dismiss();
              }
              break;
              }
              case 26: {
              String response26 = (String) response ;
              Log.e("response",response26);
              starline_timings starline_timings1 = (starline_timings) target ;
              starline_timings1.loadingDialog.dismiss();
              try {
                  JSONObject jsonObject = new JSONObject(response26) ;
                  JSONObject ratelist = jsonObject.getJSONObject("rates") ;
                  starline_timings1.singleRate.setText(ratelist.getString("single"));
                  starline_timings1.singlePannaRate.setText(ratelist.getString("single_pana"));
                  starline_timings1.doublePannaRate.setText(ratelist.getString("double_pana"));
                  starline_timings1.triplePannaRate.setText(ratelist.getString("triple_pana"));

                  ArrayList<String> markets = new ArrayList<>();
                  ArrayList<String> times = new ArrayList<>();
                  ArrayList<String> results = new ArrayList<>();
                  ArrayList<String> types = new ArrayList<>();
                  ArrayList<String> isopen = new ArrayList<>();

                  JSONArray gamelist = jsonObject.getJSONArray("games") ;
                  for (int i=0 ; i<gamelist.length() ; i++){
                      JSONObject jsonObject1 = gamelist.getJSONObject(i);
                      // Here the display name comes from "name" and the type from "market". This
                      // is the reverse of the field names used in case 7.
                      markets.add(jsonObject1.getString("name"));
                      isopen.add(jsonObject1.getString("is_open"));
                      times.add(jsonObject1.getString("time"));
                      results.add(jsonObject1.getString("result"));
                      types.add(jsonObject1.getString("market"));
                  }
                  // The same game names and results feed both the timings list and the results
                  // list below. The two always show the same markets in the same order.
                  MarketAdapter marketAdapter = new MarketAdapter(starline_timings1,types,markets,isopen,times,results,1);
                  starline_timings1.recyclerView.setLayoutManager(new GridLayoutManager(starline_timings1, 1));
                  starline_timings1.recyclerView.setAdapter(marketAdapter);

                  MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(markets,results,2);
                  starline_timings1.resultsRecyclerView.setLayoutManager(new GridLayoutManager(starline_timings1, 1));
                  starline_timings1.resultsRecyclerView.setAdapter(multiTypeAdapter);

              }
              catch (JSONException e) {
                  e.printStackTrace();starline_timings1.loadingDialog.dismiss();
                  String url = DialogHelper.baseUrl;
                  try {
                      DialogHelper.showErrorDialog(starline_timings1, new JSONObject(response26));
                  } catch (JSONException ex) {
                      DialogHelper.showErrorDialog(starline_timings1, new JSONObject());
                  }
              }
              break;
              }
        }
    }

    @Override
    public void onRefresh() {
        ChatList chatList = (ChatList) target;
        int count = ChatList.count;
        // Each call reloads the chat list from the start.
        chatList.loadChats();
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(int resultCode, Object diagnostics) {
        String result ;
        switch (resultCode) {
            case 1:
                result = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                result = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                result = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                result = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                result = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                result = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                result = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                result = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                result = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                result = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                // Codes outside the list, 9 among them, log an empty message but still pass
                // through to setResultCode.
                result = "";
        }

        // profile not found, IO and parse failures are logged as errors
        if (resultCode == 6
                || resultCode == 7
                || resultCode == 8) {
            Log.e("ProfileInstaller", result, (Throwable) diagnostics);
        } else {
            Log.d("ProfileInstaller", result);
        }

        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }
}
