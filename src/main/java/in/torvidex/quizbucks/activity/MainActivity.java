/*
 * Drives the home screen: after binding its views, it loads three card images, starts a background
 * request for the player's score and prepares an interstitial ad. Two inner AsyncTask classes each
 * POST a JSON body holding the device's unique id to a score endpoint on the app's server, read
 * the reply on a background thread and hand the text to the UI thread. ScoreTask fills the score
 * views and the notice, and may offer an update; CanPlayTask decides whether a game may start and
 * opens FillBlancksActivity with a time value. The notifyText field carries the latest notice from
 * ScoreTask into onResume.
 */
package in.torvidex.quizbucks.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.x;
import com.google.android.gms.ads.MobileAds;

import in.torvidex.quizbucks.AppConfig;
import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.StringConstants;
import in.torvidex.quizbucks.network.SslContextHolder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Tags that both tasks pass to DebugLog.log for their request, header, response and failure
     * entries.
     */
    private static final String TASK_EXCEPTION = "Task Exceptionon";
    private static final String TAG = "TAG";
    private static final String REQUEST = "Request";
    private static final String RESPONSE = "Response";
    private static final String HEADER = "Header";
    /**
     * Holds this activity so that the inner tasks can reach its Context; it is set in onCreate
     * before any task is started.
     */
    Activity activity;
    /**
     * Bound by ButterKnife.bind in onCreate; canplay_bar and yscore_bar are visible only while
     * their matching task is running.
     */
    @BindView(R.id.canplay_bar) ProgressBar canplay_bar;
    @BindView(R.id.highest_score) TextView highscore_text;
    @BindView(R.id.hscore_bar) ProgressBar hscore_bar;
    @BindView(R.id.playnow) CardView play_now;
    @BindView(R.id.call_boosters) RelativeLayout call_boosters;
    @BindView(R.id.scoreboard) CardView view_scores;
    @BindView(R.id.redeem) CardView accounts;
    @BindView(R.id.yscore_bar) ProgressBar yscore_bar;
    @BindView(R.id.refresh) Button referesh;
    @BindView(R.id.your_score) TextView your_score;
    @BindView(R.id.notify) TextView notify;
    @BindView(R.id.play_now_img) ImageView play_now_img;
    @BindView(R.id.scoreboard_img) ImageView scoreboard_img;
    @BindView(R.id.redeem_img) ImageView redeem_img;
    boolean isReady = false;
    /**
     * Starts as "Welcome", is replaced by the server's notify value when ScoreTask succeeds, and
     * is written into the notify view again by onResume.
     */
    String notifyText = "Welcome";
    /**
     * Read once in onCreate; CanPlayTask sends it as android_id only when it is not null.
     */
    private String androidId;



    /**
     * Created and given its unit id in onCreate, loaded once by loadAd, and shown from onResume.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);



        activity = this;

        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);


        // Glide.with(this) ties each image load to this activity's lifecycle; each card gets its
        // own drawable resource.
        Glide.with(this)
                .load(R.drawable.play_back)
                .into(play_now_img);


        Glide.with(this)
                .load(R.drawable.leaderboard)
                .into(scoreboard_img);


        Glide.with(this)
                .load(R.drawable.redeem)
                .into(redeem_img);



        // Fetches the score as soon as the screen opens, and the refresh button starts the same
        // task again. The new Void[0] argument matters: doInBackground casts the params array to
        // Void[], so an array of any other type would throw ClassCastException.
        new ScoreTask().executeOnExecutor(AppConfig.executor, new Void[0]);


        Toast.makeText(this, "Use 3G/Wifi for better experience", Toast.LENGTH_SHORT).show();


        // The ads SDK is initialised before the interstitial below is created, given its unit id
        // and loaded.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // Must be assigned here: onResume, which always follows onCreate, calls show() on it.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        loadAd();



    }






    /**
     * Builds a default AdRequest with no extra options and starts loading the interstitial; in
     * this file it is called only from onCreate.
     */
    private void loadAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


    }



    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Writing notifyText again here means a notice fetched by an earlier ScoreTask is still shown
     * when the user comes back from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        notify.setText(notifyText);
        interstitialAd.show();


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Starts a new ScoreTask, so yscore_bar shows again until showScore handles the reply.
     */
    @OnClick(R.id.refresh)
    public void refresh_score(View view) {

        new MainActivity.ScoreTask().executeOnExecutor(AppConfig.executor, new Void[0]);
    }

    /**
     * Checks connectivity first. With no network, an alert appears whose Close button adds nothing
     * to the dialog's default dismissal; with a network, CanPlayTask asks the server whether a
     * game may start.
     */
    @OnClick(R.id.playnow)
    public void startPlay(View view) {

        x.a(Picasso.with(activity));

        if (!in.torvidex.quizbucks.AppConfig.isNetworkAvailable(this)) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("No Internet")
                    .setMessage("No Internet Connection,check your settings")
                    .setNeutralButton("Close", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    })
                    .show();

        } else {

            new MainActivity.CanPlayTask().executeOnExecutor(AppConfig.executor, new Void[0]);


        }

    }

    /**
     * This handler and the two below each open another screen with an explicit Intent and pass no
     * extras.
     */
    @OnClick(R.id.call_boosters)
    public void callboost(View view) {

        startActivity(new Intent(this, BoostActivity.class));

    }


    @OnClick(R.id.scoreboard)
    public void ViewAscore(View view) {

        startActivity(new Intent(this, ScoreBoardActivity.class));

    }

    @OnClick(R.id.redeem)
    public void Accounts(View view) {

        startActivity(new Intent(this, RedeemActivity.class));

    }




    /**
     * Asks the server whether the player may start a game: onPreExecute shows canplay_bar,
     * checkCanPlay runs the POST on the executor thread, and onPostExecute hides the bar and acts
     * on the reply.
     */
    final class CanPlayTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // The cast succeeds because every caller passes a Void[] array.
            return checkCanPlay((Void[]) params);
        }

        protected void onPreExecute() {
            canplay_bar.setVisibility(ProgressBar.VISIBLE);
            canplay_bar.bringToFront();
        }

        /**
         * Returns the body on HTTP 200, an empty string for any other status, or the exception's
         * message when anything throws, so the result is never null. The body holds unique_id,
         * android_id when known and version when it can be read, for example
         * {"unique_id":"...","android_id":"...","version":7}.
         */
        @SuppressWarnings("unchecked")
        protected String checkCanPlay(Void... params) {
            StringBuilder result = new StringBuilder();
            HttpsURLConnection urlConnection = null;
            String response;
            try {
                // Supplies the SSLContext whose socket factory is installed on the connection
                // below; ScoreTask does not use it.
                SslContextHolder sslContextHolder = SslContextHolder.getInstance();


                JSONObject jsonObject = new JSONObject();

                jsonObject.put("unique_id", AppConfig.getUuid(activity.getApplicationContext()));


                if (androidId != null) {
                    jsonObject.put("android_id", androidId);
                }

                // Any failure while reading the version code is swallowed, so the request is still
                // sent, just without a version key.
                try {
                    jsonObject.put("version", AppConfig.getVersionCode(activity));
                } catch (Exception e) {
                }

                String params1 = jsonObject.toString();
                in.torvidex.quizbucks.DebugLog.log("data", params1);

                URL url = new URL("https://server.example/quizbucks/index.php?/score/canplay");
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setSSLSocketFactory(sslContextHolder.getSslContext().getSocketFactory());

                    /*milliseconds*/
                urlConnection.setReadTimeout(50000);
                // Both limits are 50000 ms, so connecting and then waiting for data can each take
                // up to 50 seconds while canplay_bar stays visible.
                urlConnection.setConnectTimeout(50000);
                urlConnection.setRequestMethod("POST");
                // The key goes out as a request header, not inside the JSON body.
                urlConnection.addRequestProperty("api_key", StringConstants.first);

                in.torvidex.quizbucks.DebugLog.log(HEADER, "Sending ltoken");
                urlConnection.setDoInput(true);
                // setDoOutput(true) must come before getOutputStream, which otherwise refuses to
                // give a stream for the POST body.
                urlConnection.setDoOutput(true);

                OutputStream outputStream = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(outputStream, "UTF-8"));
                // The body is written and the streams are closed before getResponseCode, which
                // completes the request and waits for the status line.
                writer.write(params1);
                writer.flush();
                writer.close();
                outputStream.close();
                //Response from Server after successful posting


                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    String line;
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                    // Each line gets a trailing newline; the JSON parser in handleCanPlay skips
                    // that whitespace.
                    while ((line = br.readLine()) != null) {
                        result.append(line + "\n");
                    }
                    br.close();
                    response = result.toString();
                    in.torvidex.quizbucks.DebugLog.log(TAG, result.toString());

                } else {
                    // A non-200 status becomes an empty string, which handleCanPlay cannot parse,
                    // so the user gets the error toast.
                    in.torvidex.quizbucks.DebugLog.log("Exception", urlConnection.getResponseMessage());
                    response = "";

                }
            } catch (Exception ex) {
                in.torvidex.quizbucks.DebugLog.log(TASK_EXCEPTION, ex.getLocalizedMessage());
                ex.printStackTrace();

                // String.valueOf turns a null message into the text "null", so the caller still
                // receives a String.
                response = String.valueOf(ex.getLocalizedMessage());

            } finally {
                // Runs on every path, including after an exception, so the connection is released
                // however the request ends.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }

            }

            in.torvidex.quizbucks.DebugLog.log(RESPONSE, response);


            return response;
        }

        /**
         * Runs on the UI thread; the cast holds because checkCanPlay always returns a String.
         */
        @Override
        protected void onPostExecute(Object result) {
            canplay_bar.setVisibility(ProgressBar.GONE);
            handleCanPlay((String) result);
        }

        /**
         * Branches on the code field, which is 0 when absent. Code 200 opens FillBlancksActivity,
         * 700 shows the limit message, and any other code does nothing. Text that is not a JSON
         * object, such as the empty string from a failed status, raises JSONException and shows
         * the toast.
         */
        private void handleCanPlay(String result) {
            try {
                JSONObject resp = new JSONObject(result);//Response String is New JSON Object

                int code = resp.optInt("code", 0);
                switch (code) {
                    case 200://Success
                        // time defaults to 24 when missing; for example, {"code":200,"time":30}
                        // puts 30 into the time extra.
                        int time = resp.optInt("time", 24);
                        Intent fillBlanks = new Intent(getApplicationContext(), FillBlancksActivity.class);
                        fillBlanks.putExtra("time", time);
                        startActivity(fillBlanks);
                        break;
                    case 700://play limit reached
                        // If the server omits msg, the dialog falls back to the built-in
                        // five-plays message.
                        String msg = resp.optString("msg", "You can play maximum 5 times in a day");
                        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                        alertDialogBuilder.setTitle("Ooops");
                        alertDialogBuilder.setMessage(msg + "");
                        alertDialogBuilder.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialogBuilder.show();
                        break;
                }


            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "Some Error Occurred", Toast.LENGTH_SHORT).show();
                e.printStackTrace();

            }
        }

    }

    /**
     * Fetches the player's score: onPreExecute shows yscore_bar, fetchScore POSTs only unique_id
     * to getmyscore, and showScore fills the views or reports an error.
     */
    final class ScoreTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Same cast as in CanPlayTask, which works only because callers pass a Void[] array.
            return fetchScore((Void[]) params);
        }

        protected void onPreExecute() {
            yscore_bar.setVisibility(ProgressBar.VISIBLE);
        }

        @SuppressWarnings("unchecked")
        protected String fetchScore(Void... params) {
            StringBuilder result = new StringBuilder();
            HttpsURLConnection urlConnection = null;
            String response;
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("unique_id", AppConfig.getUuid(getApplicationContext()));

                String params1 = jsonObject.toString();

                in.torvidex.quizbucks.DebugLog.log(REQUEST, params1);

                in.torvidex.quizbucks.DebugLog.log("URL", "https://server.example/quizbucks/index.php?/score/getmyscore");

                URL url = new URL("https://server.example/quizbucks/index.php?/score/getmyscore");
                // setSSLSocketFactory is not called here, so this connection uses the platform's
                // default HTTPS socket factory.
                urlConnection = (HttpsURLConnection) url.openConnection();
                    /*milliseconds*/
                urlConnection.setReadTimeout(50000);
                // Each timeout is 50000 ms, so a stalled request can keep yscore_bar visible for a
                // long time.
                urlConnection.setConnectTimeout(50000);
                urlConnection.setRequestMethod("POST");
                // This api_key header is a literal, unlike CanPlayTask, which uses
                // StringConstants.first.
                urlConnection.addRequestProperty("api_key", "YOUR_API_KEY");

                in.torvidex.quizbucks.DebugLog.log(HEADER, "Sending ltoken");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);

                // The body must be fully written and closed before getResponseCode below sends the
                // request and reads the status.
                OutputStream outputStream = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(outputStream, "UTF-8"));
                writer.write(params1);
                writer.flush();
                writer.close();
                outputStream.close();
                //Response from Server after successful posting


                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    String line;
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                    while ((line = br.readLine()) != null) {
                        result.append(line + "\n");
                    }
                    br.close();
                    response = result.toString();
                    in.torvidex.quizbucks.DebugLog.log(TAG, result.toString());

                } else {
                    in.torvidex.quizbucks.DebugLog.log("Exception", urlConnection.getResponseMessage());
                    // An empty string fails JSON parsing in showScore and ends in its error toast.
                    response = "";

                }
            } catch (Exception ex) {
                in.torvidex.quizbucks.DebugLog.log(TASK_EXCEPTION, ex.getLocalizedMessage());
                ex.printStackTrace();

                response = String.valueOf(ex.getLocalizedMessage());

            } finally {
                // Disconnects on success, on an error status and after an exception alike.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }

            }

            in.torvidex.quizbucks.DebugLog.log(RESPONSE, response);


            return response;
        }


        @Override
        protected void onPostExecute(Object result) {
            // Runs on the UI thread, so showScore may touch views directly.
            showScore((String) result);
        }

        /**
         * Hides yscore_bar first, so it disappears on every outcome. Only code 200 updates the
         * screen; any other code, or text that is not JSON, gives the same toast.
         */
        protected void showScore(String result) {

            yscore_bar.setVisibility(ProgressBar.GONE);
            try {
                JSONObject resp = new JSONObject(result);//Response String is New JSON Object

                int code = resp.optInt("code", 0);
                if (code == 200) {
                    // score and hscore fall back to NA when missing, and notifyText keeps its
                    // previous value when the reply has no notify key.
                    if (your_score != null && highscore_text != null) {
                        your_score.setText(resp.optString("score", "NA"));
                        highscore_text.setText(resp.optString("hscore", "NA"));
                        notifyText = resp.optString("notify", notifyText);
                        notify.setText(notifyText);
                    }

                    // version defaults to 5, so a reply without it never prompts; a reply with
                    // version 13 passes the greater-than-12 test and opens the update dialog.
                    int version = resp.optInt("version", 5);
                    if (version > 12) {
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("Update Available");
                        builder.setMessage(resp.optString("msg", "Please update to get more score"));

                        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Tries the store app's market: link for this package first; if no
                                // activity can handle it, the catch opens the store's web page for
                                // the same package instead.
                                String appPackageName = getPackageName();
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                                }

                            }
                        });
                        // Close only dismisses the dialog and leaves the screen as it is.
                        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                        builder.show();

                    }


                } else {
                    // A reply that parses but carries a code other than 200 leaves the score views
                    // untouched.
                    Toast.makeText(getApplicationContext(), "Some Error Occurred", Toast.LENGTH_SHORT).show();
                }


            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "Some Error Occurred", Toast.LENGTH_SHORT).show();
                e.printStackTrace();

            }
        }

    }


}
