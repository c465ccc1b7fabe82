/*
 * Shows the user's orders. It reuses the order-request list layout and queues a cmyorders call as
 * soon as the screen is created. When the answer arrives, it either reveals the empty-state text
 * or hands the orders to MyorderAdapterclass. The up arrow just closes the screen.
 */
package com.lorbevex.lufe.Activites;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbevex.lufe.Adapters.MyorderAdapterclass;
import com.lorbevex.lufe.Common.APIRequest;
import com.lorbevex.lufe.Common.APIResponse;
import com.lorbevex.lufe.Common.ServerAPICalls;
import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.lufe.model.ConfirmOrderDTO_ACK;
import com.lorbevex.lufe.model.paymentOrderDTO;
import com.lorbevex.photolufe02.R;

/**
 * Lists the user's orders as fetched from the server once, when the screen is created.
 */
public class MyOrdersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_request_list);
        // Both views are final because the response callback, which runs later, reaches them.
        final RecyclerView rv_orders = (RecyclerView) findViewById(R.id.id_rv_orderreq);
        final View tv_noorders = findViewById(R.id.id_order_textview);
        setSupportActionBar((Toolbar) findViewById(R.id.tb_request));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_orders.setLayoutManager(new LinearLayoutManager(this));

        // A null DTO makes APIRequest send a GET with no body. Unlike login, no network check
        // comes first, so when offline Volley reports the failure to the error toast below.
        PhotoApplication.getRequestQueue().add(new APIRequest(ServerAPICalls.APIRequestType.cmyorders, null,
                new Response.Listener<APIResponse>() {
                    @Override
                    public void onResponse(APIResponse response) {
                        ConfirmOrderDTO_ACK confirmOrderDTO_ack = (ConfirmOrderDTO_ACK) response.data;
                        // Only a null orders value shows the empty text; a present but empty one
                        // still gets an adapter.
                        if (confirmOrderDTO_ack.orders == null) {
                            tv_noorders.setVisibility(View.VISIBLE);
                        } else {
                            // The adapter receives a fresh, empty paymentOrderDTO along with the
                            // orders and this activity as its context.
                            rv_orders.setAdapter(new MyorderAdapterclass(confirmOrderDTO_ack.orders, new paymentOrderDTO(), MyOrdersActivity.this));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", String.valueOf(error));
                        Toast.makeText(MyOrdersActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow closes the screen; any other item is still reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
