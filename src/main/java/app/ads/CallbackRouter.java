/*
 * Implements six callback interfaces so that one object type can serve as an ExoPlayer
 * listener-set event, a Play services task completion listener and continuation, a consent-update
 * failure listener and a LiveData observer. Each callback is tied to the kind of object stored in
 * target, and casts it on entry, so an instance only works for the callbacks whose expected type
 * matches its target. The two final fields are set once in the constructor and are the only shared
 * state; no callback writes to them. The observer pushes a new status list into a VideoFragment
 * and then picks which empty-state or content layout to show. The continuation, after a successful
 * task, resets a task field and deletes a file, then forwards parsed experiment data.
 */
package app.ads;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import app.status.VideoFragment;
import app.status.ui.StatusGridAdapter;
import app.statussaver.Constants;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Shared implementation of several listener, observer and task callbacks.
 * Each callback casts {@code target} to the object it works on; {@code kind}
 * selects the variant used by {@link #c(Object)}.
 */
public final class CallbackRouter implements
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        OnCompleteListener,
        Continuation,
        ConsentInformation.OnConsentInfoUpdateFailureListener,
        Observer
{

    /**
     * Set once by the constructor and never changed. With kind 0, target must be a PlaybackInfo,
     * or c throws ClassCastException.
     */
    public final int kind;
    /**
     * The object every callback except a casts to its own expected type. A cast to the wrong type
     * throws ClassCastException, so each instance should only be registered for callbacks that
     * match the type of this field.
     */
    public final Object target;

    /**
     * Any value of kind is accepted. Only c reads it, and any value other than 0 takes its default
     * branch.
     */
    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Invoked with the listener being notified and the flags gathered for this round. The listener
     * is cast without a check, so an argument that is not a Player.Listener throws
     * ClassCastException before E runs.
     */
    @Override
    public final void a(Object cast, FlagSet flags) {
        // This uses only the argument; target and kind are ignored. flags is wrapped in a new
        // Player.Events for each call.
        Player.Listener listener = (Player.Listener) cast;
        listener.E(new Player.Events(flags));
    }

    /**
     * Runs on every completion, whatever the outcome. The task's success flag and result are never
     * read, so a failed or cancelled task triggers the same call as a successful one.
     */
    @Override
    public final void onComplete(Task task) {
        // target must be a messaging.h0_2.a_2. Any other type throws ClassCastException here,
        // before a is called.
        messaging.h0_2.a_2 cast = (messaging.h0_2.a_2) target;
        cast.a();
    }

    /**
     * Notifies one listener. The expected type of listener depends on kind: a Player.Listener for
     * 0 and an AnalyticsListener for any other value.
     */
    @Override
    public final void c(Object listener) {
        switch (kind) {
            case 0: {
                PlaybackInfo playbackInfo = (PlaybackInfo) target;
                Player.Listener cast = (Player.Listener) listener;
                // For kind == 0 the listener receives the n value read from target at the moment of
                // the call.
                cast.N(playbackInfo.n);
                break;
            }
            // Any kind other than 0 lands here, negative values included. target is never read on
            // this path, so it may hold any object or null.
            default: {
                AnalyticsListener cast = (AnalyticsListener) listener;
                cast.R();
                break;
            }
        }
    }

    // Logs the form error and continues on the welcome screen
    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // target must be a WelcomeScreenActivity. checkNotNullParameter throws if it is null, so
        // the warning below is never logged for a null target.
        WelcomeScreenActivity activity = (WelcomeScreenActivity) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // Builds "code: message" from the error's code and message. For example, code 2 with
        // message "timeout" gives "2: timeout". A null message is printed as "null" rather than
        // failing.
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // Logged at warning level under the tag "welcome-screen". The error itself is not stored
        // or rethrown.
        Log.w("welcome-screen", format);
        // Called after logging whatever the error code is, so a failed consent update still moves
        // the activity forward through startCountdown.
        activity.startCountdown();
    }

    /**
     * Runs each time the observed value changes. value must be an ArrayList and target a
     * VideoFragment. The method first stores and logs the list and hands it to the adapter, then
     * chooses a layout from the API level, URI access, the fragment's getValue() and whether the
     * list is empty.
     */
    @Override
    public final void onChanged(Object value) {
        VideoFragment fragment = (VideoFragment) target;
        ArrayList cast = (ArrayList) value;
        // Both null checks throw before any fragment state changes, so a null fragment or list
        // leaves statusList as it was.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cast, "it");
        // The fragment keeps the very list the observer received, not a copy of it. Every later
        // check in this method reads emptiness from fragment.statusList.
        fragment.statusList = cast;

        // A list of 3 items logs "statusList size is = : 3" under the tag "statusList".
        Log.d("statusList", new StringBuilder("statusList size is = : ").append(fragment.statusList.size()).toString());

        // A null adapter skips only the list update. The layout choice below still runs against
        // the new list.
        StatusGridAdapter statusListAdapter = fragment.adapter;
        if (statusListAdapter != null) statusListAdapter.updateList(fragment.statusList);

        // Above API 29, each of the two blocks changes the layout only when canWriteToUri accepts
        // its tree URI for the fragment's activity and getValue() equals that block's string
        // resource. When neither block matches, only the list and adapter are updated. At API 29
        // or below, no URI is checked, and the choice rests only on list emptiness and getValue().
        Constants.Companion companion = Constants.Companion;
        // Status Saver Conditions
        if (Build.VERSION.SDK_INT > 29) {
            //    WHATSAPP Layout Update
            if (companion.canWriteToUri("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses", fragment.requireActivity()) && kotlin.jvm.internal.Intrinsics.areEqual(fragment.getValue(), fragment.getString(R.string.whatsapp_status))) {
                if (!fragment.statusList.isEmpty()) {
                    // Each binding view is fetched and null-checked before showLayout runs. A
                    // missing view throws, and this happens before any layout visibility or text
                    // changes.
                    ConstraintLayout constraintLayout5 = fragment.getBinding().emptyLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout5, "binding.emptyLayout");
                    AppCompatTextView appCompatTextView13 = fragment.getBinding().title;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView13, "binding.title");
                    AppCompatTextView appCompatTextView14 = fragment.getBinding().body;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView14, "binding.body");
                    AppCompatTextView appCompatTextView15 = fragment.getBinding().subBody;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView15, "binding.subBody");
                    AppCompatTextView appCompatTextView16 = fragment.getBinding().openWhatsAppBtn;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView16, "binding.openWhatsAppBtn");
                    ProgressBar progressBar3 = fragment.getBinding().progressBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar3, "binding.progressBar");
                    // A non-empty list passes View.GONE with empty texts and null list text views; the
                    // empty-list branches pass View.VISIBLE with the message texts. Keep the argument order
                    // the same in every call.
                    companion.showLayout(View.GONE, "", "", "", "", constraintLayout5, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, progressBar3, fragment.getBinding().noDataLayout, fragment.getBinding().noPerLayout, "", "", null, null);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getValue(), fragment.getString(R.string.whatsapp_status))) {
                    // Reached when the list is empty and getValue() matches whatsapp_status. The
                    // layout work is delegated to the fragment instead of calling showLayout here.
                    fragment.showOpenWhatsAppLayout();
                } else {
                    fragment.showNoVideoLayout();
                }
            }
            //    Business Layout Update
            if (!companion.canWriteToUri("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses", fragment.requireActivity()) || !kotlin.jvm.internal.Intrinsics.areEqual(fragment.getValue(), fragment.getString(R.string.businesswhtsapp))) {
                // Returns when the second tree URI cannot be written or getValue() is not
                // businesswhtsapp. Whatever the first block showed then stays as it is.
                return;
            }
            // Non-empty list: hides the empty-state views using the same argument pattern as the
            // first block's content case.
            if (!fragment.statusList.isEmpty()) {
                ConstraintLayout constraintLayout8 = fragment.getBinding().emptyLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout8, "binding.emptyLayout");
                AppCompatTextView appCompatTextView17 = fragment.getBinding().title;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView17, "binding.title");
                AppCompatTextView appCompatTextView18 = fragment.getBinding().body;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView18, "binding.body");
                AppCompatTextView appCompatTextView19 = fragment.getBinding().subBody;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView19, "binding.subBody");
                AppCompatTextView appCompatTextView20 = fragment.getBinding().openWhatsAppBtn;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView20, "binding.openWhatsAppBtn");
                ProgressBar progressBar4 = fragment.getBinding().progressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar4, "binding.progressBar");
                ConstraintLayout constraintLayout9 = fragment.getBinding().noDataLayout;
                ConstraintLayout constraintLayout10 = fragment.getBinding().noPerLayout;
                companion.showLayout(View.GONE, "", "", "", "", constraintLayout8, appCompatTextView17, appCompatTextView18, appCompatTextView19, appCompatTextView20, progressBar4, constraintLayout9, constraintLayout10, "", "", null, null);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getValue(), fragment.getString(R.string.whatsapp_status))) {
                // Each second text comes from StringResolver.resolve. It is given the first
                // string, a label for it, the fragment, a further resource id and that resource's
                // label. The resolved value, not the raw string, fills the second text slot of
                // showLayout.
                String string = fragment.getString(R.string.no_video_to_show);
                String resolve = StringResolver.resolve(string, "getString(R.string.no_video_to_show)", fragment, R.string.open_whatsapp, "getString(R.string.open_whatsapp)");
                String string2 = fragment.getString(R.string.come_again_text);
                String resolve2 = StringResolver.resolve(string2, "getString(R.string.come_again_text)", fragment, R.string.watch_status, "getString(R.string.watch_status)");
                ConstraintLayout constraintLayout = fragment.getBinding().emptyLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.emptyLayout");
                AppCompatTextView appCompatTextView = fragment.getBinding().title;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.title");
                AppCompatTextView appCompatTextView2 = fragment.getBinding().body;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.body");
                AppCompatTextView appCompatTextView3 = fragment.getBinding().subBody;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.subBody");
                AppCompatTextView appCompatTextView4 = fragment.getBinding().openWhatsAppBtn;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "binding.openWhatsAppBtn");
                ProgressBar progressBar = fragment.getBinding().progressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                ConstraintLayout constraintLayout1 = fragment.getBinding().noDataLayout;
                ConstraintLayout constraintLayout2 = fragment.getBinding().noPerLayout;
                String string3 = fragment.getString(R.string.emp_list_1);
                String resolve3 = StringResolver.resolve(string3, "getString(R.string.emp_list_1)", fragment, R.string.emp_list_2, "getString(R.string.emp_list_2)");
                AppCompatTextView appCompatTextView5 = fragment.getBinding().body1;
                AppCompatTextView appCompatTextView6 = fragment.getBinding().body2;
                companion.showLayout(View.VISIBLE, string, resolve, string2, resolve2, constraintLayout, appCompatTextView,
                        appCompatTextView2, appCompatTextView3, appCompatTextView4, progressBar,
                        constraintLayout1, constraintLayout2, string3, resolve3, appCompatTextView5, appCompatTextView6);
            } else {
                // Same call shape as the branch above, but with open_whatsapp_business_text and
                // the emp_list_1B and emp_list_2B texts in place of open_whatsapp, emp_list_1 and
                // emp_list_2. The views are passed in the same order.
                String string4 = fragment.getString(R.string.no_video_to_show);
                String resolve4 = StringResolver.resolve(string4, "getString(R.string.no_video_to_show)", fragment, R.string.open_whatsapp_business_text, "getString(R.string.open_whatsapp_business_text)");
                String string5 = fragment.getString(R.string.come_again_text);
                String resolve5 = StringResolver.resolve(string5, "getString(R.string.come_again_text)", fragment, R.string.watch_status, "getString(R.string.watch_status)");
                ConstraintLayout constraintLayout3 = fragment.getBinding().emptyLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.emptyLayout");
                AppCompatTextView appCompatTextView7 = fragment.getBinding().title;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView7, "binding.title");
                AppCompatTextView appCompatTextView8 = fragment.getBinding().body;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView8, "binding.body");
                AppCompatTextView appCompatTextView9 = fragment.getBinding().subBody;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView9, "binding.subBody");
                AppCompatTextView appCompatTextView10 = fragment.getBinding().openWhatsAppBtn;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView10, "binding.openWhatsAppBtn");
                ProgressBar progressBar2 = fragment.getBinding().progressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressBar");
                ConstraintLayout constraintLayout4 = fragment.getBinding().noDataLayout;
                ConstraintLayout constraintLayout6 = fragment.getBinding().noPerLayout;
                String string6 = fragment.getString(R.string.emp_list_1B);
                String resolve6 = StringResolver.resolve(string6, "getString(R.string.emp_list_1B)", fragment, R.string.emp_list_2B, "getString(R.string.emp_list_2B)");
                AppCompatTextView appCompatTextView11 = fragment.getBinding().body1;
                AppCompatTextView appCompatTextView12 = fragment.getBinding().body2;
                companion.showLayout(View.VISIBLE, string4, resolve4, string5, resolve5, constraintLayout3, appCompatTextView7,
                        appCompatTextView8, appCompatTextView9, appCompatTextView10, progressBar2,
                        constraintLayout4, constraintLayout6, string6, resolve6, appCompatTextView11, appCompatTextView12);
            }
        } else {
            // At API 29 or below, no URI is checked. An empty list always gets one of the two
            // VISIBLE empty-state layouts, and a non-empty list always gets the GONE layout below.
            if (fragment.statusList.isEmpty()) {
                // Only an exact match with whatsapp_status takes this branch. Any other
                // getValue(), including businesswhtsapp or a value matching neither resource,
                // falls through to the B texts.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getValue(), fragment.getString(R.string.whatsapp_status))) {
                    String string = fragment.getString(R.string.no_video_to_show);
                    String resolve = StringResolver.resolve(string, "getString(R.string.no_video_to_show)", fragment, R.string.open_whatsapp, "getString(R.string.open_whatsapp)");
                    String string2 = fragment.getString(R.string.come_again_text);
                    String resolve2 = StringResolver.resolve(string2, "getString(R.string.come_again_text)", fragment, R.string.watch_status, "getString(R.string.watch_status)");
                    ConstraintLayout constraintLayout = fragment.getBinding().emptyLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.emptyLayout");
                    AppCompatTextView appCompatTextView = fragment.getBinding().title;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.title");
                    AppCompatTextView appCompatTextView2 = fragment.getBinding().body;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.body");
                    AppCompatTextView appCompatTextView3 = fragment.getBinding().subBody;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.subBody");
                    AppCompatTextView appCompatTextView4 = fragment.getBinding().openWhatsAppBtn;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "binding.openWhatsAppBtn");
                    ProgressBar progressBar = fragment.getBinding().progressBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                    ConstraintLayout constraintLayout1 = fragment.getBinding().noDataLayout;
                    ConstraintLayout constraintLayout2 = fragment.getBinding().noPerLayout;
                    String string3 = fragment.getString(R.string.emp_list_1);
                    String resolve3 = StringResolver.resolve(string3, "getString(R.string.emp_list_1)", fragment, R.string.emp_list_2, "getString(R.string.emp_list_2)");
                    companion.showLayout(View.VISIBLE, string, resolve, string2, resolve2, constraintLayout, appCompatTextView,
                            appCompatTextView2, appCompatTextView3, appCompatTextView4, progressBar,
                            constraintLayout1, constraintLayout2, string3, resolve3, fragment.getBinding().body1, fragment.getBinding().body2);
                    // Returning here keeps the B-text branch below from also calling showLayout
                    // and overwriting these texts.
                    return;
                }
                // Same argument order as the branch above. Only the second open text and the
                // emp_list pair differ.
                String string4 = fragment.getString(R.string.no_video_to_show);
                String resolve4 = StringResolver.resolve(string4, "getString(R.string.no_video_to_show)", fragment, R.string.open_whatsapp_business_text, "getString(R.string.open_whatsapp_business_text)");
                String string5 = fragment.getString(R.string.come_again_text);
                String resolve5 = StringResolver.resolve(string5, "getString(R.string.come_again_text)", fragment, R.string.watch_status, "getString(R.string.watch_status)");
                ConstraintLayout constraintLayout3 = fragment.getBinding().emptyLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.emptyLayout");
                AppCompatTextView appCompatTextView7 = fragment.getBinding().title;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView7, "binding.title");
                AppCompatTextView appCompatTextView8 = fragment.getBinding().body;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView8, "binding.body");
                AppCompatTextView appCompatTextView9 = fragment.getBinding().subBody;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView9, "binding.subBody");
                AppCompatTextView appCompatTextView10 = fragment.getBinding().openWhatsAppBtn;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView10, "binding.openWhatsAppBtn");
                ProgressBar progressBar2 = fragment.getBinding().progressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressBar");
                ConstraintLayout constraintLayout4 = fragment.getBinding().noDataLayout;
                ConstraintLayout constraintLayout6 = fragment.getBinding().noPerLayout;
                String string6 = fragment.getString(R.string.emp_list_1B);
                String resolve6 = StringResolver.resolve(string6, "getString(R.string.emp_list_1B)", fragment, R.string.emp_list_2B, "getString(R.string.emp_list_2B)");
                companion.showLayout(View.VISIBLE, string4, resolve4, string5, resolve5, constraintLayout3, appCompatTextView7,
                        appCompatTextView8, appCompatTextView9, appCompatTextView10, progressBar2,
                        constraintLayout4, constraintLayout6, string6, resolve6, fragment.getBinding().body1, fragment.getBinding().body2);
                // Stops an empty list from reaching the GONE call below, which would hide the
                // empty-state layout that was just shown.
                return;
            }
            // Reached only with a non-empty list at API 29 or below.
            ConstraintLayout constraintLayout8 = fragment.getBinding().emptyLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout8, "binding.emptyLayout");
            AppCompatTextView appCompatTextView17 = fragment.getBinding().title;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView17, "binding.title");
            AppCompatTextView appCompatTextView18 = fragment.getBinding().body;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView18, "binding.body");
            AppCompatTextView appCompatTextView19 = fragment.getBinding().subBody;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView19, "binding.subBody");
            AppCompatTextView appCompatTextView20 = fragment.getBinding().openWhatsAppBtn;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView20, "binding.openWhatsAppBtn");
            ProgressBar progressBar4 = fragment.getBinding().progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar4, "binding.progressBar");
            ConstraintLayout constraintLayout9 = fragment.getBinding().noDataLayout;
            ConstraintLayout constraintLayout10 = fragment.getBinding().noPerLayout;
            // Empty strings and null body1 and body2 views mark the content case, matching the
            // GONE calls in the branch above API 29.
            companion.showLayout(View.GONE, "", "", "", "", constraintLayout8, appCompatTextView17, appCompatTextView18, appCompatTextView19, appCompatTextView20, progressBar4, constraintLayout9, constraintLayout10, "", "", null, null);
        }
    }

    // Clears the cached configs once activation succeeded and forwards the ABT experiments
    @Override
    public final Object then(Task task) {
        // target must be a remoteconfig.d_2. A null target fails here, before the task is read.
        remoteconfig.d_2 config = (remoteconfig.d_2) target;
        // The cast above already throws ClassCastException for a wrong type but lets null through.
        // This check makes a null target throw NullPointerException here instead.
        Objects.requireNonNull(config);
        boolean z;
        // Everything below runs only when the task succeeded. The return value repeats that flag,
        // even when the configs are null or the experiments fail to parse.
        if (task.isSuccessful()) {
            // Replaces the c field with an already completed task whose result is null, so later
            // readers of that field get a finished null task. The lock on the object in c keeps
            // this write from interleaving with other code that locks the same object.
            remoteconfig.e_2 cacheClient = config.c;
            synchronized (cacheClient) {
                cacheClient.c = Tasks.forResult(null);
            }
            // The object in b is reached through config.c and locked separately. The file named by
            // its b field is removed through a.deleteFile, and this happens after the task field
            // is reset.
            remoteconfig.j_2 storageClient = cacheClient.b;
            synchronized (storageClient) {
                storageClient.a.deleteFile(storageClient.b);
            }
            // The configs are read only when the task result is not null.
            if (task.getResult() != null) {
                // The result must be a remoteconfig.f_2, or the cast throws ClassCastException,
                // which is not caught here. Its d array is the only part read.
                JSONArray jSONArray = ((remoteconfig.f_2) task.getResult()).d;
                // With config.a null, the array is neither parsed nor forwarded, and nothing is
                // logged.
                if (config.a != null) {
                    try {
                        // A parse failure is logged as an error and an abtesting.a_2 failure as a
                        // warning. Neither is rethrown, so the caller still gets true.
                        List<Map<String, String>> experiments = remoteconfig.d_2.d(jSONArray);
                        // The list parsed by the static remoteconfig.d_2.d is passed to config.a.d
                        // only when parsing succeeds. A parse failure means d on config.a is never
                        // called.
                        config.a.d(experiments);
                    } catch (JSONException e2) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e2);
                    } catch (abtesting.a_2 e3) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e3);
                    }
                }
            } else {
                // A null result is logged as an error, but z is still set to true below, because
                // the task itself succeeded.
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            z = true;
        } else {
            z = false;
        }
        // The value is returned boxed as a Boolean: true for every successful task, false for
        // every failed or cancelled one.
        return z;
    }
}
