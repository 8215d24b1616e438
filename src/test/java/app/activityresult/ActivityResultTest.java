package app.activityresult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import java.util.Collections;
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
        String[] names = {"a", null, "b"};
        Intent intent = contract.createIntent(context, names);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertArrayEquals(names, intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));
        intent.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1, 0});
        assertEquals(Map.of("a", true, "b", false), contract.parseResult(-1, intent));
        assertEquals(Collections.emptyMap(), contract.parseResult(0, intent));
        assertEquals(Collections.emptyMap(), contract.parseResult(-1, new Intent()));
    }

    @Test
    public void heldPermissionsAnswerWithoutLaunching() {
        String camera = "android.permission.CAMERA";
        assertEquals(Collections.emptyMap(), contract.getSynchronousResult(context, new String[0]).value);
        assertNull(contract.getSynchronousResult(context, new String[] {camera}));
        Shadows.shadowOf(context).grantPermissions(camera);
        assertEquals(Map.of(camera, true), contract.getSynchronousResult(context, new String[] {camera, camera}).value);
    }

    @Test
    public void activityResultsPassThrough() {
        Intent intent = new Intent("x");
        assertSame(intent, new StartActivityForResult().createIntent(context, intent));
        ActivityResult result = new StartActivityForResult().parseResult(-1, intent);
        assertEquals(-1, result.getResultCode());
        assertSame(intent, result.getData());
        IntentSenderRequest request = new IntentSenderRequest.Builder(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)).build();
        Intent sender = new StartIntentSenderForResult().createIntent(context, request);
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", sender.getAction());
        assertEquals(request, sender.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"));
        assertEquals(5, new StartIntentSenderForResult().parseResult(5, null).getResultCode());
        assertNull(new StartActivityForResult().getSynchronousResult(context, intent));
    }
}
