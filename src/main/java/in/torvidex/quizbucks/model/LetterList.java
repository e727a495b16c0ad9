/*
 * Keeps an in-memory sortable list of eleven letter items, A through K, stored in a LinkedList
 * behind the SortableItemList contract. Each item's id is fixed to its starting position. moveItem
 * and swapItems reorder items without changing ids, so after any reorder an id no longer tells the
 * item's position.
 */
package in.torvidex.quizbucks.model;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LetterList extends SortableItemList {
    private List<LetterItem> items = new LinkedList<LetterItem>();
    /**
     * Reset to -1 whenever moveItem or swapItems actually changes the order.
     */
    private int lastIndex = -1;

    public LetterList() {
        for (int i = 0; i < "ABCDEFGHIJK".length(); ++i) {
            // The id is the list size before adding, so A gets 0 and K gets 10; every item starts
            // with flags 0.
            long id = items.size();
            String letter = Character.toString("ABCDEFGHIJK".charAt(i));
            items.add(new LetterItem(id, 0, letter, 0x080080));
        }
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public SortableItemList.Item getItem(int position) {
        // Checked here so the exception names the index: getItem(11) throws with "index = 11".
        if (position < 0 || position >= size())
            throw new IndexOutOfBoundsException("index = " + position);
        return items.get(position);
    }

    @Override
    public void moveItem(int from, int to) {
        if (from != to) {
            // Remove, then insert at to, counted after the removal. With A B C D, moveItem(0, 2)
            // gives B C A D.
            LetterItem item = items.remove(from);
            items.add(to, item);
            lastIndex = -1;
        }
    }

    @Override
    public void swapItems(int from, int to) {
        if (from != to) {
            // Exchanges the two positions: swapItems(0, 2) on A B C D gives C B A D. Equal indices
            // change nothing.
            Collections.swap(items, to, from);
            lastIndex = -1;
        }
    }

    public static final class LetterItem extends SortableItemList.Item {
        private final String label;
        private final long id;
        private final int flags;

        LetterItem(long id, int index, String value, int padTo) {
            this.id = id;
            this.flags = index;
            this.label = buildLabel(id, value, padTo);
        }

        /**
         * The label comes out as just the value string, e.g. "C".
         */
        private static String buildLabel(long id, String value, int padTo) {
            StringBuilder sb = new StringBuilder(12);

            sb.append(value);

            return sb.toString();
        }

        @Override
        public int getFlags() {
            return flags;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String toString() {
            return label;
        }

        @Override
        public String getLabel() {
            return label;
        }
    }
}
