// Stand-in for Play Billing's ProxyBillingActivity: only its name is used (no purchase screen is ever shown).
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
