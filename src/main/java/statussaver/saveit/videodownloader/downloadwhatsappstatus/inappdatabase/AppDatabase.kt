/*
 * Keeps one process-wide Room database, file purchase_db, whose only table caches in-app product
 * details; callers get it through getInstance and then reach the table through its DAO.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.billing.AugmentedSkuDetails
import app.billing.AugmentedSkuDetailsDao

/** The app's Room database: the in-app product cache. AppDatabase_Impl holds Room's generated part. */
@Database(entities = [AugmentedSkuDetails::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun augmentedSkuDetailsDao(): AugmentedSkuDetailsDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // Checked again under the lock so that two first callers racing past the volatile
                // read build only one database; using the application context keeps no Activity
                // alive.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "purchase_db")
                    .build().also { instance = it }
            }
    }
}
