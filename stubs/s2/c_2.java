package s2;

/**
 * Stand-in for androidx core's big-text notification style (obfuscated s2.c_2); g0.f turns it into
 * android.app.Notification.BigTextStyle.
 */
public class c_2 {
    public CharSequence b;
}
