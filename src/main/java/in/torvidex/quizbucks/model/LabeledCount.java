/*
 * Holds a label and a count; only the count has a getter.
 */
package in.torvidex.quizbucks.model;

public class LabeledCount {

    String label;
    int count;

    public LabeledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
