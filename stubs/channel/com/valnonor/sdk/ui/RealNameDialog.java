package com.valnonor.sdk.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the Valnonor channel SDK's real-name dialog: name and ID card fields, cancel and submit.
 */
public class RealNameDialog extends AlertDialog {
    private OnSubmitListener listener;

    public RealNameDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText name = new EditText(getContext());
        name.setHint("真实姓名");
        final EditText card = new EditText(getContext());
        card.setHint("身份证号");
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        Button submit = new Button(getContext());
        submit.setText("提交");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSubmit(name.getText().toString().trim(), card.getText().toString().trim());
            }
        });
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(name);
        layout.addView(card);
        layout.addView(cancel);
        layout.addView(submit);
        setContentView(layout);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnSubmitListener {
        void onCancel();

        void onSubmit(String realName, String card);
    }
}
