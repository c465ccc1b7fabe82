/*
 * Sends the typed phone number as a forgot-password request through the shared Volley queue when
 * the button is pressed. A reply whose success field is "true" opens the login screen and shows a
 * toast. Any other reply shows the server's error text. A transport error is logged and answered
 * with a generic message. Nothing is sent when the network is reported unavailable.
 */
package com.lorbevex.lufe.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbevex.lufe.Common.APIRequest;
import com.lorbevex.lufe.Common.APIResponse;
import com.lorbevex.lufe.Common.ServerAPICalls;
import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.lufe.model.forgetPasswordDTO;
import com.lorbevex.lufe.model.forgetPasswordDetailsDTO_ACK;
import com.lorbevex.photolufe02.R;

public class forgotpasswordActivity extends AppCompatActivity {
    private EditText et_phnum;
    private FloatingActionButton btn_forgot;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        et_phnum=(EditText)findViewById(R.id.id_phone);
        btn_forgot=(FloatingActionButton)findViewById(R.id.btn_forget);
        btn_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The phone number goes out as typed, with no empty or length check before the
               // request is built.
               forgetPasswordDTO forget=new forgetPasswordDTO();
               forget.setPhone(et_phnum.getText().toString());
                RequestQueue queue = PhotoApplication.getRequestQueue();
                // The cforget type selects the call; the reply's data is cast to the
                // forgot-password acknowledgement type.
                APIRequest apiRequest = new APIRequest(ServerAPICalls.APIRequestType.cforget, forget, new Response.Listener<APIResponse>() {
                    @Override
                    public void onResponse(APIResponse rsp) {
                        forgetPasswordDetailsDTO_ACK status=(forgetPasswordDetailsDTO_ACK) rsp.data;
                        // Only the exact string "true" counts as success.
                        if (status.getSuccess().equals("true")) {
                            // Login is started without finishing this activity, so back returns to
                            // this form.
                            Intent intent=new Intent(forgotpasswordActivity.this, LoginActivity.class);
                           startActivity(intent);
                            Toast.makeText(forgotpasswordActivity.this,"You getPassword Through Message",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(forgotpasswordActivity.this, status.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", String.valueOf(error));
                        Toast.makeText(forgotpasswordActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                });

                // The request is created on every press but added to the queue only when the
                // network check passes.
                if (PhotoApplication.isNetAvailable()) {

                    queue.add(apiRequest);
                } else {
                    Toast.makeText(forgotpasswordActivity.this, "No InterNet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
