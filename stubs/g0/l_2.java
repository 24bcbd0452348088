package g0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for androidx core's notification manager wrapper (obfuscated g0.l_2): posts through
 * the framework's NotificationManager.
 */
public class l_2 {
    public final Context context;

    public l_2(Context context) {
        this.context = context;
    }

    public void a(int id, Notification notification) {
        context.getSystemService(NotificationManager.class).notify(null, id, notification);
    }
}
