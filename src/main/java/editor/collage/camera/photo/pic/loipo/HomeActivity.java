package editor.collage.camera.photo.pic.loipo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alterel.base.crash.LogActivity;

import nativesdk.ad.aw.activity.MarketActivity;

/**
 * The launcher: the app's home screen, from which each screen of the app is opened.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.home_crash_logs).setOnClickListener(
                v -> startActivity(new Intent(this, LogActivity.class)));
        findViewById(R.id.home_app_wall).setOnClickListener(
                v -> startActivity(new Intent(this, MarketActivity.class)));
    }
}
