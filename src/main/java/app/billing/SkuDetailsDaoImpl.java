/*
 * Room data access for the AugmentedSkuDetails table. Reads turn each cursor row into an
 * AugmentedSkuDetails by looking its columns up by name, and single writes go through the INSERT
 * OR REPLACE adapter or the shared canPurchase UPDATE statement. upsertCanPurchase opens an outer
 * transaction that the inner transactions of insert and updateCanPurchase nest inside, so the
 * whole operation commits or rolls back as one. insertOrUpdate wraps the interface's default logic
 * the same way. The observe methods give Room's invalidation tracker a query callback that it
 * re-runs whenever the table changes, delivering the results as LiveData.
 */
package app.billing;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.android.billingclient.api.SkuDetails;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO implementation for the AugmentedSkuDetails table.
 */
public final class SkuDetailsDaoImpl implements AugmentedSkuDetailsDao {
    public final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE SQL and binds an entity's ten columns; insert uses it.
     */
    public final SkuDetailsInsertAdapter __insertAdapterOfAugmentedSkuDetails;
    /**
     * Taken with acquire and handed back with release on each updateCanPurchase call.
     */
    public final CanPurchaseUpdateStatement __preparedStmtOfUpdateCanPurchase;

    public SkuDetailsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAugmentedSkuDetails = new SkuDetailsInsertAdapter(__db);
        this.__preparedStmtOfUpdateCanPurchase = new CanPurchaseUpdateStatement(__db);
    }

    @Override
    public final void insert(AugmentedSkuDetails details) {
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries.
        this.__db.assertNotMainThread();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back. Inside upsertCanPurchase, this transaction nests in the outer
        // one.
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfAugmentedSkuDetails.insert(details);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The existence check and the write share one transaction, so they commit or roll back
     * together. getBySku, insert and updateCanPurchase each assert they are off the main thread,
     * so this method must be called off it too.
     */
    @Override
    public final void upsertCanPurchase(String sku, boolean canPurchase) {
        this.__db.beginTransaction();
        try {
            if (getBySku(sku) != null) {
                updateCanPurchase(sku, canPurchase);
            } else {
                // A new row gets only the flag and the sku: isPurchaseInserted is false and every
                // other column is null. For example, upsertCanPurchase("gold", true) on an empty
                // table stores canPurchase 1, sku "gold" and isPurchaseInserted 0. Because its
                // type is null, the type = 'inapp' queries below never return that row.
                insert(new AugmentedSkuDetails(canPurchase, sku, false, null, null, null, null, null, null, null));
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Whatever the default implementation writes commits as one unit. The argument is returned
     * unchanged, so callers get back the same object they passed in.
     */
    @Override
    public final SkuDetails insertOrUpdate(SkuDetails skuDetails) {
        this.__db.beginTransaction();
        try {
            // The row is built by the interface's default implementation; only the transaction is handled here.
            AugmentedSkuDetailsDao.DefaultImpls.insertOrUpdate(this, skuDetails);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return skuDetails;
    }

    /**
     * Binds the flag and the sku, then runs the shared UPDATE in its own transaction. A sku with
     * no row updates nothing and raises no error, since the affected-row count from
     * executeUpdateDelete is ignored.
     */
    public final void updateCanPurchase(String sku, boolean canPurchase) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateCanPurchase.acquire();
        // Booleans are stored as 1 or 0, and readers turn any nonzero value back into true.
        _stmt.bindLong(1, (long) (canPurchase ? 1 : 0));
        _stmt.bindString(2, sku);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released inside finally, after endTransaction, so the shared statement is handed
            // back even when the update throws.
            this.__preparedStmtOfUpdateCanPurchase.release(_stmt);
        }
    }

    /**
     * Returns the row whose sku matches, or null when none does; if several match, only the first
     * the cursor yields is used.
     */
    @Override
    public final AugmentedSkuDetails getBySku(String sku) {
        // The 1 is the count of ? placeholders, bound on the next line.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku = ?", 1);
        _statement.bindString(1, sku);
        this.__db.assertNotMainThread();
        AugmentedSkuDetails _result = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter, but a
            // missing column throws at once.
            int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
            int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            int _cursorIndexOfIsPurchaseInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInserted");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
            int _cursorIndexOfSubscriptionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPeriod");
            int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
            // moveToFirst is false when nothing matches, which leaves _result null.
            if (_cursor.moveToFirst()) {
                // Integer columns become booleans by comparing with zero: 1 gives true and 0 gives
                // false.
                boolean _tmpCanPurchase = _cursor.getInt(_cursorIndexOfCanPurchase) != 0;
                // String columns keep SQL NULL as Java null.
                String _tmpSku = _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku);
                boolean _tmpIsPurchaseInserted = _cursor.getInt(_cursorIndexOfIsPurchaseInserted) != 0;
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpTrialPeriod = _cursor.isNull(_cursorIndexOfTrialPeriod) ? null : _cursor.getString(_cursorIndexOfTrialPeriod);
                String _tmpSubscriptionPeriod = _cursor.isNull(_cursorIndexOfSubscriptionPeriod) ? null : _cursor.getString(_cursorIndexOfSubscriptionPeriod);
                String _tmpOriginalJson = _cursor.isNull(_cursorIndexOfOriginalJson) ? null : _cursor.getString(_cursorIndexOfOriginalJson);
                _result = new AugmentedSkuDetails(_tmpCanPurchase, _tmpSku, _tmpIsPurchaseInserted, _tmpType, _tmpPrice, _tmpTitle, _tmpDescription, _tmpTrialPeriod, _tmpSubscriptionPeriod, _tmpOriginalJson);
            }
        } finally {
            _cursor.close();
            // Both the cursor and the pooled query are released in finally, including when mapping
            // throws.
            _statement.release();
        }
        return _result;
    }

    /**
     * Returns every row in whatever order SQLite yields them. An empty table gives an empty list,
     * never null.
     */
    @Override
    public final List<AugmentedSkuDetails> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails", 0);
        this.__db.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        ArrayList<AugmentedSkuDetails> _result;
        try {
            int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
            int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            int _cursorIndexOfIsPurchaseInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInserted");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
            int _cursorIndexOfSubscriptionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPeriod");
            int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
            // Sized from the cursor's row count so that adding rows never grows the list.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Same per-row mapping as getBySku.
                boolean _tmpCanPurchase = _cursor.getInt(_cursorIndexOfCanPurchase) != 0;
                String _tmpSku = _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku);
                boolean _tmpIsPurchaseInserted = _cursor.getInt(_cursorIndexOfIsPurchaseInserted) != 0;
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpTrialPeriod = _cursor.isNull(_cursorIndexOfTrialPeriod) ? null : _cursor.getString(_cursorIndexOfTrialPeriod);
                String _tmpSubscriptionPeriod = _cursor.isNull(_cursorIndexOfSubscriptionPeriod) ? null : _cursor.getString(_cursorIndexOfSubscriptionPeriod);
                String _tmpOriginalJson = _cursor.isNull(_cursorIndexOfOriginalJson) ? null : _cursor.getString(_cursorIndexOfOriginalJson);
                _result.add(new AugmentedSkuDetails(_tmpCanPurchase, _tmpSku, _tmpIsPurchaseInserted, _tmpType, _tmpPrice, _tmpTitle, _tmpDescription, _tmpTrialPeriod, _tmpSubscriptionPeriod, _tmpOriginalJson));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * LiveData of all rows whose type is exactly 'inapp'; rows with a NULL or any other type are
     * left out. Room runs the callback below on its query executor while the LiveData has active
     * observers, and again each time the table is invalidated.
     */
    @Override
    public final LiveData<List<AugmentedSkuDetails>> observeInAppSkuDetailsList() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE type = 'inapp'", 0);
        // The table array names what invalidates the result; false means the query is not wrapped
        // in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new Callable() {
            @Override
            public final Object call() {
                Cursor _cursor = DBUtil.query(SkuDetailsDaoImpl.this.__db, _statement, false, null);
                ArrayList<AugmentedSkuDetails> _result;
                try {
                    int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
                    int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
                    int _cursorIndexOfIsPurchaseInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInserted");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
                    int _cursorIndexOfSubscriptionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPeriod");
                    int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Same row mapping as getAll.
                        boolean _tmpCanPurchase = _cursor.getInt(_cursorIndexOfCanPurchase) != 0;
                        String _tmpSku = _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku);
                        boolean _tmpIsPurchaseInserted = _cursor.getInt(_cursorIndexOfIsPurchaseInserted) != 0;
                        String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        String _tmpTrialPeriod = _cursor.isNull(_cursorIndexOfTrialPeriod) ? null : _cursor.getString(_cursorIndexOfTrialPeriod);
                        String _tmpSubscriptionPeriod = _cursor.isNull(_cursorIndexOfSubscriptionPeriod) ? null : _cursor.getString(_cursorIndexOfSubscriptionPeriod);
                        String _tmpOriginalJson = _cursor.isNull(_cursorIndexOfOriginalJson) ? null : _cursor.getString(_cursorIndexOfOriginalJson);
                        _result.add(new AugmentedSkuDetails(_tmpCanPurchase, _tmpSku, _tmpIsPurchaseInserted, _tmpType, _tmpPrice, _tmpTitle, _tmpDescription, _tmpTrialPeriod, _tmpSubscriptionPeriod, _tmpOriginalJson));
                    }
                } finally {
                    // Only the cursor is closed here. The statement is reused on every re-run, so
                    // finalize releases it once the callback is garbage-collected.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same query and mapping as observeInAppSkuDetailsList. Each call builds its own LiveData and
     * statement, so two calls give two independent streams.
     */
    @Override
    public final LiveData<List<AugmentedSkuDetails>> observeInAppSkuDetails() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE type = 'inapp'", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new Callable() {
            @Override
            public final Object call() {
                Cursor _cursor = DBUtil.query(SkuDetailsDaoImpl.this.__db, _statement, false, null);
                ArrayList<AugmentedSkuDetails> _result;
                try {
                    int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
                    int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
                    int _cursorIndexOfIsPurchaseInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInserted");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriod");
                    int _cursorIndexOfSubscriptionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPeriod");
                    int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        boolean _tmpCanPurchase = _cursor.getInt(_cursorIndexOfCanPurchase) != 0;
                        String _tmpSku = _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku);
                        boolean _tmpIsPurchaseInserted = _cursor.getInt(_cursorIndexOfIsPurchaseInserted) != 0;
                        String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        String _tmpTrialPeriod = _cursor.isNull(_cursorIndexOfTrialPeriod) ? null : _cursor.getString(_cursorIndexOfTrialPeriod);
                        String _tmpSubscriptionPeriod = _cursor.isNull(_cursorIndexOfSubscriptionPeriod) ? null : _cursor.getString(_cursorIndexOfSubscriptionPeriod);
                        String _tmpOriginalJson = _cursor.isNull(_cursorIndexOfOriginalJson) ? null : _cursor.getString(_cursorIndexOfOriginalJson);
                        _result.add(new AugmentedSkuDetails(_tmpCanPurchase, _tmpSku, _tmpIsPurchaseInserted, _tmpType, _tmpPrice, _tmpTitle, _tmpDescription, _tmpTrialPeriod, _tmpSubscriptionPeriod, _tmpOriginalJson));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Watches rows whose sku is the fixed literal remove_ads. Turning the cursor into a result is
     * left to SkuDetailsCallable, which receives this DAO and the bound statement.
     */
    @Override
    public final LiveData observeRemoveAdsSkuDetails() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku = ?", 1);
        // Bound once here, because Room reuses this same statement on every re-query.
        _statement.bindString(1, "remove_ads");
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new SkuDetailsCallable(this, _statement));
    }
}
