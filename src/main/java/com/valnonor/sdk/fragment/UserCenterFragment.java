/*
 * Builds a user-center account screen. onCreateView inflates the layout by resource name,
 * initViews looks up the widgets and wires their click handlers, and loadUserInfo fetches account
 * data off the main thread and passes it to bindUserInfo to fill the views. The fetch runs again
 * on every onResume, and again whenever a phone or password dialog reports success through
 * RefreshCallback. The last good response is kept in userResult and the avatar address in
 * avatarUrl, and later click handlers read both. Several handlers also read or write static state
 * on ValnonorSDKAppService and FloatWindowManager, such as the login, floating-window and
 * quick-login flags.
 */
package com.valnonor.sdk.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.domain.LogoutcallBack;
import com.valnonor.sdk.domain.ResultCode;
import com.valnonor.sdk.domain.UserCencerResult;
import com.valnonor.sdk.floatwindow.FloatWindowManager;
import com.valnonor.sdk.ui.BindPhoneDialog;
import com.valnonor.sdk.ui.ChangePasswordDialog;
import com.valnonor.sdk.ui.DiscountReceiveActivity;
import com.valnonor.sdk.ui.DjqRecordActivity;
import com.valnonor.sdk.ui.FloatCloseDialog;
import com.valnonor.sdk.ui.FloatTrumpetActivity;
import com.valnonor.sdk.ui.PtbRecordActivity;
import com.valnonor.sdk.ui.RealNameDialog;
import com.valnonor.sdk.ui.StarRecordActivity;
import com.valnonor.sdk.ui.SystemMessageActivity;
import com.valnonor.sdk.ui.UnbindPhoneDialog;
import com.valnonor.sdk.ui.WebActivity;
import com.valnonor.sdk.ui.YuYueActivity;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.AppUtils;
import com.valnonor.sdk.util.MResource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are found by name through MResource instead of R constants, so every lookup needs a live
 * activity. initViews must run before any bindUserInfo call, because binding writes into the view
 * fields that initViews assigns.
 */
public class UserCenterFragment extends Fragment {
    /**
     * Inflated once in onCreateView; every later findViewById call, including those in
     * bindUserInfo, searches inside this view.
     */
    private View rootView;
    private ImageView userIconView, vipBadge, payBadge, floatOpenClose, openQuickLogin;
    private TextView userName, userLogin, trUsername, vipText, ptbNumber, djqNumber, discountValue, discountNumber, kefuText,
            systemMessageText, yuyueText, messageNumber, starNumber;
    private LinearLayout discountLayout, trumpetLayout, realNameLayout, changePhoneLayout, changePasswordLayout;
    private RelativeLayout ptbLayout, djqLayout,starLayout;
    /**
     * Empty until the first successful load. After that it holds the avatar address, which is
     * passed to the point-record screen when its row is tapped.
     */
    private String avatarUrl = "";
    /**
     * Stays null until a response passes the checks in loadUserInfo. The phone and password
     * handlers return early while it is null, so they do nothing before the first successful load.
     */
    private UserCencerResult userResult;

    /**
     * Called from onCreateView, onResume and the dialog refresh callbacks. On first display it
     * therefore runs twice: once from onCreateView and again from the onResume that follows. Each
     * call starts a separate AsyncTask, and nothing here cancels an earlier one.
     */
    private void loadUserInfo() {
        new AsyncTask<Void, Void, UserCencerResult>() {
            @Override
            protected UserCencerResult doInBackground(Void... params) {
                // Runs on a background thread, so the network call does not block the UI. A null
                // return is handled in onPostExecute.
                return ApiClient.getInstance(getActivity()).getUserCenter();
            }

            @Override
            protected void onPostExecute(UserCencerResult result) {
                super.onPostExecute(result);
                // Rejects the response if any object in the chain is missing. This guards every
                // getC().getUinfo() and getCoupon() call that bindUserInfo makes without its own
                // null checks. The toast is skipped when the fragment is no longer attached, since
                // there is then no context to show it in.
                if (result == null || result.getC() == null || result.getC().getUinfo() == null || result.getC().getCoupon() == null) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "数据加载失败,请检查网络", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // userResult is stored before binding, so a phone or password click sees the same
                // data that is on screen.
                userResult = result;
                bindUserInfo(result);
                avatarUrl = result.getC().getUinfo().getAvatar();
            }
        }.execute();
    }

