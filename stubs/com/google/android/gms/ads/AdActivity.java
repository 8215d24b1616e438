// Stand-in for Google Mobile Ads' AdActivity: only its name is used (no ad is ever shown).
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
