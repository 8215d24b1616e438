// Stand-in for an internal of Room that the app/room/support runnables call: the query-callback database.
package app.room.support;

/**
 * A database whose statements are reported to queryCallback as they run.
 */
public class QueryLoggingDatabase {
    public final QueryCallback queryCallback;

    public QueryLoggingDatabase(QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }

    /** Told that a statement ran. */
    public interface QueryCallback {
        void onQuery();
    }
}