    /**
     * Copies one validated response into the views. It assumes the caller has already checked that
     * getC(), getUinfo() and getCoupon() are non-null.
     */
    private void bindUserInfo(UserCencerResult result) {
        // A task can finish after the fragment has detached. Without an activity, the MResource
        // lookups and image loads below have no context, so binding stops here.
        if (getActivity() == null) return;

        AppUtils.loadImage(result.getC().getUinfo().getAvatar(), userIconView, 1);
        userName.setText(result.getC().getUinfo().getNicename());
        // The nickname is first set as received, then replaced with a placeholder label when it is
        // null or empty.
        if (result.getC().getUinfo().getNicename() == null || result.getC().getUinfo().getNicename().equals("")) {
            userName.setText("昵称");
        }
        userLogin.setText("用户名:" + result.getC().getUinfo().getUser_login());

        // A badge is shown only when its image address is non-empty. Both badges open the same
        // explanation page in WebActivity. When the address is empty, the badge is hidden instead.
        if (result.getC().getUinfo().getVippic() != null && !result.getC().getUinfo().getVippic().equals("")) {
            AppUtils.loadImage(result.getC().getUinfo().getVippic(), vipBadge, 0);
            vipBadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "用户头衔等级说明");
                    intent.putExtra("url", "http://sdk.example/sdkapicoupon2/Agreement/tx");
                    startActivity(intent);
                }
            });
        } else {
            vipBadge.setVisibility(View.GONE);
        }

        if (result.getC().getUinfo().getPaypic() != null && !result.getC().getUinfo().getPaypic().equals("")) {
            AppUtils.loadImage(result.getC().getUinfo().getPaypic(), payBadge, 0);
            payBadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "用户头衔等级说明");
                    intent.putExtra("url", "http://sdk.example/sdkapicoupon2/Agreement/tx");
                    startActivity(intent);
                }
            });
        } else {
            payBadge.setVisibility(View.GONE);
        }

        // 绑定数值数据
        djqNumber.setText(result.getC().getUinfo().getDjq());
        ptbNumber.setText("" + result.getC().getUinfo().getMoney());
        starNumber.setText(result.getC().getUinfo().getStarcoin());
        // The balance is parsed into the shared static field so other screens can read it. A money
        // value of "120", for example, sets ptbBalance to 120.
        ValnonorSDKAppService.ptbBalance = Integer.parseInt(result.getC().getUinfo().getMoney());
        discountValue.setText("" + result.getC().getCoupon().getMoney());
        discountNumber.setText("共" + result.getC().getCoupon().getCount() + "张");

        // An id_card value of "1" shows the real-name row as already bound and makes it
        // unclickable. Any other value leaves the row unchanged, with its click handler still
        // active.
        if (result.getC().getUinfo().getId_card().equals("1")) {
            TextView idCardView = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "id_card_text"));
            idCardView.setText("已绑定");
            idCardView.setTextColor(Color.parseColor("#000000"));
            realNameLayout.setClickable(false);
        }

        TextView bindView = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "bing_phone_text"));
        // An ismobile value of "0" shows the bind prompt. Any other value shows the bound mobile
        // number in black.
        if (result.getC().getUinfo().getIsmobile().equals("0")) {
          bindView.setText("绑定手机");
        } else {
            bindView.setText(result.getC().getUinfo().getMobile());
            bindView.setTextColor(Color.parseColor("#000000"));
        }

        // The unread badge is hidden when weidu is "0". Otherwise it shows the count as text, so
        // "3" displays as 3.
        if (result.getC().getUinfo().getWeidu().equals("0")) {
            messageNumber.setVisibility(View.GONE);
        } else {
            messageNumber.setVisibility(View.VISIBLE);
            messageNumber.setText(result.getC().getUinfo().getWeidu());
        }
    }

    /**
     * Finds the widgets and attaches their handlers. Fields that bindUserInfo writes (userLogin,
     * djqNumber, messageNumber and others) must be assigned here before any load completes.
     */
    private void initViews() {
        TextView versionView = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "tv_version"));
        versionView.setText("V3");
        ptbLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "ptb_re"));
        djqLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "djq_re"));
        starLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "star_re"));

        // Back closes the whole host activity, not just this fragment.
        rootView.findViewById(MResource.getIdByName(getActivity(), "id", "back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        ptbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PtbRecordActivity.class);
                // Passes the avatar address under the key "heatimage". Before any successful load,
                // this is the empty string.
                intent.putExtra("heatimage", avatarUrl);//传递头像地址
                startActivity(intent);
            }
        });
        djqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DjqRecordActivity.class);
                startActivity(intent);
            }
        });
        starLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), StarRecordActivity.class);
                startActivity(intent);
            }
        });



        rootView.findViewById(MResource.getIdByName(getActivity(), "id", "copy_user")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // substring(4) removes the four-character prefix that bindUserInfo puts before the
                // login name. For example, the prefix followed by "abc" becomes "abc". The copied
                // text is that login name followed by the trUsername text on a second line.
                cmb.setPrimaryClip(ClipData.newPlainText("simple text", "账号：" + userLogin.getText().toString().substring(4) + "\n" + trUsername.getText().toString()));
                Toast.makeText(getActivity(), "已复制", Toast.LENGTH_LONG).show();
            }
        });

        rootView.findViewById(MResource.getIdByName(getActivity(), "id", "change_user")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout listener is notified once and then cleared, so a second switch cannot
                // call it again. The login flag, the floating window and the activity are reset
                // even when no listener is set.
                if (FloatWindowManager.logoutListener!= null){
                    LogoutcallBack logoutcallBack = new LogoutcallBack();
                    logoutcallBack.username = ValnonorSDKAppService.userInfo.username;
                    FloatWindowManager.logoutListener.logoutSuccess(logoutcallBack);
                    FloatWindowManager.logoutListener = null;
                }
                ValnonorSDKAppService.isLogin = false;
                FloatWindowManager.hideFloat();
                getActivity().finish();

            }
        });

        messageNumber = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "message_number"));
        userIconView = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "user_icon"));
        userName = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "user_name"));
        userLogin = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "user_login"));
        vipBadge = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "vip_image1"));
        payBadge = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "vip_image2"));
        ptbNumber = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "ptb_number"));
        trUsername = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "tr_username"));
        // Filled from static user info when the screen is built, not from the server response.
        trUsername.setText(ValnonorSDKAppService.userInfo.trnickname);
        starNumber = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "star_number"));
        vipText = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "vip_text"));
        vipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the named package is installed, it is opened with action id "8" and the
                // username in a Bundle. Otherwise a web page is opened in the browser, with the
                // agent value passed as a query parameter.
                if (AppUtils.isAppInstalled(getActivity(), "com.mily.gamebox")) {
                    Bundle map = new Bundle();
                    map.putString("actionId", "8");
                    map.putString("username", ValnonorSDKAppService.userInfo.username);
                    AppUtils.openGameBox(getActivity(), map);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://sdk.example/cdcloud/welcome/box?ag=" + ValnonorSDKAppService.agent));
                    startActivity(intent);
                }
            }
        });
        floatOpenClose = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "float_open_close"));
        floatOpenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the floating window off goes through a confirmation dialog. The flag,
                // the window and the icon change only when that dialog calls onRefresh. Turning it
                // back on sets the flag and icon at once, without showing the window here.
                if (ValnonorSDKAppService.floatEnabled) {
                    AlertDialog dialog = new FloatCloseDialog(getActivity(), new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            ValnonorSDKAppService.floatEnabled = false;
                            FloatWindowManager.hideFloat();
                            floatOpenClose.setImageResource(MResource.getIdByName(getActivity(), "drawable", "valnonor_safe_close"));
                        }
                    });
                    dialog.show();
                    // The flags are cleared after show(), once the dialog window exists. This lets
                    // the dialog take focus and bring up the soft keyboard for its input fields.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);

                } else {
                    ValnonorSDKAppService.floatEnabled = true;
                    floatOpenClose.setImageResource(MResource.getIdByName(getActivity(), "drawable", "valnonor_safe_open"));

                }
            }
        });
        openQuickLogin = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "open_quick_login"));
        // The initial icon comes from the static flag. The layout's default image is kept when
        // quick login is off.
        if (ValnonorSDKAppService.quickLogin) {
            openQuickLogin.setImageResource(MResource.getIdByName(getActivity(), "drawable", "valnonor_safe_open"));
        }
        openQuickLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle decides from the stored preference, not from the static flag. A
                // missing key counts as true, so the first tap on a fresh install turns quick
                // login off. Each branch updates the static flag, the icon and the stored value
                // together, and commit() writes the value synchronously.
                SharedPreferences tr_login = getActivity().getSharedPreferences("tr_quick", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = tr_login.edit();
                if (tr_login.getBoolean("is_quick_login", true)) {
                    ValnonorSDKAppService.quickLogin = false;
                    openQuickLogin.setImageResource(MResource.getIdByName(getActivity(), "drawable", "valnonor_safe_close"));
                    editor.putBoolean("is_quick_login", false).commit();
                } else {
                    ValnonorSDKAppService.quickLogin = true;
                    openQuickLogin.setImageResource(MResource.getIdByName(getActivity(), "drawable", "valnonor_safe_open"));
                    editor.putBoolean("is_quick_login", true).commit();
                }
            }
        });

        djqNumber = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "djq_number"));
        discountValue = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "discount_value"));
        discountNumber = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "discount_number"));
        trumpetLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "trumpet_lin"));
        trumpetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FloatTrumpetActivity.class);
                // Request code 10 is matched in onActivityResult. A result of 20 from that screen
                // closes the host activity.
                startActivityForResult(intent, 10);
            }
        });

        changePasswordLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "change_password_lin"));
        changePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful load there is no binding state to check, so the tap
                // is ignored.
                if (userResult == null) {
                    return;
                }
                // Changing the password needs a bound phone (ismobile equal to "1"). Otherwise
                // only a toast is shown. After a successful change, the dialog's onRefresh reloads
                // the account data.
                if (!userResult.getC().getUinfo().getIsmobile().equals("1")) {
                    Toast.makeText(getActivity(), "请先绑定手机", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog dialog = new ChangePasswordDialog(getActivity(), new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            loadUserInfo();
                        }
                    });
                    dialog.show();
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                }
            }
        });
        changePhoneLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "change_phone_lin"));
        changePhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(userResult == null){
                    return;
                }
                AlertDialog dialog;
                // The same row switches between two dialogs depending on the cached binding state.
                // Both reload the account data on success, so the row text and userResult reflect
                // the new state.
                if (userResult.getC().getUinfo().getIsmobile().equals("1")) {
                    dialog = new UnbindPhoneDialog(getActivity(), new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            loadUserInfo();
                        }
                    });

                } else {
                    dialog = new BindPhoneDialog(getActivity(), new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            loadUserInfo();
                        }
                    });
                }
                dialog.show();
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        });

        discountLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "discount_lin"));
        discountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //领取优惠券
                Intent intent = new Intent(getActivity(), DiscountReceiveActivity.class);
                startActivity(intent);
            }
        });
        kefuText = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "kefu"));
        kefuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到智能客服
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", "智能客服");
                intent.putExtra("url", "https://demo5.faqrobot.cn/webchatbot/h5chat.html?sysNum=YOUR_SYS_NUM&sourceId=YOUR_SOURCE_ID&lang=zh_CN");
                startActivity(intent);

            }
        });
        systemMessageText = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "system_message"));
        systemMessageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入系统消息页面
                Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
                startActivity(intent);
            }
        });
        yuyueText = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "yuyue"));
        yuyueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入预约页面
                Intent intent = new Intent(getActivity(), YuYueActivity.class);
                startActivity(intent);
            }
        });

        realNameLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "real_name_lin"));
        realNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus flags are set before show(), unlike the other dialogs. Cancelling only
                // dismisses the dialog.
                final RealNameDialog dialog = new RealNameDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // With an EditText as its content view, AlertDialog treats the dialog as having a
                // text field and does not block the soft keyboard.
                dialog.setView(new EditText(getActivity()));
                dialog.setCancelable(false);
                dialog.show();
                dialog.setOnSubmitListener(new RealNameDialog.OnSubmitListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSubmit(final String realName, final String card) {
                        // Empty name or card numbers are rejected locally with a toast, and the
                        // dialog stays open for correction.
                        if (realName.equals("")) {
                            Toast.makeText(getActivity(), "请填写真实姓名", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (card.equals("")) {
                            Toast.makeText(getActivity(), "请填写身份证号", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The request body is a JSON object built from the static username and
                        // game id plus the two entered values. It is sent on a background thread.
                        new AsyncTask<Void, Void, ResultCode>() {
                            @SuppressLint("WrongThread")
                            @Override
                            protected ResultCode doInBackground(Void... params) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("i", ValnonorSDKAppService.userInfo.username);
                                    jsonObject.put("r", realName);
                                    jsonObject.put("id", card);
                                    jsonObject.put("g", ValnonorSDKAppService.gameId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return ApiClient.getInstance(getActivity()).realNameAuth(jsonObject.toString());
                            }

                            @Override
                            protected void onPostExecute(ResultCode result) {
                                super.onPostExecute(result);
                                // A code of 1 copies the returned nrz, frz and lmit values into
                                // the static fields and closes the dialog. Any other code shows
                                // the returned data as a toast and leaves the dialog open for
                                // another try.
                                if (result.code == 1) {
                                    ValnonorSDKAppService.nrz = Integer.valueOf(result.nrz);
                                    ValnonorSDKAppService.frz = Integer.valueOf(result.frz);
                                    ValnonorSDKAppService.limit = Double.valueOf(result.lmit);
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(getActivity(), result.data + "", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the pairing of request 10 with result 20 finishes the activity. Every other result
        // is ignored.
        if (requestCode == 10 && resultCode == 20) {
            getActivity().finish();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is resolved by name. initViews must come before loadUserInfo so the view
        // fields exist when the response is bound.
        rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "fragment_my_cencer"), container, false);
        initViews();
        loadUserInfo();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume refreshes balances, badges and the unread count after the user
        // returns from any record, message or web screen.
        loadUserInfo();
    }

    /**
     * Passed to the dialogs opened here, which call onRefresh after they succeed. In this class it
     * either reloads the account data or completes turning off the floating window.
     */
    public interface RefreshCallback {
        void onRefresh();
    }
}
