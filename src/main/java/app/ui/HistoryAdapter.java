/*
 * Feeds a RecyclerView with one of three row styles chosen by kind: passbook entries, withdraw
 * requests or played bids. Rows are built from seven parallel lists read at the same position, and
 * getItemCount follows the dates list. The kind picks both the layout inflated in
 * onCreateViewHolder and the holder class onBindViewHolder casts to, and since kind is final one
 * adapter never mixes styles. The context field holds a Context for the first two kinds and the
 * list of win statuses for played bids; passbook rows can expand through ExpandToggleListener.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import newps.classic.R;

public final class HistoryAdapter extends RecyclerView.Adapter {
   // 0 = passbook, 1 = withdraw requests, otherwise played bids
   public final int kind;

   /**
    * Parallel lists indexed by adapter position; what each holds depends on kind, as the bind
    * branches show, and each must have at least getItemCount entries because every row reads the
    * same index from all of them.
    */
   public ArrayList dates;
   public ArrayList amounts;
   public ArrayList types;
   public ArrayList remarks;
   public ArrayList beforeDeduction;
   public ArrayList afterDeduction;
   /**
    * Holds BidItem objects for passbook rows and text for the other two kinds.
    */
   public ArrayList details;
   // a Context for kinds 0 and 1, the list of win statuses otherwise
   public final Object context;

   /**
    * All three branches return dates.size(), so every other list, and the win status list for
    * played rows, needs at least as many entries or binding a row throws
    * IndexOutOfBoundsException.
    */
   @Override
   public int getItemCount() {
      switch(this.kind) {
      case 0:
         return this.dates.size();
      case 1:
         return this.dates.size();
      default:
         return this.dates.size();
      }
   }

   /**
    * Views are looked up once per created holder, so binding only has to set values.
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      WithdrawRequestViewHolder requestHolder;
      View itemLayoutView;
      PassbookViewHolder passbookHolder;
      PlayedViewHolder playedHolder;
      // The holder class made here must match the cast in onBindViewHolder for the same kind.
      switch(this.kind) {
      case 0:
         // Passbook holders get the summary views plus the expandable panel views, which are
         // filled only when the row's details mark it expandable.
         itemLayoutView = UiHelper.inflate(parent, R.layout.passbook, parent, false);
         passbookHolder = new PassbookViewHolder(itemLayoutView);
         passbookHolder.dateText = (TextView)itemLayoutView.findViewById(R.id.date);
         passbookHolder.amountText = (TextView)itemLayoutView.findViewById(R.id.amount);
         passbookHolder.remarkText = (TextView)itemLayoutView.findViewById(R.id.remark);
         passbookHolder.beforeDeductionText = (TextView)itemLayoutView.findViewById(R.id.before_deduction);
         passbookHolder.afterDeductionText = (TextView)itemLayoutView.findViewById(R.id.after_deduction);
         passbookHolder.expIcon = (ImageView)itemLayoutView.findViewById(R.id.exp_icon);
         passbookHolder.topView = (RelativeLayout)itemLayoutView.findViewById(R.id.topView);
         passbookHolder.exView = (LinearLayout)itemLayoutView.findViewById(R.id.ex_view);
         passbookHolder.exType = (TextView)itemLayoutView.findViewById(R.id.ex_type);
         passbookHolder.exGame = (TextView)itemLayoutView.findViewById(R.id.ex_game);
         passbookHolder.exMarket = (TextView)itemLayoutView.findViewById(R.id.ex_market);
         passbookHolder.exDate = (TextView)itemLayoutView.findViewById(R.id.ex_date);
         passbookHolder.exDate = (TextView)itemLayoutView.findViewById(R.id.ex_date);
         passbookHolder.exPlayed = (TextView)itemLayoutView.findViewById(R.id.ex_played);
         passbookHolder.exWin = (TextView)itemLayoutView.findViewById(R.id.ex_win);
         passbookHolder.exBid = (TextView)itemLayoutView.findViewById(R.id.ex_bid);
         passbookHolder.exStatus = (TextView)itemLayoutView.findViewById(R.id.ex_status);
         passbookHolder.exNumber = (TextView)itemLayoutView.findViewById(R.id.ex_number);
         return passbookHolder;
      case 1:
         itemLayoutView = UiHelper.inflate(parent, R.layout.withdraw_requests, parent, false);
         requestHolder = new WithdrawRequestViewHolder(itemLayoutView);
         requestHolder.dateText = (TextView)itemLayoutView.findViewById(R.id.date);
         requestHolder.amountText = (TextView)itemLayoutView.findViewById(R.id.amount);
         requestHolder.statusText = (TextView)itemLayoutView.findViewById(R.id.status);
         TextView paymentText = (TextView)itemLayoutView.findViewById(R.id.payment_method);
         requestHolder.accountNumberText = (TextView)itemLayoutView.findViewById(R.id.ac_no);
         requestHolder.holderNameText = (TextView)itemLayoutView.findViewById(R.id.holder_name);
         requestHolder.bankNameText = (TextView)itemLayoutView.findViewById(R.id.bank_name);
         requestHolder.ifscText = (TextView)itemLayoutView.findViewById(R.id.ifsc);
         requestHolder.pendingView = itemLayoutView.findViewById(R.id.pending);
         requestHolder.statusImage = (ImageView)itemLayoutView.findViewById(R.id.status_image);
         requestHolder.bankView = itemLayoutView.findViewById(R.id.bank_view);
         LinearLayout copy_bank = (LinearLayout)itemLayoutView.findViewById(R.id.bank_block);
         LinearLayout copy_holder = (LinearLayout)itemLayoutView.findViewById(R.id.holder_block);
         requestHolder.accountTitleText = (TextView)itemLayoutView.findViewById(R.id.ac_title);
         TextView receiptText = (TextView)itemLayoutView.findViewById(R.id.receipt);
         LinearLayout remarkView = (LinearLayout)itemLayoutView.findViewById(R.id.remark_view);
         TextView remarkText = (TextView)itemLayoutView.findViewById(R.id.remark);
         return requestHolder;
      default:
         // Any kind other than 0 or 1, including 2 from the status-list constructor, uses the
         // played layout.
         itemLayoutView = UiHelper.inflate(parent, R.layout.played, parent, false);
         playedHolder = new PlayedViewHolder(itemLayoutView);
         playedHolder.dateText = (TextView)itemLayoutView.findViewById(R.id.date);
         playedHolder.bazarText = (TextView)itemLayoutView.findViewById(R.id.bazar);
         playedHolder.amountText = (TextView)itemLayoutView.findViewById(R.id.amount);
         playedHolder.betText = (TextView)itemLayoutView.findViewById(R.id.bet);
         playedHolder.timeText = (TextView)itemLayoutView.findViewById(R.id.time);
         playedHolder.bidIdText = (TextView)itemLayoutView.findViewById(R.id.bid_id);
         playedHolder.gameText = (TextView)itemLayoutView.findViewById(R.id.game);
         playedHolder.bidStatusText = (TextView)itemLayoutView.findViewById(R.id.bid_status);
         playedHolder.winAmountView = (LinearLayout)itemLayoutView.findViewById(R.id.win_amount_view);
         return playedHolder;
      }
   }

   /**
    * Each call casts the holder to the class matching kind and reads the same position from every
    * list; list lengths are not checked here.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      WithdrawRequestViewHolder requestHolder;
      PlayedViewHolder viewHolder;
      Context context;
      PassbookViewHolder dataViewHolder;
      switch(this.kind) {
      case 0:
         dataViewHolder = (PassbookViewHolder)holder;
         context = (Context)this.context;
         TextView date = dataViewHolder.dateText;
         TextView amount = dataViewHolder.amountText;
         TextView remark = dataViewHolder.remarkText;
         TextView b_deduction = dataViewHolder.beforeDeductionText;
         TextView a_deduction = dataViewHolder.afterDeductionText;
         date.setText((CharSequence)this.dates.get(position));
         amount.setText((CharSequence)this.amounts.get(position));
         remark.setText((CharSequence)this.remarks.get(position));
         b_deduction.setText((CharSequence)this.beforeDeduction.get(position));
         a_deduction.setText((CharSequence)this.afterDeduction.get(position));
         // The match is case-sensitive: only "credit" shows green, so "Credit" or any other type
         // shows red.
         if ((this.types.get(position)).equals("credit")) {
            amount.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
         } else {
            amount.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
         }

         // For passbook rows details must hold BidItem objects; the expandable flag decides
         // whether the extra fields are filled and the row can be toggled.
         if (((BidItem)(this.details).get(position)).expandable) {
            dataViewHolder.expIcon.setVisibility(View.VISIBLE);
            dataViewHolder.exType.setText(((BidItem)(this.details).get(position)).type);
            dataViewHolder.exGame.setText(((BidItem)(this.details).get(position)).game);
            dataViewHolder.exMarket.setText(((BidItem)(this.details).get(position)).market);
            dataViewHolder.exDate.setText((CharSequence)this.dates.get(position));
            dataViewHolder.exPlayed.setText(((BidItem)(this.details).get(position)).playedFor);
            dataViewHolder.exWin.setText(((BidItem)(this.details).get(position)).winRatio);
            dataViewHolder.exBid.setText(((BidItem)(this.details).get(position)).bidAmount);
            dataViewHolder.exStatus.setText(((BidItem)(this.details).get(position)).status);
            dataViewHolder.exNumber.setText(((BidItem)(this.details).get(position)).number);
            // The icon and the top row get separate ExpandToggleListener objects, modes 0 and 1,
            // both tied to this adapter and holder.
            dataViewHolder.expIcon.setOnClickListener(new ExpandToggleListener(this, dataViewHolder, 0));
            dataViewHolder.topView.setOnClickListener(new ExpandToggleListener(this, dataViewHolder, 1));
         } else {
            // Holders are reused, so a row without details must hide the icon and panel and drop
            // the top-row listener an earlier expandable row may have set; the icon keeps its
            // listener, but a GONE view receives no clicks.
            dataViewHolder.expIcon.setVisibility(View.GONE);
            dataViewHolder.exView.setVisibility(View.GONE);
            dataViewHolder.topView.setOnClickListener(null);
         }
         break;
      case 1:
         requestHolder = (WithdrawRequestViewHolder)holder;
         context = (Context)this.context;
         TextView requestDate = requestHolder.dateText;
         TextView requestAmount = requestHolder.amountText;
         TextView requestStatus = requestHolder.statusText;
         TextView accountNumber = requestHolder.accountNumberText;
         TextView holderName = requestHolder.holderNameText;
         TextView bankName = requestHolder.bankNameText;
         TextView ifsc = requestHolder.ifscText;
         ImageView statusImage = requestHolder.statusImage;
         // The lists are crossed over the views: types goes to the
         // R.id.date view, dates to R.id.amount, amounts to R.id.ac_no and remarks to R.id.status.
         requestDate.setText((CharSequence)this.types.get(position));
         requestAmount.setText((CharSequence)this.dates.get(position));
         accountNumber.setText((CharSequence)this.amounts.get(position));
         requestStatus.setText((CharSequence)this.remarks.get(position));
         // Holder name, bank name and IFSC views read afterDeduction, beforeDeduction and details
         // in turn.
         holderName.setText((CharSequence)this.afterDeduction.get(position));
         bankName.setText((CharSequence)this.beforeDeduction.get(position));
         ifsc.setText((CharSequence)this.details.get(position));
         requestHolder.accountTitleText.setText("Account Number");
         // The second text replaces the first, so the title always shows Withdraw Details.
         requestHolder.accountTitleText.setText("Withdraw Details");
         // Status matching ignores case: Pending gives yellow text and the pending icon,
         // Successful green with the success icon, and any other value, empty included, red with
         // the close icon.
         if (((String)this.remarks.get(position)).equalsIgnoreCase("Pending")) {
            requestStatus.setTextColor(context.getResources().getColor(R.color.md_yellow_700));
            Glide.with(context).load(R.drawable.pending).into(statusImage);
         } else if (((String)this.remarks.get(position)).equalsIgnoreCase("Successful")) {
            requestStatus.setTextColor(context.getResources().getColor(R.color.md_green_700));
            Glide.with(context).load(R.drawable.success_green).into(statusImage);
         } else {
            requestStatus.setTextColor(context.getResources().getColor(R.color.md_red_700));
            Glide.with(context).load(R.drawable.close_icon).into(statusImage);
         }
         break;
      default:
         // Played rows map dates to date, amounts to bazar, types to amount, remarks to bet,
         // beforeDeduction to time, afterDeduction to bid id and details to game.
         viewHolder = (PlayedViewHolder)holder;
         TextView dateText = viewHolder.dateText;
         TextView bazarText = viewHolder.bazarText;
         TextView amountText = viewHolder.amountText;
         TextView betText = viewHolder.betText;
         TextView timeText = viewHolder.timeText;
         TextView bidIdText = viewHolder.bidIdText;
         TextView gameText = viewHolder.gameText;
         TextView bidStatusText = viewHolder.bidStatusText;
         View winView = viewHolder.winAmountView;
         dateText.setText((CharSequence)this.dates.get(position));
         bazarText.setText((CharSequence)this.amounts.get(position));
         amountText.setText((CharSequence)this.types.get(position));
         betText.setText((CharSequence)this.remarks.get(position));
         timeText.setText((CharSequence)this.beforeDeduction.get(position));
         // Every "=" is stripped from the bid id, so "=45" shows as "45".
         bidIdText.setText(((String)this.afterDeduction.get(position)).replace("=", ""));
         gameText.setText((CharSequence)this.details.get(position));
         // This cast holds only when the status-list constructor built the adapter; an empty
         // status hides the win view, and any other text is shown in it.
         ArrayList<String> win_status = (ArrayList)this.context;
         // Each bind logs the status at error level under the tag stats, and once more when it is
         // non-empty.
         Log.e("stats", "=" + (String)win_status.get(position));
         if (!((String)win_status.get(position)).equals("")) {
            Log.e("stats", "<=" + (String)win_status.get(position));
            winView.setVisibility(View.VISIBLE);
            bidStatusText.setText((CharSequence)win_status.get(position));
         } else {
            winView.setVisibility(View.GONE);
         }
      }

   }

   /**
    * Builds a played-bids adapter: kind is fixed at 2 and statuses is kept in the context field.
    * The lists are stored by reference, so the caller's later changes to them appear on the next
    * bind, and statuses must line up index for index with dates.
    */
   public HistoryAdapter(ArrayList dates, ArrayList amounts, ArrayList types, ArrayList remarks, ArrayList beforeDeduction, ArrayList afterDeduction, ArrayList details, ArrayList statuses) {
      this.kind = 2;
      this.dates = new ArrayList();
      this.amounts = new ArrayList();
      this.types = new ArrayList();
      this.remarks = new ArrayList();
      this.beforeDeduction = new ArrayList();
      this.afterDeduction = new ArrayList();
      this.details = new ArrayList();
      new ArrayList();
      this.dates = dates;
      this.amounts = amounts;
      this.types = types;
      this.remarks = remarks;
      this.beforeDeduction = beforeDeduction;
      this.afterDeduction = afterDeduction;
      this.details = details;
      this.context = statuses;
   }

   /**
    * kind is stored unchanged. Kinds 0 and 1 need a Context here. Any other value
    * picks the played layout but still stores the Context, which the played bind casts to a list.
    */
   public HistoryAdapter(Context context, ArrayList dates, ArrayList amounts, ArrayList types, ArrayList remarks, ArrayList beforeDeduction, ArrayList afterDeduction, ArrayList details, int kind) {
      this.kind = kind;
      // Both branches store the same fields in the same way, so kind changes only which layout and
      // bind branch run, not what is kept.
      switch(this.kind) {
      case 1:
         this.dates = new ArrayList();
         this.amounts = new ArrayList();
         this.types = new ArrayList();
         this.remarks = new ArrayList();
         this.beforeDeduction = new ArrayList();
         this.afterDeduction = new ArrayList();
         new ArrayList();
         // The passbook and withdraw binds use this Context for colour lookups and Glide image
         // loading.
         this.context = context;
         this.dates = dates;
         this.amounts = amounts;
         this.types = types;
         this.remarks = remarks;
         this.beforeDeduction = beforeDeduction;
         this.afterDeduction = afterDeduction;
         this.details = details;
         break;
      default:
         this.dates = new ArrayList();
         this.amounts = new ArrayList();
         this.types = new ArrayList();
         this.remarks = new ArrayList();
         this.beforeDeduction = new ArrayList();
         this.afterDeduction = new ArrayList();
         new ArrayList();
         this.context = context;
         this.dates = dates;
         this.amounts = amounts;
         this.types = types;
         this.remarks = remarks;
         this.beforeDeduction = beforeDeduction;
         this.afterDeduction = afterDeduction;
         this.details = details;
      }

   }
}
