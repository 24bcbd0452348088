package app.sync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ellebex.agent.R;
import com.ellebex.agent.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionNotifier {
    public final Context context;

    public ConnectionNotifier(Context context) {
        this.context = context;
    }

    public final void showConnectionNotification(String title, String message) {
        // Without the notification permission on API 33 and later the method posts nothing and
        // returns silently.
        if (Build.VERSION.SDK_INT >= 33 && a.a_2.g(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // The channel is created only once; later calls reuse it, so a changed name or importance
        // would not reach an existing channel.
        if (notificationManager.getNotificationChannel("server_connection_status") == null) {
            notificationManager.createNotificationChannel(new NotificationChannel("server_connection_status", "Server connection", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Single-top activity intent, wrapped in an immutable, update-current pending intent
        Intent addFlags = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intrinsics.checkNotNullExpressionValue(addFlags, "addFlags(...)");
        // Request code 40201 matches the notification id, so each post replaces the earlier
        // pending intent and notification instead of stacking them.
        PendingIntent activity = PendingIntent.getActivity(context, 40201, addFlags, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        g0.f notificationBuilder = new g0.f(context, "server_connection_status");
        notificationBuilder.p.icon = R.drawable.ic_check_circle_24;
        notificationBuilder.e = g0.f.b(title);
        notificationBuilder.f = g0.f.b(message);
        s2.c_2 notificationStyle = new s2.c_2();
        notificationStyle.b = g0.f.b(message);
        notificationBuilder.d(notificationStyle);
        notificationBuilder.g = activity;
        // Auto-cancel makes the notification dismiss itself when the user taps it.
        notificationBuilder.c(Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.h = 0;
        Notification build = notificationBuilder.a();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        new g0.l_2(context).a(40201, build);
    }
}
