/*
 * Routes callbacks from several sources to one target object, casting it to the type each callback
 * method expects. Progress updates go to a progress screen's indicator. A finished remote-config
 * task copies values into app preferences for the welcome activity. An access-guard action reports
 * the store's active items to a listener. An observed change either refreshes a status fragment's
 * permission and empty-state views or, for kind 1, schedules a delayed runnable on the main
 * activity. Each method casts without checking, so the target must match whichever callback the
 * instance is registered for.
 */
package app.di;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import app.model.StatusItem;
import app.progress.ProgressScreen;
import app.progress.ProgressView;
import app.room.support.CallbackRunnable;
import app.status.ImageFrag;
import app.status.ui.StatusGridAdapter;
import app.statussaver.AppPreferences;
import app.statussaver.Constants;
import app.sync.AccessGuard;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;

// One callback type shared by several screens; kind selects what onChanged does.
public final class ScreenCallback implements AccessGuard.Action, Observer, OnCompleteListener, ProgressView.Listener {
   /**
    * Only 1 is matched explicitly in onChanged; every other value takes the fragment path.
    */
   public final int kind;
   /**
    * Its runtime type decides which callbacks can run; a DownloadState target, for example, works
    * only with notifyItemsChanged.
    */
   public final Object target;

   public ScreenCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onProgressChanged(float value) {
      ((ProgressScreen)this.target).progressIndicator.update(value);
   }

   @Override
   public final void onComplete(Task task) {
      WelcomeScreenActivity activity = (WelcomeScreenActivity)this.target;
      // Values are applied only when the fetch task succeeded and its Boolean result is true;
      // otherwise preferences stay unchanged.
      if (task.isSuccessful()) {
         Object result = task.getResult();
         if ((Boolean)result) {
            try {
               // All four values are read before any write, so an exception while reading leaves
               // every preference as it was.
               String homeGravity = activity.remoteConfig.getString("homeN_gravity");
               boolean cacheAd = activity.remoteConfig.getBoolean("is_cache_ad");
               boolean interOnTapNotBack = activity.remoteConfig.getBoolean("is_inter_ad_on_tap_not_back");
               String viewerGravity = activity.remoteConfig.getString("viewerN_gravity");
               // Empty gravity strings are skipped, which keeps any previously stored value; the
               // two booleans are always written once reading succeeds.
               if (viewerGravity.length() > 0) {
                  // Each write fetches the preferences instance again and is skipped silently when
                  // it is null; apply() queues the write asynchronously.
                  AppPreferences viewerPreferences = AppPreferences.factory.getInstance(activity);
                  if (viewerPreferences != null) {
                     viewerPreferences.prefs.edit().putString("VIEWER_NATIVE_GRAVITY", viewerGravity).apply();
                  }
               }

               if (homeGravity.length() > 0) {
                  AppPreferences homePreferences = AppPreferences.factory.getInstance(activity);
                  if (homePreferences != null) {
                     homePreferences.prefs.edit().putString("HOME_NATIVE_GRAVITY", homeGravity).apply();
                  }
               }

               AppPreferences preferences = AppPreferences.factory.getInstance(activity);
               if (preferences != null) {
                  preferences.prefs.edit().putBoolean("isCacheAd", cacheAd).apply();
               }

               preferences = AppPreferences.factory.getInstance(activity);
               if (preferences != null) {
                  preferences.prefs.edit().putBoolean("isInterOnTapNotBack", interOnTapNotBack).apply();
               }
            } catch (Exception e) {
               // Failures are logged as warnings and swallowed, so the welcome flow continues;
               // writes applied before the failure remain.
               StringBuilder message = new StringBuilder();
               message.append("getRemoteConfigValue: ");
               message.append(e);
               Log.w("welcome-screen", message.toString(), e);
            }
         }
      }

   }

   @Override
   public final Object notifyItemsChanged() {
      DownloadState state = (DownloadState)this.target;
      // Each active item is reported with state 1, one listener call per item; an empty store
      // produces no calls.
      for (StatusItem item : state.fileStore.loadActiveItems()) {
         state.listener.onItemStateChanged(item, 1);
      }

      // The guard's action has no result value here.
      return null;
   }

