/*
 * Loads the user's order requests from the server and lists them in a RecyclerView. onCreate sets
 * up the toolbar and list, then queues one corderequestlist request with no body through the
 * shared Volley queue. The success listener copies each returned order's event type, date, time
 * and city into al_order and attaches a new adapter. It shows the "no request" text when the
 * server returns no list.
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbevex.lufe.Adapters.OrderRequestAdapterClass;
import com.lorbevex.lufe.Common.APIRequest;
import com.lorbevex.lufe.Common.APIResponse;
import com.lorbevex.lufe.Common.ServerAPICalls;
import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.lufe.model.MyOrderList;
import com.lorbevex.lufe.model.MyorderListDTO;
import com.lorbevex.photolufe02.R;

import java.util.ArrayList;

public class OrderRequestListActivity extends AppCompatActivity {
    private RecyclerView rv_orderRequest;
    /**
     * Filled only by the success listener. Since onCreate makes one request, it holds the orders
     * from a single server reply.
     */
    private ArrayList<MyOrderList> al_order;
    private OrderRequestAdapterClass orderRequestAdapterClass;
    private Toolbar toolbar;
    TextView tv_norequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_request_list);
        rv_orderRequest = (RecyclerView) findViewById(R.id.id_rv_orderreq);
        tv_norequest = (TextView) findViewById(R.id.id_order_textview);
        toolbar = (Toolbar) findViewById(R.id.tb_request);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RequestQueue requestQueue = PhotoApplication.getRequestQueue();
        al_order = new ArrayList<>();
        // The layout manager is set before the request is queued, so the list can render as soon
        // as the adapter arrives.
        rv_orderRequest.setLayoutManager(new LinearLayoutManager(this));

        APIRequest myRequest = new APIRequest(ServerAPICalls.APIRequestType.corderequestlist, null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        MyorderListDTO myorderListDTO = (MyorderListDTO) ((APIResponse) response).data;
                        // Only a null list shows the empty message. An empty but present list
                        // leaves the message hidden and shows an empty RecyclerView.
                        if (myorderListDTO.requestOrders == null) {
                            tv_norequest.setVisibility(View.VISIBLE);

                        } else {
                            // Each server item is copied into a fresh MyOrderList, and only event
                            // type, date, time and city are copied.
                            for (int i = 0; i < myorderListDTO.requestOrders.size(); i++) {
                                MyOrderList myorderlist = new MyOrderList();
                                myorderlist.setEventType(myorderListDTO.requestOrders.get(i).getEventType());
                                myorderlist.setEventDateString(myorderListDTO.requestOrders.get(i).getEventDateString());
                                myorderlist.setEventTime(myorderListDTO.requestOrders.get(i).getEventTime());
                                myorderlist.setCity(myorderListDTO.requestOrders.get(i).getCity());
                                al_order.add(myorderlist);

                            }
                        }

                        // The adapter is created in both branches, so the null case still gets an
                        // adapter over an empty list.
                        orderRequestAdapterClass = new OrderRequestAdapterClass(OrderRequestListActivity.this, al_order);
                        rv_orderRequest.setAdapter(orderRequestAdapterClass);
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // On failure nothing is added to the list and the empty message stays
                        // hidden; only a short toast reports it.
                        Log.d("Error.Response", String.valueOf(error));
                        Toast.makeText(OrderRequestListActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                });

        requestQueue.add(myRequest);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up/home closes the screen, and every item returns true.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
