package com.lorbevex.lufe.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lorbevex.lufe.model.emailrequestDTO;
import com.lorbevex.photolufe02.R;

/**
 * The only action wired here is opening registration from the tv_nxt view.
 */
public class login2ScreenActivity extends AppCompatActivity{
    TextView tv_nxt;
    EditText et_email,et_tp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2_screen);
        tv_nxt=(TextView)findViewById(R.id.btn_prev);
        et_email=(EditText)findViewById(R.id.id_etmail);
        et_tp=(EditText)findViewById(R.id.id_ettp);
        emailrequestDTO request = new emailrequestDTO();
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        tv_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so Back from registration returns here.
                startActivity(new Intent(login2ScreenActivity.this,RegisterActivity.class));

            }
        });

    }

}
