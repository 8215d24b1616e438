/*
 * App open ad callback whose onAdClosed does nothing; onMoveToForeground passes it.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus;

public final class NoOpAppOpenAdCallback
  implements MyApplication.AppOpenAdCallback
{
  @Override
  public final void onAdClosed() {}
}
