// Stand-in for an internal of Firebase common that the app/room/support runnables call: a scheduled future and its completer.
package concurrent;

/**
 * Own stand-in for a scheduled future of the common library: s(value) completes it, and a_2 is the
 * completer handed to the scheduled work.
 */
public abstract class h_2 {
    public abstract void s(Object value);

    /** Receives the outcome of the scheduled work. */
    public interface b_2 {
        void a(Exception failure);
    }

    /** Completes this$0 with the work's value; a failure goes to the abstract a. */
    public abstract static class a_2 implements b_2 {
        public final h_2 this$0;

        public a_2(h_2 future) {
            this.this$0 = future;
        }
    }
}
