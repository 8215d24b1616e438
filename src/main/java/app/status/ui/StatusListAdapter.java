/*
 * Shows status items one per row in a RecyclerView and binds each row's image and its share,
 * repost and download buttons. imageList is the single list behind the adapter: getItemCount reads
 * it, onBindViewHolder indexes it, and the ViewHolder's two delete methods remove from it once a
 * file is gone, after which the callers refresh the adapter. fragName marks saved-page rows, whose
 * download button shows delete; other rows show whether the item is already downloaded.
 */
package app.status.ui;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Intrinsics;
import app.statussaver.Constants;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import callbacks.StatusListCallbacks;
import model.status.StatusData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

public final class StatusListAdapter extends RecyclerView.Adapter<StatusListAdapter.ViewHolder> {
    /**
     * Backing list, used by reference: removals made by the holders change what getItemCount and
     * onBindViewHolder see once the adapter is notified.
     */
    public final ArrayList<StatusData> imageList;
    public final StatusListCallbacks listener;
    public final Context context;
    public final String fragName;
    public final FirebaseAnalytics firebaseAnalytics;
    /**
     * Subfolder name under Download, used on API 30 and later to tell whether an item was already
     * downloaded.
     */
    public final String folderName;


    /**
     * Non-static, so each holder can reach the adapter's imageList for its delete methods. The
     * constructor looks up the five views once, and a layout missing any of these ids throws at
     * creation.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final LinearLayoutCompat shareBtn;
        public final ImageView downloadIcon;
        public final TextView downloadBtnText;
        public final LinearLayoutCompat repostBtn;
        public final LinearLayoutCompat downloadBtn;

        public ViewHolder(View view, Context context) {
            super(view);
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            View findViewById = view.findViewById(R.id.shareBtn);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.shareBtn)");
            this.shareBtn = (LinearLayoutCompat) findViewById;
            View findViewById2 = view.findViewById(R.id.downloadIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.downloadIcon)");
            this.downloadIcon = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.downloadBtnText);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.downloadBtnText)");
            this.downloadBtnText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.repostBtn);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.repostBtn)");
            this.repostBtn = (LinearLayoutCompat) findViewById4;
            View findViewById5 = view.findViewById(R.id.downloadbtn);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.downloadbtn)");
            this.downloadBtn = (LinearLayoutCompat) findViewById5;
        }

        /**
         * Deletes the file at statusData.path and removes the item from imageList only if the file
         * no longer exists afterwards. The result of delete is ignored and existence decides, so
         * if the file is still there the list is left unchanged. context2 is not used.
         */
        public final void deleteForAndroid11(Context context2, StatusData statusData) {
            Log.d("kgt", "deleteAndorid11 called");
            File file = new File(statusData.path);
            file.delete();
            if (!file.exists()) {
                Log.d("kgt", "deleteAndorid11 file deleted");
                imageList.remove(statusData);
            }
        }

        /**
         * Treats statusUri as a file path and tries up to three deletes, stopping as soon as the
         * file is gone: the plain file, its canonical path, then a private app file of the same
         * name via Context.deleteFile. The item is removed from imageList once the file is gone.
         * If all three fail, the method returns with the list unchanged, and an IOException from
         * resolving the canonical path is printed and also leaves the list unchanged.
         */
        public final void deleteStatusFile(StatusData statusData) {
            File file = new File(statusData.statusUri);
            file.delete();
            if (file.exists()) {
                try {
                    file.getCanonicalFile().delete();
                    if (file.exists()) {
                        context.getApplicationContext().deleteFile(file.getName());
                        if (file.exists()) {
                            return;
                        }
                    }
                    imageList.remove(statusData);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } else {
                imageList.remove(statusData);
            }
        }
    }

    /**
     * imageList and context must be non-null or this throws. listener, fragName and the rest are
     * stored unchecked, though fragName is checked at each bind.
     */
    public StatusListAdapter(ArrayList<StatusData> imageList, StatusListCallbacks listener, Context context, String fragName, FirebaseAnalytics firebaseAnalytics, String folderName) {
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        Intrinsics.checkNotNullParameter(context, "context");
        this.imageList = imageList;
        this.listener = listener;
        this.context = context;
        this.fragName = fragName;
        this.firebaseAnalytics = firebaseAnalytics;
        this.folderName = folderName;
    }

    @Override
    public final int getItemCount() {
        return this.imageList.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position must be a valid index into imageList, or get throws.
        Object obj = this.imageList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "imageList[position]");
        StatusData statusData = (StatusData) obj;
        String fragName = this.fragName;
        ArrayList<StatusData> imageList = this.imageList;
        Intrinsics.checkNotNullParameter(fragName, "fragName");

        Intrinsics.checkNotNullParameter(imageList, "imageList");

        // Only jpg and gif items get an image load here; any other extension leaves img_view
        // untouched.
        if (Intrinsics.areEqual(statusData.extension, "jpg") || Intrinsics.areEqual(statusData.extension, "gif")) {
            View findViewById = viewHolder.itemView.findViewById(R.id.img_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.img_view)");
            // Image loading runs on the main dispatcher with its own job
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageBindCoroutine(viewHolder, statusData, (PhotoView) findViewById, null));
        }
        Log.d("checkListSize", new StringBuilder("checkListSize: ").append(imageList.size()).toString());
        Log.d("fragName", "fragName is : " + fragName);
        // On the saved page the download button becomes a delete button; elsewhere its icon and
        // text show whether the item is already downloaded.
        if (Intrinsics.areEqual(fragName, viewHolder.context.getString(R.string.saved))) {
            viewHolder.downloadIcon.setImageResource(R.drawable.ic_delete_tint_thite);
            viewHolder.downloadBtnText.setText(viewHolder.context.getString(R.string.delete));
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // For example, with folderName "Status" and a file named a.jpg, the check looks
                // for <external storage>/Download/Status/a.jpg.
                String downloadFolder = Environment.getExternalStorageDirectory() + "/Download/" + this.folderName;

                if (new File(downloadFolder, statusData.file.getName()).exists()) {
                    viewHolder.downloadIcon.setImageResource(R.drawable.ic_checkcircle);
                    viewHolder.downloadBtnText.setText(viewHolder.context.getString(R.string.downloaded));
                } else {
                    viewHolder.downloadIcon.setImageResource(R.drawable.ic_download);
                    viewHolder.downloadBtnText.setText(viewHolder.context.getString(R.string.download));
                }
            } else if (!Constants.Companion.isAlreadySaved(new File(statusData.statusUri))) {
                viewHolder.downloadIcon.setImageResource(R.drawable.ic_download);
                viewHolder.downloadBtnText.setText(viewHolder.context.getString(R.string.download));
            } else {
                viewHolder.downloadIcon.setImageResource(R.drawable.ic_checkcircle);
                viewHolder.downloadBtnText.setText(viewHolder.context.getString(R.string.downloaded));
            }
        }
        // New listeners are made on every bind, so each captures the item and position of this
        // bind, and a recycled holder gets fresh ones.
        viewHolder.shareBtn.setOnClickListener(new ShareClickListener(viewHolder, this, statusData));
        viewHolder.repostBtn.setOnClickListener(new ForwardClickListener(viewHolder, this, statusData));
        viewHolder.downloadBtn.setOnClickListener(new ImageItemClickListener(viewHolder, imageList, position, statusData, this));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with the parent's context, but hands the holder the adapter's context, which
        // the holder uses for strings, preferences, Glide and deleteFile.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_images_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026list_item, parent, false)");
        return new ViewHolder(inflate, this.context);
    }

}
