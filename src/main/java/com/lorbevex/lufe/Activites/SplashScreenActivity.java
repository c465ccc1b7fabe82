/*
 * Shows a layout for 4000 ms, then hands control to the application object's checkUserAvailability
 * and finishes itself so the back button cannot return here.
 */
package com.lorbevex.lufe.Activites;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.photolufe02.R;

public class SplashScreenActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_event);
        // The application context is cast to PhotoApplication to reach checkUserAvailability.
        final PhotoApplication prApplication = (PhotoApplication) PhotoApplication
                .getContext();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                prApplication.checkUserAvailability(SplashScreenActivity.this);
                SplashScreenActivity.this.finish();
            }
        }, 4000);
    }
}