   @Override
   public final void onChanged(Object obj) {
      // The observed value is ignored; the fragment's current list and permissions drive the UI.
      // Default ends in break, so nothing falls into case 1.
      switch(this.kind) {
      default:
         ImageFrag fragment = (ImageFrag)this.target;
         String statusUri;
         // The tree URI depends on whether the fragment's selected value equals the first status
         // label string; any other value selects the second tree.
         if (Objects.equals(fragment.getValue(), fragment.getString(R.string.whatsapp_status))) {
            statusUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
         } else {
            statusUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";
         }

         // From API 30 on, access means a persisted tree-URI permission plus write access to the
         // chosen URI; API 29 and lower use the storage runtime permissions instead.
         if (Build.VERSION.SDK_INT > 29) {
            if (Constants.Companion.hasPersistedUriPermission(fragment.requireContext()) && Constants.Companion.canWriteToUri(statusUri, fragment.requireActivity())) {
               Log.d("jjjj", "permission allowed");
               // With access and no items yet, the loading layout is shown; a non-empty list is
               // left as it is.
               if (fragment.statusList.isEmpty()) {
                  Log.d("jjjj", "list is empty");
                  if (Objects.equals(fragment.getValue(), fragment.getString(R.string.whatsapp_status))) {
                     ;
                  }

                  String fetchingText = fragment.getString(R.string.fetching_data);
                  String waitText = fragment.getString(R.string.please_wait);
                  String watchText = fragment.getString(R.string.watch_status);
                  ConstraintLayout emptyLayout = fragment.getBinding().emptyLayout;
                  AppCompatTextView title = fragment.getBinding().title;
                  AppCompatTextView body = fragment.getBinding().body;
                  AppCompatTextView subBody = fragment.getBinding().subBody;
                  AppCompatTextView openButton = fragment.getBinding().openWhatsAppBtn;
                  ProgressBar progressBar = fragment.getBinding().progressBar;
                  Constants.Companion.showLoadingLayout(fetchingText, waitText, watchText, emptyLayout, title, body, subBody, openButton, progressBar, fragment.getBinding().noDataLayout, fragment.getBinding().noPerLayout);
               }
            } else {
               Log.d("jjjj", "permission not allowed");
               // Without access, the list is emptied and the adapter, if already created, receives
               // the empty list so stale items disappear.
               fragment.statusList.clear();
               StatusGridAdapter adapter = fragment.adapter;
               if (adapter != null) {
                  adapter.updateList(fragment.statusList);
               }
            }
         } else if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0
               && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            // Reached on API 29 or lower only when both storage permissions equal 0,
            // PackageManager.PERMISSION_GRANTED; if either is denied, no branch runs and the UI is
            // untouched.
            if (!fragment.statusList.isEmpty()) {
               ConstraintLayout emptyLayout = fragment.getBinding().emptyLayout;
               AppCompatTextView title = fragment.getBinding().title;
               AppCompatTextView body = fragment.getBinding().body;
               AppCompatTextView subBody = fragment.getBinding().subBody;
               AppCompatTextView openButton = fragment.getBinding().openWhatsAppBtn;
               ProgressBar progressBar = fragment.getBinding().progressBar;
               // GONE with blank texts hides the empty-state views so the populated grid shows.
               Constants.Companion.showLayout(View.GONE, "", "", "", "", emptyLayout, title, body, subBody, openButton, progressBar, fragment.getBinding().noDataLayout, fragment.getBinding().noPerLayout, "", "", null, null);
            } else if (Objects.equals(fragment.getValue(), fragment.getString(R.string.whatsapp_status))) {
               // An empty list shows the empty layout for the selected source.
               fragment.showEmptyWhatsAppLayout();
            } else {
               fragment.showEmptyBusinessLayout();
            }
         }
         break;
      case 1:
         MainActivity activity = (MainActivity)this.target;
         // A main-looper Handler runs the runnable on the UI thread about 1000 ms later, whatever
         // thread delivered the change.
         Handler handler = new Handler(Looper.getMainLooper());
         handler.postDelayed(new CallbackRunnable(activity, 6), 1000L);
      }

   }
}
