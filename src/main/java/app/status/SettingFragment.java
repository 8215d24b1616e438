/*
 * Builds the settings screen. onCreateView inflates the layout, requires every expected child
 * view, fills in the save location and language, reads the auto-save and notification flags from
 * AppPreferences, and attaches a click listener to each row. The two flags live in fields that
 * savePreferences copies back to the check boxes and preferences. Turning notifications on runs
 * through POST_NOTIFICATIONS: onRequestPermissionsResult toggles on a grant, or else shows a
 * dialog that either asks again (code 5) or opens system settings (code 6), whose return lands in
 * onActivityResult. toggleNotification and savePreferences need onCreateView to have set analytics
 * and binding first.
 */
package app.status;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.SettingBinding;
import app.billing.BillingViewModel;
import app.clicks.AutoSaveCheckBoxClickListener;
import app.clicks.AutoSaveRowClickListener;
import app.clicks.FeedbackClickListener;
import app.clicks.LanguageClickListener;
import app.clicks.NotificationCheckBoxClickListener;
import app.clicks.NotificationRowClickListener;
import app.clicks.ShareAppClickListener;
import app.statussaver.viewmodel.MainViewModelFactory;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.RemoveAdsClickListener;
import app.observers.ConnectionStateObserver;
import app.purchases.PurchaseStateObserver;
import app.statussaver.AppPreferences;
import app.statussaver.Constants;
import app.statussaver.viewmodel.MainViewModel;
import app.tasks.SettingsTask;
import app.ui.listeners.RateClickListener;

import kotlin.jvm.internal.Intrinsics;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

import java.io.File;

/**
 * Owns the settings views and the two toggled flags. Every listener and observer it creates
 * receives this instance, and the fields are public.
 */
public final class SettingFragment extends Fragment {
    /**
     * Set once in onCreateView. Each later read goes through a null check that throws
     * UninitializedPropertyAccessException, so any method touching it fails if called before the
     * view exists.
     */
    public SettingBinding binding;
    /**
     * Assigned in onCreateView and read through getAnalytics, which throws while it is still null.
     */
    public FirebaseAnalytics analytics;

    /**
     * Taken from the SettingFrag argument, and the empty string when that key is absent. It is
     * compared with the whatsapp_status string resource to choose between the default and business
     * status sources.
     */
    public String appType;
    /**
     * Billing state holder scoped to this fragment. onCreateView observes both its connectionState
     * and purchaseState.
     */
    public BillingViewModel viewModel;
    /**
     * Starts as Uri.EMPTY. On older releases it keeps its previous value when neither candidate
     * folder exists. It is passed to MainViewModelFactory.
     */
    public Uri statusUri = Uri.EMPTY;

    /**
     * One of two package name strings, chosen together with statusUri from appType and handed to
     * MainViewModelFactory.
     */
    public String whatsAppPackageName;
    /**
     * Mirrors the Pref_Auto_saved preference. It is read in onCreateView and written back by
     * savePreferences.
     */
    public boolean autoSaveEnabled;
    /**
     * Mirrors the Pref_Notification preference. toggleNotification flips it, and savePreferences
     * persists it.
     */
    public boolean notificationEnabled;
    /**
     * Obtained from AppDatabase.Companion.getInstance in onCreateView and held for the fragment's
     * life.
     */
    public AppDatabase database;
    public boolean adsFree;

