/*
 * Collects sign-up details on one form, checks them in a fixed order when the submit button is
 * pressed, and posts them as a register request through the application's shared Volley queue.
 * onCreate binds the views, turns the terms label into a tappable HTML link, and opens a date
 * picker from the date-of-birth field. The submit listener stops at the first check that fails,
 * shows a Snackbar and, for most fields, moves focus there. sendRequest runs only when every check
 * passes and the network is reported up. A successful reply opens OTP verification with the phone
 * number passed as the "phone" extra.
 */
package com.lorbevex.lufe.Activites;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbevex.lufe.Common.APIRequest;
import com.lorbevex.lufe.Common.APIResponse;
import com.lorbevex.lufe.Common.ServerAPICalls;
import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.lufe.model.EmailrequestDTO_ACK;
import com.lorbevex.lufe.model.emailrequestDTO;
import com.lorbevex.photolufe02.R;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends AppCompatActivity{
    private CheckBox cb_terms;
    private Drawable errorIcon;
    /**
     * Both name watchers write this flag, so it reflects whichever of the two fields changed last:
     * typing "A" in the first name sets it true, then clearing the last name sets it false.
     */
    private boolean flag_text = false;
    TextView tv_waytologin;
    /**
     * Refilled with today's date each time the date picker opens and used as its initial
     * selection.
     */
    private int mYear, mMonth, mDay;
    EditText et_fname, et_lname, et_email, et_dob, et_password, et_referal, et_phonenumber;
    /**
     * Rendered through Html.fromHtml in onCreate, which turns the anchor into a link span inside
     * the checkbox label.
     */
    String checkBoxText = "I agree to all the <a href='https://acme.example/tos.html' > Terms and Conditions</a>";
    private RadioGroup rg_gender;
    private RadioButton rb_gender;
    FloatingActionButton submit;
    /**
     * Lookups must follow setContentView, because findViewById searches the layout that call
     * inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
           setContentView(R.layout.activity_register);

        et_phonenumber=(EditText)findViewById(R.id.id_phonenum);

        submit = (FloatingActionButton) findViewById(R.id.id_submit);
        rg_gender = (RadioGroup) findViewById(R.id.id_rg_gender);
        et_email = (EditText) findViewById(R.id.id_emailidd);
        et_fname = (EditText) findViewById(R.id.id_etfst);
        et_dob = (EditText) findViewById(R.id.id_et_dob);
        et_lname = (EditText) findViewById(R.id.id_lstname);
        et_referal = (EditText) findViewById(R.id.id_referal);
        et_password = (EditText) findViewById(R.id.id_password);
        tv_waytologin = (TextView) findViewById(R.id.id_tv_waytologin);
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.id_corlay_reg);
        cb_terms = (CheckBox) findViewById(R.id.id_terms);

        errorIcon = getResources().getDrawable(R.drawable.ic_error_white_24dp);


        cb_terms.setText(Html.fromHtml(checkBoxText));
        // Without LinkMovementMethod the link span would only draw as text, and a tap would just
        // toggle the checkbox instead of opening the link.
        cb_terms.setMovementMethod(LinkMovementMethod.getInstance());
        // Sizes the drawable to its own intrinsic width and height, since a drawable draws nothing
        // until it has bounds.
        errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
        // Finishing after starting the login screen keeps the back button from returning to this
        // form.
        tv_waytologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                finish();

            }
        });
        // Only onTextChanged does work; the length test makes the flag true for any non-empty
        // text, including spaces.
        et_fname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0) {
                    flag_text = true;

                } else {
                    flag_text = false;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_lname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0) {
                    flag_text = true;

                } else {
                    flag_text = false;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Checks run as first name, last name, date of birth, phone present, phone length,
        // password, email present, email pattern, gender, terms and network, and only the first
        // failure is reported.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_fname.getText().toString().isEmpty()) {
                    Snackbar.make(coordinatorLayout, "Enter First Name", Snackbar.LENGTH_LONG
                    ).show();

                    et_fname.requestFocus();
                } else  if (et_lname.getText().toString().isEmpty()) {
                    Snackbar.make(coordinatorLayout, "Enter Last Name", Snackbar.LENGTH_LONG).show();
                    et_lname.requestFocus();
                }
                 else if(et_dob.getText().toString().isEmpty()){

                    Snackbar.make(coordinatorLayout,"Enter Date of Birth",Snackbar.LENGTH_LONG).show();
                    et_dob.requestFocus();

                }
                else  if (et_phonenumber.getText().toString().isEmpty()) {
                    Snackbar.make(coordinatorLayout, "Enter Phone Number", Snackbar.LENGTH_LONG).show();
                    et_phonenumber.requestFocus();
                }else if(!isValidPhonenumber(et_phonenumber.getText().toString())){
                    Snackbar.make(coordinatorLayout, "Enter 10 Digit Phone Number", Snackbar.LENGTH_LONG).show();
                    et_phonenumber.requestFocus();



                }
                else  if (et_password.getText().toString().isEmpty()) {
                    Snackbar.make(coordinatorLayout, "Enter Password", Snackbar.LENGTH_LONG).show();
                    et_password.requestFocus();

                }

                else if(et_email.getText().toString().isEmpty())
                {
                    Snackbar.make(coordinatorLayout,"Enter   Email",Snackbar.LENGTH_LONG).show();
                    et_email.requestFocus();
                }

                else  if (!isValidEmail(et_email.getText().toString())) {
                    Snackbar.make(coordinatorLayout, "Enter Valid Email", Snackbar.LENGTH_LONG).show();
                    et_email.requestFocus();
                }else if(rg_gender.getCheckedRadioButtonId() == View.NO_ID){
                    Snackbar.make(coordinatorLayout,"Select Gender", Snackbar.LENGTH_LONG).show();



                }
                else if(cb_terms.isChecked()== false){
                    Snackbar.make(coordinatorLayout,"Accept Terms & Conditions",Snackbar.LENGTH_LONG).show();


                }
                else  if(PhotoApplication.isNetAvailable()){

                    sendRequest();
                }



                else {

                    Toast.makeText(RegisterActivity.this,"Sorry! internet not available",Toast.LENGTH_LONG).show();

                }


            }

        });
        et_dob.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (v == et_dob) {

                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    // The picker starts on today's date each time it opens.
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(RegisterActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    // DatePicker months start at 0, hence the +1: picking 5 March
                                    // 2001 gives monthOfYear 2 and the text "5/3/2001", with no
                                    // zero padding.
                                    et_dob.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                                }
                            }, mYear, mMonth, mDay);
                    // Setting the maximum one second before now keeps future dates out of the
                    // picker.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);
                    datePickerDialog.show();
                }
            }
        });
    }
    /**
     * True only for a non-null string of exactly 10 characters; the characters themselves are not
     * examined.
     */
    private boolean isValidPhonenumber(String phoneNumber) {
        if ((phoneNumber != null) && (phoneNumber.length() == 10)) {

            return true;
        } else {
            return false;

        }
    }
    private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        // The pattern is compiled again on every call, and matches() requires the whole string to
        // fit, not just part of it.
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();


    }
    /**
     * Copies the form values into the register DTO, then builds and queues the request with its
     * reply handlers.
     */
    private void sendRequest() {

        // This assumes a checked button exists. If none were checked, findViewById(View.NO_ID)
        // would give null and getText would throw.
        rb_gender = (RadioButton) findViewById(rg_gender.getCheckedRadioButtonId());
        emailrequestDTO request = new emailrequestDTO();
        request.setFirstName(et_fname.getText().toString());
        request.setLastName(et_lname.getText().toString());
        request.setEmail(et_email.getText().toString());
        request.setSex(rb_gender.getText().toString());
        // State and city are fixed values, not taken from the form.
        request.setState("AndhraPradesh");
        request.setCity("Acme");
        request.setDob(et_dob.getText().toString());
        request.setPassword(et_password.getText().toString());
        request.setPhone(et_phonenumber.getText().toString());


        // The referral field is sent as typed, including when it is empty.
        request.setReferralId(et_referal.getText().toString());
        RequestQueue queue = PhotoApplication.getRequestQueue();

        // The cRegister type selects the call; the reply's data field is cast to the
        // acknowledgement type in the listener.
        APIRequest apiRequest = new APIRequest(ServerAPICalls.APIRequestType.cRegister, request, new Response.Listener<APIResponse>() {

            @Override
            public void onResponse(APIResponse response) {

                EmailrequestDTO_ACK status = (EmailrequestDTO_ACK) response.data;
                // Success is the string "true"; any other value shows the server's error text
                // instead.
                if (status.getSuccess().equals("true")) {
                    Toast.makeText(RegisterActivity.this,"Please Verify Phone Number For OTP",Toast.LENGTH_LONG).show();
                    // This activity is not finished, so going back from OTP verification returns
                    // to the filled form.
                    Intent intent=new Intent(RegisterActivity.this,OtpVerificationActivity.class);
             intent.putExtra("phone",et_phonenumber.getText().toString());
               startActivity(intent);
                } else {
                    Toast.makeText(RegisterActivity.this, status.getError(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley failures are logged under a fixed tag and answered with a generic toast.
                Log.d("Error.Response", String.valueOf(error));
                Toast.makeText(RegisterActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
            }
        });

        // The request object is built before this check but only added to the queue when the
        // network is up.
        if (PhotoApplication.isNetAvailable()) {
            queue.add(apiRequest);
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


}
