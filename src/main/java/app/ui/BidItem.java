/*
 * The bid details of one passbook entry: expandable is fixed at construction, while the string
 * fields are public and set afterwards, staying null when nothing fills them.
 */
package app.ui;

/**
 * Bid details of one passbook entry (the reply's "exp" object). Entries without details are
 * built with expandable false and leave the strings null.
 */
public final class BidItem {
    public final boolean expandable;
    public String type;
    public String game;
    public String market;
    public String status;
    public String number;
    public String playedFor;
    public String winRatio;
    public String bidAmount;

    public BidItem(boolean expandable) {
        this.expandable = expandable;
    }
}
