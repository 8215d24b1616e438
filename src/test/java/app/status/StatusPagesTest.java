/*
 * End-to-end Robolectric tests of MainActivity's status pager: the image, video and saved tabs,
 * their grids and multi-select actions, and the viewers the grids open. layOut puts two images and
 * two videos in a status folder on the fake external storage, points ExternalStorageProvider at
 * that storage, installs a com.whatsapp package and takes persistable access to TREE. start()
 * launches the activity, page() switches the pager and finds the child fragment by type, and
 * settle() lets background loading finish between steps. openViewer starts a viewer by hand from
 * the intent a grid tap asked for, and results go back to MainActivity through receiveResult.
 */
package app.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeBinding;
import app.binding.VideoViewBinding;
import app.status.ui.StatusListAdapter;

import app.status.ui.StatusGridAdapter;

import com.android.externalstorage.ExternalStorageProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.ImageViewerActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity;

import model.status.StatusData;

@RunWith(RobolectricTestRunner.class)
public class StatusPagesTest {
    /**
     * Tree URI on which layOut takes persistable read and write access; one test releases that
     * access to revoke the folder.
     */
    static final Uri TREE = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
    File statuses;

    @Before
    public void layOut() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        statuses = new File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Two .jpg and two .mp4 files, so the image tab and the video tab should each list two
        // items, the count several tests start from.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.mp4", "e.mp4"}) write(new File(statuses, name));
        // The provider serves documents from the same storage root the files were just written
        // under.
        ExternalStorageProvider.rootDirectory = root;
        // Creating the provider with its ProviderInfo registers it with Robolectric, so resolver
        // calls on TREE reach it.
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(ExternalStorageProvider.providerInfo());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(TREE,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // FileProvider keeps the roots it has read in a static cache, and each test has a storage folder of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it must be made accessible before get(null) reads
        // the map.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    static void write(File f) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(1); }
    }

