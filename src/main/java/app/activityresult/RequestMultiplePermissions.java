/*
 * Asks for several runtime permissions at once. createIntent packs the names into a request
 * intent. parseResult pairs the names read back from that same extra with the returned grant
 * codes. getSynchronousResult answers without any launch when every requested permission is
 * already held.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import androidx.core.content.ContextCompat;

/**
 * Maps each requested permission name to whether it was granted. The result is a map, or
 * the empty map when there is nothing to report.
 */
public final class RequestMultiplePermissions extends ActivityResultContract<String[], Object> {
    @Override
    public Intent createIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The names go under the same extra key that parseResult reads, so the result can be
        // matched back to what was asked.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // A cancelled result or one without data yields an empty result, not a map of denials.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // If either array is missing, the result is empty rather than partial.
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapsKt.emptyMap();
        }
        ArrayList grantResults = new ArrayList(intArrayExtra.length);
        for (int result : intArrayExtra) {
            // Every code other than PERMISSION_GRANTED counts as denied.
            grantResults.add(Boolean.valueOf(result == PackageManager.PERMISSION_GRANTED));
        }
        // Null names are dropped here but grant codes are not. With names [a, null, c] and grants
        // [granted, denied, granted], the pairs become a→true and c→false.
        ArrayList permissionList = new ArrayList();
        int length = stringArrayExtra.length;
        int index = 0;
        while (index < length) {
            String permission = stringArrayExtra[index];
            if (permission != null) {
                permissionList.add(permission);
            }
            index++;
        }
        Iterator permissionIterator = permissionList.iterator();
        Iterator grantIterator = grantResults.iterator();
        // The capacity is the smaller of the two list sizes, which is also the number of pairs the
        // loop below can produce.
        ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(grantResults, 10)));
        // Pairing stops at the shorter list. With three names and two codes, the map gets two
        // entries and the third name is left out.
        while (permissionIterator.hasNext() && grantIterator.hasNext()) {
            pairs.add(new Pair(permissionIterator.next(), grantIterator.next()));
        }
        // Kotlin toMap keeps insertion order, and for a duplicate name the later pair's value
        // wins.
        return MapsKt.toMap(pairs);
    }

    @Override
    public ActivityResultContract.SynchronousResult<Object> getSynchronousResult(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        boolean allGranted = false;
        // An empty request is answered at once with an empty map, so nothing needs to be shown.
        if (input.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(MapsKt.emptyMap());
        }
        int length = input.length;
        int index = 0;
        // The scan stops at the first permission not yet granted. allGranted becomes true only
        // when the index runs past the end, meaning every entry passed.
        while (true) {
            if (index >= length) {
                allGranted = true;
                break;
            } else if (ContextCompat.checkSelfPermission(context, input[index]) != PackageManager.PERMISSION_GRANTED) {
                break;
            } else {
                index++;
            }
        }
        if (allGranted) {
            // mapCapacity sizes the map for the load factor, and the floor of 16 matches the
            // default HashMap size.
            int capacity = MapsKt.mapCapacity(input.length);
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap grantedMap = new LinkedHashMap(capacity);
            int length2 = input.length;
            for (int position = 0; position < length2; position++) {
                grantedMap.put(input[position], Boolean.TRUE);
            }
            return new ActivityResultContract.SynchronousResult<>(grantedMap);
        }
        // Null when any permission is missing, so the caller has to launch the request.
        return null;
    }
}
