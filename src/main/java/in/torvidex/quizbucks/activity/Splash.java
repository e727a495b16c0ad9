/*
 * Launch screen that signs the user in with Google and forwards them to MainActivity. onCreate
 * sets the full-screen layout, loads preferences in the background and builds the Google client if
 * a network is present. onStart tries a silent sign-in and starts a Branch session. A cached
 * result opens MainActivity directly. A fresh result, from the button or a late silent success,
 * goes to handleSignInResult, which saves the profile to prefs and posts it through
 * CreateUserTask. The server reply decides whether a token is stored and MainActivity opened.
 * progressDialog is shared by every path.
 */
package in.torvidex.quizbucks.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.ResultCallback;
import com.google.firebase.auth.FirebaseAuth;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import in.torvidex.quizbucks.AppConfig;
import in.torvidex.quizbucks.DebugLog;
import in.torvidex.quizbucks.R;
import in.torvidex.quizbucks.StringConstants;
import in.torvidex.quizbucks.network.SslContextHolder;

public class Splash extends AppCompatActivity
        implements
        View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set by the Branch session callback in onStart: true when the session started without an
     * error.
     */
    boolean branchSessionOk;
    /**
     * Set to this in onCreate; showProgress does nothing while it is still null.
     */
    Activity activity;
    /**
     * Created once by showProgress and then reused. hideProgress dismisses it, and the same dialog
     * is shown again later.
     */
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;
    /**
     * Assigned on a background thread by the AsyncTask in onCreate, then read by
     * createUserOnServer and handleResponse.
     */
    private SharedPreferences prefs;

    SignInButton signInButton;

    /**
     * Latest signed-in account, set by both the cached and the fresh sign-in paths.
     */
    private GoogleSignInAccount account;

    private FirebaseAuth firebaseAuth;
    private FirebaseAuth.AuthStateListener authStateListener;
        /**
         * Built by initGoogleSignIn; null until a network was seen in onCreate or onStart, or
         * until the sign-in button was pressed.
         */
        private GoogleApiClient googleApiClient;
    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requesting to turn the title OFF
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Making it full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

            activity = this;

        // Needs the layout set above; findViewById returns null before setContentView.
        signInButton = (SignInButton) findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);

        progressBar = (ProgressBar) findViewById(R.id.pbar);

        // The activity itself is the click handler, and onClick dispatches on the view id.
        findViewById(R.id.sign_in_button).setOnClickListener(this);

        // Fetches preferences on a background thread; the task returns an empty string that only
        // reaches handleResult.
        new AsyncTask<String, Void, String>() {
            protected String doInBackground(String... s) {
                loadPrefs(s);
                return "";
            }

            protected String loadPrefs(String... s) {
                prefs = AppConfig.getPreferences(Splash.this);
                return "";
            }

            protected void onPostExecute(String result) {
                handleResult(result);
            }

            protected void handleResult(String result) {

            }
        }.execute();

        // Sign-in setup runs here only if a network is available at creation. Otherwise a dialog
        // is shown and googleApiClient is built when it is first needed.
        if (AppConfig.isNetworkAvailable(Splash.this)) {
            initGoogleSignIn();
        } else {
            new AlertDialog.Builder(Splash.this)
                    .setIcon(android.R.drawable.ic_dialog_alert).setTitle("No Internet")
                    .setMessage("No Internet Connection,check your settings")
                    .setNeutralButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }


    private void initGoogleSignIn() {
        // Asks for an ID token for the configured web client, plus the listed scopes and the
        // email. That ID token is what handleSignInResult later sends to the backend as token.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"),
                        new Scope("profile"))
                .requestEmail().build();

        // The sign-in button is given the same scopes as the options.
        signInButton.setScopes(signInOptions.getScopeArray());

        connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                Toast.makeText(Splash.this, "Google Play Services error." , Toast.LENGTH_SHORT).show();
            }
        };

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and reports failures to connectionFailedListener, which shows a toast.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, connectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build();
    }

    @Override
    public void onClick(View v) {
        // Only the sign-in button id is handled; any other id falls through.
        switch (v.getId()) {
            case R.id.sign_in_button:
                startSignIn();
                break;
        }
    }

    private void startSignIn() {
        // The dialog stays up until handleSignInResult, the Branch callback or onPause hides it.
        showProgress();
        // Builds the client on demand when onCreate and onStart found no network.
        if (googleApiClient == null) {
            initGoogleSignIn();
        }
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // 9001 is the request code that onActivityResult checks; the two values must stay equal.
        startActivityForResult(intent, 9001);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authStateListener != null) {
            firebaseAuth.removeAuthStateListener(authStateListener);
        }
    }

    /**
     * Runs on every start. It checks for an earlier sign-in result and always starts the Branch
     * session, with or without network.
     */
    public void onStart() {
        super.onStart();
        if (AppConfig.isNetworkAvailable(Splash.this)) {
            // This guard keeps the client built in onCreate from being built a second time on the
            // first start.
            if (googleApiClient == null) {
                initGoogleSignIn();
            }
            final OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi
                    .silentSignIn(googleApiClient);
            // isDone() is true when a cached result is available at once; otherwise the result
            // arrives later through the callback below.
            if (pendingResult.isDone()) {
                Log.e("GCMDemo", "Got cached sign-in");
                progressBar.setVisibility(View.GONE);
                final GoogleSignInResult result = pendingResult.get();
                // The Handler is created on the main thread, so the cached result is handled there
                // 1000 ms later and the splash stays visible for that second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Do something after 1s = 1000ms

                        handleCachedSignIn(result);
                    }
                }, 1000);
            } else {
                // No cached sign-in: wait for the silent sign-in result.

                pendingResult
                        .setResultCallback(new ResultCallback<GoogleSignInResult>() {
                            @Override
                            public void onResult(final GoogleSignInResult result) {
                                if (result.isSuccess()) {
                                    // Only a successful result is passed on, after 500
                                    // ms. Otherwise the bar is hidden and the user has to press
                                    // the sign-in button.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressBar.setVisibility(View.GONE);
                                            handleSignInResult(result);
                                        }
                                    }, 500);
                                } else {
                                    Log.e("Signed in Flow", "SignIn Not Found");
                                    progressBar.setVisibility(View.GONE);

                                }
                            }
                        });
            }
        } else {
            // Without a network only this dialog appears, and no sign-in is attempted on this
            // start.
            new AlertDialog.Builder(Splash.this)
                    .setIcon(android.R.drawable.ic_dialog_alert).setTitle("No Internet")
                    .setMessage("No Internet Connection,check your settings")
                    .setNeutralButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }

        // The callback hides the progress dialog whichever way the session ends. It is given this
        // intent's data URI and this activity.
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                hideProgress();
                if (error == null) {
                    branchSessionOk = true;
                } else {
                    branchSessionOk = false;

                }
            }
        }, getIntent().getData(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Splash","onActivityResult");
        // Only the sign-in request code is handled here.
        if (requestCode == 9001) {
            // When the result is not a success, handleSignInResult only hides the dialog.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            DebugLog.log("Splash",result.toString());
            Log.d("GCMDemo", "handleSignInResult:" + result.getStatus().toString());
            handleSignInResult(result);
        }
    }

    /**
     * Fresh sign-in path. On success it stores the account and registers it, passing
     * account.getIdToken() as token and account.getId() as id.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        // The dialog is hidden before the success check, so a failed sign-in also clears it.
        hideProgress();
        Log.d("GCMDemo", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            account = result.getSignInAccount();
            registerUser(account, account.getIdToken(), account.getId());
        }
    }

    /**
     * Cached path. It makes the same isSuccess() check as handleSignInResult but opens MainActivity
     * without contacting the backend.
     */
    private void handleCachedSignIn(GoogleSignInResult result) {
        // This path does not call registerUser, so no new server token is stored in prefs.
        hideProgress();
        Log.d("GCMDemo", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            account = result.getSignInAccount();
            openMainActivity();
        }
    }

    private void registerUser(GoogleSignInAccount account, String token, String uid) {
        // A null account skips registration without any message.
        if (account != null) {
            try {
                // Any exception thrown while saving or starting the task becomes a toast;
                // server-side failures are reported later in handleResponse.
                createUserOnServer(account, token, uid);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void createUserOnServer(GoogleSignInAccount account,String token,String id) throws Exception {
            if (account != null) {
                DebugLog.log("Backend", "creating user in backend : " + account.toString());
                // A missing photo is stored and sent as an empty string.
                String imageUrl = account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
                // The profile is written to prefs before the request, so it is kept even if the
                // server rejects it. apply() writes asynchronously.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("userid", id);
                editor.putString("userEmail", account.getEmail());
                editor.putString("userName", account.getDisplayName());
                editor.putString("imageUrl", imageUrl);
                editor.apply();
                try {
                    String deviceId = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("user_name", account.getDisplayName());
                    requestBody.put("google_id", id);
                    // unique_id is the value AppConfig.md5 derives from the Google id.
                    requestBody.put("unique_id", AppConfig.md5(id));
                    requestBody.put("user_email", account.getEmail());
                    requestBody.put("android_id", deviceId);
                    requestBody.put("image_url", imageUrl);
                    requestBody.put("token", token);
                    // Runs on AppConfig.executor; its onPreExecute shows the progress dialog again
                    // on the main thread.
                    new CreateUserTask(requestBody, this)
                            .executeOnExecutor(AppConfig.executor);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
    }

    private void openMainActivity() {
        Intent homeIntent = new Intent(Splash.this, MainActivity.class);
        startActivity(homeIntent);
        // Finishing the splash keeps it off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    private void showProgress() {
        // The dialog is created only once, and only after onCreate has set activity.
        if (progressDialog == null && activity != null) {
            progressDialog = new ProgressDialog(Splash.this);
            progressDialog.setMessage("Loading");
            progressDialog.setIndeterminate(true);
        }
        // progressDialog is non-null whenever activity is set, because the block above creates it.
        if (activity != null) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        // Only a dialog that exists and is showing is dismissed, so repeated calls from several
        // paths have no effect after the first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is hidden whenever another activity, such as the sign-in screen, comes to the
        // front.
        hideProgress();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Posts the user JSON to the backend on a background thread and handles the reply on the main
     * thread. As an inner class it uses Splash's prefs and dialog methods.
     */
    final class CreateUserTask extends AsyncTask<Void, Void, String> {

        private JSONObject requestBody;
        /**
         * The activity finished on a successful reply; createUserOnServer passes the Splash that
         * created the task.
         */
        private Activity activity;


        CreateUserTask(JSONObject user, Activity activity) {
            this.requestBody = user;
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected String doInBackground(Void... params) {
            return (postRequest(params));
        }

        @Override
        protected void onPostExecute(final String success) {
            handleResponse(success);
        }

        /**
         * Returns the response body when the status is 200, an empty string for any other status,
         * or the exception's message when the request throws. That message becomes the text "null"
         * when there is none.
         */
        protected String postRequest(Void... params) {
            String result = "";
            StringBuilder sb = new StringBuilder();
            HttpsURLConnection urlConnection = null;
            try {
                // Supplies the SSL context whose socket factory is set on this connection.
                SslContextHolder sslContextHolder = SslContextHolder
                        .getInstance();
                DebugLog.log("Request", requestBody.toString());
                DebugLog.log("URL", "https://backend.example/quiz/index.php?/user/create_user");
                URL url = new URL("https://backend.example/quiz/index.php?/user/create_user");

                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setSSLSocketFactory(sslContextHolder
                        .getSslContext().getSocketFactory());
                // The read and connect timeouts are 50000 ms each, that is 50 seconds.
                urlConnection.setReadTimeout(50000);
                urlConnection.setConnectTimeout(50000);
                urlConnection.setRequestMethod("POST");
                // The api_key header carries StringConstants.first on every request.
                urlConnection
                        .addRequestProperty("api_key", StringConstants.first);
                DebugLog.log("Header",
                        "Utoken not availabale, Sending ltoken");
                urlConnection.setDoInput(true);
                // Output must be enabled before getOutputStream so that the POST body can be
                // written.
                urlConnection.setDoOutput(true);
                OutputStream outputStream = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(outputStream, "UTF-8"));
                // The whole JSON object is sent as a single UTF-8 body.
                writer.write(requestBody.toString());
                writer.flush();
                writer.close();
                outputStream.close();

                // getResponseCode completes the request and waits for the status line.
                int HttpResult = urlConnection.getResponseCode();
                if (HttpResult == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            urlConnection.getInputStream(), "utf-8"));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        // Each line gets a trailing newline, so a body with lines a and b becomes
                        // "a\nb\n"; the JSON parser ignores the trailing whitespace.
                        sb.append(line + "\n");
                    }
                    br.close();
                    result = sb.toString();
                    DebugLog.log("TAG", sb.toString());
                } else {
                    DebugLog.log("Exception",
                            urlConnection.getResponseMessage());
                    result = "";
                }

            } catch (Exception e) {
                DebugLog.log("Task Exceptionon", e.getLocalizedMessage());
                e.printStackTrace();
                result = String.valueOf(e.getLocalizedMessage());
            } finally {
                // The connection is closed on every path once it has been opened.
                if (urlConnection != null) {

                    urlConnection.disconnect();
                }

            }

            DebugLog.log("RESULT", result);

            return result;
        }

        /**
         * An empty or non-JSON response throws JSONException, and a JSON body without "code"
         * counts as 0; both show the toast.
         */
        protected void handleResponse(final String response) {
            // Runs on the main thread from onPostExecute; the dialog is hidden before the reply is
            // examined.
            hideProgress();
            try {
                DebugLog.log("Result", response);
                JSONObject result = new JSONObject(response);
                int code = result.optInt("code", 0);
                // Example: {"code":200,"token":"abc"} stores abc as uuid and opens MainActivity,
                // while {"code":500} only shows the toast.
                if (code == 200) {
                    // A missing token gives an empty string, and that empty string is still stored
                    // as uuid.
                    String uuid = result.optString("token");

                    SharedPreferences.Editor editor = prefs.edit();

                    editor.putString("uuid", uuid);
                    editor.apply();

                    Intent homeIntent = new Intent(Splash.this,
                            MainActivity.class);
                    startActivity(homeIntent);
                    // Finishing the Splash keeps it off the back stack.
                    activity.finish();

                } else {
                    Toast.makeText(Splash.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT)
                            .show();
                }

            } catch (JSONException e) {
                Toast.makeText(Splash.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT)
                        .show();
                e.printStackTrace();
            }
        }

    }
}
