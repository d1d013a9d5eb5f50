package com.gallevio.cloudlib.template;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gallevio.baselib.bus.RxBus;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.resources.ResourceInfoHolder;
import com.gallevio.cloudlib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The templates' state: the downloaded ("hot") list, kept in the template folder as a catalogue
 * file; the current template and template mode, the ad-unlocked ids (preferences); and the grid's
 * last page, kept in memory. Changes to a template are posted on the RxBus as a
 * ResourceInfoHolder so that the grids reload. Used on the main thread.
 */
public final class TemplateManager {

    private static final String HOT_FILE = "hot_templates";
    private static final String PREFS = "template_prefs";
    private static final String KEY_ENABLED = "template_enabled";
    private static final String KEY_CURRENT = "current_template_id";
    private static final String KEY_UNLOCKED = "unlocked_templates";

    private static TemplateManager instance;

    private final List<TemplateInfo> hotTemplates = new ArrayList<TemplateInfo>();
    private final List<TemplateInfo> groupTemplates = new ArrayList<TemplateInfo>();
    private TemplateInfo currentTemplate;
    private List<TemplateInfo> cachedTemplates;
    private int cachedPage;

    private TemplateManager() {
        List<TemplateInfo> saved = TemplateUtils.parseTemplateList(TemplateUtils.readFileText(
                FileUtils3.getRootDir("template") + HOT_FILE));
        if (saved != null) {
            hotTemplates.addAll(saved);
            for (TemplateInfo t : hotTemplates) {
                t.setProgress(100);
            }
        }
    }

    public static synchronized TemplateManager getInstance() {
        if (instance == null) {
            instance = new TemplateManager();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return prefs().getBoolean(KEY_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    /**
     * The template last loaded or set; after a restart, the downloaded template whose id was set.
     */
    public TemplateInfo getCurrentTemplate() {
        if (currentTemplate == null) {
            long id = prefs().getLong(KEY_CURRENT, -1);
            for (TemplateInfo t : hotTemplates) {
                if (t.getId() == id) {
                    currentTemplate = t;
                }
            }
        }
        return currentTemplate;
    }

    public void setCurrentTemplate(TemplateInfo template) {
        currentTemplate = template;
        prefs().edit().putLong(KEY_CURRENT, template.getId()).apply();
    }

    public void clearCurrentTemplate(TemplateInfo template) {
        if (template != null && template.equals(currentTemplate)) {
            currentTemplate = null;
            prefs().edit().remove(KEY_CURRENT).apply();
        }
    }

    /**
     * The template being loaded for use (action 177) becomes the current one; null when loading
     * failed.
     */
    public void setDownloadingTemplate(TemplateInfo template) {
        currentTemplate = template;
    }

    public List<TemplateInfo> getCachedTemplates() {
        return cachedTemplates;
    }

    public int getCachedPage() {
        return cachedPage;
    }

    public void saveCache(int page, List<TemplateInfo> templates) {
        cachedPage = page;
        cachedTemplates = templates == null ? null : new ArrayList<TemplateInfo>(templates);
    }

    public void clearCache() {
        cachedPage = 0;
        cachedTemplates = null;
    }

    /**
     * The downloaded templates, newest first.
     */
    public List<TemplateInfo> getHotTemplates() {
        return hotTemplates;
    }

    /**
     * The favourite templates; nothing adds to them yet.
     */
    public List<TemplateInfo> getGroupTemplates() {
        return groupTemplates;
    }

    /**
     * The built-in templates' pictures by template id.
     */
    public Map<Long, Integer> getLocalTemplateResources() {
        int[] pictures = {R.drawable.cloudlib_template_hot_1, R.drawable.cloudlib_template_hot_2,
                R.drawable.cloudlib_template_hot_3};
        Map<Long, Integer> resources = new HashMap<Long, Integer>();
        for (int i = 0; i < pictures.length; i++) {
            resources.put(TemplateUtils.SUPPORTED_VERSIONS[i], pictures[i]);
        }
        return resources;
    }

    public boolean isDownloaded(TemplateInfo template) {
        return hotTemplates.contains(template) && hasFiles(template);
    }

    /**
     * Whether the template's files are in place: a bundle's installed bundle.json, a sub-template's
     * folder, or the unzipped folder of a plain template.
     */
    public boolean hasFiles(TemplateInfo template) {
        if (template.isBundle()) {
            return new File(TemplateUtils.getArchiveDir(template, "bundle.json"), "bundle.json").isFile();
        }
        String dir = TextUtils.isEmpty(template.archivesPath)
                ? TemplateUtils.getTemplateDir(template) : template.archivesPath;
        return new File(dir).isDirectory();
    }

    public boolean isUnlocked(TemplateInfo template) {
        return prefs().getStringSet(KEY_UNLOCKED, new HashSet<String>())
                .contains(String.valueOf(template.getId()));
    }

    /**
     * Counts the template as unlocked once its reward video is shown.
     */
    public void markPendingUnlock(TemplateInfo template) {
        Set<String> ids = new HashSet<String>(prefs().getStringSet(KEY_UNLOCKED, new HashSet<String>()));
        ids.add(String.valueOf(template.getId()));
        prefs().edit().putStringSet(KEY_UNLOCKED, ids).apply();
    }

    public boolean isPurchased(TemplateInfo template) {
        return template.lockState == BaseResourcesInfo.RESOURCE_LOCKED_MONEY_UNLOCKED;
    }

    public void addDownloadedTemplate(TemplateInfo template) {
        hotTemplates.remove(template);
        hotTemplates.add(0, template);
        template.setProgress(100);
        changed(template);
    }

    /**
     * Checks the template against its files: one whose files are gone (deleted, or failed to
     * load) leaves the downloaded list.
     */
    public void refreshTemplate(TemplateInfo template) {
        if (!hasFiles(template)) {
            hotTemplates.remove(template);
            template.setProgress(0);
        }
        changed(template);
    }

    private void changed(TemplateInfo template) {
        TemplateUtils.saveTemplateList(new ArrayList<TemplateInfo>(hotTemplates), HOT_FILE);
        RxBus.getInstance().post(new ResourceInfoHolder(template, ""));
    }
}
