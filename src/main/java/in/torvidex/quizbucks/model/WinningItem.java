/*
 * Plain record of one win, set once through the constructor, whose date and amount are read back
 * as the strings given.
 */
package in.torvidex.quizbucks.model;

/**
 * One win of the win history.
 */
public class WinningItem {

    String id;
    String date;
    String amount;

    public WinningItem(String id, String date, String amount) {
        this.id = id;
        this.date = date;
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
