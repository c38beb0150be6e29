/*
 * Shows a paged list of activity entries fetched through ApiClient and opens the tapped entry's
 * URL in WebActivity. onCreateView inflates the layout and calls initViews, which wires the
 * adapter and listeners and starts the first load. loadData fetches currentPage on a background
 * thread, then appends the rows in onPostExecute on the UI thread. The shared fields currentPage,
 * isLastPage and loading link that callback to the scroll listener, which asks for the next page
 * once the list rests at its bottom.
 */
package com.valnonor.sdk.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valnonor.sdk.domain.ActivityResult;
import com.valnonor.sdk.ui.WebActivity;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.AppUtils;
import com.valnonor.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends Fragment {


    private View rootView;
    private ListView listView;
    private ActivityAdapter adapter;
    /**
     * One-based page number for the next request. It is incremented before each scroll-triggered
     * load and rolled back if that load returns null.
     */
    private int currentPage = 1;
    private List<ActivityResult.ListsBean> items = new ArrayList<>();
    /**
     * Set once a response reports now_page equal to total_page. From then on, reaching the bottom
     * shows a toast instead of loading.
     */
    private boolean isLastPage = false;
    /**
     * Set before each request and cleared in onPostExecute. The scroll listener and initViews
     * check it so that requests don't overlap.
     */
    private boolean loading = false;
    private void loadData() {
        loading = true;
        new AsyncTask<Void, Void, ActivityResult>() {
            @Override
            protected ActivityResult doInBackground(Void... voids) {
                return ApiClient.getInstance(getActivity()).getActivityList(currentPage);
            }

            @Override
            protected void onPostExecute(ActivityResult result) {
                super.onPostExecute(result);
                loading = false;
                // A null result after page 1 undoes the increment so the next scroll retries the
                // same page. For example, if page 3 fails, currentPage drops back to 2 and the
                // next scroll asks for page 3 again.
                if (result == null && currentPage > 1) {
                    currentPage--;
                }
                // The placeholder image and text appear only for a non-null, empty first page. A
                // null first-page result leaves them hidden.
                if(currentPage==1&&result!=null&&result.getLists()!=null&&result.getLists().size()==0){
                    // The fragment may have detached while the request ran, and the resource
                    // lookup needs a Context.
                    if (getActivity()==null){
                        return;
                    }
                    rootView.findViewById(MResource.getIdByName(getActivity(),"id","tag_image")).setVisibility(View.VISIBLE);
                    rootView.findViewById(MResource.getIdByName(getActivity(),"id","tag_text")).setVisibility(View.VISIBLE);
                }
                if (result != null&&result.getLists()!=null&&result.getLists().size()>0) {
                    items.addAll(result.getLists());
                    adapter.notifyDataSetChanged();
                    // Exact equality ends paging. With total_page 4 and now_page 4, no further
                    // page is requested.
                    if (result.getTotal_page() == result.getNow_page()) {
                        isLastPage = true;
                    }
                }
            }
        }.execute();
    }

    private void initViews() {
        listView = rootView.findViewById(MResource.getIdByName(getActivity(),"id","list"));
        adapter = new ActivityAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title","  ");
                intent.putExtra("url",items.get(position).getOpenurl());
                startActivity(intent);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Latches when the last row becomes visible, so the load waits until scrolling stops
            // instead of firing on every onScroll callback.
            boolean isAtBottom = false;

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first 8 plus visible 5 equals total 13, so the bottom is reached.
                // The totalItemCount check keeps an empty list from counting as the bottom.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0)
                    isAtBottom = true;
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollStatus) {
                if (isAtBottom && scrollStatus == SCROLL_STATE_IDLE) {
                    if (!isLastPage) {
                        if (!loading) {
                            currentPage++;
                            loadData();
                        }
                    } else {
                        Toast.makeText(getActivity(), "沒有更多数据", Toast.LENGTH_SHORT).show();
                    }
                    // Cleared so that one stop at the bottom triggers at most one load or toast.
                    isAtBottom = false;
                }
            }
        });
        // items lives in the fragment instance, so when the view is recreated the rows it already
        // holds are reused rather than fetched again.
        if (items.isEmpty() && !loading) {
            loadData();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(getActivity(),"layout","fragment_activity"), container, false);
        initViews();
        return rootView;
    }

    class ActivityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on each call and fills it from items at the same position.
            View item = View.inflate(getActivity(), MResource.getIdByName(getActivity(), "layout", "activity_item"), null);
            TextView textView = item.findViewById(MResource.getIdByName(getActivity(), "id", "status"));
            textView.setText(items.get(position).getFlag());
            // Color.parseColor throws IllegalArgumentException if flag_color is not a color string
            // it recognises.
            textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(items.get(position).getFlag_color())));
            TextView title = item.findViewById(MResource.getIdByName(getActivity(), "id", "title"));
            title.setText(items.get(position).getPost_title());
            TextView time = item.findViewById(MResource.getIdByName(getActivity(), "id", "time"));
            time.setText("发布时间:"+items.get(position).getPost_date());
            ImageView image = item.findViewById(MResource.getIdByName(getActivity(), "id", "image"));
            AppUtils.loadImage(items.get(position).getPic1(),image,2);
            return item;
        }
    }
}
