package in.torvidex.quizbucks;

import android.content.Context;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * Test helpers for the backend stand-in: its seed, restarting it, and the signed-in user's token.
 */
public final class Backend {

    private Backend() {
    }

    public static JSONObject seed() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(BackendServer.DIR + "seed.json")),
                StandardCharsets.UTF_8));
    }

    public static void start(JSONObject seed) throws Exception {
        BackendServer.start(seed.toString());
    }

    /** Stores the token the app sends as unique_id, as sign-in does. */
    public static void signedInAs(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("flybucks", Context.MODE_PRIVATE)
                .edit().putString("uuid", token).commit();
    }
}
