package editor.collage.camera.photo.pic.loipo;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.alterel.base.crash.LogActivity;
import com.gallevio.ad.video.RewardVideoManager;
import com.gallevio.baselib.permission.CameraAndStoragePermissionActivity;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.cloudlib.sns.feed.FeedLightBoxActivity;
import com.gallevio.photogrid.store.ui.StoreActivity;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.upload.UploadManagerActivity;
import com.gallevio.imagelib.camera.CameraPreivewFragment;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;
import com.gallevio.photogrid.cloud.share.newshare.appchooser.AppChooserActivity;
import com.gallevio.photogrid.release.PhotoGridActivity;
import com.gallevio.photogrid.resources.sticker.StickerInfo;
import com.gallevio.photogrid.store.StoreCatalog;

import java.util.ArrayList;

import nativesdk.ad.aw.activity.MarketActivity;

/**
 * The launcher: the app's home screen, from which each screen of the app is opened.
 */
public class HomeActivity extends AppCompatActivity {

    /** The request CameraAndStoragePermissionActivity.launchWithExtras always uses. */
    static final int REQUEST_CAMERA_PERMISSIONS = 20497;
    /** Launch extra handed back by the permission screen: the entry that asked. */
    static final String EXTRA_ENTRY = "home_entry";
    /** The template catalogue, which hands back the template applied. */
    static final int REQUEST_TEMPLATE = 1;
    /** The store, which hands back the downloaded item used. */
    static final int REQUEST_STORE = 2;
    /** The most pictures the collage entry hands to the editor. */
    static final int COLLAGE_PICTURES = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Unity Ads starts on an Activity: the reward videos start on the app's first screen.
        RewardVideoManager.getInstance().init(this);
        findViewById(R.id.home_crash_logs).setOnClickListener(
                v -> startActivity(new Intent(this, LogActivity.class)));
        findViewById(R.id.home_app_wall).setOnClickListener(
                v -> startActivity(new Intent(this, MarketActivity.class)));
        findViewById(R.id.home_camera).setOnClickListener(v -> openCamera(new Bundle()));
        // The collage editor lays out the device's newest pictures.
        findViewById(R.id.home_collage).setOnClickListener(v -> startActivity(new Intent(this,
                PhotoGridActivity.class).putStringArrayListExtra(PhotoGridActivity.EXTRA_IMAGES, newestPictures())));
        // The share chooser sends the device's newest picture to the app tapped.
        findViewById(R.id.home_share).setOnClickListener(v -> startActivity(new Intent(this,
                AppChooserActivity.class).putExtra(Intent.EXTRA_INTENT, new Intent(Intent.ACTION_SEND)
                .setType("image/*").putExtra(Intent.EXTRA_STREAM, newestPicture()))));
        // The sample photo opens full screen in the light box.
        findViewById(R.id.home_light_box).setOnClickListener(v -> FeedLightBoxActivity.launch(this,
                (ImageView) findViewById(R.id.home_sample_photo), null, 0, 0));
        findViewById(R.id.home_store).setOnClickListener(
                v -> startActivityForResult(new Intent(this, StoreActivity.class), REQUEST_STORE));
        findViewById(R.id.home_templates).setOnClickListener(
                v -> startActivityForResult(new Intent(this, TemplateActivity.class), REQUEST_TEMPLATE));
        findViewById(R.id.home_uploads).setOnClickListener(
                v -> startActivity(new Intent(this, UploadManagerActivity.class)));
    }

    /** The camera screen, past the camera-and-storage permission screen; extras: its arguments. */
    private void openCamera(Bundle extras) {
        extras.putString(EXTRA_ENTRY, getString(R.string.home_camera));
        CameraAndStoragePermissionActivity.launchWithExtras(this, REQUEST_CAMERA_PERMISSIONS, extras);
    }

    /** The files of the device's newest pictures, at most COLLAGE_PICTURES. */
    private ArrayList<String> newestPictures() {
        ArrayList<String> paths = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && paths.size() < COLLAGE_PICTURES && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    /** The media store's address of the device's newest picture, for other apps; null if none. */
    private Uri newestPicture() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            return cursor != null && cursor.moveToFirst() ? ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))) : null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With the camera and storage allowed, the camera screen opens on the extras handed back.
        if (requestCode == REQUEST_CAMERA_PERMISSIONS && resultCode == 10) {
            startActivity(new Intent(this, CameraActivity.class).putExtras(data));
        }
        // The applied template (now the current one) opens in the collage editor's template mode.
        if (requestCode == REQUEST_TEMPLATE && resultCode == RESULT_OK) {
            TemplateInfo template = data.getParcelableExtra(TemplateActivity.EXTRA_TEMPLATE);
            Toast.makeText(this, getString(R.string.template_applied, template.packageName),
                    Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, PhotoGridActivity.class)
                    .putStringArrayListExtra(PhotoGridActivity.EXTRA_IMAGES, newestPictures())
                    .putExtra(PhotoGridActivity.EXTRA_MODE, 4));
        }
        // An item used in the store opens where its kind is used: a sticker pack in the collage
        // editor's sticker list, a filter pack (its first filter, after "Original") or a face
        // sticker in the camera.
        if (requestCode == REQUEST_STORE && resultCode == RESULT_OK) {
            BaseResourcesInfo item = data.getParcelableExtra(StoreCatalog.EXTRA_ITEM);
            if (item instanceof StickerInfo) {
                startActivity(new Intent(this, PhotoGridActivity.class)
                        .putStringArrayListExtra(PhotoGridActivity.EXTRA_IMAGES, newestPictures())
                        .putExtra(PhotoGridActivity.EXTRA_STICKER_PACK, item));
                return;
            }
            Bundle extras = new Bundle();
            if (item instanceof FilterGroupInfo) {
                extras.putString(CameraPreivewFragment.ARG_FILTER_PACK, item.packageName);
                extras.putInt(CameraPreivewFragment.ARG_FILTER_INDEX, 1);
            } else {
                extras.putString(CameraPreivewFragment.ARG_FACE_ID, item.id);
            }
            openCamera(extras);
        }
    }
}
