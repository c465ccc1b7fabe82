/*
 * Lets the user pick one of three package tiers by tapping an image. Each tap opens
 * packagesActivity with the event type this screen received plus a tier name. The toolbar acts as
 * the action bar with an up arrow, and pressing it closes this screen.
 */
package com.lorbevex.lufe.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbevex.photolufe02.R;

public class SubCategoriesActivity extends AppCompatActivity{
    String eventtype;
    ImageView iv_standard,iv_premium,iv_ultrapremium;
    TextView tv_toolbartext;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categories);
        // Read from the launching intent and forwarded unchanged; if the extra is missing it stays
        // null and null is forwarded.
        eventtype=getIntent().getStringExtra("eventtype");
        iv_standard=(ImageView)findViewById(R.id.id_standard);
        iv_premium=(ImageView)findViewById(R.id.id_premium);
        Toolbar toolbar=(Toolbar)findViewById(R.id.id_packages);
        tv_toolbartext=(TextView)findViewById(R.id.id_toolbartext);
        iv_ultrapremium=(ImageView)findViewById(R.id.id_ultrapremium);
            // The title goes into a TextView inside the toolbar rather than through the action bar
            // title.
            tv_toolbartext.setText("Packages");
        setSupportActionBar(toolbar);
        // The up arrow's press arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        iv_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SubCategoriesActivity.this, packagesActivity.class);
                intent.putExtra("eventtype",eventtype);
                // The tier strings sent as "eventpackage" are "Standard", "Premiuim" and "Ultra
                // Premium", exactly as written here.
                intent.putExtra("eventpackage","Standard");
                startActivity(intent);
            }
        });
        iv_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SubCategoriesActivity.this, packagesActivity.class);
                intent.putExtra("eventtype",eventtype);
                intent.putExtra("eventpackage","Premiuim");
                startActivity(intent);
            }
        });
        iv_ultrapremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SubCategoriesActivity.this, packagesActivity.class);
                intent.putExtra("eventtype",eventtype);
                intent.putExtra("eventpackage","Ultra Premium");
                startActivity(intent);

            }
        });
    }

    /**
     * Only the home item finishes the activity, but true is returned for every item, so each
     * selection counts as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)

            finish();

        return true;
    }


}
