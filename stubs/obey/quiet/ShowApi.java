// Stand-in for the ShowApi ad SDK (ad services are not rebuilt): init keeps the activity and logs.
package obey.quiet;

import android.app.Activity;
import android.util.Log;

public class ShowApi {
    static Activity activity;

    public static void init(Activity activity) {
        ShowApi.activity = activity;
        Log.i("ShowApi", "init " + activity.getClass().getSimpleName());
    }
}
