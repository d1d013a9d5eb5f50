package editor.collage.camera.photo.pic.loipo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.gallevio.imagelib.camera.CameraPreivewFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The camera screen's host (the launcher's Camera entry, once the camera and storage are
 * allowed): the live camera fragment, whose picture is saved to the device's pictures.
 */
public class CameraActivity extends AppCompatActivity implements CameraPreivewFragment.CameraListener {

    private static final String TAG = "CameraActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            CameraPreivewFragment fragment = new CameraPreivewFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /** The picture goes to the Pictures folder (the storage the entry asked for); the screen ends. */
    @Override
    public void onPictureTaken(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            onError(e, "picture not saved");
            return;
        }
        Toast.makeText(this, getString(R.string.camera_picture_saved, file.getPath()), Toast.LENGTH_SHORT).show();
        onFinish(true);
    }

    @Override
    public void onError(Throwable error, String message) {
        Log.e(TAG, message, error);
    }

    @Override
    public void onFinish(boolean success) {
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
