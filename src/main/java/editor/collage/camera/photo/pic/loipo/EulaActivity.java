package editor.collage.camera.photo.pic.loipo;

/**
 * The end user license agreement, shipped with the app.
 */
public class EulaActivity extends WebPageActivity {

    @Override
    protected String getPageUrl() {
        return "file:///android_asset/eula.html";
    }
}