    /**
     * Inflates the layout and returns its root. Child views are looked up in a fixed order, and
     * the first missing one skips the rest, falling through to the exception at the end. Setup
     * continues only when all are found. Order matters below: binding is set before any guarded
     * read of it, and analytics is set before any listener is attached.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would give the view two parents.
        View view = inflater.inflate(R.layout.setting_frag, container, false);
        // id always holds the resource id of the view about to be looked up. When a lookup fails,
        // the message built at the end therefore names exactly that view.
        int id = R.id.autoSave_check_box;
        // findChildViewById searches the inflated tree and returns null instead of throwing when
        // the id is absent.
        CheckBox autoSaveCheckBox = ViewBindings.findChildViewById(view, R.id.autoSave_check_box);
        if (autoSaveCheckBox != null) {
            // Example: the check box is found but autoSave_container is not. id now holds
            // R.id.autoSave_container, the inner if is skipped, and the thrown message is "Missing
            // required view with ID: " followed by that entry's resource name.
            id = R.id.autoSave_container;
            ConstraintLayout autoSaveContainer = ViewBindings.findChildViewById(view, R.id.autoSave_container);
            if (autoSaveContainer != null) {
                id = R.id.feeBack_tv;
                // Several text views, such as this one, must exist but are not passed to
                // SettingBinding. Their lookup only enforces the layout's shape.
                AppCompatTextView feeBackTv = ViewBindings.findChildViewById(view, R.id.feeBack_tv);
                if (feeBackTv != null) {
                    id = R.id.feed_back_container;
                    ConstraintLayout feedBackContainer = ViewBindings.findChildViewById(view, R.id.feed_back_container);
                    if (feedBackContainer != null) {
                        id = R.id.language_container;
                        ConstraintLayout languageContainer = ViewBindings.findChildViewById(view, R.id.language_container);
                        if (languageContainer != null) {
                            id = R.id.language_tv;
                            AppCompatTextView languageTv = ViewBindings.findChildViewById(view, R.id.language_tv);
                            if (languageTv != null) {
                                id = R.id.location_container;
                                ConstraintLayout locationContainer = ViewBindings.findChildViewById(view, R.id.location_container);
                                if (locationContainer != null) {
                                    id = R.id.location_tv;
                                    AppCompatTextView locationTv = ViewBindings.findChildViewById(view, R.id.location_tv);
                                    if (locationTv != null) {
                                        id = R.id.notification_check_box;
                                        CheckBox notificationCheckBox = ViewBindings.findChildViewById(view, R.id.notification_check_box);
                                        if (notificationCheckBox != null) {
                                            id = R.id.notification_container;
                                            ConstraintLayout notificationContainer = ViewBindings.findChildViewById(view, R.id.notification_container);
                                            if (notificationContainer != null) {
                                                id = R.id.notification_tv;
                                                AppCompatTextView notificationTv = ViewBindings.findChildViewById(view, R.id.notification_tv);
                                                if (notificationTv != null) {
                                                    id = R.id.privacyPolicy_container;
                                                    ConstraintLayout privacyPolicyContainer = ViewBindings.findChildViewById(view, R.id.privacyPolicy_container);
                                                    if (privacyPolicyContainer != null) {
                                                        id = R.id.privacyPolicy_tv;
                                                        AppCompatTextView privacyPolicyTv = ViewBindings.findChildViewById(view, R.id.privacyPolicy_tv);
                                                        if (privacyPolicyTv != null) {
                                                            id = R.id.rate_container;
                                                            ConstraintLayout rateContainer = ViewBindings.findChildViewById(view, R.id.rate_container);
                                                            if (rateContainer != null) {
                                                                id = R.id.rate_tv;
                                                                AppCompatTextView rateTv = ViewBindings.findChildViewById(view, R.id.rate_tv);
                                                                if (rateTv != null) {
                                                                    id = R.id.removeads;
                                                                    AppCompatTextView removeAds = ViewBindings.findChildViewById(view, R.id.removeads);
                                                                    if (removeAds != null) {
                                                                        id = R.id.savePrice;
                                                                        AppCompatTextView savePrice = ViewBindings.findChildViewById(view, R.id.savePrice);
                                                                        if (savePrice != null) {
                                                                            id = R.id.save_tv;
                                                                            AppCompatTextView saveTv = ViewBindings.findChildViewById(view, R.id.save_tv);
                                                                            if (saveTv != null) {
                                                                                id = R.id.shareApp_container;
                                                                                ConstraintLayout shareAppContainer = ViewBindings.findChildViewById(view, R.id.shareApp_container);
                                                                                if (shareAppContainer != null) {
                                                                                    id = R.id.shareApp_tv;
                                                                                    AppCompatTextView shareAppTv = ViewBindings.findChildViewById(view, R.id.shareApp_tv);
                                                                                    if (shareAppTv != null) {
                                                                                        id = R.id.subAutoSave_tv;
                                                                                        AppCompatTextView subAutoSaveTv = ViewBindings.findChildViewById(view, R.id.subAutoSave_tv);
                                                                                        if (subAutoSaveTv != null) {
                                                                                            id = R.id.sub_feedback_tv;
                                                                                            AppCompatTextView subFeedbackTv = ViewBindings.findChildViewById(view, R.id.sub_feedback_tv);
                                                                                            if (subFeedbackTv != null) {
                                                                                                id = R.id.sub_language_tv;
                                                                                                AppCompatTextView subLanguage = ViewBindings.findChildViewById(view, R.id.sub_language_tv);
                                                                                                if (subLanguage != null) {
                                                                                                    id = R.id.sub_location_tv;
                                                                                                    AppCompatTextView subLocation = ViewBindings.findChildViewById(view, R.id.sub_location_tv);
                                                                                                    if (subLocation != null) {
                                                                                                        id = R.id.subNotificationText;
                                                                                                        AppCompatTextView subNotificationText = ViewBindings.findChildViewById(view, R.id.subNotificationText);
                                                                                                        if (subNotificationText != null) {
                                                                                                            id = R.id.sub_rate_tv;
                                                                                                            AppCompatTextView subRateTv = ViewBindings.findChildViewById(view, R.id.sub_rate_tv);
                                                                                                            if (subRateTv != null) {
                                                                                                                id = R.id.sub_share_tv;
                                                                                                                AppCompatTextView subShareTv = ViewBindings.findChildViewById(view, R.id.sub_share_tv);
                                                                                                                if (subShareTv != null) {
                                                                                                                    // The root is cast without a check, so the layout's
                                                                                                                    // top element must be a ConstraintLayout or a
                                                                                                                    // ClassCastException results.
                                                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                                                    // The binding keeps the root plus the containers,
                                                                                                                    // check boxes and text views that later code
                                                                                                                    // reaches. The constructor takes them by position,
                                                                                                                    // so the argument order must match SettingBinding's
                                                                                                                    // parameters.
                                                                                                                    binding = new SettingBinding(root, autoSaveCheckBox, autoSaveContainer, feedBackContainer, languageContainer, notificationCheckBox, notificationContainer, privacyPolicyContainer, rateContainer, removeAds, savePrice, shareAppContainer, subLanguage, subLocation);
                                                                                                                    // requireArguments throws IllegalStateException if
                                                                                                                    // the fragment was created without an arguments
                                                                                                                    // bundle, so whoever shows this screen must supply
                                                                                                                    // one.
                                                                                                                    Bundle arguments = this.requireArguments();
                                                                                                                    // A missing or null SettingFrag entry yields the
                                                                                                                    // given default, the empty string, never null. Such
                                                                                                                    // a value later falls into the business branch
                                                                                                                    // because it does not equal the whatsapp_status
                                                                                                                    // string.
                                                                                                                    String string = arguments.getString("SettingFrag", "");
                                                                                                                    Intrinsics.checkNotNullExpressionValue(
                                                                                                                            string,
                                                                                                                            "requireArguments().getString(\"SettingFrag\", \"\")"
                                                                                                                    );
                                                                                                                    appType = string;
                                                                                                                    SettingBinding locationBinding = binding;
                                                                                                                    String subLocationText;
                                                                                                                    // throwUninitializedPropertyAccessException throws,
                                                                                                                    // so code past this guard runs only with a non-null
                                                                                                                    // binding. The same guard precedes every binding
                                                                                                                    // read below.
                                                                                                                    if (locationBinding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        locationBinding = null;
                                                                                                                    }

                                                                                                                    // subLocation is one of the text views kept in the
                                                                                                                    // binding. It shows where saved items go.
                                                                                                                    TextView subLocationView = locationBinding.subLocation;
                                                                                                                    // Prefer the saved-status folder, then the app's media folder
                                                                                                                    if (Constants.getSavedStatusDir().exists()) {
                                                                                                                        subLocationText = Constants.getSavedStatusPath();
                                                                                                                    } else {
                                                                                                                        // The empty string is the final fallback, shown when
                                                                                                                        // neither the saved-status folder nor the media
                                                                                                                        // folder exists.
                                                                                                                        subLocationText = "";
                                                                                                                        if (Constants.getSaveItMediaDir().exists()) {
                                                                                                                            // The text is for display only: the storage root
                                                                                                                            // followed by a fixed relative path string. The
                                                                                                                            // directory checked above is not converted to a path
                                                                                                                            // here.
                                                                                                                            StringBuilder pathBuilder = new StringBuilder();
                                                                                                                            pathBuilder.append(Constants.getStorageRoot());
                                                                                                                            pathBuilder.append("/Android/media/statussaver.\nsaveit.videodownloader.downloadwhatsappstatus/");
                                                                                                                            subLocationText = pathBuilder.toString();
                                                                                                                        }
                                                                                                                    }

                                                                                                                    subLocationView.setText(subLocationText);
                                                                                                                    // getInstance returns the shared analytics object
                                                                                                                    // for the application. Storing it before the
                                                                                                                    // listeners are attached lets getAnalytics succeed
                                                                                                                    // for anything they trigger.
                                                                                                                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                                                                                                                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(requireContext())");
                                                                                                                    analytics = firebaseAnalytics;
                                                                                                                    SettingBinding currentBinding = binding;
                                                                                                                    if (currentBinding == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        currentBinding = null;
                                                                                                                    }

                                                                                                                    // getInstance is asserted non-null, so a null
                                                                                                                    // preferences object throws NullPointerException
                                                                                                                    // here. getLocalize then supplies the language
                                                                                                                    // label.
                                                                                                                    AppPreferences languagePreferences = AppPreferences.getInstance(requireContext());
                                                                                                                    Intrinsics.checkNotNull(languagePreferences);
                                                                                                                    currentBinding.subLanguage.setText(languagePreferences.getLocalize());
                                                                                                                    // The database handle is fetched here on the main
                                                                                                                    // thread and kept in a field.
                                                                                                                    database = AppDatabase.Companion.getInstance(requireContext());
                                                                                                                    // ViewModelProvider(this) scopes the
                                                                                                                    // BillingViewModel to this fragment. A view
                                                                                                                    // recreated after a configuration change gets the
                                                                                                                    // same instance, and the new observers receive the
                                                                                                                    // current LiveData values.
                                                                                                                    viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
                                                                                                                    // SettingsTask receives this fragment and runs on a
                                                                                                                    // new plain thread. This method does not wait for
                                                                                                                    // it, so the task may still be running when setup
                                                                                                                    // returns.
                                                                                                                    SettingsTask task = new SettingsTask(this, 6);
                                                                                                                    new Thread(task).start();
                                                                                                                    BillingViewModel billingViewModel = viewModel;
                                                                                                                    Intrinsics.checkNotNull(billingViewModel);
                                                                                                                    // Both billing observers are bound to the view's
                                                                                                                    // lifecycle. They receive updates only while the view
                                                                                                                    // is at least started and go with the view, so a new
                                                                                                                    // view never adds to the old ones.
                                                                                                                    billingViewModel.connectionState.observe(getViewLifecycleOwner(), new ConnectionStateObserver(this));
                                                                                                                    billingViewModel = viewModel;
                                                                                                                    Intrinsics.checkNotNull(billingViewModel);
                                                                                                                    billingViewModel.purchaseState.observe(getViewLifecycleOwner(), new PurchaseStateObserver(this, 5));
                                                                                                                    String type = appType;
                                                                                                                    // Chooses the status source and package name from
                                                                                                                    // appType. packageName starts as the default package
                                                                                                                    // string and is replaced only in the business
                                                                                                                    // branch.
                                                                                                                    if (type != null) {
                                                                                                                        String packageName = "com.whatsapp";
                                                                                                                        // Only an exact match with the whatsapp_status
                                                                                                                        // string selects the default source. Every other
                                                                                                                        // value, including the empty default, takes the
                                                                                                                        // business branch. Example: appType "" fails
                                                                                                                        // areEqual, so statusUri comes from the business
                                                                                                                        // constants and packageName becomes the business
                                                                                                                        // package string.
                                                                                                                        if (!Intrinsics.areEqual(type, getString(R.string.whatsapp_status))) {
                                                                                                                            Uri uri;
                                                                                                                            // Above Android 10 (API 29), a fixed folder URI from
                                                                                                                            // Constants is used without any existence check.
                                                                                                                            // Older releases use a file URI built from whichever
                                                                                                                            // folder exists.
                                                                                                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                                                                                                                uri = Constants.businessStatusUri;
                                                                                                                                statusUri = uri;
                                                                                                                            } else {
                                                                                                                                File statusDir = Constants.getBusinessStatusDir();
                                                                                                                                // The assignment inside the condition runs only when
                                                                                                                                // the status folder is missing, so statusDir ends as
                                                                                                                                // the first existing folder: the status folder, else
                                                                                                                                // the media folder. If neither exists, statusUri is
                                                                                                                                // left unchanged, which is Uri.EMPTY on a new
                                                                                                                                // fragment.
                                                                                                                                if (statusDir.exists() || (statusDir = Constants.getBusinessMediaDir()).exists()) {
                                                                                                                                    uri = Uri.fromFile(statusDir);
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
                                                                                                                                    statusUri = uri;
                                                                                                                                }
                                                                                                                            }

                                                                                                                            // Set after both SDK branches, so the business
                                                                                                                            // package name is used whichever URI was chosen.
                                                                                                                            packageName = "com.whatsapp.w4b";
                                                                                                                        } else {
                                                                                                                            Uri uri;
                                                                                                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                                                                                                                uri = Constants.statusFolderUri;
                                                                                                                                statusUri = uri;
                                                                                                                            } else {
                                                                                                                                File statusDir = Constants.getWhatsAppStatusDir();
                                                                                                                                // Same fallback order as the business branch: the
                                                                                                                                // status folder first, then the media folder. With
                                                                                                                                // neither, statusUri keeps its earlier value.
                                                                                                                                if (statusDir.exists() || (statusDir = Constants.getWhatsAppMediaDir()).exists()) {
                                                                                                                                    uri = Uri.fromFile(statusDir);
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
                                                                                                                                    statusUri = uri;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }

                                                                                                                        // Stored in a field so the factory call below reads
                                                                                                                        // the same choice made in this branch.
                                                                                                                        whatsAppPackageName = packageName;
                                                                                                                        FragmentActivity activity = requireActivity();
                                                                                                                        Uri currentUri = statusUri;
                                                                                                                        String packageNameValue = whatsAppPackageName;
                                                                                                                        if (packageNameValue == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("whatsAppOrBusinessPackageName");
                                                                                                                            packageNameValue = null;
                                                                                                                        }

                                                                                                                        // ViewModelProvider returns the instance already
                                                                                                                        // stored for this fragment if there is one. The
                                                                                                                        // factory and its arguments (activity, statusUri,
                                                                                                                        // package name) therefore take effect only on first
                                                                                                                        // creation. The result is null-checked but not kept.
                                                                                                                        MainViewModel mainViewModel = new ViewModelProvider(this, new MainViewModelFactory(true, activity, currentUri, packageNameValue)).get(MainViewModel.class);
                                                                                                                        Intrinsics.checkNotNullParameter(mainViewModel, "<set-?>");
                                                                                                                        // Any exception while reading the two flags or
                                                                                                                        // setting the check boxes is only printed. The
                                                                                                                        // fields and boxes stay as they were, and setup
                                                                                                                        // continues with the listeners.
                                                                                                                        try {
                                                                                                                            AppPreferences autoSavePreferences = AppPreferences.getInstance(requireContext());
                                                                                                                            Intrinsics.checkNotNull(autoSavePreferences);
                                                                                                                            // A missing Pref_Auto_saved entry reads as false,
                                                                                                                            // and Pref_Notification below does the same, so a
                                                                                                                            // first run shows both options off.
                                                                                                                            boolean enabled = autoSavePreferences.prefs.getBoolean("Pref_Auto_saved", false);
                                                                                                                            autoSaveEnabled = enabled;

                                                                                                                            AppPreferences notificationPreferences = AppPreferences.getInstance(requireContext());
                                                                                                                            Intrinsics.checkNotNull(notificationPreferences);
                                                                                                                            enabled = notificationPreferences.prefs.getBoolean("Pref_Notification", false);
                                                                                                                            notificationEnabled = enabled;

                                                                                                                            SettingBinding prefsBinding = binding;
                                                                                                                            if (prefsBinding == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                prefsBinding = null;
                                                                                                                            }

                                                                                                                            // setChecked does not invoke an OnClickListener, so
                                                                                                                            // restoring the stored state here cannot run any of
                                                                                                                            // the click handlers attached below.
                                                                                                                            prefsBinding.autoSaveCheckBox.setChecked(autoSaveEnabled);
                                                                                                                            prefsBinding = binding;
                                                                                                                            if (prefsBinding == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                prefsBinding = null;
                                                                                                                            }

                                                                                                                            prefsBinding.notificationCheckBox.setChecked(notificationEnabled);
                                                                                                                        } catch (Exception e) {
                                                                                                                            e.printStackTrace();
                                                                                                                        }

                                                                                                                        currentBinding = binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            currentBinding = null;
                                                                                                                        }

                                                                                                                        // Each row container and check box gets its own
                                                                                                                        // listener object, each built with this fragment and
                                                                                                                        // a small integer. The listeners are attached only
                                                                                                                        // after the flags have been loaded.
                                                                                                                        currentBinding.notificationContainer.setOnClickListener(new NotificationRowClickListener(this, 4));
                                                                                                                        currentBinding = binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            currentBinding = null;
                                                                                                                        }

                                                                                                                        currentBinding.autoSaveContainer.setOnClickListener(new AutoSaveRowClickListener(this, 5));
                                                                                                                        currentBinding = binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            currentBinding = null;
                                                                                                                        }

                                                                                                                        currentBinding.autoSaveCheckBox.setOnClickListener(new AutoSaveCheckBoxClickListener(this, 3));
                                                                                                                        currentBinding = binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            currentBinding = null;
                                                                                                                        }

                                                                                                                        // The two check boxes have listeners separate from
                                                                                                                        // their rows. A tap on the box itself and a tap
                                                                                                                        // elsewhere on the row reach different objects.
                                                                                                                        currentBinding.notificationCheckBox.setOnClickListener(new NotificationCheckBoxClickListener(this, 4));
                                                                                                                        currentBinding = binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            currentBinding = null;
                                                                                                                        }

                                                                                                                        // removeAds is the only text view in the binding
                                                                                                                        // given a click listener. savePrice, subLanguage and
                                                                                                                        // subLocation stay plain labels.
                                                                                                                        currentBinding.removeAds.setOnClickListener(new RemoveAdsClickListener(this, 5));
                                                                                                                        currentBinding = binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            currentBinding = null;
                                                                                                                        }

                                                                                                                        currentBinding.shareAppContainer.setOnClickListener(new ShareAppClickListener(this, 2));
                                                                                                                        currentBinding = binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            currentBinding = null;
                                                                                                                        }

                                                                                                                        currentBinding.rateContainer.setOnClickListener(new RateClickListener(this, 4));
                                                                                                                        currentBinding = binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            currentBinding = null;
                                                                                                                        }

                                                                                                                        currentBinding.feedBackContainer.setOnClickListener(new FeedbackClickListener(this, 4));
                                                                                                                        currentBinding = binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            currentBinding = null;
                                                                                                                        }

                                                                                                                        currentBinding.privacyPolicyContainer.setOnClickListener(new PrivacyPolicyClickListener(this, 3));
                                                                                                                        currentBinding = binding;
                                                                                                                        if (currentBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            currentBinding = null;
                                                                                                                        }

                                                                                                                        currentBinding.languageContainer.setOnClickListener(new LanguageClickListener(this, 3));
                                                                                                                        SettingBinding rootBinding = binding;
                                                                                                                        if (rootBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            rootBinding = null;
                                                                                                                        }

                                                                                                                        // The returned root is the same inflated view, now
                                                                                                                        // reached through binding.
                                                                                                                        ConstraintLayout rootView = rootBinding.root;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                                                                                                        return rootView;
                                                                                                                    } else {
                                                                                                                        // Reached only when appType is null. The call
                                                                                                                        // throws, so no view is returned from this path.
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("value");
                                                                                                                        return null;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup in the chain returned null. id holds that view's id, and
        // getResourceName turns it into package:type/entry form for the message.
        throw new NullPointerException(("Missing required view with ID: ").concat(view.getResources().getResourceName(id)));
    }

    /**
     * Flips the notification flag and persists it. The analytics event is logged first, so
     * getAnalytics must succeed. Example: with notificationEnabled false, one call sets it true,
     * checks the box and writes Pref_Notification true; a second call reverses all three.
     */
    public final void toggleNotification() {
        getAnalytics().logEvent("settings_notification_CLICKED", null);
        notificationEnabled = !notificationEnabled;
        // savePreferences rewrites both flags, so auto-save is stored again unchanged alongside
        // the new notification value.
        savePreferences();
    }

