/*
 * Plain record for one scoreboard row, filled once through the constructor and read through
 * getters; the row type for yesterday's winners extends it.
 */
package in.torvidex.quizbucks.model;

/**
 * One row of today's scoreboard.
 */
public class TodayScoreItem {

    String imageUrl;
    String name;
    String score;
    String rank;
    String duration;

    /**
     * Score, rank and duration are strings, so any ordering or arithmetic on them must parse them
     * first.
     */
    public TodayScoreItem(String imageUrl, String name, String score, String rank, String duration) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.score = score;
        this.rank = rank;
        this.duration = duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getRank() {
        return rank;
    }

    public String getDuration() {
        return duration;
    }
}
