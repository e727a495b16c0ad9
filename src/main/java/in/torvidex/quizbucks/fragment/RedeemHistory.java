/*
 * Shows the user's redeem history in a RecyclerView. onCreateView inflates the layout, binds the
 * progress bar and list, gives the items list to a RedeemAdapter and starts HistoryTask. The task
 * POSTs the device's unique id as JSON over HTTPS on AppConfig.executor and returns the body text,
 * an empty string or an error message. Back on the main thread, parseResponse refills items and
 * notifies the adapter. items is changed only in parseResponse, which runs from onPostExecute on
 * the main thread.
 */
package in.torvidex.quizbucks.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.torvidex.quizbucks.AppConfig;
import in.torvidex.quizbucks.DebugLog;
import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.adapter.RedeemAdapter;
import in.torvidex.quizbucks.model.RedeemItem;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemHistory extends Fragment {
    private View rootView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.list_today)
    RecyclerView list_today;

    /**
     * This list is passed to the adapter in onCreateView. parseResponse clears and refills this
     * same object rather than assigning a new list, so the list the adapter was given is the one
     * that gets updated.
     */
    private List<RedeemItem> items = new ArrayList<>();

    RedeemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rootView = inflater.inflate(R.layout.fragment_redeem_history, container, false);

        // Must run before the list_today calls below, because it assigns progressBar and
        // list_today from rootView; without it both would be null here.
        ButterKnife.bind(this, rootView);
        adapter = new RedeemAdapter(items, getActivity());
        list_today.setLayoutManager(linearLayoutManager);
        list_today.setItemAnimator(new DefaultItemAnimator());
        list_today.setAdapter(adapter);
        // Called on every onCreateView, so each recreation of the view sends a fresh request.
        loadHistory();
        return rootView;
    }

    private void loadHistory() {
        // Runs the task on AppConfig.executor instead of AsyncTask's default executor.
        new HistoryTask().executeOnExecutor(AppConfig.executor);
    }

    final class HistoryTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the request starts; parseResponse hides it again.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... Param) {

            StringBuilder stringBuilder = new StringBuilder();
            HttpsURLConnection conn = null;
            String result;
            try {
                JSONObject JsonObjectParam = new JSONObject();
                // The request body is a JSON object with the single key unique_id, taken from
                // AppConfig.getUuid.
                JsonObjectParam.put("unique_id", AppConfig.getUuid(getActivity()));
                DebugLog.log("Request", JsonObjectParam.toString());
                DebugLog.log("URL", "https://api.scores.example/app/index.php?/score/rdmhistory");
                URL connectURL = new URL("https://api.scores.example/app/index.php?/score/rdmhistory");

                conn = (HttpsURLConnection) connectURL.openConnection();
                // Both limits are 50000 ms: up to 50 seconds to connect and up to 50 seconds for
                // each read.
                conn.setReadTimeout(50000);
                conn.setConnectTimeout(50000);
                conn.setRequestMethod("POST");
                conn.addRequestProperty("api_key", "YOUR_API_KEY");
                DebugLog.log("Header", "Sending ltoken");
                conn.setDoInput(true);
                // setDoOutput(true) lets getOutputStream below be used to send the JSON body in
                // the POST.
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                bufferedWriter.write(JsonObjectParam.toString());
                bufferedWriter.flush();
                // Closing the writer flushes the body before the response code is requested.
                bufferedWriter.close();
                os.close();

                // Only exactly 200 counts as success; any other status, including other 2xx codes
                // such as 201, yields an empty result.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
                    String line = null;
                    while ((line = bufferedReader.readLine()) != null) {
                        // readLine strips line endings, so each line gets a newline back. A
                        // one-line body {"code":200} becomes {"code":200} plus a newline, which
                        // JSONObject still parses.
                        stringBuilder.append(line + "\n");
                    }
                    bufferedReader.close();
                    result = stringBuilder.toString();
                    DebugLog.log("TAG", stringBuilder.toString());
                } else {
                    DebugLog.log("Exception", conn.getResponseMessage());
                    result = "";
                }
            } catch (Exception e) {
                DebugLog.log("Task Exceptionon", e.getLocalizedMessage());
                e.printStackTrace();
                // String.valueOf turns a null message into the text "null". Neither that nor any
                // message here is JSON, so parseResponse ends in its catch branch.
                result = String.valueOf(e.getLocalizedMessage());
            } finally {
                if (conn != null)
                    conn.disconnect();
            }
            DebugLog.log("Response", result);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (getActivity() == null) {
                // The fragment left its activity before the reply arrived.
                return;
            }
            parseResponse(result);
        }

        protected void parseResponse(String result) {
            // Hidden before parsing, so the spinner goes away on every outcome, including parse
            // errors and unknown codes.
            progressBar.setVisibility(View.GONE);
            try {
                JSONObject mainJsonObject = new JSONObject(result);
                // A missing code defaults to 0, which matches neither branch, so nothing beyond
                // hiding the progress bar happens.
                int code = mainJsonObject.optInt("code", 0);
                if (code == 200) {
                    JSONArray jsonArray = mainJsonObject.optJSONArray("data");
                    // If data is absent or not an array, items keeps its previous contents and the
                    // adapter is not notified.
                    if (jsonArray != null) {
                        items.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject itemObject = jsonArray.getJSONObject(i);
                            // Missing fields fall back to defaults. For
                            // {"id":"7","amount":"50","paid":"1"} this builds RedeemItem("7", "",
                            // "", "50", 1). A missing paid becomes "0", which gives 0.
                            RedeemItem redeemItem = new RedeemItem(
                                    itemObject.optString("id", "0"),
                                    itemObject.optString("date_created", ""),
                                    itemObject.optString("voucher_type", ""),
                                    itemObject.optString("amount", ""),
                                    Integer.valueOf(itemObject.optString("paid", "0"))
                            );
                            items.add(redeemItem);
                        }
                        // An empty data array still reaches this toast and the
                        // adapter.notifyDataSetChanged() call.
                        if (items.size() == 0) {
                            Toast.makeText(getActivity(), "No Redeems Yet", Toast.LENGTH_SHORT).show();
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else if (code == 300) {
                    // Code 300 only shows a toast; the existing list stays as it was.
                    Toast.makeText(getActivity(), "No one has played yet", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // An empty result from a non-200 reply, or a message caught in doInBackground,
                // fails JSON parsing and lands here. So does a data element that is not an object.
                Toast.makeText(getActivity(), "Some Error Occurred", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}
