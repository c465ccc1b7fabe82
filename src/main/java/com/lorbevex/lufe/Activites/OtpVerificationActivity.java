/*
 * Verifies a phone number with a one-time password and lets the user ask for a new one. The phone
 * arrives in the "phone" intent extra and is shown in an editable field; the submit button posts
 * that phone with the typed OTP, and success opens LoginActivity. A two-minute countdown shows the
 * seconds left, and only when it finishes does the resend text become clickable, posting the phone
 * again for a new code. Both requests are queued on the shared Volley queue only when the network
 * check passes. onDestroy cancels the countdown.
 */
package com.lorbevex.lufe.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbevex.lufe.Common.APIRequest;
import com.lorbevex.lufe.Common.APIResponse;
import com.lorbevex.lufe.Common.ServerAPICalls;
import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.lufe.model.OtpModel;
import com.lorbevex.lufe.model.OtpModelDTO_ACK;
import com.lorbevex.lufe.model.ResendotpDTO;
import com.lorbevex.photolufe02.R;

public class OtpVerificationActivity extends AppCompatActivity {

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    private FloatingActionButton btn_otp;
    private EditText et_otp, et_mobile;
    private String id1, otp_generated;

    private String contactNo;
    private TextView tv_resend;

    long time = 0;
    private CountDownTimer resendCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcalendar);
        tv_resend = (TextView) findViewById(R.id.id_resend);
        et_mobile = (EditText) findViewById(R.id.id_et_mobile);
        et_otp = (EditText) findViewById(R.id.id_et_otp);
        time = System.currentTimeMillis();
        btn_otp = (FloatingActionButton) findViewById(R.id.btn_otp);
        // May be null if the launching screen passed no "phone" extra. The field then starts empty
        // and the user can type the number.
        contactNo = getIntent().getStringExtra("phone");
        et_mobile.setText(contactNo);


        btn_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendrequest();
            }
        });

        // Timer Count Down
        resendCountDown = new CountDownTimer(120000, 1000) {

            // The timer runs 120000 ms with a 1000 ms tick, counting down from about 120 seconds.
            // The text uses millisUntilFinished / 1000, so 45500 ms left shows 45 seconds.
            public void onTick(long millisUntilFinished) {
                tv_resend.setText("Otp Resend in: " + millisUntilFinished / 1000 + " Seconds");
            }

            public void onFinish() {
                tv_resend.setText("Resend");
                // The click listener is attached only here, so tapping the text earlier does
                // nothing. The countdown is not restarted after a resend, so the text stays
                // "Resend" and clickable from then on.
                tv_resend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resendphone();
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed.
        resendCountDown.cancel();
        super.onDestroy();
    }


    private void resendphone() {
        ResendotpDTO resendotpDTO = new ResendotpDTO();
        // The phone is read from the field at click time, so an edited number is the one used.
        resendotpDTO.setPhone(et_mobile.getText().toString());

        // The app's one RequestQueue.
        RequestQueue queue = PhotoApplication.getRequestQueue();

        APIRequest myRequest = new APIRequest(ServerAPICalls.APIRequestType.cresend, resendotpDTO,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        OtpModelDTO_ACK otpDTO_ack = (OtpModelDTO_ACK) ((APIResponse) response).data;
                        // Only the string "true" counts as success. Any other value gets the same
                        // generic message as a network error.
                        if (otpDTO_ack.getSuccess().equals("true")) {
                            Toast.makeText(OtpVerificationActivity.this, "OTP Resent", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OtpVerificationActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();

                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", String.valueOf(error));
                        Toast.makeText(OtpVerificationActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                });
        // Without a connection the request object is built but never queued, and the user sees a
        // toast instead.
        if (PhotoApplication.isNetAvailable()) {
            queue.add(myRequest);
        } else {
            Toast.makeText(this, "No InterNet Connection", Toast.LENGTH_SHORT).show();
        }

    }


    private void sendrequest() {
        OtpModel otpModel = new OtpModel();
        otpModel.setPhone(et_mobile.getText().toString());
        // The OTP is sent as typed, with no check here for emptiness or length; the server decides
        // whether it is valid.
        otpModel.setOtp(et_otp.getText().toString());


        // The app's one RequestQueue.
        RequestQueue queue = PhotoApplication.getRequestQueue();

        APIRequest myRequest = new APIRequest(ServerAPICalls.APIRequestType.cOtp, otpModel,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        OtpModelDTO_ACK otpDTO_ack = (OtpModelDTO_ACK) ((APIResponse) response).data;
                        // On success LoginActivity is started. This screen is not finished, so it
                        // stays below the login screen.
                        if (otpDTO_ack.getSuccess().equals("true")) {
                            Toast.makeText(OtpVerificationActivity.this, "OTP Successful", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(OtpVerificationActivity.this, LoginActivity.class));
                        } else {
                            // Any reply other than "true" is treated as a wrong code.
                            Toast.makeText(OtpVerificationActivity.this, "Please Enter Valid OTP", Toast.LENGTH_SHORT).show();

                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", String.valueOf(error));
                        Toast.makeText(OtpVerificationActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                });
        if (PhotoApplication.isNetAvailable()) {
            queue.add(myRequest);
        } else {
            Toast.makeText(this, "No InterNet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
