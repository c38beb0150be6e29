/*
 * Covers the user centre's pages through UserCencerActivity.showPage: 1 gifts, 2 benefits, 3
 * activities, 4 customer service and 5 comments, with 0 the account page. Each test fills the
 * lists the ApiClient instance serves those pages from, then logs in, opens the centre and
 * switches page. The open helper leaves the centre in a field for the shared view and text
 * helpers. Many checks wait because replies arrive on real threads.
 */
package com.valnonor.sdk.fragment;

import static com.valnonor.sdk.UserCentreTest.text;
import static com.valnonor.sdk.UserCentreTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yxfdemo.GameFlow;
import com.valnonor.sdk.UserCentreTest;
import com.valnonor.sdk.domain.ActivityResult;
import com.valnonor.sdk.domain.CommentResult;
import com.valnonor.sdk.domain.FuLiResult;
import com.valnonor.sdk.domain.GiftResult;
import com.valnonor.sdk.ui.UserCencerActivity;
import com.valnonor.sdk.ui.WebActivity;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.MResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UserCentrePagesTest {

    /**
     * The ApiClient from getInstance whose gift, activity, comment and VIP lists the pages read.
     */
    private ApiClient channel;
    /**
     * The centre opened by open(). It is read through the view and text helpers.
     */
    private UserCencerActivity centre;

    @Before
    public void clearChannelServer() {
        channel = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        // These lists belong to the instance returned by getInstance, so they are emptied before
        // every test.
        channel.gifts.clear();
        channel.activities.clear();
        channel.comments.clear();
        channel.vipRows.clear();
    }

    private ActivityController<UserCencerActivity> open(String account, int page) throws Exception {
        ActivityController<UserCencerActivity> controller = UserCentreTest.userCentre(GameFlow.loggedInGame(account));
        centre = controller.get();
        // showPage is static and switches the open centre's page. Idling lets the page's fragment
        // build its views before they are looked up.
        UserCencerActivity.showPage(page);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private View row(ListView list, int position) {
        // Rows are built straight from the adapter with no convertView, so each lookup sees the
        // view freshly bound for that position.
        return list.getAdapter().getView(position, null, list);
    }

    private static View child(View row, String id) {
        return row.findViewById(MResource.getIdByName(row.getContext(), "id", id));
    }

    @Test
    public void giftPageListsByCategoryExpandsAndCopiesAClaimedCode() throws Exception {
        ArrayList<GiftResult.JarrayBean> common = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            common.add(new GiftResult.JarrayBean(i, "礼包" + i, "内容" + i, "2027-01-01", "CODE" + i));
        }
        channel.gifts.put(0, common);
        channel.gifts.put(1, new ArrayList<>(Arrays.asList(new GiftResult.JarrayBean(9, "独家礼包", "独家", "2027-01-01", "VIP9"))));
        open("gifter", 1);
        final ListView list = (ListView) view(centre, "list");
        // With five gifts in category 0 the list starts at four rows. Expanding the row at
        // position 3 brings it to five, and the last row then offers 收起 to fold again.
        GameFlow.waitFor(() -> list.getAdapter().getCount() == 4);

        child(row(list, 3), "lin_more").performClick();
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("收起", ((TextView) child(row(list, 4), "more_text")).getText().toString());

        // rad2 shows category 1, which holds the single VIP9 gift.
        view(centre, "rad2").performClick();
        GameFlow.waitFor(() -> list.getAdapter().getCount() == 1);
        View gift = row(list, 0);
        assertEquals("独家礼包", ((TextView) child(gift, "gift_name")).getText().toString());
        assertEquals("领取", ((TextView) child(gift, "gift_record")).getText().toString());
        // Claiming the gift copies VIP9 to the clipboard, and after the reload the row's button
        // reads 复制 instead of 领取.
        child(gift, "gift_record").performClick();
        ClipboardManager clipboard = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        GameFlow.waitFor(() -> clipboard.hasPrimaryClip() && "VIP9".equals(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));
        GameFlow.waitFor(() -> list.getAdapter().getCount() == 1
                && "复制".equals(((TextView) child(row(list, 0), "gift_record")).getText().toString()));

        // a tab switched back before the first tab's gifts came: only the last tab's gifts
        view(centre, "rad1").performClick();
        // No looper idling happens between the two tab clicks.
        view(centre, "rad2").performClick();
        GameFlow.waitFor(() -> list.getAdapter().getCount() == 1
                && "独家礼包".equals(((TextView) child(row(list, 0), "gift_name")).getText().toString()));
    }

    @Test
    public void leavingAPageBeforeItsReplyComesKeepsTheCentreRunning() throws Exception {
        channel.gifts.put(0, new ArrayList<>(Arrays.asList(new GiftResult.JarrayBean(1, "礼包", "内容", "2027-01-01", "CODE1"))));
        channel.comments.add(new CommentResult.CBean.ListsBean(1, "甲", "好玩", "2026-12-01 10:00"));
        open("leaver", 1);
        final ListView gifts = (ListView) view(centre, "list");
        GameFlow.waitFor(() -> gifts.getAdapter().getCount() == 1);
        child(row(gifts, 0), "gift_record").performClick();
        UserCencerActivity.showPage(0);
        GameFlow.waitFor(() -> text(centre, "user_login").equals("用户名:leaver"));

        UserCencerActivity.showPage(5);
        shadowOf(Looper.getMainLooper()).idle();
        final ListView comments = (ListView) view(centre, "list");
        GameFlow.waitFor(() -> comments.getAdapter().getCount() == 1);
        ((TextView) view(centre, "edit_test")).setText("再来");
        view(centre, "seed_comment").performClick();
        child(row(comments, 0), "comment_good").performClick();
        UserCencerActivity.showPage(0);
        GameFlow.waitFor(() -> text(centre, "user_login").equals("用户名:leaver"));
        // The comment sent before leaving still reached the list, which now holds two entries.
        assertEquals(2, channel.comments.size());
    }

    @Test
    public void fuLiPageShowsItsTextsExpandsAndFoldsTheVipRowsAndJumpsToService() throws Exception {
        channel.fanli = "充值返利10%";
        // boxContent has five lines, and the page caps its benefit text at three.
        channel.boxContent = "盒子福利\n一\n二\n三\n四";
        for (int i = 1; i <= 6; i++) {
            channel.vipRows.add(new FuLiResult.VipListBean("VIP" + i, "福利" + i));
        }
        open("vip", 2);
        GameFlow.waitFor(() -> text(centre, "fanli_content").equals("充值返利10%"));
        assertEquals(View.VISIBLE, view(centre, "fuli_show_lin").getVisibility());
        assertEquals(3, ((TextView) view(centre, "fuli_content")).getMaxLines());
        LinearLayout vipRows = (LinearLayout) view(centre, "lin_vip");
        // VIP4 sits at child index 4, so child 0 is not a VIP row. Folded shows that child plus
        // VIP1 to VIP4 for five children, and expanded adds VIP5 and VIP6 for seven.
        assertEquals(5, vipRows.getChildCount());

        view(centre, "show_lin").performClick();
        assertEquals(7, vipRows.getChildCount());
        assertEquals("收起", text(centre, "all_text"));
        view(centre, "show_lin").performClick();
        assertEquals(5, vipRows.getChildCount());
        assertEquals("VIP4", ((TextView) ((LinearLayout) vipRows.getChildAt(4)).getChildAt(0)).getText().toString());

        // fuli_jump moves the centre to the service page, whose webview can then be found.
        view(centre, "fuli_jump").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view(centre, "webview") instanceof WebView);
    }

    @Test
    public void activityPageShowsEmptyStateThenPagesAndOpensAnItem() throws Exception {
        open("active", 3);
        // With no activities stored, the page shows tag_text as its empty state.
        GameFlow.waitFor(() -> view(centre, "tag_text").getVisibility() == View.VISIBLE);

        for (int i = 1; i <= 12; i++) {
            channel.activities.add(new ActivityResult.ListsBean("进行中", "#FF0000", "活动" + i, "2026-12-01", "", "http://sdk.example/a/" + i));
        }
        UserCencerActivity.showPage(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Showing page 3 again reloads it, and the first page of results holds ten of the twelve
        // activities.
        GameFlow.waitFor(() -> ((ListView) view(centre, "list")).getAdapter().getCount() == 10);
        // the page's view is destroyed and made again, as a pager does: it shows the rows it has
        View pageView = view(centre, "list");
        // Climbs from the list to the first FrameLayout parent that has an id. That parent holds
        // the page's fragment, so the fragment can be found by its id.
        while (!(pageView.getParent() instanceof FrameLayout) || ((View) pageView.getParent()).getId() == View.NO_ID) {
            pageView = (View) pageView.getParent();
        }
        FragmentManager fragments = centre.getSupportFragmentManager();
        Fragment activityPage = fragments.findFragmentById(((View) pageView.getParent()).getId());
        // Detaching and then attaching destroys and recreates the fragment's view. Each
        // executePendingTransactions applies its step at once, so the new list exists before the
        // lookup below.
        fragments.beginTransaction().detach(activityPage).commit();
        fragments.executePendingTransactions();
        fragments.beginTransaction().attach(activityPage).commit();
        fragments.executePendingTransactions();
        final ListView list = (ListView) view(centre, "list");
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // Ten rows from position 0 out of 10 is the end of the list, and going idle there asks for
        // the next page, bringing the count to 12. At 2+10=12 of 12 the next request finds nothing
        // and shows the no-more-data toast.
        scroll.onScroll(list, 0, 10, 10);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        GameFlow.waitFor(() -> list.getAdapter().getCount() == 12);
        scroll.onScroll(list, 2, 10, 12);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("沒有更多数据", ShadowToast.getTextOfLatestToast());

        // Clicking row 11 opens WebActivity with the twelfth activity's url as its extra.
        list.performItemClick(row(list, 11), 11, 11);
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://sdk.example/a/12", page.getStringExtra("url"));
    }

    @Test
    public void servicePageLoadsTheServicePageForTheUser() throws Exception {
        open("asker", 4);
        // The service page's URL is already loaded when open() returns. It carries the user's name
        // and ends with the appid.
        String url = shadowOf((WebView) view(centre, "webview")).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://sdk.example/sdkapicoupon2/sdkservicesdk/sdk_kefu_index?username=asker&"));
        assertTrue(url, url.endsWith("&appid=2001"));
    }

    @Test
    public void commentPageListsLikesOnceRefusesEmptyAndSendsAComment() throws Exception {
        channel.comments.add(new CommentResult.CBean.ListsBean(1, "甲", "好玩", "2026-12-01 10:00"));
        channel.comments.add(new CommentResult.CBean.ListsBean(2, "乙", "一般", "2026-12-02 10:00"));
        ActivityController<UserCencerActivity> controller = open("critic", 5);
        final ListView list = (ListView) view(centre, "list");
        GameFlow.waitFor(() -> list.getAdapter().getCount() == 2);
        // back from another screen, the list is laid out before the page's reload comes
        controller.pause().resume();
        // Laying the list out with a new height forces a layout pass while the reload is still
        // pending, and the adapter must still report two rows.
        list.layout(0, 0, list.getWidth(), list.getHeight() + 1);
        GameFlow.waitFor(() -> list.getAdapter().getCount() == 2);

        child(row(list, 0), "comment_good").performClick();
        GameFlow.waitFor(() -> "1".equals(((TextView) child(row(list, 0), "comment_good_number")).getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // A second like on the same comment is refused, and its count stays at 1.
        child(row(list, 0), "comment_good").performClick();
        GameFlow.waitFor(() -> "已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) child(row(list, 0), "comment_good_number")).getText().toString());

        view(centre, "seed_comment").performClick();
        // An empty input box is refused by toast before anything is sent.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((TextView) view(centre, "edit_test")).setText("不错");
        view(centre, "seed_comment").performClick();
        // A successful send clears the input box.
        GameFlow.waitFor(() -> text(centre, "edit_test").isEmpty());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        UserCencerActivity.showPage(5);
        shadowOf(Looper.getMainLooper()).idle();
        final ListView reloaded = (ListView) view(centre, "list");
        GameFlow.waitFor(() -> reloaded.getAdapter().getCount() == 3);
        // by likes: the liked comment first, then the newest
        assertEquals("不错", ((TextView) child(row(reloaded, 1), "comment_content")).getText().toString());
    }
}
