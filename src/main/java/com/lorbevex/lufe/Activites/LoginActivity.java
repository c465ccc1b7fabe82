/*
 * Handles sign-in. On the login button it copies the two fields into one shared request object,
 * builds a clogin APIRequest, and queues it only when a network is up. A success answer stores the
 * token in preferences, records the user through DBHelper, and then lets
 * PhotoApplication.checkUserAvailability pick the next screen. Any other answer shows the server's
 * error text, and Volley failures, including unparsable replies, end in a generic toast.
 */
package com.lorbevex.lufe.Activites;

import android.content.Intent;
import android.os.Bundle;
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
import com.lorbevex.lufe.database.DBHelper;
import com.lorbevex.lufe.model.AccesstokenDTO;
import com.lorbevex.lufe.model.UserinfoModel;
import com.lorbevex.lufe.model.emailrequestDTO;
import com.lorbevex.photolufe02.R;

/**
 * Login screen. It sends the email and password; on success it keeps the access token and the
 * user, then hands off to checkUserAvailability. tv_register opens registration and tv_forgot the
 * forgotten-password screen.
 */
public class LoginActivity extends AppCompatActivity{
    TextView tv_register,tv_forgot;
    EditText et_email,et_password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2_screen);
        tv_register=(TextView)findViewById(R.id.btn_prev);
        et_email=(EditText)findViewById(R.id.id_etmail);
        et_password=(EditText)findViewById(R.id.id_ettp);
        tv_forgot=(TextView)findViewById(R.id.id_tv_forgot);
        // Created once and reused on every click; each click overwrites email and password before
        // sending. The unset register fields stay null, and Gson leaves those out of the body.
        final emailrequestDTO request = new emailrequestDTO();
        final RequestQueue queue = PhotoApplication.getRequestQueue();
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so Back from registration returns here.
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));

            }
        });
        tv_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,forgotpasswordActivity.class));
            }
        });
        findViewById(R.id.id_btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request.setEmail(et_email.getText().toString());
                request.setPassword(et_password.getText().toString());
                APIRequest apiRequest = new APIRequest(ServerAPICalls.APIRequestType.clogin, request, new Response.Listener<APIResponse>() {
                    @Override
                    public void onResponse(APIResponse response) {
                        // The cast holds because clogin's answer class is AccesstokenDTO, so
                        // parsing already produced that type.
                        AccesstokenDTO accesstokenDTO = (AccesstokenDTO) response.data;
                        // Only the exact string "true" counts as success; for example, "false"
                        // with an error text falls through to the toast below, and nothing is
                        // stored.
                        if (accesstokenDTO.getSuccess().equals("true")) {
                            PhotoApplication prApplication = (PhotoApplication) PhotoApplication.getContext();
                            // The token is saved first so that APIRequest.getHeaders attaches it
                            // to every later call.
                            prApplication.getSharedPreference().setAccessTokenInfo(accesstokenDTO);
                            UserinfoModel userinfoModel = new UserinfoModel();
                            userinfoModel.setFirstName(accesstokenDTO.getFirstName());
                            userinfoModel.setLastName(accesstokenDTO.getLastName());
                            userinfoModel.isLoggedin(true);
                            // The user row is written before checkUserAvailability runs, because
                            // that check asks DBHelper for the active user and would otherwise
                            // route back to login.
                            new DBHelper(LoginActivity.this).insertIntoUserInfo(userinfoModel);
                            prApplication.checkUserAvailability(LoginActivity.this);
                        } else {
                            Toast.makeText(LoginActivity.this, accesstokenDTO.getError(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", String.valueOf(error));
                        Toast.makeText(LoginActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                });
                // The network check runs per click, after the request is built; when offline, the
                // request is dropped rather than queued for later.
                if (PhotoApplication.isNetAvailable()) {
                    queue.add(apiRequest);
                } else {
                    Toast.makeText(LoginActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
