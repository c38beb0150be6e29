/*
 * Shows a benefits page. A single background request fills a rebate text, a VIP table and a box
 * text, and each section can then switch between a short and a full form. onCreateView binds the
 * views and starts loadFuLiData. Its onPostExecute fills the views on the main thread and only
 * then registers this fragment as click listener, so onClick always finds vipAdapter and
 * vipItemHeight already set. The expanded and fuliExpanded flags hold each section's state.
 */
package com.valnonor.sdk.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonor.sdk.domain.FuLiResult;
import com.valnonor.sdk.ui.UserCencerActivity;
import com.valnonor.sdk.ui.VipAdapter;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.MResource;

public class FuLiFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds a header row (lin_top) at child index 0, with VIP rows inserted after it.
     */
    private LinearLayout vipContainer;
    private LinearLayout showMoreLayout;
    private TextView moreText;
    private ImageView statusIcon;

    private TextView fanliText;
    private LinearLayout fuliShowLayout;
    private TextView fuliMoreText;
    private ImageView fuliStatusIcon;
    private TextView fuliText;

    private VipAdapter vipAdapter;

    private View rootView;
    /**
     * Row height copied from the header row so inserted rows match it; set in showVipList and
     * reused when expanding.
     */
    private int vipItemHeight = 0;
    /**
     * True while rows past the fourth are in vipContainer; onClick reads it to choose between
     * adding and removing them.
     */
    private boolean expanded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "fragment_fu_li"), container, false);
        // Both flags are reset here because the fragment instance can outlive its view, and a
        // freshly inflated layout always starts collapsed.
        expanded = false;
        fuliExpanded = false;
        statusIcon = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "status_image"));
        moreText = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "all_text"));
        showMoreLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "show_lin"));

        vipContainer = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "lin_vip"));
        fanliText = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "fanli_content"));

        fuliShowLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "fuli_show_lin"));
        fuliMoreText = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "fuli_all_text"));
        fuliStatusIcon = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "fuli_status_image"));
        fuliText = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "fuli_content"));

        // Hands navigation to UserCencerActivity.showPage with index 4 instead of opening anything
        // from this fragment.
        rootView.findViewById(MResource.getIdByName(getActivity(), "id", "fuli_jump")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCencerActivity.showPage(4);
            }
        });
        // Loading starts only after all views are bound, because onPostExecute writes into them.
        loadFuLiData();
        return rootView;
    }

    private boolean fuliExpanded = false;


    private void loadFuLiData() {
        new AsyncTask<Void, Void, FuLiResult>() {

            @Override
            protected FuLiResult doInBackground(Void... voids) {
                // Runs off the main thread; its return value is handed to onPostExecute, which
                // runs on the main thread.
                return ApiClient.getInstance(getActivity()).getFuLiInfo();
            }

            @Override
            protected void onPostExecute(FuLiResult result) {
                super.onPostExecute(result);
                // A null result or missing body leaves the layout as inflated with no listeners
                // set, so both toggles stay inert.
                if (result != null && result.getC() != null) {
                    fanliText.setText(result.getC().getFanli());

                    if (result.getC().getVipList() != null && result.getC().getVipList().size() > 0) {
                        vipAdapter = new VipAdapter(getActivity(), result.getC().getVipList());
                        showVipList(result);
                        // With four or fewer entries every row is already shown, so the toggle
                        // becomes a static no-more label and never gets a listener; e.g. 6 entries
                        // show 4 rows now and leave 2 for onClick.
                        if (result.getC().getVipList().size() <= 4) {
                            moreText.setText("没有更多数据");
                            statusIcon.setVisibility(View.GONE);
                        } else {
                            showMoreLayout.setOnClickListener(FuLiFragment.this);
                        }
                    } else {
                        vipContainer.setVisibility(View.GONE);
                    }

                    fuliText.setText(result.getC().getBox_content());
                    // More than three lines means the text needs a toggle: it is clamped to three
                    // lines and the toggle becomes clickable; otherwise the toggle row is hidden.
                    if (fuliText.getLineCount() <= 3) {
                        fuliShowLayout.setVisibility(View.GONE);
                    } else {
                        fuliShowLayout.setOnClickListener(FuLiFragment.this);
                        fuliText.setMaxLines(3);
                    }

                }


            }
        }.execute();
    }


    /**
     * Inserts up to the first four adapter views after the header, at indices 1 to 4, each forced
     * to the header's height; rows past the fourth are left for onClick. Returns early when
     * detached, since resource lookup needs the activity.
     */
    private void showVipList(FuLiResult result) {

        if (getActivity() == null) return;
        vipItemHeight = vipContainer.findViewById(MResource.getIdByName(getActivity(), "id", "lin_top")).getHeight();
        for (int i = 0; i < vipAdapter.getViews().size() && i < 4; i++) {
            vipContainer.addView(vipAdapter.getViews().get(i), i + 1);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vipAdapter.getViews().get(i).getLayoutParams();
            layoutParams.height = vipItemHeight;
            vipAdapter.getViews().get(i).setLayoutParams(layoutParams);
        }
    }

    /**
     * One listener serves both toggles, so the two id checks are separate. Each branch flips its
     * section and updates label and arrow, rotated 90 when collapsed and 270 when expanded.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == showMoreLayout.getId()) {
            if (expanded) {
                moreText.setText("查看全部");
                statusIcon.setRotation(90);
                expanded = false;
                // the rows after the first four start at index 5, after the header row
                for (int j = 4; j < vipAdapter.getViews().size(); j++) {
                    // Removes at a fixed index because each removal shifts the later rows down;
                    // with 6 entries, 6 minus 4 = 2 removals at index 5 leave the header plus rows
                    // 0 to 3.
                    vipContainer.removeViewAt(5);
                }
            } else {
                statusIcon.setRotation(270);
                moreText.setText("收起");
                for (int i = 4; i < vipAdapter.getViews().size(); i++) {
                    // Row i goes to index i + 1, so row 4 lands at index 5 right after the first
                    // four; e.g. 6 entries add rows 4 and 5 at indices 5 and 6.
                    vipContainer.addView(vipAdapter.getViews().get(i), i + 1);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vipAdapter.getViews().get(i).getLayoutParams();
                    layoutParams.height = vipItemHeight;
                    vipAdapter.getViews().get(i).setLayoutParams(layoutParams);
                }
                expanded = true;

            }
        }

        if (view.getId() == fuliShowLayout.getId()) {
            if (fuliExpanded) {
                fuliMoreText.setText("查看全部");
                fuliStatusIcon.setRotation(90);
                fuliExpanded = false;
                fuliText.setMaxLines(3);
            } else {
                fuliStatusIcon.setRotation(270);
                fuliMoreText.setText("收起");
                // 100 lines serves as the uncapped form; text longer than that is still cut.
                fuliText.setMaxLines(100);

                fuliExpanded = true;
            }
        }


    }

}
