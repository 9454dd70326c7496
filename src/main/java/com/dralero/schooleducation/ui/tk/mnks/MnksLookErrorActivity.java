/*
 * 查看错题: the review of exam result ksid, limited to the questions answered wrong (mnks/showhg
 * with ct=1), one per page, with the user's picks, the correct options and the explanation.
 */
package com.dralero.schooleducation.ui.tk.mnks;

import android.content.Context;
import android.content.Intent;

public class MnksLookErrorActivity extends MnksReviewActivity {

    public static void start(Context context, String ksid) {
        Intent intent = new Intent(context, MnksLookErrorActivity.class);
        intent.putExtra("ctid", ksid);
        intent.putExtra("ct", 1);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        titleContent.setText("查看错题");
    }
}
