// Stand-in for the support library's FragmentTransaction, over the framework one.
package android.support.v4.app;

/**
 * Unlike the support library's class, this stub has no replace or remove.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
