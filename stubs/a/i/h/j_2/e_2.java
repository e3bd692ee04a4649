package a.i.h.j_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the notification builder that the app knows only by its short name. Each call is
 * handed on to the framework's {@link Notification.Builder}.
 */
public class e_2 {
    private final Notification.Builder builder;

    public e_2(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Content title. */
    public e_2 o(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Content text. */
    public e_2 n(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Progress. */
    public e_2 y(int max, int progress, boolean indeterminate) {
        builder.setProgress(max, progress, indeterminate);
        return this;
    }

    /** Small icon. */
    public e_2 A(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Action button. */
    public e_2 a(int icon, CharSequence title, PendingIntent intent) {
        builder.addAction(new Notification.Action.Builder(icon, title, intent).build());
        return this;
    }

    /** Builds the notification. */
    public Notification c() {
        return builder.build();
    }
}
