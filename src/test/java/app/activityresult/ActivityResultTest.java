/*
 * Checks the three result contracts: how permission grants pair with names, when a permission
 * request is answered without launching, and how activity and intent-sender results pass through
 * unchanged.
 */
package app.activityresult;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.activity.result.IntentSenderRequest;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {
    final Application context = RuntimeEnvironment.getApplication();
    final RequestMultiplePermissions contract = new RequestMultiplePermissions();

    @Test
    public void permissionResultsPairNamesWithGrants() {
        // With RESULT_OK (-1), the non-null names pair in order with the grant values: a with 0
        // and b with -1, giving true and false. The null entry and the third grant leave no entry.
        Intent intent = contract.createIntent(context, new String[] {"a", null, "b"});
        intent.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1, 0});
        assertEquals(Map.of("a", true, "b", false), contract.parseResult(-1, intent));
        // A cancelled result (0), or an intent without the grant extra, gives an empty map.
        assertEquals(Map.of(), contract.parseResult(0, intent));
        assertEquals(Map.of(), contract.parseResult(-1, new Intent()));
    }

    @Test
    public void heldPermissionsAnswerWithoutLaunching() {
        String camera = "android.permission.CAMERA";
        // An empty request is answered at once with an empty map. A permission that is not held
        // gives null, which means the request has to be launched.
        assertEquals(Map.of(), contract.getSynchronousResult(context, new String[0]).value);
        assertNull(contract.getSynchronousResult(context, new String[] {camera}));
        Shadows.shadowOf(context).grantPermissions(camera);
        // Once granted, the duplicated name collapses into a single entry.
        assertEquals(Map.of(camera, true), contract.getSynchronousResult(context, new String[] {camera, camera}).value);
    }

    @Test
    public void activityResultsPassThrough() {
        Intent intent = new Intent("x");
        assertSame(intent, new StartActivityForResult().createIntent(context, intent));
        assertSame(intent, new StartActivityForResult().parseResult(-1, intent).getData());
        IntentSenderRequest request = new IntentSenderRequest.Builder(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)).build();
        Intent sender = new StartIntentSenderForResult().createIntent(context, request);
        assertEquals(request, sender.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"));
        // parseResult keeps the result code even when no data intent is given.
        assertEquals(5, new StartIntentSenderForResult().parseResult(5, null).getResultCode());
    }
}
