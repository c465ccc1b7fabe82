/*
 * Collects an event booking (date, time, state, area, city) and posts it to the server as an order
 * request. onCreate wires the widgets, reads the event type from the launching intent's
 * "eventtype" extra, and attaches pickers to the date and time fields. The time picker stores a
 * server-format string in the time field while showing a shorter form on screen. The submit button
 * runs sendRequest, which checks the required fields in order and sends the user to login when no
 * access token is stored. Otherwise it queues the request through the shared Volley queue and
 * moves on to DoneActivity on success.
 */
package com.lorbevex.lufe.Activites;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbevex.lufe.Common.APIRequest;
import com.lorbevex.lufe.Common.APIResponse;
import com.lorbevex.lufe.Common.AppSharedPreference;
import com.lorbevex.lufe.Common.ServerAPICalls;
import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.lufe.model.AccesstokenDTO;
import com.lorbevex.lufe.model.EventRequestDTO;
import com.lorbevex.lufe.model.EventResponseDTO_ACK;
import com.lorbevex.photolufe02.R;

import java.util.Calendar;

public class OrderRequestActivity extends AppCompatActivity {

    private EditText et_eventdate, et_eventtime
            , et_area,et_city;
    private AutoCompleteTextView et_state;
    private FloatingActionButton btn_submit;
    private DatePickerDialog datePickerDialog;

