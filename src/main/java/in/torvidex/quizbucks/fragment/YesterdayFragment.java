/*
 * Shows a ranked score list fetched from the server. onCreateView inflates the layout, binds the
 * list and progress bar with ButterKnife, attaches a YesterdayAdapter over the shared
 * yesterdayScores list and starts YesterdayScoreTask on AppConfig.executor. The task sends an
 * empty JSON object by HTTPS POST off the main thread and returns the reply text, an empty string
 * or the error message. On the main thread parseYesterdayScores turns a code 200 reply into
 * YesterdayScoreItem rows ranked by their position and refreshes the adapter, or shows a toast.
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
import in.torvidex.quizbucks.adapter.YesterdayAdapter;
import in.torvidex.quizbucks.model.YesterdayScoreItem;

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

public class YesterdayFragment extends Fragment {

    @BindView( R.id.list_yesterday) RecyclerView list_yester;
    /**
     * The adapter gets this same list. Each load clears it before adding the rows it received.
     */
    private List<YesterdayScoreItem>yesterdayScores = new ArrayList<YesterdayScoreItem>();
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    private View rootView;
    /**
     * Recreated with each view over the same list, so a new view first shows the rows parsed
     * earlier.
     */
    YesterdayAdapter yesterdayAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rootView = inflater
                .inflate(R.layout.fragment_yesterday, container, false);
        // Must run before list_yester and progressBar are used; until then both fields are null.
        ButterKnife.bind(this,rootView);
        yesterdayAdapter = new YesterdayAdapter(yesterdayScores,getActivity());
        list_yester.setLayoutManager(layoutManager);
        list_yester.setItemAnimator(new DefaultItemAnimator());
        list_yester.setAdapter(yesterdayAdapter);
        // A new request starts on every view creation, so the scores reload whenever the view is
        // recreated.
        loadYesterdayScores();
        return rootView;

    }

    private void loadYesterdayScores(){
        // Runs the task on AppConfig.executor rather than the default serial executor.
        new YesterdayScoreTask().executeOnExecutor(AppConfig.executor);
    }

    final class YesterdayScoreTask extends AsyncTask<Void,Void,String>{

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the request; parseYesterdayScores hides it.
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
                // Nothing is put into the object, so the body sent is always {}.
                DebugLog.log("Request",jsonObject.toString());

                String urlString = "https://www.quizapp.example/app/index.php?/score/getyesterscoreboard";

                DebugLog.log("URL",urlString);

                URL url = new URL(urlString);

                conn = (HttpsURLConnection) url.openConnection();
                // Both timeouts are 50 seconds; an expired one throws into the catch, whose
                // message becomes the result.
                conn.setReadTimeout(50000 /* milliseconds */);
                conn.setConnectTimeout(50000 /* milliseconds */);
                conn.setRequestMethod("POST");

                conn.addRequestProperty("api_key", "YOUR_API_KEY");
                DebugLog.log("Header","Sending ltoken");


                conn.setDoInput(true);
                // Output must be enabled before getOutputStream, or that call throws
                // ProtocolException.
                conn.setDoOutput(true);

                //Write
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(jsonObject.toString());
                writer.flush();
                writer.close();
                // The body is complete and closed before getResponseCode waits for the status.
                os.close();

                //Receive Response

                int responseCode=conn.getResponseCode();

                // Any status but 200 gives an empty result, which the parser rejects with
                // JSONException, showing the error toast.
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    String line;
                    BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream(),"utf-8"));
                    while ((line=br.readLine()) != null) {
                        // The appended newlines are whitespace to the JSON parser and do not
                        // change the result.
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
                // A null message becomes the text null through String.valueOf below, so the result
                // is never null.
                DebugLog.log("Task Exceptionon", e.getLocalizedMessage());

                e.printStackTrace();
                // The error text replaces the response. If it is not JSON, the parser throws
                // JSONException and the error toast is shown.
                result = String.valueOf(e.getLocalizedMessage());
            }finally {

                if (conn != null) {
                    // Runs on success and failure alike, so the connection is always released.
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
            parseYesterdayScores(response);
        }

        protected void  parseYesterdayScores(String response){
            // Hidden before parsing, so even a JSONException leaves the bar gone.
            progressBar.setVisibility(View.GONE);

            int code = 0;
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing or non-numeric code falls back to 0, which hits neither branch: no
                // change and no toast.
                code = jsonObject.optInt("code",0);
                if (code == 200) {
                    JSONArray arrYsterday = jsonObject.optJSONArray("data");
                    // Without a data array a 200 reply changes nothing.
                    if (arrYsterday != null) {
                        // Cleared only once new data is in hand, so failed loads keep the previous
                        // rows.
                        yesterdayScores.clear();
                        for (int i = 0; i < arrYsterday.length(); i++) {
                            // A non-object element throws JSONException and jumps to the error
                            // toast.
                            JSONObject temp = arrYsterday.getJSONObject(i);

                            // Missing keys become empty strings; the rank argument is the position
                            // plus one, so the first element gets 1 and the third gets 3, making
                            // the reply's order the ranking.
                            YesterdayScoreItem yesterdayScoreItem = new YesterdayScoreItem(temp.optString("image_url",""),
                                    temp.optString("user_name",""),
                                    temp.optString("score",""),
                                    String.valueOf(i+1),
                                    temp.optString("duration",""),
                                    temp.optString("prize","")
                            );
                            yesterdayScores.add(yesterdayScoreItem);
                        }
                        // An empty data array shows no toast here; the list just becomes empty.
                        yesterdayAdapter.notifyDataSetChanged();
                    }
                }else if (code == 300){
                    // Code 300 shows this toast and keeps the rows already listed.
                    Toast.makeText(getActivity(), "No Winners Yet", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                Toast.makeText(getActivity(), "Some Error Occurred", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}
