/*
 * Builds the home screen: a toolbar used as the action bar, a two-column grid of event tiles
 * filled entirely by PhotosAdapterclass, and an options menu that opens either the order-request
 * list or the order list. Nothing is fetched here.
 */
package com.lorbevex.lufe.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.lorbevex.lufe.Adapters.PhotosAdapterclass;
import com.lorbevex.photolufe02.R;

/**
 * Home screen: the grid of event tiles, and a menu to the user's requests and orders.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Making the toolbar the support action bar is what lets onCreateOptionsMenu put menu_home
        // on it.
        setSupportActionBar((Toolbar) findViewById(R.id.id_toolhome));
        RecyclerView rv_photos = (RecyclerView) findViewById(R.id.id_rv_photos);
        rv_photos.setLayoutManager(new GridLayoutManager(this, 2));
        rv_photos.setAdapter(new PhotosAdapterclass(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_requests) {
            startActivity(new Intent(this, OrderRequestListActivity.class));
        } else if (item.getItemId() == R.id.id_menu_orders) {
            startActivity(new Intent(this, MyOrdersActivity.class));
        }
        // Every item, matched or not, is reported as handled.
        return true;
    }
}
