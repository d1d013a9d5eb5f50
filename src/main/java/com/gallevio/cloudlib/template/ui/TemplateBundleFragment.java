/*
 * Full-screen dialog that lists the sub-templates of one template bundle in a two-column grid.
 * `newInstance` puts the bundle's `TemplateInfo` into the arguments under "bundle_date" and keeps
 * the listener only in a field. `onCreateView` builds the grid, or returns no view and disables
 * dialog mode if the host is missing or finishing or the bundle has no sub-templates. Tapping a
 * grid item hands its `TemplateInfo` to the listener, and the back button dismisses the dialog.
 */
package com.gallevio.cloudlib.template.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.common.UIUtils;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.adapter.TemplatePreviewAdapter;

import java.util.Arrays;

public class TemplateBundleFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Spacing in pixels (16 dp), set in `onCreateView` and read by the item decoration.
     */
    int padding;

    private Activity hostActivity;
    /**
     * Not saved in the arguments, so a recreated fragment has a null listener. `onClick` checks
     * for this.
     */
    private TemplateSelectListener listener;

    private TemplateInfo bundleInfo;
    private View backButton;
    private TextView bundleNameView;
    private RecyclerView bundleRecycler;
    private TemplatePreviewAdapter bundleAdapter;

    public static TemplateBundleFragment newInstance(TemplateInfo info,
            TemplateSelectListener listener) {
        TemplateBundleFragment fragment = new TemplateBundleFragment();
        fragment.listener = listener;
        Bundle bun = new Bundle();
        bun.putParcelable("bundle_date", info);
        fragment.setArguments(bun);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, plus the Holo light theme, makes the dialog fill the screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        bundleInfo = getArguments().getParcelable("bundle_date");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public void onDetach() {
        hostActivity = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        // Returning null with `setShowsDialog(false)` keeps the fragment from trying to show a
        // dialog with no content.
        if (hostActivity == null || hostActivity.isFinishing()
                || bundleInfo == null || bundleInfo.subTemplates == null) {
            setShowsDialog(false);
        } else {
            root = inflater.inflate(R.layout.fragment_template_bundle_selector, container, false);
            backButton = root.findViewById(R.id.back2Btn);
            bundleNameView = (TextView) root.findViewById(R.id.bundle_name);
            bundleRecycler = (RecyclerView) root.findViewById(R.id.recycle_view);

            backButton.setOnClickListener(this);
            bundleNameView.setText(bundleInfo.packageName);

            bundleRecycler.setLayoutManager(new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL));

            // 新建adapter过程
            bundleAdapter = new TemplatePreviewAdapter(getContext(),
                    Arrays.asList(bundleInfo.subTemplates),
                    this);
            bundleRecycler.setAdapter(bundleAdapter);

            padding = UIUtils.dpToPx(getResources(), 16);
            RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

                @Override
                public final void getItemOffsets(Rect outRect, View view,
                        RecyclerView parent, RecyclerView.State state) {
                    // Each item gets half the padding on both sides and the full padding below it.
                    // With the recycler's own half-padding sides, 16 dp gives 8+8 = 16 dp at the
                    // outer edges and between the two columns.
                    outRect.left = outRect.right = padding / 2;
                    outRect.bottom = padding;
                }
            };
            bundleRecycler.addItemDecoration(itemDecoration);
            bundleRecycler.setPadding(padding / 2, padding, padding / 2, 0);
            // Turning off clip-to-padding lets items scroll through the top and side padding
            // instead of being cut at it.
            bundleRecycler.setClipToPadding(false);
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back2Btn) {
            // State loss is allowed, so the dismiss does not throw if state has already been
            // saved.
            dismissAllowingStateLoss();
        } else if (id == R.id.template_image_group) {
            // The clicked view's tag is read as the selected sub-template.
            TemplateInfo entity = (TemplateInfo) v.getTag();
            if (entity != null && listener != null) {
                listener.onTemplateSelected(entity);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener means no selection can reach the caller after the fragment is
        // destroyed.
        listener = null;
    }
}
