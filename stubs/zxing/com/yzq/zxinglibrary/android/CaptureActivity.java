// Stand-in for yzq zxinglibrary's CaptureActivity (plain stand-in, no camera scanning): the scanned text is typed into a field and returned on 确定.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.yzq.zxinglibrary.bean.ZxingConfig;

/**
 * Reads the ZxingConfig from the "zxingConfig" extra and answers RESULT_OK with the text under
 * "codedContent"; back answers RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        final EditText input = new EditText(this);
        input.setHint("扫描内容");
        root.addView(input, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(this);
        confirm.setText("确定");
        if (config != null && config.getReactColor() != 0) {
            try {
                confirm.setBackgroundTintList(ColorStateList.valueOf(getColor(config.getReactColor())));
            } catch (Resources.NotFoundException ignored) {
                // not a colour resource of this app: keep the default look
            }
        }
        confirm.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("codedContent", input.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(confirm, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }
}
