/*
 * Shows only the static thank-you layout: it reads no extras and makes no calls, so whoever starts
 * it passes nothing.
 */
package com.lorbevex.lufe.Activites;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorbevex.photolufe02.R;

/**
 * Thank-you screen shown after an order request is accepted.
 */
public class DoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);
    }
}
