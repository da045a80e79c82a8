// Stand-in for the vendor push SDK, whose push services cannot run here: registering makes a
// random registration id once and keeps it, with the phone's vendor as its type, in preferences.
package app.xiaoming.push;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushSetManager {
    private static PushSetManager instance;
    private final Context context;
    private final List<OnTokenGetCallback> waiting = new ArrayList<>();

    private PushSetManager(Context context) {
        this.context = context;
    }

    /** One manager for the running application. */
    public static synchronized PushSetManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushSetManager(app);
        }
        return instance;
    }

    public static void onActivityCreate(Activity activity) {
        PushSetManager manager = getInstance(activity);
        SharedPreferences prefs = manager.prefs();
        if (!prefs.contains("regId")) {
            prefs.edit().putString("regId", UUID.randomUUID().toString())
                    .putString("regIdType", Build.MANUFACTURER).apply();
        }
        for (OnTokenGetCallback callback : manager.waiting) {
            manager.deliver(callback);
        }
        manager.waiting.clear();
    }

    public void getTokenWhenExists(OnTokenGetCallback callback) {
        if (prefs().contains("regId")) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("push_set_manager", Context.MODE_PRIVATE);
    }

    private void deliver(OnTokenGetCallback callback) {
        callback.onTokenGet(prefs().getString("regId", null), prefs().getString("regIdType", null));
    }

    public interface OnTokenGetCallback {
        void onTokenGet(String regId, String regIdType);
    }
}
