/*
 * Wires a RedeemActivity's widget fields and click handlers for ButterKnife. The constructor fills
 * each annotated field from the given source. For three of the views it also attaches debouncing
 * click listeners that pass the clicked view back to an activity method. The target and those
 * three clickable views are kept in fields.
 */
package in.torvidex.quizbucks.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import in.torvidex.quizbucks.R;

public class RedeemActivity_Binder<T extends RedeemActivity> implements Unbinder {

    /**
     * The activity passed to the constructor, stored before any of its fields are assigned.
     */
    protected T target;

    public RedeemActivity_Binder(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        target.bal_bar = finder.a(source, R.id.bal_bar, "field 'bal_bar'", ProgressBar.class);
        target.voucher_bar = finder.a(source, R.id.voucher_bar, "field 'voucher_bar'", ProgressBar.class);
        target.balance_txt = finder.a(source, R.id.balance_txt, "field 'balance_txt'", TextView.class);
        target.voucher_select = finder.a(source, R.id.spinner_voucher, "field 'voucher_select'", Spinner.class);
        View view;
        // R.id.my_statement serves as both a field and a click target. The plain View result is
        // held in view, cast to TextView for my_statement, and given a listener that forwards
        // clicks to openstatement.
        view = finder.a(source, R.id.my_statement, "field 'my_statement' and method 'openstatement'");
        target.my_statement = finder.a(view, R.id.my_statement, "field 'my_statement'", TextView.class);
        myStatementView = view;
        // ButterKnife's debouncing listener: doClick gets the clicked view and hands it on
        // unchanged.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openstatement(v);
            }
        });
        target.status = finder.a(source, R.id.status_text, "field 'status'", TextView.class);
        // view is reused for each clickable widget, so the R.id.button result is stored in
        // redeemView before view is reassigned. Its clicks go to submit(v), and the same view
        // fills the redeem field as a Button.
        view = finder.a(source, R.id.button, "field 'redeem' and method 'submit'");
        target.redeem = finder.a(view, R.id.button, "field 'redeem'", Button.class);
        redeemView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });
        // R.id.rateus follows the same pattern: rateus gets the Button, rateUsView keeps the view,
        // and clicks call PlayStoreLink(v).
        view = finder.a(source, R.id.rateus, "field 'rateus' and method 'PlayStoreLink'");
        target.rateus = finder.a(view, R.id.rateus, "field 'rateus'", Button.class);
        rateUsView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.PlayStoreLink(v);
            }
        });
        target.phone_no = finder.a(source, R.id.phone_no, "field 'phone_no'", EditText.class);
        target.currency = finder.a(source, R.id.currency, "field 'currency'", Spinner.class);
    }

    private View myStatementView;
    private View redeemView;
    private View rateUsView;
}
