/*
 * Shows the player's balance, lets them choose a voucher and a display currency, and sends a
 * redemption request. onCreate starts VoucherTask, which fills the voucher spinner, and
 * BalanceTask, which stores the balance string and shows it in the chosen currency. Two spinner
 * listeners keep selectedVoucher and selectedCurrency up to date. submit checks them and starts
 * RedeemTask, which posts them with the device id and, on success, starts a new BalanceTask. Each
 * task reads the HTTP body (or an error message) in the background, then parses it on the UI
 * thread in onPostExecute.
 */
package in.torvidex.quizbucks.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.torvidex.quizbucks.AppConfig;
import in.torvidex.quizbucks.DebugLog;
import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.StringConstants;
import in.torvidex.quizbucks.network.SslContextHolder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends AppCompatActivity {

    @BindView(R.id.bal_bar)
    ProgressBar bal_bar;
    @BindView(R.id.voucher_bar)
    ProgressBar voucher_bar;
    @BindView(R.id.balance_txt)
    TextView balance_txt;
    @BindView(R.id.my_statement)
    TextView my_statement;
    @BindView(R.id.spinner_voucher)
    Spinner voucher_select;
    /**
     * Raw balance text from the "inr" field; it stays "0" until a BalanceTask succeeds. The
     * currency listener converts it with Integer.valueOf, so it is expected to hold an integer
     * string.
     */
    String balance = "0";
    /**
     * Starts as "INR", which matches index 0 of the currency list, so the first balance is shown
     * in rupees unless the user switches first.
     */
    String selectedCurrency = "INR";
    @BindView(R.id.currency)
    Spinner currency;
    @BindView(R.id.rateus)
    Button rateus;
    @BindView(R.id.button)
    Button redeem;
    @BindView(R.id.status_text)
    TextView status;
    @BindView(R.id.phone_no)
    EditText phone_no;
    /**
     * Empty until an item is picked in the voucher spinner; submit treats a length of 2 or less as
     * no selection.
     */
    String selectedVoucher = "";
    /**
     * Filled by VoucherTask and backs the voucher spinner's adapter.
     */
    List<String> voucherNames =new ArrayList<>();

    /**
     * Opens the statement screen when the statement text is tapped.
     */
    @OnClick(R.id.my_statement)
    public void openstatement(View view)
    {
        startActivity(new Intent(this, StatementActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(this);
        // Picking "Paytm" shows the phone field, and submit then requires a number in it; any
        // other voucher hides the field, which skips that check.
        voucher_select.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedVoucher = parent.getItemAtPosition(position).toString();
                if(selectedVoucher.equals("Paytm")){
                    Toast.makeText(getApplicationContext(),"Paytm is available only in India",Toast.LENGTH_SHORT).show();
                    phone_no.setVisibility(View.VISIBLE);
                    phone_no.setHint("Enter Paytm mobile no.");
                }else{
                    phone_no.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both loads start on the shared AppConfig executor, and each task shows and hides its own
        // progress bar.
        new VoucherTask().executeOnExecutor(AppConfig.executor);
        final BalanceTask balanceTask = new BalanceTask();
        balanceTask.executeOnExecutor(AppConfig.executor);

        //Choose Currency
        final List<String> currencies = new ArrayList<String>();
        currencies.add("INR");
        currencies.add("US$");
        // Index order here matters: the listener below maps a position straight back into this
        // list.
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, currencies);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currency.setAdapter(dataAdapter);
        currency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any choice other than "INR" shows dollars. Example for balance "140": 140.0/70 =
                // 2.0, times 100 = 200, rounded to 200, divided by 100 = 2.0, so it shows "$ 2.0".
                // For "100": 1.42857… becomes 142.857…, rounds to 143, then 1.43.
                selectedCurrency = currencies.get(position);
                if(!selectedCurrency.equals("INR")) {
                    double converted = Math.round(((Integer.valueOf(balance)*1.0)/70)*100.0)/100.0;
                    balance_txt.setText(Html.fromHtml("$ "+converted));
                }
                else
                    balance_txt.setText(Html.fromHtml("\u20B9 " + balance));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

    }

    /**
     * Validates the voucher and, for Paytm, the phone number before sending; nothing is sent when
     * a check fails.
     */
    @OnClick(R.id.button)
    public void submit(View view)
    {
        // Example: with no voucher picked, selectedVoucher is "" (length 0), so only the status
        // text "Please select a voucher" is set.
        if(selectedVoucher.length()>2) {
            if(phone_no.getVisibility()==View.VISIBLE){
                // Only the length is checked: exactly 10 characters passes, whatever they are.
                if(phone_no.getText().toString().length()==10)
                    new RedeemTask().executeOnExecutor(AppConfig.executor);
                else
                    phone_no.setError("Please provide valid number");
            }
            else
                new RedeemTask().executeOnExecutor(AppConfig.executor);

        }
        else
            status.setText("Please select a voucher");
    }

    @OnClick(R.id.rateus)
    public void PlayStoreLink(View view)
    {
        // Opens this app's store page, first through a market: URI.
        final String appPackageName = getPackageName(); // package name of the app
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Runs when no activity handles the market: URI, and opens the same page over the web
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Posts the device's unique id and shows the returned balance. It is started from onCreate and
     * again after each successful redemption.
     */
    final class BalanceTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            bal_bar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpsURLConnection urlConnection = null;
            StringBuilder stringBuilder = new StringBuilder();
            String result = "";
            try {
                // Supplies the SSL socket factory set on the connection below, so this request
                // uses that context instead of the default one.
                SslContextHolder sslContextHolder = SslContextHolder.getInstance();
                URL url = new URL("https://api.example/quizbucks/index.php?/score/cb");
                //Create JSON Object here
                JSONObject jsonRequest = new JSONObject();
                jsonRequest.put("unique_id",AppConfig.getUuid(getApplicationContext()));

                DebugLog.log("Request", jsonRequest.toString());
                DebugLog.log("URL", "https://api.example/quizbucks/index.php?/score/cb");
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setSSLSocketFactory(sslContextHolder.getSslContext().getSocketFactory());
                urlConnection.setReadTimeout(50000);
                urlConnection.setConnectTimeout(50000);
                urlConnection.setRequestMethod("POST");

                // Every POST in this class sends the same api_key header.
                urlConnection.addRequestProperty("api_key", StringConstants.first);
                DebugLog.log("Header", "Utoken not availabale, Sending ltoken");

                //Open Output Stream, write json to output stream then close
                urlConnection.setDoInput(true);
                // Turns on the request body; the writer and stream are closed before
                // getResponseCode, so the JSON is fully sent before the reply is read.
                urlConnection.setDoOutput(true);

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(jsonRequest.toString());
                writer.flush();
                writer.close();
                os.close();

                // Only an HTTP 200 body is read. Any other status leaves result as "", which
                // onPostExecute can't parse, so the error toast appears.
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),"utf-8"));
                    String line;
                    while ((line = r.readLine()) != null) {
                        stringBuilder.append(line + "\n");
                    }
                    r.close();
                    result = stringBuilder.toString();
                    DebugLog.log("TAG", stringBuilder.toString());
                } else {
                    DebugLog.log("Exception", urlConnection.getResponseMessage());
                }
            } catch (Exception e) {
                DebugLog.log("Task Exceptionon", e.getLocalizedMessage());
                e.printStackTrace();
                // On any exception, the message text (or "null" when there is none) is passed on
                // as the response and then handled as failed JSON.
                result = String.valueOf(e.getLocalizedMessage());
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            DebugLog.log("Response", result);
            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            bal_bar.setVisibility(View.GONE);
            try {
                JSONObject data = new JSONObject(response);

                // Success is decided by the "code" field in the JSON body, separate from the HTTP
                // status; a missing code counts as 0 and takes the error branch.
                if (data.optInt("code", 0) == 200) {
                    // Successful Balance Check
                    if (balance_txt != null) {
                        // Kept in the field so that later currency switches can convert it without
                        // another request.
                        balance = data.optString("inr", "0");
                        if(selectedCurrency.equals("INR"))
                            balance_txt.setText(Html.fromHtml("\u20B9 " + data.optString("inr", "0")));
                        else if(selectedCurrency.equals("US$")){
                            // Same rounding as the currency listener, with the value read straight
                            // from the response.
                            double converted = Math.round((Integer.valueOf(data.optString("inr", "0"))*1.0)/70 *100.0)/100.0;
                            balance_txt.setText(Html.fromHtml("$ " + (converted)));
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Some Error Occurred", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "Some Error Occurred", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the voucher names with a plain GET. It sends no body and no api_key header, and uses
     * the connection's default socket factory.
     */
    final class VoucherTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            voucher_bar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpsURLConnection urlConnection = null;
            StringBuilder stringBuilder = new StringBuilder();
            String result = "";
            try {
                URL url = new URL("https://api.example/quizbucks/index.php?/user/getvouchers");
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setReadTimeout(50000);
                urlConnection.setConnectTimeout(50000);
                urlConnection.setRequestMethod("GET");

                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),"utf-8"));
                    String line;
                    while ((line = r.readLine()) != null) {
                        stringBuilder.append(line + "\n");
                    }
                    r.close();
                    result = stringBuilder.toString();
                    DebugLog.log("TAG", stringBuilder.toString());
                } else {
                    DebugLog.log("Exception", urlConnection.getResponseMessage());
                }
            } catch (Exception e) {
                DebugLog.log("Task Exceptionon", e.getLocalizedMessage());
                e.printStackTrace();
                result = String.valueOf(e.getLocalizedMessage());
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            DebugLog.log("Response", result);
            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            voucher_bar.setVisibility(View.GONE);
            try {
                // Expects a JSON array of objects; each "name" is added, and optString gives ""
                // when the field is absent. If parsing fails, no adapter is set and only a toast
                // is shown.
                JSONArray data = new JSONArray(response);
                if(data!=null){
                    for(int i=0;i<data.length();i++){
                        JSONObject temp = data.getJSONObject(i);
                        voucherNames.add(temp.optString("name"));
                    }
                    // These two entries always follow the server's list, so "Paytm" can be picked
                    // and reveal the phone field even when the server lists nothing.
                    voucherNames.add("Amazon");
                    voucherNames.add("Paytm");
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, voucherNames);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    voucher_select.setAdapter(dataAdapter);
                }

            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "Some error occurred", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the selected voucher and, on success, refreshes the balance.
     */
    final class RedeemTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            // Reuses the balance progress bar as the busy indicator and clears any earlier status
            // message.
            bal_bar.setVisibility(View.VISIBLE);
            status.setText("");

        }

        @Override
        protected String doInBackground(Void... params) {
            HttpsURLConnection urlConnection = null;
            StringBuilder stringBuilder = new StringBuilder();
            String result = "";
            try {
                SslContextHolder sslContextHolder = SslContextHolder.getInstance();
                URL url = new URL("https://api.example/quizbucks/index.php?/score/rb");
                //Create JSON Object here
                JSONObject jsonRequest = new JSONObject();
                jsonRequest.put("unique_id",AppConfig.getUuid(getApplicationContext()));
                jsonRequest.put("voucher",selectedVoucher);
                // The phone field's text is sent for every voucher, so it may be empty or stale
                // when the field is hidden.
                jsonRequest.put("mobile", phone_no.getText().toString());
                // Sends the currency label as shown, either "INR" or "US$".
                jsonRequest.put("curr",selectedCurrency);
                DebugLog.log("Request", jsonRequest.toString());
                DebugLog.log("URL", "https://api.example/quizbucks/index.php?/score/rb");
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setSSLSocketFactory(sslContextHolder.getSslContext().getSocketFactory());
                urlConnection.setReadTimeout(50000);
                urlConnection.setConnectTimeout(50000);
                urlConnection.setRequestMethod("POST");

                urlConnection.addRequestProperty("api_key", StringConstants.first);
                DebugLog.log("Header", "Utoken not availabale, Sending ltoken");

                //Open Output Stream, write json to output stream then close
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);

                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(jsonRequest.toString());
                writer.flush();
                writer.close();
                os.close();

                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),"utf-8"));
                    String line;
                    while ((line = r.readLine()) != null) {
                        stringBuilder.append(line + "\n");
                    }
                    r.close();
                    result = stringBuilder.toString();
                    DebugLog.log("TAG", stringBuilder.toString());
                } else {
                    DebugLog.log("Exception", urlConnection.getResponseMessage());
                }
            } catch (Exception e) {
                DebugLog.log("Task Exceptionon", e.getLocalizedMessage());
                e.printStackTrace();
                result = String.valueOf(e.getLocalizedMessage());
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            DebugLog.log("Response", result);
            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            bal_bar.setVisibility(View.GONE);
            try {
                JSONObject data = new JSONObject(response);
                // Code 200 shows the server message, reveals the rate-us button and reloads the
                // balance. Code 300 shows only the message. Any other code, including a missing
                // one (0), shows a toast.
                int code = data.optInt("code", 0);
                if (code == 200) {
                    // Redeem succeeded, show the message and refresh the balance
                    if (status != null) {
                        rateus.setVisibility(View.VISIBLE);
                        status.setText(data.optString("msg",""));
                        // A new task instance is needed, because an AsyncTask can run only once.
                        new BalanceTask().executeOnExecutor(AppConfig.executor);
                    }
                } else if(code == 300) {
                    // Redeem refused, show the server's message
                    if (status != null)
                        status.setText(data.optString("msg",""));
                }
                else {
                    Toast.makeText(getApplicationContext(), "Some Error Occurred", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "Some Error Occurred", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}
