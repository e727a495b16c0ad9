/*
 * Exercises the redeem screen: the balance in two currencies, the voucher list taken from the
 * seed, and a redeem that lowers the balance, reveals rateus and adds a statement row. It also
 * covers refusal on a short balance, phone validation for one voucher, and error toasts. open
 * waits for both the voucher spinner and bal_bar, since separate replies fill them. select sets a
 * spinner position and then runs queued looper work, so the selection listener has acted before
 * any assertion.
 */
package in.torvidex.quizbucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.torvidex.quizbucks.activity.RedeemActivity;
import in.torvidex.quizbucks.activity.StatementActivity;

@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest {

    private static RedeemActivity open(JSONObject seed, String token) throws Exception {
        Backend.start(seed);
        Backend.signedInAs(token);
        // Built only after the seed and token are set, because the screen requests its data on
        // create.
        final RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        // The balance bar goes once the balance reply is handled; the currency spinner's first
        // selection shows the start balance before that.
        Screen.waitFor(() -> voucher(redeem).getCount() > 0
                && redeem.findViewById(R.id.bal_bar).getVisibility() == View.GONE);
        return redeem;
    }

    private static Spinner voucher(RedeemActivity redeem) {
        return redeem.findViewById(R.id.spinner_voucher);
    }

    private static String text(RedeemActivity redeem, int id) {
        return ((TextView) redeem.findViewById(id)).getText().toString();
    }

    private static void select(Spinner spinner, int position) {
        // A wait whose condition is always true simply runs the main looper once, which delivers
        // the queued selection callback.
        spinner.setSelection(position);
        Screen.waitFor(() -> true);
    }

    @Test
    public void balanceInEitherCurrencyAndVoucherList() throws Exception {
        RedeemActivity redeem = open(Backend.seed(), "token-ravi");
        // The balance text is the currency symbol, a space, and the amount; index 0 of the
        // currency spinner is rupees.
        assertEquals("\u20B9 250", text(redeem, R.id.balance_txt));
        Spinner currency = redeem.findViewById(R.id.currency);
        select(currency, 1);
        // Index 1 converts the same balance. Switching back must restore the rupee text rather
        // than keep the converted one.
        assertEquals("$ 3.57", text(redeem, R.id.balance_txt));
        select(currency, 0);
        assertEquals("\u20B9 250", text(redeem, R.id.balance_txt));

        Spinner vouchers = voucher(redeem);
        // The items keep the seed's order. Position 0 is the default voucher that the redeem tests
        // use.
        assertEquals(4, vouchers.getCount());
        assertEquals("Flipkart", vouchers.getItemAtPosition(0));
        assertEquals("Google Play", vouchers.getItemAtPosition(1));
        assertEquals("Amazon", vouchers.getItemAtPosition(2));
        assertEquals("Paytm", vouchers.getItemAtPosition(3));
    }

    @Test
    public void redeemDeductsShowsRateUsAndReloadsBalance() throws Exception {
        final RedeemActivity redeem = open(Backend.seed(), "token-ravi");
        // rateus stays hidden until a redeem succeeds.
        assertEquals(View.GONE, redeem.findViewById(R.id.rateus).getVisibility());
        redeem.findViewById(R.id.button).performClick();
        // Redeeming the default voucher costs 100, so once the balance is reloaded, 250 becomes
        // 150.
        Screen.waitFor(() -> text(redeem, R.id.balance_txt).equals("\u20B9 150"));
        assertEquals("Redeem of \u20B9 100 for Flipkart requested", text(redeem, R.id.status_text));
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.rateus).getVisibility());

        redeem.findViewById(R.id.rateus).performClick();
        // rateus opens the store page through a market: URI naming the app's package.
        Intent store = shadowOf(redeem).getNextStartedActivity();
        assertEquals("market://details?id=in.torvidex.quizbucks", store.getDataString());
        redeem.findViewById(R.id.my_statement).performClick();
        Intent open = shadowOf(redeem).getNextStartedActivity();
        assertEquals(StatementActivity.class.getName(), open.getComponent().getClassName());
        StatementActivity statement = Robolectric.buildActivity(StatementActivity.class, open).setup().get();
        // Tab 1 is the redeem history. The new request is the third row, after this user's two
        // seeded redeems, and its status is Pending.
        ScoreBoardTest.tap(statement, 1);
        View placed = ScoreBoardTest.rows(statement, R.id.list_today, 3, R.id.voucher).getChildAt(2);
        assertEquals("Flipkart", ScoreBoardTest.text(placed, R.id.voucher));
        assertEquals("Pending", ScoreBoardTest.text(placed, R.id.status));
    }

    @Test
    public void shortBalanceShowsTheServersMessage() throws Exception {
        // This user's balance of 40 is below the default voucher's 100. The server refuses with
        // its own message, rateus stays hidden and the balance is unchanged.
        final RedeemActivity redeem = open(Backend.seed(), "token-meera");
        redeem.findViewById(R.id.button).performClick();
        Screen.waitFor(() -> text(redeem, R.id.status_text).startsWith("Insufficient balance"));
        assertEquals(View.GONE, redeem.findViewById(R.id.rateus).getVisibility());
        assertEquals("\u20B9 40", text(redeem, R.id.balance_txt));
    }

    @Test
    public void paytmNeedsATenDigitPhone() throws Exception {
        final RedeemActivity redeem = open(Backend.seed(), "token-ravi");
        // Position 3 raises a region notice as a toast and reveals phone_no.
        select(voucher(redeem), 3);
        assertEquals("Paytm is available only in India", ShadowToast.getTextOfLatestToast());
        EditText phone = redeem.findViewById(R.id.phone_no);
        assertEquals(View.VISIBLE, phone.getVisibility());
        // Five digits fail the ten-digit check. The error is set on the field during the click,
        // with no waiting.
        phone.setText("98765");
        redeem.findViewById(R.id.button).performClick();
        assertEquals("Please provide valid number", phone.getError().toString());
        // Going back to position 0 hides the phone field again.
        select(voucher(redeem), 0);
        assertEquals(View.GONE, phone.getVisibility());
    }

    @Test
    public void noVoucherNameAsksForOne() throws Exception {
        // One voucher with no name leaves a single blank entry. The click must stop at the voucher
        // check, so the phone field gets no error.
        RedeemActivity redeem = open(Backend.seed().put("vouchers", new JSONArray().put(new JSONObject())), "token-ravi");
        redeem.findViewById(R.id.button).performClick();
        assertEquals("Please select a voucher", text(redeem, R.id.status_text));
        assertNull(((EditText) redeem.findViewById(R.id.phone_no)).getError());
    }

    @Test
    public void requestsFailingWithoutMessageShowErrorToasts() throws Exception {
        Backend.signedInAs("token-ravi");
        Backend.failingWithoutMessage();
        try {
            // Both opening requests fail, and each one toasts the error text with a different
            // capitalisation. showedToast checks that both appeared, instead of looking only at
            // the latest toast.
            Robolectric.buildActivity(RedeemActivity.class).setup();
            Screen.waitFor(() -> ShadowToast.showedToast("Some Error Occurred") && ShadowToast.showedToast("Some error occurred"));
        } finally {
            Backend.reachable();
        }
    }
}
