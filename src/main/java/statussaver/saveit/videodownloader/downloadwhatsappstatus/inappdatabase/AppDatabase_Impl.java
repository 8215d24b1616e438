/*
 * Room's generated side of AppDatabase. createOpenHelper creates the single table on first open
 * and records the schema hash. onOpen hands the open database to Room and starts change tracking.
 * augmentedSkuDetailsDao lazily makes one SkuDetailsDaoImpl bound to this database.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.billing.AugmentedSkuDetailsDao;
import app.billing.SkuDetailsDaoImpl;

/**
 * What Room's annotation processor makes from AppDatabase: the schema, its open helper and the DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into Room's master table when the tables are created, and passed twice to
     * RoomOpenHelper, which compares it with the stored value on open; it has to change whenever
     * the table definition changes.
     */
    private static final String IDENTITY_HASH = "5c0b2a1e9d3f4c6a8b7e0d1f2a3c4b5d";

    private volatile AugmentedSkuDetailsDao _augmentedSkuDetailsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // sku is the primary key, so the cache holds at most one row per product; the two
                // flag columns are NOT NULL integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `isPurchaseInserted` INTEGER NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `trialPeriod` TEXT, `subscriptionPeriod` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database for Room's own calls and starts the tracker that
                // reports writes to AugmentedSkuDetails.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "AugmentedSkuDetails");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread. The delete runs in a transaction whose
        // endTransaction sits in finally, so a failing delete rolls back instead of leaving the
        // transaction open.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AugmentedSkuDetails`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public AugmentedSkuDetailsDao augmentedSkuDetailsDao() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second check stops two racing callers from making two DAOs.
        if (_augmentedSkuDetailsDao == null) {
            synchronized (this) {
                if (_augmentedSkuDetailsDao == null) {
                    _augmentedSkuDetailsDao = new SkuDetailsDaoImpl(this);
                }
            }
        }
        return _augmentedSkuDetailsDao;
    }
}
