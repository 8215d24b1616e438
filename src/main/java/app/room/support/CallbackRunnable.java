/*
 * Runs one of seven actions on a single target, chosen by kind, and casts the target to the type
 * that branch needs. A kind and target that don't match throw ClassCastException. The actions
 * cover a query callback, media source and player steps, writing a string queue to
 * SharedPreferences, showing a toast, and setting a preference for MainActivity.
 */
package app.room.support;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

import app.statussaver.AppPreferences;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;

public final class CallbackRunnable implements Runnable {
    /**
     * Values 0 through 5 each pick a case. Any other value falls to default and treats target as a
     * MainActivity.
     */
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryLoggingDatabase database = (QueryLoggingDatabase) this.target;
                Intrinsics.checkNotNullParameter(database, "this$0");
                database.queryCallback.onQuery();
                return;
            case 1:
                HlsSampleStreamWrapper period = (HlsSampleStreamWrapper) this.target;
                // U is set before w() runs, so w() observes the new value.
                period.U = true;
                period.w();
                return;
            case 2:
                com.google.android.exoplayer2.source.rtsp.f_2.a((com.google.android.exoplayer2.source.rtsp.f_2) this.target);
                return;
            case 3:
                ((mb.f_2) this.target).t(true);
                return;
            case 4:
                messaging.y_2 queue = (messaging.y_2) this.target;
                // Holds queue.d's monitor while iterating, so other code that locks the same deque
                // cannot change it mid-write. Each element must be a String and is followed by
                // separator c. For example, elements "a" and "b" with c "," are stored as "a,b,".
                synchronized (queue.d) {
                    SharedPreferences.Editor editorEdit = queue.a.edit();
                    String key = queue.b;
                    StringBuilder stringBuilder = new StringBuilder();
                    Iterator it = queue.d.iterator();
                    while (it.hasNext()) {
                        stringBuilder.append((String) it.next());
                        stringBuilder.append(queue.c);
                    }
                    // commit() writes synchronously on this thread while the lock is still held.
                    // Its boolean result is ignored.
                    editorEdit.putString(key, stringBuilder.toString()).commit();
                }
                return;
            case 5:
                DirectChat directChat = (DirectChat) this.target;
                // The toast uses the application context rather than the activity itself.
                Toast.makeText(directChat.getApplicationContext(), directChat.getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // checkNotNull throws if getInstance returns null. Otherwise the show-app-open
                // flag is set to true.
                AppPreferences preferences = AppPreferences.getInstance(mainActivity);
                Intrinsics.checkNotNull(preferences);
                preferences.setShowAppOpen(true);
                return;
        }
    }
}