    static void settle() throws Exception {
        // Runs 40 rounds of advancing the main looper 20 ms and sleeping 10 ms: about 800 ms of
        // looper time and at least 400 ms of real time. This lets background threads finish and
        // their posts to the main thread run. Tests that wait on a chain of work call it twice.
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10); }
    }

    MainActivity activity;
    StatusFragment status;

    void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The StatusFragment is taken as the first fragment of the activity's manager; the cast
        // fails if another fragment comes first.
        status = (StatusFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Shows the page at position and hands back its fragment. */
    <T extends Fragment> T page(int position, Class<T> type) throws Exception {
        status.binding.viewPager.setCurrentItem(position);
        settle();
        // Pager pages are child fragments of StatusFragment, so the search runs over its child
        // manager and returns the first fragment of the asked type; if none matches, it throws an
        // AssertionError naming the class.
        for (Fragment f : status.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    static void tap(RecyclerView grid, int position) throws Exception {
        // Settling first lets the grid lay out; findViewHolderForAdapterPosition returns null for
        // a position that is not laid out, and the click would then throw.
        settle();
        ((StatusGridAdapter.StatusViewHolder) grid.findViewHolderForAdapterPosition(position)).getThumbnail().performClick();
    }

    @Test
    public void imagesAndVideosTabsListTheFolder() throws Exception {
        start();
        ImageFrag images = page(0, ImageFrag.class);
        assertEquals(2, images.adapter.getItemCount());
        assertEquals(2, page(1, VideoFragment.class).adapter.getItemCount());
        // Checked again after the video tab is shown, so switching tabs must not clear or reload
        // the image list.
        assertEquals(2, images.adapter.getItemCount());
    }

    @Test
    public void onTheFirstRunFromTheLanguageScreenTheTabsListTheFolderToo() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isFromLanguageScreen", true)).setup().get();
        settle();
        status = (StatusFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, page(0, ImageFrag.class).adapter.getItemCount());
        assertEquals(2, page(1, VideoFragment.class).adapter.getItemCount());
    }

    @Test
    public void multiSelectDownloadSavesTheChosenOnesToTheSavedTab() throws Exception {
        start();
        ImageFrag images = page(0, ImageFrag.class);
        RecyclerView grid = images.binding.imageFragRecyclerView;
        StatusGridAdapter.StatusViewHolder first = (StatusGridAdapter.StatusViewHolder) grid.findViewHolderForAdapterPosition(0);
        // A long press starts selection with that item chosen and hides the tab strip.
        first.getThumbnail().performLongClick();
        assertEquals(View.GONE, status.binding.tabsContainer.getVisibility());
        tap(grid, 1);
        // Tapping item 1 selects it and tapping item 0 again unselects the long-pressed one. That
        // leaves one item selected, item 1, which is the only name expected in the saved folder.
        tap(grid, 0);
        assertEquals(1, images.adapter.getSelectedCount());
        // The action mode callback is called with a fake menu item for download, without clicking
        // a toolbar.
        first.getCallback().onActionItemClicked(images.adapter.getActionMode(), new RoboMenuItem(R.id.nav_download));
        settle();
        assertFalse(first.getProgressDialog().isShowing());
        // After the download, the progress dialog is gone and the tab strip is shown again.
        assertEquals(View.VISIBLE, status.binding.tabsContainer.getVisibility());
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/WhatsAppStatusSaver");
        assertArrayEquals(new String[]{images.adapter.getStatusList().get(1).file.getName()}, saved.list());
        assertEquals(1, page(2, SavedFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void aFileAddedToOrRemovedFromTheFolderShowsUpOrLeaves() throws Exception {
        start();
        ImageFrag images = page(0, ImageFrag.class);
        VideoFragment videos = page(1, VideoFragment.class);
        // A new image in the watched folder reaches the image tab with no user action, taking it
        // from 2 to 3.
        write(new File(statuses, "d.jpg"));
        settle();
        assertEquals(3, images.adapter.getItemCount());
        new File(statuses, "c.mp4").delete();
        settle();
        // The removal is settled twice before the video tab is checked; that tab goes from 2 to 1
        // while the image tab stays at 3.
        settle();
        assertEquals(1, videos.adapter.getItemCount());
        assertEquals(3, images.adapter.getItemCount());
    }

    @Test
    public void autoSavedStatusesShowAtTheTopOfTheSavedTab() throws Exception {
        start();
        SavedFragment savedPage = page(2, SavedFragment.class);
        assertEquals(0, savedPage.getAdapter().getItemCount());
        write(new File(statuses, "d.jpg"));
        settle();
        assertEquals(3, page(0, ImageFrag.class).adapter.getItemCount());
        // With auto-save not switched on, a new status shows in the image tab but is not saved.
        assertEquals(0, page(2, SavedFragment.class).getAdapter().getItemCount());
        // Turns auto-save on by writing the flag straight into the preferences file, opened by its
        // name.
        activity.getSharedPreferences("Pref_Name_STATUS_SAVER_NEW_", 0).edit().putBoolean("Pref_Auto_saved", true).commit();
        write(new File(statuses, "f.jpg"));
        write(new File(statuses, "g.mp4"));
        settle();
        settle();
        java.util.List<StatusData> list = page(2, SavedFragment.class).getAdapter().getStatusList();
        assertEquals(2, list.size());
        // Both new statuses land in the saved tab; they are compared as a set because the test
        // does not fix their order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("f.jpg", "g.mp4")),
                new java.util.HashSet<>(java.util.Arrays.asList(list.get(0).file.getName(), list.get(1).file.getName())));
    }

    @Test
    public void aStatusArrivingAfterFolderAccessIsRevokedIsSkippedWithoutACrash() throws Exception {
        start();
        page(1, VideoFragment.class);
        // Access to TREE is released after the video tab has loaded, so statuses arriving later
        // are handled without it.
        RuntimeEnvironment.getApplication().getContentResolver().releasePersistableUriPermission(TREE,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are gathered in a CopyOnWriteArrayList so several
        // threads can add to it; the earlier handler is put back in finally so later tests keep
        // it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            write(new File(statuses, "d.jpg"));
            write(new File(statuses, "f.mp4"));
            settle();
            settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // An empty list means no thread failed while the new files were handled.
        assertEquals(java.util.Collections.emptyList(), crashes);
    }

    /** Taps the item at position of a page's grid and starts the viewer it asks for. */
    Intent opened;

    <T extends android.app.Activity> T openViewer(RecyclerView grid, int position, Class<T> type) throws Exception {
        tap(grid, position);
        // The grid starts the viewer for a result; its intent is kept in opened so a test can
        // later hand the result back to MainActivity with receiveResult.
        Intent intent = opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The viewer is built with that same intent, and windowFocusChanged(true) gives it window
        // focus after setup.
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    static Intent sent(android.app.Activity viewer) {
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        // A chooser is unwrapped to the intent it carries, so share and repost are checked the
        // same way whether or not they are wrapped.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void imageViewerOpensOnTheTappedItemAndSavesSharesAndReposts() throws Exception {
        start();
        ImageFrag images = page(0, ImageFrag.class);
        StatusData tapped = images.adapter.getStatusList().get(1);
        ImageViewerActivity viewer = openViewer(images.binding.imageFragRecyclerView, 1, ImageViewerActivity.class);
        RecyclerView pages = ((HomeBinding) viewer.getBinding()).recyclerView;
        settle();
        // The viewer's list must open scrolled to position 1, the item tapped in the grid.
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        StatusListAdapter.ViewHolder page = (StatusListAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(1);
        page.shareBtn.performClick();
        Intent share = sent(viewer);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(tapped.statusUri), share.getParcelableExtra(Intent.EXTRA_STREAM));
        page.repostBtn.performClick();
        Intent repost = sent(viewer);
        // Repost is addressed to the com.whatsapp package and carries the same status URI as
        // share.
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(Uri.parse(tapped.statusUri), repost.getParcelableExtra(Intent.EXTRA_STREAM));
        page.downloadBtn.performClick();
        settle();
        // Downloading saves a copy named after the tapped file into the download folder.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/WhatsAppStatusSaver/" + tapped.file.getName()).exists());
        viewer.onBackPressed();
        // Handing RESULT_OK back to MainActivity for the stored intent makes the saved tab list
        // the new copy.
        shadowOf(activity).receiveResult(opened, android.app.Activity.RESULT_OK, null);
        assertEquals(1, page(2, SavedFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void videoViewerOpensOnTheTappedItemAndSavesSharesRepostsAndMovesOn() throws Exception {
        start();
        VideoFragment videos = page(1, VideoFragment.class);
        StatusData tapped = videos.adapter.getStatusList().get(0);
        VideoViewActivity viewer = openViewer(videos.binding.imageFragRecyclerView, 0, VideoViewActivity.class);
        VideoViewBinding binding = viewer.getBinding();
        // The video view starts on the URI of the tapped status.
        assertEquals(tapped.statusUri, binding.videoView.getSource());
        binding.shareButton.performClick();
        Intent share = sent(viewer);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(tapped.statusUri), share.getParcelableExtra(Intent.EXTRA_STREAM));
        binding.shareOriginalButton.performClick();
        Intent repost = sent(viewer);
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(Uri.parse(tapped.statusUri), repost.getParcelableExtra(Intent.EXTRA_STREAM));
        binding.downloadButton.performClick();
        settle();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/WhatsAppStatusSaver/" + tapped.file.getName()).exists());
        assertEquals(viewer.getString(R.string.downloaded), binding.downloadText.getText().toString());
        viewer.findViewById(R.id.nextButton).performClick();
        // Next moves the player to the second status of the video tab.
        assertEquals(videos.adapter.getStatusList().get(1).statusUri, binding.videoView.getSource());
    }

    @Test
    public void videoViewerSavesTheVideoThatNextOrPreviousShows() throws Exception {
        start();
        VideoFragment videos = page(1, VideoFragment.class);
        VideoViewActivity viewer = openViewer(videos.binding.imageFragRecyclerView, 0, VideoViewActivity.class);
        // After next, download must save the second video, not the one first tapped: the folder
        // lists only the second's name.
        viewer.findViewById(R.id.nextButton).performClick();
        viewer.getBinding().downloadButton.performClick();
        settle();
        File folder = saved();
        assertArrayEquals(new String[]{videos.adapter.getStatusList().get(1).file.getName()}, folder.list());
        viewer.findViewById(R.id.previousButton).performClick();
        // Going back to the first video resets the label, since that one is not yet saved.
        assertEquals(viewer.getString(R.string.download), viewer.getBinding().downloadText.getText().toString());
        viewer.getBinding().downloadButton.performClick();
        settle();
        assertTrue(new File(folder, videos.adapter.getStatusList().get(0).file.getName()).exists());
    }

    /** Puts files in the saved folder, as earlier saves would have. */
    static File saved(String... names) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/WhatsAppStatusSaver");
        // The folder is created before any file is written, and it is returned even when no names
        // are given.
        folder.mkdirs();
        for (String name : names) write(new File(folder, name));
        return folder;
    }

    @Test
    public void multiSelectDeleteOnTheSavedTabDeletesTheChosenOnes() throws Exception {
        // Files are laid out before start so the first load of the saved tab includes them.
        File folder = saved("x.jpg", "y.jpg");
        start();
        SavedFragment savedPage = page(2, SavedFragment.class);
        RecyclerView grid = savedPage.binding.imageFragRecyclerView;
        String chosen = savedPage.getAdapter().getStatusList().get(0).file.getName();
        StatusGridAdapter.StatusViewHolder first = (StatusGridAdapter.StatusViewHolder) grid.findViewHolderForAdapterPosition(0);
        first.getThumbnail().performLongClick();
        first.getCallback().onActionItemClicked(savedPage.getAdapter().getActionMode(), new RoboMenuItem(R.id.nav_delete));
        // The confirming button in the delete dialog has id rate.
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        settle();
        assertFalse(first.getProgressDialog().isShowing());
        assertFalse(new File(folder, chosen).exists());
        // One of the two files remains, both on disk and in the tab.
        assertEquals(1, folder.list().length);
        assertEquals(1, savedPage.getAdapter().getItemCount());
    }

    @Test
    public void deleteInTheViewerOnTheSavedTabRemovesTheFile() throws Exception {
        File folder = saved("x.jpg");
        start();
        SavedFragment savedPage = page(2, SavedFragment.class);
        ImageViewerActivity viewer = openViewer(savedPage.binding.imageFragRecyclerView, 0, ImageViewerActivity.class);
        settle();
        RecyclerView pages = ((HomeBinding) viewer.getBinding()).recyclerView;
        ((StatusListAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(0)).downloadBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        assertFalse(new File(folder, "x.jpg").exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteInTheVideoViewerOnTheSavedTabTakesItOffTheTab() throws Exception {
        saved("x.mp4", "y.mp4");
        start();
        SavedFragment savedPage = page(2, SavedFragment.class);
        VideoViewActivity viewer = openViewer(savedPage.binding.imageFragRecyclerView, 0, VideoViewActivity.class);
        File shown = viewer.getStatusData().file;
        // In the video viewer on the saved tab the download button deletes at once, with no dialog
        // confirmed before the check, and the viewer finishes.
        viewer.getBinding().downloadButton.performClick();
        assertFalse(shown.exists());
        assertTrue(viewer.isFinishing());
        // RESULT_OK sent back to MainActivity makes the saved tab drop to one item.
        shadowOf(activity).receiveResult(opened, android.app.Activity.RESULT_OK, null);
        assertEquals(1, page(2, SavedFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void sharesAndRepostsFromTheSavedTabSendContentUris() throws Exception {
        saved("x.jpg", "y.mp4");
        start();
        SavedFragment savedPage = page(2, SavedFragment.class);
        // The test does not fix the order of the saved list, so the mp4's index is looked up and
        // the image sits at the other index.
        int video = savedPage.getAdapter().getStatusList().get(0).extension.equals("mp4") ? 0 : 1;
        ImageViewerActivity images = openViewer(savedPage.binding.imageFragRecyclerView, 1 - video, ImageViewerActivity.class);
        settle();
        ((StatusListAdapter.ViewHolder) ((HomeBinding) images.getBinding()).recyclerView.findViewHolderForAdapterPosition(0)).shareBtn.performClick();
        // Saved files must be shared as content URIs; from API 24 a file URI passed to another app
        // raises FileUriExposedException.
        assertEquals("content", ((Uri) sent(images).getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        VideoViewActivity videos = openViewer(savedPage.binding.imageFragRecyclerView, video, VideoViewActivity.class);
        videos.getBinding().shareButton.performClick();
        assertEquals("content", ((Uri) sent(videos).getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        videos.getBinding().shareOriginalButton.performClick();
        assertEquals("content", ((Uri) sent(videos).getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
