/*
 * Shows prize rows the server returns for this device. onCreateView inflates the layout, binds the
 * progress bar and list with ButterKnife, attaches a WinHistoryAdapter over the shared winnings
 * list and starts WinningHistoryTask on AppConfig.executor. The task POSTs a JSON body with the
 * device's unique_id over HTTPS off the main thread and returns the reply text, an empty string or
 * the error message. Back on the main thread, parseWinnings turns a code 200 reply into
 * WinningItem rows and refreshes the adapter, or shows a toast.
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
import in.torvidex.quizbucks.adapter.WinHistoryAdapter;
import in.torvidex.quizbucks.model.WinningItem;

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

public class Winning extends Fragment {

    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView( R.id.list_today) RecyclerView list_today;
    private View rootView;
    /**
     * Created again in each onCreateView over the same winnings list, so a recreated view starts
     * with the rows already parsed until the next load replaces them.
     */
    WinHistoryAdapter winningAdapter;
    /**
     * The same list object is passed to the adapter. Each load clears it before adding the rows it
     * received.
     */
    private List<WinningItem>winnings = new ArrayList<WinningItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        rootView = inflater
                .inflate(R.layout.fragment_winning, container, false);
        // Binding must come before the next lines, which use list_today; until then the field is
        // null.
        ButterKnife.bind(this,rootView);
        winningAdapter = new WinHistoryAdapter(winnings,getActivity());
        list_today.setLayoutManager(layoutManager);

        list_today.setItemAnimator(new DefaultItemAnimator());
        list_today.setAdapter(winningAdapter);
        // Every view creation starts a new request, so the list reloads each time the view is
        // recreated.
        loadWinningHistory();
        return rootView;
    }

    private void loadWinningHistory(){
        // executeOnExecutor runs doInBackground on AppConfig.executor instead of the default
        // serial executor.
        new WinningHistoryTask().executeOnExecutor(AppConfig.executor);
    }

    final class WinningHistoryTask extends AsyncTask<Void,Void,String>{

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the bar shows for the whole
            // request; parseWinnings hides it.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            StringBuilder response = new StringBuilder();
            HttpsURLConnection conn = null;
            String result;
            try {
                //Set Params
                JSONObject jsonObject = new JSONObject();
                // The body is a single JSON object such as {"unique_id":"<id>"}, written as UTF-8
                // below.
                jsonObject.put("unique_id", AppConfig.getUuid(getActivity()));
                DebugLog.log("Request",jsonObject.toString());

                String urlString = "https://www.quizapp.example/app/index.php?/score/winhistory";

                DebugLog.log("URL",urlString);

                URL url = new URL(urlString);

                conn = (HttpsURLConnection) url.openConnection();
                // Each timeout is 50 seconds; when one expires the exception lands in the catch
                // below and its message becomes the result.
                conn.setReadTimeout(50000 /* milliseconds */);
                conn.setConnectTimeout(50000 /* milliseconds */);
                conn.setRequestMethod("POST");

                conn.addRequestProperty("api_key", "YOUR_API_KEY");
                DebugLog.log("Header","Sending ltoken");


                conn.setDoInput(true);
                // setDoOutput(true) must be set before getOutputStream, which otherwise throws
                // ProtocolException.
                conn.setDoOutput(true);

                //Write
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(jsonObject.toString());
                writer.flush();
                // The body is written and closed before getResponseCode waits for the reply
                // status.
                writer.close();
                os.close();

                //Receive Response

                int responseCode=conn.getResponseCode();

                // Only status 200 yields a body; any other status returns an empty string, which
                // new JSONObject rejects, so parseWinnings shows the error toast.
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    String line;
                    BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream(),"utf-8"));
                    while ((line=br.readLine()) != null) {
                        // Each line gets a trailing newline, which the JSON parser skips as
                        // whitespace.
                        response.append(line+"\n");
                    }
                    br.close();

                    result = response.toString();
                    DebugLog.log("TAG", response.toString());
                } else {
                    DebugLog.log("Exception",conn.getResponseMessage());
                    result = "";


                }
            } catch (Exception e) {
                // getLocalizedMessage can be null; String.valueOf below turns that into the text
                // null, so the parser still receives a string.
                DebugLog.log("Task Exceptionon", e.getLocalizedMessage());

                e.printStackTrace();
                // The error text is returned in place of a response. If it is not JSON, parsing
                // throws JSONException and the error toast is shown.
                result = String.valueOf(e.getLocalizedMessage());
            }finally {

                if (conn != null) {
                    // Runs on every path, including after an exception, so the connection is
                    // always released.
                    conn.disconnect();
                }
            }

            DebugLog.log("Response",result);
            return result;
        }

        @Override
        protected void onPostExecute(String response) {

            if (getActivity() == null) {
                // The fragment left its activity before the reply arrived.
                return;
            }
            parseWinnings(response);
        }

        protected void parseWinnings(String response){
            // Hidden first, so every outcome below, including a parse error, ends with the bar
            // gone.
            progressBar.setVisibility(View.GONE);

            int code = 0;
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing or non-numeric code gives 0, which matches neither branch, so nothing
                // changes and no toast appears.
                code = jsonObject.optInt("code", 0);
                if (code == 200) {
                    JSONArray arrWinnings = jsonObject.optJSONArray("data");
                    // A 200 reply without a data array also leaves the old rows in place and shows
                    // nothing.
                    if (arrWinnings != null) {
                        // Cleared only once a data array is present, so a failed load keeps the
                        // rows already shown.
                        winnings.clear();
                        for (int i = 0; i < arrWinnings.length(); i++) {
                            // getJSONObject throws JSONException when an element is not an object,
                            // which jumps to the error toast.
                            JSONObject temp = arrWinnings.getJSONObject(i);

                            // Missing keys fall back to defaults: id becomes the string 0, while
                            // win_date and prize become empty.
                            WinningItem winningItem = new WinningItem(temp.optString("id", "0"),
                                    temp.optString("win_date", ""),
                                    temp.optString("prize", ""));
                            winnings.add(winningItem);
                        }

                        // An empty array, e.g. {"code":200,"data":[]}, empties the list and shows
                        // this toast before the refresh.
                        if (winnings.size() == 0) Toast.makeText(getActivity(), "No Winning Yet", Toast.LENGTH_LONG).show();
                        winningAdapter.notifyDataSetChanged();
                    }
                }else if (code == 300){
                    // Code 300 shows this toast and leaves the list as it was.
                    Toast.makeText(getActivity(), "No one has played yet", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Toast.makeText(getActivity(), "Some Error Occurred", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}
