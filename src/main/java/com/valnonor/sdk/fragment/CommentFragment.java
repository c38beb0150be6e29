/*
 * Shows a paged, sortable list of comments with a composer that can add emotions, send a new
 * comment and like existing ones. onCreateView inflates the layout and initViews wires every view.
 * The list loads in onResume, which resets paging to page 1 each time the fragment resumes.
 * loadComments, likeComment and sendComment each run an AsyncTask against ApiClient and apply the
 * result on the UI thread to the shared comments list and adapter. The sort popup changes sortType
 * and restarts from page 1, while scrolling to the bottom asks for the next page until isLastPage
 * is set.
 */
package com.valnonor.sdk.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.valnonor.sdk.domain.ABCResult;
import com.valnonor.sdk.domain.CommentResult;
import com.valnonor.sdk.ui.CommentActivity;
import com.valnonor.sdk.ui.WebActivity;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.AppUtils;
import com.valnonor.sdk.util.MResource;
import com.valnonor.sdk.view.EmotionPanel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends Fragment {

    private View rootView;
    private TextView sortButton;
    private EmotionPanel emotionPanel;
    private FrameLayout emotionContainer;
    private EditText inputEdit;
    /**
     * True while the emotion panel's view sits inside emotionContainer. The emotion button flips
     * it.
     */
    private boolean emotionShown = false;
    private ImageView emotionButton;
    private ImageView ruleButton;
    private ListView listView;
    private CommentAdapter adapter;
    private TextView sendButton;
    /**
     * Rows behind CommentAdapter. They are cleared on resume and by any non-null first-page
     * response, and later pages are appended.
     */
    private List<CommentResult.CBean.ListsBean> comments = new ArrayList<>();
    private boolean isLastPage = false;
    private int currentPage = 1;
    /**
     * Sort key sent with getComments. "1" is the default and is set by the first popup option; "0"
     * is set by the second.
     */
    private String sortType="1";
    /**
     * Set before each request and cleared in onPostExecute. Only the scroll listener checks it, so
     * sort changes and onResume start a load regardless.
     */
    private boolean loading = false;
    /**
     * Requests currentPage in the current sortType, then merges the result into comments.
     */
    private void loadComments() {
        loading = true;
        new AsyncTask<Void, Void, CommentResult>() {
            @Override
            protected CommentResult doInBackground(Void... voids) {
                return ApiClient.getInstance(getActivity()).getComments(currentPage,sortType);
            }

            @Override
            protected void onPostExecute(CommentResult result) {
                super.onPostExecute(result);
                loading = false;
                // A null result after page 1 undoes the increment so the next scroll retries that
                // page; for example, a failed page 3 leaves currentPage at 2.
                if (result == null && currentPage > 1) {
                    currentPage--;
                }
                // A non-null first-page response replaces the list, so after a sort change the old
                // order's rows don't remain. A page-1 response without C leaves the rows
                // untouched.
                if (currentPage == 1 && result != null && result.getC() != null) {
                    comments.clear();
                    adapter.notifyDataSetChanged();
                }
                if (result != null&&result.getC()!=null&&result.getC().getLists()!=null&&result.getC().getLists().size()>0) {
                    comments.addAll(result.getC().getLists());
                    adapter.notifyDataSetChanged();
                    // Exact equality ends paging; with now_page 5 and total_page 5, bottom scrolls
                    // only show the toast.
                    if (result.getC().getNow_page() == result.getC().getTotal_page()) {
                        isLastPage = true;
                    }
                }
            }
        }.execute();
    }
    /**
     * position is the list index captured when the row was built. On success the row is marked
     * liked and its count is raised by one locally instead of reloading the page.
     */
    private void likeComment(int position,String id){
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                return ApiClient.getInstance(getActivity()).likeComment(id);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                // Skips toasts and list updates once the fragment has detached.
                if (getActivity() == null) {
                    return;
                }
                if (result != null) {
                    // The server message from getB is toasted whether or not the like succeeded.
                    // Only an A value of "1" changes the row.
                    Toast.makeText(getActivity(),result.getB(),Toast.LENGTH_SHORT).show();
                    if(result.getA().equals("1")){
                        comments.get(position).setIsgood(1);
                        comments.get(position).setGood(comments.get(position).getGood()+1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }.execute();
    }
    /**
     * Posts the text and toasts the server's message. The list is not reloaded here, so the new
     * comment appears on the next page-1 load, such as on resume or after a sort change.
     */
    private void sendComment(String content){
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                return ApiClient.getInstance(getActivity()).sendComment(content);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (getActivity() == null) {
                    return;
                }
                if (result != null) {
                    Toast.makeText(getActivity(),result.getB(),Toast.LENGTH_SHORT).show();
                }
                // The input is cleared only on success ("1"), so rejected text stays in the box to
                // be edited or resent.
                if (result != null && result.getA().equals("1")) {
                    inputEdit.setText("");
                }
            }
        }.execute();
    }
    private void initViews() {
       sortButton=rootView.findViewById(MResource.getIdByName(getActivity(),"id","select_type"));
        // Opening the popup swaps the button's right-hand icon to ttw_gift_mark, and the popup's
        // dismiss listener swaps it back to ttw_gift_mark1. Bounds must be set because
        // setCompoundDrawables draws with the drawable's own bounds.
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortPopup();
                Drawable drawable = getResources().getDrawable(MResource.getIdByName(getActivity(),"drawable","ttw_gift_mark"));
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                sortButton.setCompoundDrawables(null,null,drawable,null);
            }
        });
        // One panel is built per view creation. Its view is then attached to and detached from
        // emotionContainer on each toggle rather than rebuilt.
        emotionPanel = new EmotionPanel(getActivity(), new EmotionPanel.OnEmotionSelectListener() {
            @Override
            public void onEmotionSelected(String emotion) {
                // 将选中的表情插入到输入框
                inputEdit.setText(inputEdit.getText().toString() + emotion);
            }
        });

        emotionContainer = rootView.findViewById(MResource.getIdByName(getActivity(),"id","frame"));
        emotionButton = rootView.findViewById(MResource.getIdByName(getActivity(),"id","emotion_start"));
        ruleButton=rootView.findViewById(MResource.getIdByName(getActivity(),"id","comment_rule"));
        ruleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title","点评规则");
                intent.putExtra("url","http://sdk.example/sdkapicoupon2/Agreement/yz");
                startActivity(intent);
            }
        });
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the panel hides the soft keyboard so the two don't cover the screen
                // together. Closing the panel does not reopen the keyboard.
                final InputMethodManager imm =(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (emotionShown) {
                    // 隐藏表情面板
                    emotionShown = false;
                    // 清空容器中的视图
                    emotionContainer.removeAllViews();
                    // setImageTintList exists only from API 21, so on older devices the button's
                    // colour does not follow the toggle.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                        emotionButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#686868")));
                    }
                } else {
                    // 显示表情面板
                    emotionContainer.addView(emotionPanel.getView());

                    emotionShown = true;
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                        emotionButton.setImageTintList(ColorStateList.valueOf(Color.parseColor("#7048F1")));
                    }
                    // The window token comes from the focused view, so the keyboard is hidden only
                    // when some view has focus.
                    if (getActivity().getCurrentFocus() != null)
                        //隐藏键盘
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        inputEdit = rootView.findViewById(MResource.getIdByName(getActivity(),"id","edit_test"));
        listView = rootView.findViewById(MResource.getIdByName(getActivity(),"id","list"));
        adapter=new CommentAdapter();
        listView.setAdapter(adapter);
        // Opens the reply screen with the comment id as a string and the row itself as a
        // Serializable extra. The cast needs ListsBean to implement Serializable at runtime.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),CommentActivity.class);
                intent.putExtra("id",""+comments.get(position).getId());
                intent.putExtra("data",(Serializable) comments.get(position));
                startActivity(intent);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Latched when the last row is visible and acted on only once scrolling goes idle,
            // giving one load per stop at the bottom.
            boolean isAtBottom = false;
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0)
                    isAtBottom= true;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (isAtBottom && scrollState == SCROLL_STATE_IDLE) {
                    if (!isLastPage) {
                        if (!loading) {
                            currentPage++;
                            loadComments();
                        }
                    } else {
                        Toast.makeText(getActivity(), "沒有更多数据", Toast.LENGTH_SHORT).show();
                    }
                    isAtBottom = false;
                }
            }
        });
        sendButton = rootView.findViewById(MResource.getIdByName(getActivity(),"id","seed_comment"));
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; whitespace-only text is still sent.
                if(inputEdit.getText().toString().equals("")){
                    Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendComment(inputEdit.getText().toString());
            }
        });
    }
    /**
     * The popup currently showing. Each call to showSortPopup builds a new one, and the dismiss
     * listener nulls this field.
     */
    private PopupWindow sortPopup;
    /**
     * Builds the sort menu from the djq_select_type layout, uses its first two entries, and shows
     * it below sortButton.
     */
    private void showSortPopup(){
        View view = LayoutInflater.from(getActivity())
                .inflate(MResource.getIdByName(getActivity(), "layout", "djq_select_type"),
                        null);

        // 设置视图控件点击事件
        final TextView textPop1 = view.findViewById(MResource
                .getIdByName(getActivity(), "id", "text_pop_1"));
        final TextView textPop2 = view.findViewById(MResource
                .getIdByName(getActivity(), "id", "text_pop_2"));
        final TextView textPop3 = view.findViewById(MResource
                .getIdByName(getActivity(), "id", "text_pop_3"));
        textPop1.setText("热度");
        textPop2.setText("时间");
        // Only two sort orders are offered, so the third entry is hidden.
        textPop3.setVisibility(View.GONE);
       textPop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs the dismiss listener, which restores the closed icon and nulls
                // sortPopup. Every later step in this handler reads other fields.
                sortPopup.dismiss();
                sortButton.setText("按"+textPop1.getText().toString());
                // A sort change resets paging and reloads, and the first-page response then clears
                // the old rows before adding the new ones.
                sortType="1";
                currentPage=1;
                isLastPage=false;
                loadComments();
            }
        });
        textPop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopup.dismiss();
                sortButton.setText("按"+textPop2.getText().toString());
                sortType="0";
                currentPage=1;
                isLastPage=false;
                loadComments();
            }
        });

        // Any exception while building or showing the popup is only printed. If it happens before
        // the dismiss listener is set, the button keeps its open-state icon.
        try {
            // 创建弹出窗口
           sortPopup = new PopupWindow(
                    view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置可获取焦点
            sortPopup.setFocusable(true);
            // 设置点击其他地方可消失
            sortPopup.setOutsideTouchable(true);
            // 设置背景
            ColorDrawable dw = new ColorDrawable(getResources().getColor(MResource.getIdByName(getActivity(),"color","tranparent")));
            sortPopup.setBackgroundDrawable(dw);
            int[] location=new int[2];
            sortButton.getLocationOnScreen(location);
           sortPopup.showAsDropDown(sortButton);
            // 设置消失监听
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Cleared so that the next open starts from a freshly built popup.
                    sortPopup = null;
                    Drawable drawable = getResources().getDrawable(MResource.getIdByName(getActivity(),"drawable","ttw_gift_mark1"));
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    sortButton.setCompoundDrawables(null,null,drawable,null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(getActivity(),"layout","fragment_comment"), container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        comments.clear();
        adapter.notifyDataSetChanged();
        currentPage=1;
        isLastPage=false;
        loadComments();
    }

    class CommentAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call, so the liked tint, reward badge and VIP images
            // begin from the layout's defaults for every row.
            View item = View.inflate(getActivity(), MResource.getIdByName(getActivity(), "layout", "comment_item"), null);
            ImageView imageView = item.findViewById(MResource.getIdByName(getActivity(), "id", "user_icon"));
            AppUtils.loadImage(comments.get(position).getAvatar(),imageView,1);
            TextView name = item.findViewById(MResource.getIdByName(getActivity(), "id", "user_name"));
            name.setText(comments.get(position).getFull_name());
            TextView time = item.findViewById(MResource.getIdByName(getActivity(), "id", "time"));
            time.setText(comments.get(position).getCreatetime());
            TextView content = item.findViewById(MResource.getIdByName(getActivity(), "id", "comment_content"));
            content.setText(comments.get(position).getContent());
            ImageView goodImage = item.findViewById(MResource.getIdByName(getActivity(), "id", "comment_good"));
            // Only liked rows get the tint; other rows keep the layout's icon colour.
            if(comments.get(position).getIsgood()==1){
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    goodImage.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
                }
            }
            TextView goodNum = item.findViewById(MResource.getIdByName(getActivity(), "id", "comment_good_number"));
            // Concatenation passes a String, because TextView.setText(int) would treat the count
            // as a resource id.
            goodNum.setText(""+comments.get(position).getGood()+"");
            View commentNum= item.findViewById(MResource.getIdByName(getActivity(), "id", "comment_reply_number"));
            commentNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(),CommentActivity.class);
                    intent.putExtra("id",""+comments.get(position).getId());
                    intent.putExtra("data",(Serializable) comments.get(position));
                    startActivity(intent);
                }
            });
            goodImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the row was built, with the comment id as
                    // a string.
                    likeComment(position,""+comments.get(position).getId());
                }
            });

            ImageView vipImage = item.findViewById(MResource.getIdByName(getActivity(), "id", "vip_image"));

            TextView rewardImage=item.findViewById(MResource.getIdByName(getActivity(), "id", "comment_good_image"));

            // Levels 1 and 2 show a reward badge with its own background and the goldcoin amount.
            // Any other level leaves the badge as the layout defines it.
            if(comments.get(position).getLevel()==1){
                rewardImage.setBackgroundResource(MResource.getIdByName(getActivity(), "drawable", "pic_reward_1_level"));
                rewardImage.setVisibility(View.VISIBLE);
                rewardImage.setText("奖励"+comments.get(position).getGoldcoin()+"平台币");
            }
            if(comments.get(position).getLevel()==2){
                rewardImage.setBackgroundResource(MResource.getIdByName(getActivity(), "drawable", "pic_reward_2_level"));
                rewardImage.setVisibility(View.VISIBLE);
                rewardImage.setText("奖励"+comments.get(position).getGoldcoin()+"平台币");
            }
            ImageView vipImage2 = item.findViewById(MResource.getIdByName(getActivity(), "id", "vip_image2"));
            // Both VIP badges open the same title-level explanation page in WebActivity.
            vipImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title","用户头衔等级说明");
                    intent.putExtra("url","http://sdk.example/sdkapicoupon2/Agreement/tx");
                    startActivity(intent);
                }
            });
            vipImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title","用户头衔等级说明");
                    intent.putExtra("url","http://sdk.example/sdkapicoupon2/Agreement/tx");
                    startActivity(intent);
                }
            });
            // vipImage2 shows vippic when it is non-null and non-empty and is hidden otherwise.
            // vipImage does the same with paypic's pic just below.
            if(comments.get(position).getVippic()!=null&&!comments.get(position).getVippic().equals("")){
                AppUtils.loadImage(comments.get(position).getVippic(),vipImage2,0);
            }else{
                vipImage2.setVisibility(View.GONE);
            }
            if(comments.get(position).getPaypic()!=null&&comments.get(position).getPaypic().getPic()!=null&&!comments.get(position).getPaypic().getPic().equals("")){
                AppUtils.loadImage(comments.get(position).getPaypic().getPic(),vipImage,0);
            }else{
                vipImage.setVisibility(View.GONE);
            }
            return item;
        }
    }
}
