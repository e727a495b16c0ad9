/*
 * Abstract contract for an ordered list that reports its size, returns items by position and
 * reorders them by moving or swapping.
 */
package in.torvidex.quizbucks.model;

public abstract class SortableItemList {

    public abstract int size();

    public abstract Item getItem(int i);

    public abstract void moveItem(int i, int i2);

    public abstract void swapItems(int i, int i2);

    public static abstract class Item {

        public abstract long getId();

        public abstract int getFlags();

        public abstract String getLabel();
    }
}
