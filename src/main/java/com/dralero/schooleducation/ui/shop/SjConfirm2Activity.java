/*
 * Only inflates the activity_sj_confirm2 layout; unlike the other screens here, it extends
 * AppCompatActivity directly and sets its content view in onCreate.
 */
package com.dralero.schooleducation.ui.shop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dralero.schooleducation.R;

public class SjConfirm2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sj_confirm2);
    }
}
