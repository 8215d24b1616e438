/*
 * Smoke tests that load resources under the app theme. Every listed layout, the three Roboto fonts
 * and the two Lottie raw animations must load, and each view-binding class must inflate and expose
 * one named view. When a layout fails, the assertion message is that layout's resource name, so
 * the failure points at the broken resource.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieCompositionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
	/**
	 * Wrapping the application in AppTheme lets theme attribute references in the layouts resolve
	 * during inflation.
	 */
	private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
	private final LayoutInflater inflater = LayoutInflater.from(context);

	@Test
	public void everyLayoutTheCodeNamesInflates() {
		int[] layouts = {R.layout.activity_transparent, R.layout.deletedialoglayout, R.layout.exitdialog,
				R.layout.howtousedialoglayout, R.layout.inappurchasedialoglayout, R.layout.layout_home_admob_native,
				R.layout.layout_home_top_admob_native, R.layout.permission_dialog_new, R.layout.permission_not_allowed_dialog,
				R.layout.popuplayout, R.layout.progressdialoglayout, R.layout.rateusdialog, R.layout.setting_frag,
				R.layout.single_images_list_item, R.layout.status_item_layout, R.layout.video_fragment_layout,
				R.layout.viewer_ad_native};
		for (int layout : layouts) {
			// With a null parent and attachToRoot false, inflate returns the layout's own root
			// view.
			assertNotNull(context.getResources().getResourceName(layout), inflater.inflate(layout, null, false));
		}
		for (int font : new int[] {R.font.roboto_bold, R.font.roboto_medium, R.font.roboto_regular}) {
			assertNotNull(ResourcesCompat.getFont(context, font));
		}
		for (int raw : new int[] {R.raw.rate_stars, R.raw.tap_hint}) {
			// fromRawResSync parses the animation now and returns a result whose value is null if
			// parsing failed.
			assertNotNull(LottieCompositionFactory.fromRawResSync(context, raw).getValue());
		}
	}

	@Test
	public void everyBindingFindsItsViews() {
		assertNotNull(ActivityMainBinding.inflate(inflater).viewPager);
		assertNotNull(ActivityPermissionBinding.inflate(inflater).getRoot());
		assertNotNull(ActivityPrivacyPolicyBinding.inflate(inflater).webView);
		assertNotNull(ActivitySplashScreenBinding.inflate(inflater).getRoot());
		assertNotNull(DirectChatBinding.inflate(inflater).countryCodePicker);
		assertNotNull(HomeBinding.inflate(inflater).recyclerView);
		// Fragment bindings use the three-argument inflate with no parent, while activity bindings
		// take only the inflater.
		assertNotNull(StatusHomeBinding.inflate(inflater, null, false).viewPager);
		assertNotNull(ImageFragBinding.inflate(inflater, null, false).imageFragRecyclerView);
		assertNotNull(SavedFragmentBinding.inflate(inflater, null, false).imageFragRecyclerView);
		assertNotNull(VideoViewBinding.inflate(inflater).videoView);
	}
}