    private int mDay, mMonth, mYear;
    /**
     * Set to "AM" or "PM" by the time picker callback, and read only when that callback builds its
     * two time strings.
     */
    private String am_pm="";
    private TextView tv_toolbartext;
    /**
     * Event type passed in by the launching screen. It is null if the intent carried no
     * "eventtype" extra, and it is sent unchanged in the request.
     */
    private String eventrequest ="";
    Toolbar toolbar;
    /**
     * Server-format time such as "3:05:00PM". It stays empty until a time is picked; sendRequest
     * checks only the visible time field, which is filled in the same callback.
     */
    String time ="";
    /**
     * Suggestions for the state field only. The field stays free text, so a value outside this
     * list can still be submitted.
     */
    private String[] STATES = {"ANDHRA PRADESH",
            "TELANGANA", "KARNATAKA", "TAMILNADU",
            "GOA", "DELHI", "KERALA",
            "MAHARASHTRA"};
    private AppSharedPreference appSharedPreference;
    private AccesstokenDTO accessTokenInfo;
    PhotoApplication prApplication;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_request);
        appSharedPreference = new AppSharedPreference();
        accessTokenInfo = appSharedPreference.getAccessTokenInfo();

        et_eventdate = (EditText) findViewById(R.id.id_et_eventDate);
        toolbar = (Toolbar) findViewById(R.id.id_toolrequest);
        et_eventtime = (EditText) findViewById(R.id.id_et_even_time);
        et_state = (AutoCompleteTextView) findViewById(R.id.id_et_state);
        et_area = (EditText) findViewById(R.id.id_et_ap);
        et_city = (EditText) findViewById(R.id.id_et_city);

        btn_submit = (FloatingActionButton) findViewById(R.id.id_btn_submit);
        tv_toolbartext = (TextView) findViewById(R.id.id_toolbartext);
        prApplication = (PhotoApplication) PhotoApplication.getContext();
        tv_toolbartext.setText("Event Request");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was made the action bar on
        // the line before. The up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (this, android.R.layout.select_dialog_item, STATES);
        // A threshold of 1 makes the suggestion list appear after the first typed character.
        et_state.setThreshold(1);
        et_state.setAdapter(adapter);


        eventrequest = getIntent().getStringExtra("eventtype");

        et_eventdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // This is an identity check on the clicked view. The listener is attached only to
                // the date field, so this branch always runs.
                if (view == et_eventdate) {
                    // The dialog opens on today's date, taken from the current clock.
                    final Calendar cldr = Calendar.getInstance();
                    mYear = cldr.get(Calendar.YEAR);
                    mMonth = cldr.get(Calendar.MONTH);
                    mDay = cldr.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(OrderRequestActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {


                                    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                                    // DatePicker months are zero-based, so 1 is added: day 5 of
                                    // the third month (monthOfYear 2) is written as "5/3/"
                                    // followed by the year.
                                    et_eventdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                    // The minimum is set after show(). It is one second before now, so today
                    // itself stays selectable and earlier days are blocked.
                    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                }
            }
        });


        et_eventtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar cldr = Calendar.getInstance();
                // The picker starts at the current hour and minute, and the false argument puts
                // the dialog in 12-hour mode.
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                // time picker dialog
                TimePickerDialog picker =new TimePickerDialog(OrderRequestActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                                // The "0" prefix is added only when the minute is below 10, and
                                // only the minute takes it.
                                String  minute = "" ;
                                am_pm = "AM";
                                int hh = sHour;

                                // Converts a 24-hour value to 12-hour: 0 becomes 12 AM, 1–11 stay
                                // AM, 12 stays 12 PM, and 13–23 drop 12 and become PM. For
                                // example, 18 becomes 6 PM.
                                if (sHour >= 12) {
                                    am_pm = "PM";
                                    if(sHour >=13 && sHour < 24){
                                        hh = sHour-12;
                                    }else{
                                        hh = sHour;
                                    }
                                }else if(sHour == 0){
                                    hh=12;
                                }



                                if (sMinute < 10) {
                                    minute = "0" ;
                                }

                                // The value sent to the server. 15:05 gives "3:05:00PM", 15:30
                                // gives "3:30:00PM", and 9:05 gives "9:05:00AM".
                                time = hh + ":" + minute +sMinute + ":00"+am_pm+"";

                                // The on-screen form drops the seconds and puts a space before
                                // AM/PM, so 9:05 shows as "9:05 AM".
                                et_eventtime.setText(hh + ":" + minute +sMinute + " " + am_pm);
                            }
                        }, hour, minutes, false);
                picker.setTitle("Select Time");
                picker.show();


            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               sendRequest();

            }
        });
        
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up/home item closes the screen, but returning true marks every item as handled.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }






    /**
     * Fields are checked in the order date, time, state, area. Only the first empty one gets a
     * toast and focus, and city is not required, so an empty city is sent as an empty string.
     */
    private void sendRequest() {
        if (et_eventdate.getText().toString().isEmpty()){
            Toast.makeText(this, "enter Event Date", Toast.LENGTH_LONG).show();
            et_eventdate.requestFocus();
        }else if(et_eventtime.getText().toString().isEmpty()){
            Toast.makeText(this, "enter EventTime", Toast.LENGTH_LONG).show();
            et_eventtime.requestFocus();
        }else if(et_state.getText().toString().isEmpty()){
            Toast.makeText(this, "enter Event State", Toast.LENGTH_LONG).show();
            et_state.requestFocus();
        }else if(et_area.getText().toString().isEmpty()){
            Toast.makeText(this, "enter Event Area", Toast.LENGTH_LONG).show();
            et_area.requestFocus();
        }
        else{

            // With no stored token the user is sent to LoginActivity and this screen is closed, so
            // the entered details are not kept.
            if (appSharedPreference.getAccessTokenInfo() == null) {
                startActivity(new Intent(this, LoginActivity.class));
                Toast.makeText(this, "Please Login For Order Request", Toast.LENGTH_SHORT).show();
                this.finish();
            }else{
                // The date goes as the displayed d/M/yyyy text and the time as the server-format
                // string from the picker. The package type is fixed to "gold".
                EventRequestDTO myBookingDTO = new EventRequestDTO();
                myBookingDTO.setEventDateString(et_eventdate.getText().toString());
                myBookingDTO.setEventTime(time);
                myBookingDTO.setState(et_area.getText().toString());
                myBookingDTO.setCity(et_city.getText().toString());
                myBookingDTO.setEventType(eventrequest);
                myBookingDTO.setState(et_state.getText().toString());
                myBookingDTO.setArea(et_area.getText().toString());
                myBookingDTO.setTypeOfPackage("gold");

                // The app's one RequestQueue.
                RequestQueue queue = PhotoApplication.getRequestQueue();

                // Success and failure arrive on the two listeners below. The success listener
                // expects the response's data to be an EventResponseDTO_ACK.
                APIRequest myRequest = new APIRequest(ServerAPICalls.APIRequestType.corderrequest, myBookingDTO,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                EventResponseDTO_ACK eventResponseDTO_ack = (EventResponseDTO_ACK) ((APIResponse) response).data;

                                // Success is the string "true". Any other value shows the server's
                                // error text and keeps the form open for another try.
                                if (eventResponseDTO_ack.getSuccess().equals("true")) {

                                    Toast.makeText(OrderRequestActivity.this, "Thank You For Request ", Toast.LENGTH_LONG).show();
                                    startActivity(new Intent(OrderRequestActivity.this, DoneActivity.class));

                                    // Finishing removes this form from the back stack, so going
                                    // back from DoneActivity does not return to it.
                                    finish();

                                } else {
                                    Toast.makeText(OrderRequestActivity.this, eventResponseDTO_ack.getError(), Toast.LENGTH_LONG).show();
                                }


                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Transport or server errors are logged under the "Error.Response"
                                // tag and shown only as a generic toast; the form stays filled.
                                Log.d("Error.Response", String.valueOf(error));
                                Toast.makeText(OrderRequestActivity.this, "Something went Wrong", Toast.LENGTH_LONG).show();
                            }
                        });

                // Add the request to the RequestQueue.
                queue.add(myRequest);

            }

        }
    }

}
