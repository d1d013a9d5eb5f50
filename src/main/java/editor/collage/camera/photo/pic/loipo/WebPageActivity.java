package editor.collage.camera.photo.pic.loipo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.gallevio.cloudlib.sns.SnsHeaderView;
import com.gallevio.cloudlib.sns.SnsPageController;
import com.gallevio.cloudlib.sns.activity.PromoteWebViewFragment;
import com.gallevio.cloudlib.sns.main.MainFragmentHost;

/**
 * One web page of the app (getPageUrl) under the page's header: the header shows the page's
 * title, and its back button leaves the page.
 */
public abstract class WebPageActivity extends AppCompatActivity implements MainFragmentHost {

    private PromoteWebViewFragment page;
    private ViewGroup header;

    protected abstract String getPageUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        header = (ViewGroup) findViewById(R.id.web_page_header);
        page = PromoteWebViewFragment.newInstance(getPageUrl(), 0, getClass().getSimpleName());
        getSupportFragmentManager().beginTransaction().replace(R.id.web_page_content, page).commitNow();
        SnsHeaderView headerView = (SnsHeaderView) page.createHeaderView(this);
        headerView.setTitleName(String.valueOf(getTitle()));
        // There is no page under this one to go back to.
        headerView.setBackClickListener(v -> finish());
        header.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Fragment getCurrentFragment() {
        return page;
    }

    @Override
    public SnsPageController getPageController() {
        return null;
    }

    @Override
    public View getPageView() {
        return header;
    }

    @Override
    public boolean isSwitchBlocked() {
        return false;
    }
}
