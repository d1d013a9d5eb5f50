package editor.collage.camera.photo.pic.loipo;

/**
 * The privacy policy, shipped with the app.
 */
public class PrivacyPolicyActivity extends WebPageActivity {

    @Override
    protected String getPageUrl() {
        return "file:///android_asset/privacy_policy.html";
    }
}
