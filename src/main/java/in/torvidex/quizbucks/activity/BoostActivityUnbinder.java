/*
 * Connects a BoostActivity's loadOffers button to the activity. The constructor stores the target,
 * assigns loadOffers from finder results for R.id.button2, and attaches a ButterKnife debounced
 * click listener to that view that forwards each click to target.show_offers.
 */
package in.torvidex.quizbucks.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.torvidex.quizbucks.R;

public class BoostActivityUnbinder<T extends BoostActivity> implements Unbinder {
    protected T target;

    private View loadOffersView;

    public BoostActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.a(source, R.id.button2, "field 'loadOffers' and method 'show_offers'");
        target.loadOffers = finder.a(view, R.id.button2, "field 'loadOffers'", Button.class);
        loadOffersView = view;
        // ButterKnife's DebouncingOnClickListener calls doClick, which passes the clicked view on
        // to show_offers.
        loadOffersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.show_offers(clickedView);
            }
        });

    }

}
