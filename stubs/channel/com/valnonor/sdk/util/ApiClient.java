package com.valnonor.sdk.util;

import android.content.Context;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.domain.ABCResult;
import com.valnonor.sdk.domain.ActivityResult;
import com.valnonor.sdk.domain.CommentResult;
import com.valnonor.sdk.domain.FuLiResult;
import com.valnonor.sdk.domain.GiftResult;
import com.valnonor.sdk.domain.ResultCode;
import com.valnonor.sdk.domain.UserCencerResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Valnonor channel SDK's API client: the channel server, kept in memory.
 * It works on what a run puts into its public fields (gifts, activities, comments, VIP rows, texts)
 * and on the logged-in user in ValnonorSDKAppService.
 */
public class ApiClient {
    private static final int PAGE_SIZE = 10;
    private static ApiClient instance;

    /** gifts by category: 0, 1, 2 */
    public final Map<Integer, List<GiftResult.JarrayBean>> gifts = new HashMap<>();
    public final List<ActivityResult.ListsBean> activities = new ArrayList<>();
    /** comments in the order they were made */
    public final List<CommentResult.CBean.ListsBean> comments = new ArrayList<>();
    public final List<FuLiResult.VipListBean> vipRows = new ArrayList<>();
    public String fanli = "";
    public String boxContent = "";

    private final Set<String> realNamedUsers = new HashSet<>();
    private final Set<String> likes = new HashSet<>();

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private String user() {
        return ValnonorSDKAppService.userInfo.username;
    }

    public synchronized UserCencerResult getUserCenter() {
        if (!ValnonorSDKAppService.isLogin) {
            return null;
        }
        UserCencerResult.Uinfo uinfo = new UserCencerResult.Uinfo();
        uinfo.user_login = user();
        uinfo.nicename = ValnonorSDKAppService.userInfo.trnickname;
        uinfo.id_card = realNamedUsers.contains(user()) ? "1" : "0";
        return new UserCencerResult(new UserCencerResult.CBean(uinfo, new UserCencerResult.Coupon("0", 0)));
    }

    /** json: i the user, r the real name, id the ID card number, g the game */
    public synchronized ResultCode realNameAuth(String json) {
        ResultCode result = new ResultCode();
        try {
            JSONObject request = new JSONObject(json);
            String card = request.optString("id");
            if (!request.optString("i").equals(user()) || !ValnonorSDKAppService.isLogin) {
                result.data = "请先登录";
            } else if (request.optString("r").isEmpty() || !card.matches("\\d{17}[\\dXx]")) {
                result.data = "身份证号格式错误";
            } else {
                int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(card.substring(6, 10));
                realNamedUsers.add(user());
                result.code = 1;
                result.nrz = "1";
                result.frz = age < 18 ? "1" : "0";
                result.lmit = "0";
            }
        } catch (JSONException e) {
            result.data = e.getMessage();
        }
        return result;
    }

    public synchronized GiftResult getGiftList(int category) {
        List<GiftResult.JarrayBean> list = gifts.get(category);
        return new GiftResult(list == null ? new ArrayList<GiftResult.JarrayBean>() : new ArrayList<>(list));
    }

    public synchronized ABCResult receiveGift(String giftId) {
        for (List<GiftResult.JarrayBean> list : gifts.values()) {
            for (GiftResult.JarrayBean gift : list) {
                if (String.valueOf(gift.getId()).equals(giftId)) {
                    if ("1".equals(gift.status)) {
                        return new ABCResult("0", "已经领取过该礼包", null);
                    }
                    gift.status = "1";
                    return new ABCResult("1", "领取成功", gift.getCode());
                }
            }
        }
        return new ABCResult("0", "礼包不存在", null);
    }

    public synchronized ActivityResult getActivityList(int page) {
        return new ActivityResult(page(activities, page), page, totalPages(activities.size()));
    }

    /** sort "1" by likes, "0" newest first */
    public synchronized CommentResult getComments(int page, String sort) {
        List<CommentResult.CBean.ListsBean> sorted = new ArrayList<>(comments);
        Collections.reverse(sorted);
        if ("1".equals(sort)) {
            Collections.sort(sorted, new Comparator<CommentResult.CBean.ListsBean>() {
                @Override
                public int compare(CommentResult.CBean.ListsBean a, CommentResult.CBean.ListsBean b) {
                    return b.getGood() - a.getGood();
                }
            });
        }
        List<CommentResult.CBean.ListsBean> reply = new ArrayList<>();
        for (CommentResult.CBean.ListsBean c : page(sorted, page)) {
            CommentResult.CBean.ListsBean copy = new CommentResult.CBean.ListsBean(c.getId(), c.getFull_name(), c.getContent(), c.getCreatetime());
            copy.setGood(c.getGood());
            copy.setIsgood(likes.contains(user() + ":" + c.getId()) ? 1 : 0);
            reply.add(copy);
        }
        return new CommentResult(new CommentResult.CBean(reply, page, totalPages(comments.size())));
    }

    public synchronized ABCResult likeComment(String commentId) {
        for (CommentResult.CBean.ListsBean c : comments) {
            if (String.valueOf(c.getId()).equals(commentId)) {
                if (!likes.add(user() + ":" + commentId)) {
                    return new ABCResult("0", "已经点过赞了", null);
                }
                c.setGood(c.getGood() + 1);
                return new ABCResult("1", "点赞成功", null);
            }
        }
        return new ABCResult("0", "评论不存在", null);
    }

    public synchronized ABCResult sendComment(String content) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        int id = comments.isEmpty() ? 1 : comments.get(comments.size() - 1).getId() + 1;
        comments.add(new CommentResult.CBean.ListsBean(id, user(), content, time));
        return new ABCResult("1", "评论成功", null);
    }

    public synchronized FuLiResult getFuLiInfo() {
        return new FuLiResult(new FuLiResult.CBean(fanli, boxContent, new ArrayList<>(vipRows)));
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    private static int totalPages(int count) {
        return Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE);
    }
}
