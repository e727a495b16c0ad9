/*
 * Plain record of one redeem entry: the constructor stores each value as given and the getters
 * return them, with the amount and date kept as text.
 */
package in.torvidex.quizbucks.model;

/**
 * One redeem of the redeem history. Status 1 is credited, -1 invalid, anything else pending.
 */
public class RedeemItem {

    String id;
    String date;
    String voucher;
    String amount;
    int status;

    /**
     * No checks or parsing happen here, so any status number is kept as passed.
     */
    public RedeemItem(String id, String date, String voucher, String amount, int status) {
        this.id = id;
        this.date = date;
        this.voucher = voucher;
        this.amount = amount;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public String getVoucher() {
        return voucher;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }
}
