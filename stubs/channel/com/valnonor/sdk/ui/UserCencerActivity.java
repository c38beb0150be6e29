package com.valnonor.sdk.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valnonor.sdk.fragment.ActivityFragment;
import com.valnonor.sdk.fragment.CommentFragment;
import com.valnonor.sdk.fragment.FuLiFragment;
import com.valnonor.sdk.fragment.GiftFragment;
import com.valnonor.sdk.fragment.ServiceFragment;
import com.valnonor.sdk.fragment.UserCenterFragment;

/**
 * Stand-in for the Valnonor channel SDK's user centre: a row of tabs over the six pages
 * (user centre, gift, fuli, activity, service, comment).
 */
public class UserCencerActivity extends FragmentActivity {
    private static final String[] TITLES = {"我的", "礼包", "福利", "活动", "客服", "点评"};
    private static UserCencerActivity current;
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(this);
        for (int i = 0; i < TITLES.length; i++) {
            final int page = i;
            Button tab = new Button(this);
            tab.setText(TITLES[i]);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(page);
                }
            });
            tabs.addView(tab);
        }
        root.addView(tabs);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container);
        setContentView(root);
        showPage(0);
    }

    public static void showPage(int page) {
        Fragment[] pages = {new UserCenterFragment(), new GiftFragment(), new FuLiFragment(),
                new ActivityFragment(), new ServiceFragment(), new CommentFragment()};
        current.getSupportFragmentManager().beginTransaction().replace(current.container.getId(), pages[page]).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
    }
}
