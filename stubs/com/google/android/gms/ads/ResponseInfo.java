// Stand-in for Google Mobile Ads' ResponseInfo: the type of an ad's load response; no ad loads, so none is made.
package com.google.android.gms.ads;

public final class ResponseInfo {
}