    /**
     * Handles the return from the system app details page opened by PermissionDialogListener under
     * request code 6.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; only whether POST_NOTIFICATIONS is now granted (0 is
        // PERMISSION_GRANTED) decides. Coming back without granting leaves the flag untouched and
        // shows no dialog.
        if (requestCode == 6 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
            toggleNotification();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException naming mFirebaseAnalytics until onCreateView has
     * assigned the field. After that it returns the stored instance.
     */
    public final FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics current = analytics;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
            return null;
        } else {
            return current;
        }
    }

    /**
     * showRationale goes straight to PermissionDialogListener and decides its positive button:
     * true requests the permission again, and false opens the app's settings page.
     */
    public final void showPermissionDialog(boolean showRationale) {
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // it closes only through one of its two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setCancelable(false).setTitle(getString(R.string.enable_notification)).setMessage(getString(R.string.perm_dialog_msg));
        // The negative button uses the shared DismissDialogListener instance. Only the positive
        // button carries the rationale flag.
        builder = builder.setPositiveButton(getString(R.string.allow), new PermissionDialogListener(showRationale, this)).setNegativeButton(getString(R.string.cancel), DismissDialogListener.INSTANCE);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Writes both flags to the check boxes and to AppPreferences, regardless of which one changed.
     * Callers change a field first and then call this. It needs binding, so it throws before
     * onCreateView.
     */
    public final void savePreferences() {
        SettingBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // Syncing the boxes here keeps the UI matching the fields even when a change came from a
        // permission result rather than a tap.
        currentBinding.autoSaveCheckBox.setChecked(autoSaveEnabled);
        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.notificationCheckBox.setChecked(notificationEnabled);
        AppPreferences appPreferences = AppPreferences.getInstance(requireContext());
        Intrinsics.checkNotNull(appPreferences);
        Boolean enabled = autoSaveEnabled;
        // Each flag is written through its own editor. apply updates the in-memory preferences at
        // once and writes to disk asynchronously, so an immediate read of prefs sees the new
        // value.
        SharedPreferences.Editor editor = appPreferences.prefs.edit();
        Intrinsics.checkNotNull(enabled);
        editor.putBoolean("Pref_Auto_saved", enabled).apply();
        appPreferences = AppPreferences.getInstance(requireContext());
        Intrinsics.checkNotNull(appPreferences);
        enabled = notificationEnabled;
        editor = appPreferences.prefs.edit();
        Intrinsics.checkNotNull(enabled);
        editor.putBoolean("Pref_Notification", enabled).apply();
        // Both values are logged under the MOVED_TO tag after writing, recording what was just
        // stored.
        enabled = autoSaveEnabled;
        StringBuilder message = new StringBuilder();
        message.append("isAutoSavedEnabled: ");
        message.append(enabled);
        Log.d("MOVED_TO", message.toString());
        enabled = notificationEnabled;
        message = new StringBuilder();
        message.append("isNotificationEnabled: ");
        message.append(enabled);
        Log.d("MOVED_TO", message.toString());
    }

    /**
     * Handles the result of request code 5 made from PermissionDialogListener. A grant toggles the
     * notification flag. A denial shows the dialog again, and the rationale flag chooses between
     * another request and the settings page.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Code 5 is the runtime request made from PermissionDialogListener. An interrupted request
        // comes back with empty arrays and is treated as cancelled.
        if (requestCode == 5 && grantResults.length > 0) {
            // Only the first entry is checked, as the request asks for POST_NOTIFICATIONS alone. A
            // grantResults value of 0 is PERMISSION_GRANTED.
            boolean isNotificationPermission = permissions[0].equals("android.permission.POST_NOTIFICATIONS");
            if (isNotificationPermission && grantResults[0] == 0) {
                this.toggleNotification();
            } else {
                // After a denial, this is true if the system will still show its prompt. It is
                // false once further prompts are blocked, and the dialog then sends the user to
                // the settings page instead.
                boolean showRationale = shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");

                // Each denial shows the dialog again, and no counter limits how often this
                // repeats.
                this.showPermissionDialog(showRationale);
            }
        }

    }
}
