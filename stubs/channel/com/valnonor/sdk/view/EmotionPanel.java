package com.valnonor.sdk.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Valnonor channel SDK: a row of emoji; a tap hands the emoji to the listener.
 */
public class EmotionPanel {
    private static final String[] EMOTIONS = {"😀", "😂", "😍", "👍", "🎉"};
    private final LinearLayout view;

    public EmotionPanel(Context context, final OnEmotionSelectListener listener) {
        view = new LinearLayout(context);
        for (final String emotion : EMOTIONS) {
            TextView item = new TextView(context);
            item.setText(emotion);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEmotionSelected(emotion);
                }
            });
            view.addView(item);
        }
    }

    public View getView() {
        return view;
    }

    public interface OnEmotionSelectListener {
        void onEmotionSelected(String emotion);
    }
}
