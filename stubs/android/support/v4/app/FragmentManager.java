// Stand-in for the support library's FragmentManager, over the framework one.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    public static class Transaction {
        private final android.app.FragmentTransaction transaction;

        Transaction(android.app.FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction add(Fragment fragment, String tag) {
            transaction.add(fragment, tag);
            return this;
        }

        /** Adds to a container. */
        public Transaction a(int containerId, Fragment fragment, String tag) {
            transaction.add(containerId, fragment, tag);
            return this;
        }

        /** Commits. */
        public int b() {
            return transaction.commit();
        }
    }
}
