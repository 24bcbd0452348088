package g0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for androidx core's notification builder (obfuscated g0.f): collects what its callers
 * set and builds it with android.app.Notification.Builder.
 */
public class f {
    public final Context context;
    public final String channelId;
    /** Carries the small icon and the flags set through c(). */
    public final Notification p = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int h;
    public s2.c_2 style;

    public f(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Limits a text to 5120 characters, as the library does. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public void c(int flag, boolean on) {
        if (on) {
            p.flags |= flag;
        } else {
            p.flags &= ~flag;
        }
    }

    public void d(s2.c_2 style) {
        this.style = style;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        // This constructor needs API 26, which NotificationCompat.Builder does not.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(p.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setPriority(h);
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.b));
        }
        Notification notification = builder.build();
        notification.flags |= p.flags;
        return notification;
    }
}
