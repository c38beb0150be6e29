/*
 * Lists gifts for one of three categories chosen by radio buttons, showing up to four at first
 * with a toggle row on the last item to reveal the rest. loadGifts fetches in the background and
 * appends into two fragment-owned lists, displayedGifts for the first four and allGifts for all,
 * and the adapter points at one of them by reference, so clearing them clears what it shows.
 * Category changes and successful claims clear both lists, reset the adapter flags and reload,
 * which every load relies on because it only appends. Tapping an item opens a detail dialog.
 */
package com.valnonor.sdk.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valnonor.sdk.domain.ABCResult;
import com.valnonor.sdk.domain.GiftResult;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.MResource;
import com.valnonor.sdk.view.GiftDetailDialog;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    private View rootView;

    private RadioGroup categoryGroup;
    private ListView giftList;
    private GiftAdapter giftAdapter;

    /**
     * Category index 0, 1 or 2, set from rad1 to rad3 and sent to getGiftList; it starts at 0, so
     * picking rad1 reloads only after another tab was chosen.
     */
    private int category = 0;

    /**
     * Holds at most the first four gifts of the latest load, forming the collapsed list.
     */
    private List<GiftResult.JarrayBean> displayedGifts = new ArrayList<>();

    private List<GiftResult.JarrayBean> allGifts = new ArrayList<>();

    /**
     * Last started list request, kept so a newer load can cancel it.
     */
    private AsyncTask<Void, Void, GiftResult> loadTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "fragment_gift"), container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        categoryGroup = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "radG"));
        categoryGroup.setOnCheckedChangeListener(this);

        giftList = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "list"));
        giftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes whichever list the adapter currently points at, so it matches
                // both the collapsed and the expanded form.
                GiftDetailDialog dialog = new GiftDetailDialog(getActivity(), giftAdapter.getGifts().get(position));

                dialog.show();
            }
        });

        giftAdapter = new GiftAdapter(displayedGifts, new ExpandListener() {
            @Override
            public void onToggle(boolean expanded) {
                if (expanded) {
                    giftAdapter.setGifts(displayedGifts);
                    giftAdapter.setExpanded(false);
                } else {
                    giftAdapter.setGifts(allGifts);
                    giftAdapter.setExpanded(true);
                }
                giftAdapter.notifyDataSetChanged();
            }
        });
        giftList.setAdapter(giftAdapter);
        // The lists are fields that survive view recreation, so they are emptied before the first
        // load to avoid appending a second copy.
        displayedGifts.clear();
        allGifts.clear();
        loadGifts();
    }

    /**
     * Sends a claim for one gift id in the background. On a result whose A is "1" it copies C to
     * the clipboard, toasts, resets the adapter to collapsed with the toggle hidden and reloads,
     * so the row shows its new status. Otherwise a non-null B is toasted; a null result shows
     * nothing.
     */
    public void claimGift(final String giftId) {
        new AsyncTask<Void, Void, ABCResult>() {

            @Override
            protected ABCResult doInBackground(Void... voids) {
                return ApiClient.getInstance(getActivity()).receiveGift(giftId);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                // The task can finish after the fragment is detached; without this check the
                // clipboard and toast calls would have no context.
                if (getActivity() == null) {
                    return;
                }
                if (result != null && result.getA().equals("1")) {
                    ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setPrimaryClip(ClipData.newPlainText("simple text", result.getC()));
                    Toast.makeText(getActivity(), "礼包领取成功,已经复制到剪贴板，请尽快使用", Toast.LENGTH_LONG).show();
                    // Both lists must be empty before loadGifts, because it only appends.
                    displayedGifts.clear();
                    allGifts.clear();
                    giftAdapter.onToggle(true);
                    giftAdapter.setExpanded(false);
                    giftAdapter.notifyDataSetChanged();
                    loadGifts();
                } else if (result != null && result.getB() != null) {
                    Toast.makeText(getActivity(), result.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private void loadGifts() {
        if (loadTask != null) {
            // cancel(false) does not interrupt the request, but a cancelled AsyncTask skips
            // onPostExecute, so an older category's result cannot append into the newly cleared
            // lists.
            loadTask.cancel(false);
        }
        loadTask = new AsyncTask<Void, Void, GiftResult>() {

            @Override
            protected GiftResult doInBackground(Void... voids) {
                return ApiClient.getInstance(getActivity()).getGiftList(category);
            }

            @Override
            protected void onPostExecute(GiftResult result) {
                super.onPostExecute(result);
                if (result != null && result.getJarray() != null && result.getJarray().size() > 0) {
                    // i ends as the number of gifts copied, capped at 4; e.g. 7 gifts give i = 4
                    // with 4 displayed and 7 in allGifts, while 3 gifts give i = 3.
                    int i = 0;
                    for (; i < result.getJarray().size() && i < 4; i++) {
                        displayedGifts.add(result.getJarray().get(i));
                    }
                    // Reaching 4 sets hasMore false, which makes getView show the toggle on the
                    // last row; exactly four gifts still get a toggle.
                    if (i == 4) {
                        giftAdapter.onToggle(false);
                    }
                    // Points the adapter back at the collapsed list even if it was showing
                    // allGifts.
                    giftAdapter.setGifts(displayedGifts);
                    allGifts.addAll(result.getJarray());
                    giftAdapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }

    /**
     * Each radio id reloads only when it selects a different category; re-selecting the current
     * one does nothing. The reset clears both lists, hides the toggle, collapses and notifies
     * before the new request, so old rows vanish at once.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == MResource.getIdByName(getActivity(), "id", "rad1")) {
            if (category != 0) {
                displayedGifts.clear();
                allGifts.clear();
                category = 0;
                giftAdapter.onToggle(true);
                giftAdapter.setExpanded(false);
                giftAdapter.notifyDataSetChanged();
                loadGifts();
            }
        }
        if (i == MResource.getIdByName(getActivity(), "id", "rad2")) {
            if (category != 1) {
                displayedGifts.clear();
                allGifts.clear();
                category = 1;
                giftAdapter.onToggle(true);
                giftAdapter.setExpanded(false);
                giftAdapter.notifyDataSetChanged();
                loadGifts();
            }
        }
        if (i == MResource.getIdByName(getActivity(), "id", "rad3")) {
            if (category != 2) {
                displayedGifts.clear();
                allGifts.clear();
                category = 2;
                giftAdapter.onToggle(true);
                giftAdapter.setExpanded(false);
                giftAdapter.notifyDataSetChanged();
                loadGifts();
            }
        }
    }

    /**
     * Renders whichever list it is pointed at. hasMore false gives the last row an expand or
     * collapse toggle, and expanded picks that toggle's label and arrow and is passed to
     * ExpandListener on click.
     */
    class GiftAdapter extends BaseAdapter {
        private List<GiftResult.JarrayBean> gifts;
        private boolean hasMore = true;
        private boolean expanded = false;
        private ExpandListener listener;


        public List<GiftResult.JarrayBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftResult.JarrayBean> gifts) {
            this.gifts = gifts;
        }

        public GiftAdapter(List<GiftResult.JarrayBean> gifts, ExpandListener listener) {
            this.gifts = gifts;
            this.listener = listener;
        }

        /**
         * Sets hasMore despite its name: true hides the toggle row, false shows it on the last
         * item.
         */
        public void onToggle(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }


        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public Object getItem(int i) {
            return gifts.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a new row for every position without reusing the passed-in view, so no listener
         * or visibility carries over between rows.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View item = View.inflate(getActivity(), MResource.getIdByName(getActivity(), "layout", "gift_item"), null);
            // Only the last row gets a visible toggle, and only while hasMore is false.
            if (i == gifts.size() - 1 && !hasMore) {
                LinearLayout linearLayout = item.findViewById(MResource.getIdByName(getActivity(), "id", "lin_more"));
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onToggle(expanded);
                    }
                });
            }

            TextView moreText = item.findViewById(MResource.getIdByName(getActivity(), "id", "more_text"));
            ImageView more_image = item.findViewById(MResource.getIdByName(getActivity(), "id", "more_image"));
            // Label and arrow are set on every row but are only seen in the last row's toggle.
            if (expanded) {
                moreText.setText("收起");
                more_image.setRotation(270);
            } else {
                moreText.setText("查看全部");
                more_image.setRotation(90);
            }

            TextView gift_name = item.findViewById(MResource.getIdByName(getActivity(), "id", "gift_name"));
            gift_name.setText(gifts.get(i).getName());

            TextView gift_content = item.findViewById(MResource.getIdByName(getActivity(), "id", "gift_content"));
            gift_content.setText(gifts.get(i).getExcerpt());

            TextView gift_time = item.findViewById(MResource.getIdByName(getActivity(), "id", "gift_time"));
            gift_time.setText("有效期至:" + gifts.get(i).getEnd_time());

            TextView gift_record = item.findViewById(MResource.getIdByName(getActivity(), "id", "gift_record"));
            // Status "1" gets a grey copy button that puts the gift's code on the clipboard; any
            // other status gets a purple claim button that calls claimGift with the id as text.
            if (gifts.get(i).getStatus().equals("1")) {
                gift_record.setText("复制");
                // setBackgroundTintList exists only from API 21, so older devices keep the
                // layout's own background and text colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    gift_record.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#999999")));
                    gift_record.setTextColor(Color.parseColor("#000000"));
                }
                gift_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setPrimaryClip(ClipData.newPlainText("simple text", gifts.get(i).getCode()));
                        Toast.makeText(getActivity(), "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                gift_record.setText("领取");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    gift_record.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6137E7")));
                    gift_record.setTextColor(Color.parseColor("#ffffff"));
                }
                gift_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        claimGift(gifts.get(i).getId() + "");
                    }
                });
            }

            return item;
        }
    }

    interface ExpandListener {
        void onToggle(boolean expanded);
    }
}
