/*
 * Adds a prize string to a scoreboard row and inherits the row's other fields and getters.
 */
package in.torvidex.quizbucks.model;

/**
 * One row of yesterday's winners: a score row with its prize.
 */
public class YesterdayScoreItem extends TodayScoreItem {

    String prize;

    public YesterdayScoreItem(String imageUrl, String name, String score, String rank, String duration, String prize) {
        // The parent sets the five shared fields; only the prize is stored here.
        super(imageUrl, name, score, rank, duration);
        this.prize = prize;
    }

    public String getPrize() {
        return prize;
    }
}
