package editor.collage.camera.photo.pic.loipo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: the app's home screen, from which each screen of the app is opened.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
