package editor.collage.camera.photo.pic.loipo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.gallevio.ad.video.RewardVideoManager;
import com.gallevio.baselib.common.AppSession;
import com.gallevio.cloudlib.sns.SnsItem;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateUtils;
import com.gallevio.cloudlib.template.download.TemplateActionResult;
import com.gallevio.cloudlib.template.download.TemplateCallback;
import com.gallevio.cloudlib.template.download.TemplateLoadHandler;
import com.gallevio.cloudlib.template.download.TemplateResult;
import com.gallevio.cloudlib.template.ui.TemplateFragment;
import com.gallevio.cloudlib.template.ui.TemplateFragmentListener;
import com.gallevio.cloudlib.template.ui.TemplateUnlockDialog;
import com.mobvista.msdk.out.MVRewardVideoHandler;

/**
 * The template catalogue: pages of TemplateFragment (hot, new, local, favourite) that load and act
 * through one TemplateLoadHandler, with this screen as their TemplateCallback. A tap on the tab of
 * the page shown loads that page again. A template that is applied (loaded with 177) becomes the
 * current template and goes back to the caller in EXTRA_TEMPLATE, for the collage editor.
 */
public class TemplateActivity extends AppCompatActivity
        implements TemplateCallback, TemplateFragmentListener {

    static final String EXTRA_TEMPLATE = "template";
    /** The fragment type of each page, in the order of the tabs. */
    private static final int[] TYPES = {0, 1, 2, 3};
    private static final String UNLOCK_TAG = "TemplateUnlockDialog";

    private final TemplateFragment[] pages = new TemplateFragment[TYPES.length];
    private TemplateLoadHandler handler;
    private MVRewardVideoHandler rewardVideoHandler;
    private ViewPager pager;
    private ViewGroup tabs;
    private View waiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates);
        handler = new TemplateLoadHandler(this);
        // The catalogue's prices are asked for on this screen.
        handler.setActivity(this);
        rewardVideoHandler = new MVRewardVideoHandler(this,
                RewardVideoManager.getUnitId(RewardVideoManager.MOBVISTA, "poster"));
        waiting = findViewById(R.id.template_waiting);
        tabs = findViewById(R.id.template_tabs);
        pager = findViewById(R.id.template_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public Fragment getItem(int position) {
                return TemplateFragment.newInstance(TYPES[position], handler, rewardVideoHandler,
                        TemplateActivity.this);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                pages[position] = (TemplateFragment) super.instantiateItem(container, position);
                return pages[position];
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int page = i;
            tabs.getChildAt(i).setOnClickListener(v -> {
                if (pager.getCurrentItem() != page) {
                    pager.setCurrentItem(page);
                } else if (pages[page] != null) {
                    pages[page].onReload();
                }
            });
        }
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * The grids follow the template events that TemplateManager posts on the bus.
     */
    @Override
    public void setLoading(boolean isLoading) {
    }

    /**
     * Shown while a locked template waits for its reward video.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        waiting.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
    }

    /**
     * A catalogue page goes to the page of its request type (160: hot, 161: new, 163: by
     * picture count).
     */
    @Override
    public void onTemplatesLoaded(TemplateResult result) {
        int type = result.status == 160 ? 0 : result.status == 161 ? 1 : result.status == 163 ? 4 : -1;
        for (TemplateFragment page : pages) {
            if (page != null && page.getType() == type) {
                page.onTemplateResult(result);
            }
        }
    }

    /**
     * A download (178) for the unlock dialog readies it or lets it start again; an applied
     * template (177) is handed back.
     */
    @Override
    public void onActionResult(TemplateActionResult action) {
        TemplateUnlockDialog unlock = (TemplateUnlockDialog) getSupportFragmentManager()
                .findFragmentByTag(UNLOCK_TAG);
        if (action.actionType == 178 && unlock != null) {
            if (action.success) {
                unlock.onUnlockReady();
            } else {
                unlock.resetToWatchVideo();
            }
        } else if (action.actionType == 177 && action.success) {
            TemplateUtils.enableCurrentTemplate();
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_TEMPLATE, (TemplateInfo) action.payload));
            finish();
        }
    }

    /**
     * A locked template: the dialog that unlocks it by a reward video.
     */
    @Override
    public void onTemplateSelected(TemplateInfo template) {
        setRefreshing(false);
        TemplateUnlockDialog dialog = TemplateUnlockDialog.newInstance(handler, rewardVideoHandler);
        dialog.setTemplateInfo(template);
        AppSession.showDialog(getSupportFragmentManager(), dialog, UNLOCK_TAG);
    }

    @Override
    public void clickTemplateButton(View v) {
        int id = v.getId();
        if (id == R.id.template_local_btn) {
            pager.setCurrentItem(2);
        } else if (id == R.id.template_favourite_btn) {
            pager.setCurrentItem(3);
        } else if (id == R.id.template_get_more_btn) {
            pager.setCurrentItem(0);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

    /**
     * A page with nothing to show stays on its empty grid.
     */
    @Override
    public void onItemSelected(SnsItem item) {
    }
}
