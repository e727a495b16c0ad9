package in.torvidex.quizbucks.model;

/**
 * One row of yesterday's winners.
 */
public class YesterdayScoreItem {

    String imageUrl;
    String name;
    String score;
    String rank;
    String duration;
    String prize;

    public YesterdayScoreItem(String imageUrl, String name, String score, String rank, String duration, String prize) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.score = score;
        this.rank = rank;
        this.duration = duration;
        this.prize = prize;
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

    public String getPrize() {
        return prize;
    }
}
