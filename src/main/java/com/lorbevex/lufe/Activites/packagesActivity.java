/*
 * Shows the details of one photography package, chosen by event type and tier, above an
 * auto-advancing poster slider, with a button to book it. onCreate reads both choices from the
 * launching Intent, copies the matching string array into the numbered detail TextViews and wires
 * the book button. It then calls init, which builds the slider from the poster list and starts a
 * Timer that advances it every two seconds. The posted slide step and the page listener share
 * currentPage, and both run on the main thread because the Timer thread only posts to a Handler.
 * onDestroy cancels the Timer so no more slide steps are queued once the screen is gone.
 */
package com.lorbevex.lufe.Activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorbevex.lufe.Adapters.PackageAdapter;
import com.lorbevex.lufe.Common.AppSharedPreference;
import com.lorbevex.lufe.Fragment.SlidingImageAdapter;
import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.lufe.model.AccesstokenDTO;
import com.lorbevex.lufe.model.ImageModel;
import com.lorbevex.photolufe02.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class packagesActivity extends AppCompatActivity
{
    private PackageAdapter packageAdapter;
    private RecyclerView rv_package;
    private AccesstokenDTO accessTokenInfo;
    private AppSharedPreference appSharedPreference;
    private Button btn_booknow;
    private PhotoApplication prApplication;
    /**
     * Thirteen detail rows exist in the layout, but the longest package array fills only the first
     * eleven; rows a branch does not set keep whatever the layout gives them.
     */
    private TextView tv_packone,tv_packtwo,tv_packthree,tv_packfour,tv_packfive,tv_packsix,tv_packseven,tv_eight,tv_nine,tv_ten,tv_eleven,tv_twelve,tv_thirteen;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    CirclePageIndicator indicator;
    ViewPager mPager;
    /**
     * Index of the slide the next timer tick will show. The tick sets it back to 0 once it reaches
     * NUM_PAGES, and onPageSelected moves it to the slide after the one now selected.
     */
    private int currentPage = 0;
    /**
     * Stays 0 until init sets it from the size of the poster list, which is six with the current
     * myImageList.
     */
    private int NUM_PAGES = 0;
    private String eventtype = "";
    private String eventpackage = "";
    /**
     * Created in init and cancelled in onDestroy, so it lives exactly as long as the activity.
     */
    private Timer swipeTimer;
    /**
     * One slider page is built per entry, in array order, so the order here is the order the
     * slides appear.
     */
    private String[] myImageList = new String[]{"https://studio.example/images/packageposters/packageposter01.jpg", "https://studio.example/images/packageposters/packageposter02.jpg",
            "https://studio.example/images/packageposters/packageposter03.jpg", "https://studio.example/images/packageposters/packageposter04.jpg",
            "https://studio.example/images/packageposters/packageposter05.jpg", "https://studio.example/images/packageposters/packageposter06.jpg"};
    /**
     * Each array below holds the detail lines for one event and tier pair; entry i is written to
     * the i-th detail TextView, so an array's length must match the number of setText calls in its
     * branch in onCreate.
     */
    private String[] standport = {"Package starts  at  Rs: 499/-", "Ten edited soft copies", "FREE printed copies"};
    private String[] premport = {"Package starts  at  Rs: 999/-","Ten edited soft copies", "FREE printed copies"};
    private String[] ulpremport = {"Package starts  at  Rs: 4999/", "Edited soft copies", "FREE printed copies"};
    private String[] standbirth = {"One traditional Photographer", "Soft copies", "FREE printed copies"};
    private String[] prembirth = {"One traditional Photographer", "One traditional Videographer", "Traditional Video copy [HDD or DVD]", "Premium photo book [ 25 Sheets ]", "FREE Pre/Post birthday photo shoot"};
    private String[] ultbirth = {"One traditional Photographer","One traditional Videographer", "One Candid Photographer", "Pre / Post Birthday photo shoot", "Special video song",
            "Traditional Video copy [HDD or DVD or 4K]","One premium photo books 50 sheets", "FREE 2 Minute Highlights", "FREE instant prints"};
    private String[] standbaby = {"One Candid Photographer", "Images Soft copy", "FREE printed copies"};
    private String[] prembaby = {"One candid Photographer", "One Candid Videographer", "Images soft copy", "Video song", "FREE Printed Copies","One FREE Photo Freame"};
    private String[] ultbaby = {"One Candid Photographer", "One Candid Videographer", "Images soft copy", "Video song", "Premium Photo Book[25 Sheets]","FREE printed copies","One FREE Large Photo Frame"};
    private String[] standeng = {"One Traditional Photographer", "One Traditional Videographer", "Images Soft Copies", "Traditional Video Copy[HDD or DVD]","FREE Printed Copies"};
    private String[] premeng = {"One Traditional Photographer","One Traditional Videographer","One Candid Photographer","Traditional Video Copy[HDD or DVD or 4K]","One Premium Photo Book 25 Sheets","FREE Printed Copies","FREE Photo Frame"};
    private String[] ulteng = {"One Traditional Photographer","One Traditional Videographer","One Candid Photographer","One Candid Videographer","Traditional Video Copy[HDD or DVD or 4K]","One Premium Photo Book 25 Sheets","FREE Pre wedding shoot","FREE 2min Engagement Highlights","FREE Large Photo Frame"};
    private String[] standwed = {"One Traditional Photographer","One Traditional Videogrpaher","Traditional Video Copy[HDD or DVD]","Photo Book[25 Sheets]","FREE Photo frame"};
    private String[] premwed = {"One Traditional Photographer","One Traditional Videographer","One Candid Photographer","Digital Invitation","Traditional Video copy [FULL HDD]","Two Premium Photo Book 25 Sheets each","FREE PRe/Post Weeding Photo Shoot","FREE Printed Copies"};
    private String[] ultwed = {"One Traditional Photographer","One Traditional Videographer","One Candid Photographer","One Candid Videographer","One Cinematic Videographer","One Drone, 3 LCD TV's","3-4 Minutes Wedding Highlights","Traditional Video Copy [4K Resolution BlueRay]","Two Premium Photo Book 50 Sheets each","FREE Instant Prints, FREE Digital Invitation","FREE Pre/Post Weeding Photo shoot"};
    private String[] standcoup = {"One Candid Photographer","Images Soft copy"};
    private String[] premcoup = {"One Candid Photographer","One Candid Videographer","Images Soft copy","Video song","FREE printed copies"};
    private String[] ultcoup = {"One Candid Photographer","One Candid Videographer","One Drone","Video song","Premium Photo Book [25 Sheets]","FREE printed copies"};


    @Override
    @SuppressLint("ResourceAsColor")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because every findViewById below looks up views
        // inside it.
        setContentView(R.layout.activity_packages);
        mPager = (ViewPager)findViewById(R.id.packagepager);
        btn_booknow=(Button) findViewById(R.id.btn_book_now);
        toolbar=(Toolbar) findViewById(R.id.toolbar) ;
        // The "eventpackage" extra holds the tier ("Standard", "Premiuim", "Ultra Premium") and
        // the "eventtype" extra the event name. Both must be present, because equals is called on
        // them below.
        eventpackage=getIntent().getStringExtra("eventpackage");
        eventtype=getIntent().getStringExtra("eventtype");
        tv_packone=(TextView) findViewById(R.id.id_packdetail_one) ;
        tv_packtwo=(TextView) findViewById(R.id.id_packdetail_two) ;
        tv_packthree=(TextView) findViewById(R.id.id_packdetail_three) ;
        tv_packfour=(TextView) findViewById(R.id.id_packdetail_four) ;
        tv_packfive=(TextView) findViewById(R.id.id_packdetail_five) ;
        tv_packsix=(TextView) findViewById(R.id.id_packdetail_six) ;
        tv_packseven=(TextView) findViewById(R.id.id_packdetail_seven) ;
        tv_eight=(TextView) findViewById(R.id.id_packdetail_eight) ;
        tv_nine=(TextView) findViewById(R.id.id_packdetail_nine) ;
        tv_ten=(TextView) findViewById(R.id.id_packdetail_ten) ;
        tv_eleven=(TextView) findViewById(R.id.id_packdetail_eleven) ;
        tv_twelve=(TextView) findViewById(R.id.id_packdetail_twelve) ;
        tv_thirteen=(TextView) findViewById(R.id.id_packdetail_thirteen) ;
        // Installs the toolbar as the action bar before getSupportActionBar is used below to show
        // the up arrow on it.
        setSupportActionBar(toolbar);
        appSharedPreference = new AppSharedPreference();
        // Read once here; the book button does not use this field but asks the preference again at
        // click time, so it sees the login state as of the click.
        accessTokenInfo = appSharedPreference.getAccessTokenInfo();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbarLayout=(CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar_pack);
        // The event name doubles as the collapsing toolbar title, and the white colour applies
        // only while the toolbar is expanded.
        collapsingToolbarLayout.setTitle(eventtype);
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.white));
        // Fifteen branches cover five event names times three tiers, and each needs an exact,
        // case-sensitive match on both strings. A pair that matches no branch sets no rows, so the
        // screen shows only the layout's own text.
        if(eventtype.equals("Portraits & Portfolios") && eventpackage.equals("Standard"))
        {
            tv_packone.setText(standport[0]);tv_packtwo.setText(standport[1]);tv_packthree.setText(standport[2]);
        }
        else if(eventtype.equals("Portraits & Portfolios") && eventpackage.equals("Premiuim"))
        {
            tv_packone.setText(premport[0]);tv_packtwo.setText(premport[1]);tv_packthree.setText(premport[2]);
        }
        else if(eventtype.equals("Portraits & Portfolios") && eventpackage.equals("Ultra Premium"))
        {
            tv_packone.setText(ulpremport[0]);tv_packtwo.setText(ulpremport[1]);tv_packthree.setText(ulpremport[2]);
        }
        else if(eventtype.equals("Birthdays") && eventpackage.equals("Standard"))
        {
            tv_packone.setText(standbirth[0]);tv_packtwo.setText(standbirth[1]);tv_packthree.setText(standbirth[2]);
        }
        else if(eventtype.equals("Birthdays") && eventpackage.equals("Premiuim"))
        {
            tv_packone.setText(prembirth[0]);tv_packtwo.setText(prembirth[1]);tv_packthree.setText(prembirth[2]);tv_packfour.setText(prembirth[3]);tv_packfive.setText(prembirth[4]);
        }
        else if (eventtype.equals("Birthdays") && eventpackage.equals("Ultra Premium"))
        {
            tv_packone.setText(ultbirth[0]);tv_packtwo.setText(ultbirth[1]);tv_packthree.setText(ultbirth[2]);tv_packfour.setText(ultbirth[3]);tv_packfive.setText(ultbirth[4]);tv_packsix.setText(ultbirth[5]);tv_packseven.setText(ultbirth[6]);tv_eight.setText(ultbirth[7]);tv_nine.setText(ultbirth[8]);
        }
        else if(eventtype.equals("Babies & Kids") && eventpackage.equals("Standard"))
        {
            tv_packone.setText(standbaby[0]);tv_packtwo.setText(standbaby[1]);tv_packthree.setText(standbaby[2]);
        }
        else if(eventtype.equals("Babies & Kids") && eventpackage.equals("Premiuim"))
        {
            tv_packone.setText(prembaby[0]);tv_packtwo.setText(prembaby[1]);tv_packthree.setText(prembaby[2]);tv_packfour.setText(prembaby[3]);tv_packfive.setText(prembaby[4]);tv_packsix.setText(prembaby[5]);
        }
        else if(eventtype.equals("Babies & Kids") && eventpackage.equals("Ultra Premium"))
        {
            tv_packone.setText(ultbaby[0]);tv_packtwo.setText(ultbaby[1]);tv_packthree.setText(ultbaby[2]);tv_packfour.setText(ultbaby[3]);tv_packfive.setText(ultbaby[4]);tv_packsix.setText(ultbaby[5]);tv_packseven.setText(ultbaby[6]);
        }
        else if(eventtype.equals("Engagement") && eventpackage.equals("Standard"))
        {
            tv_packone.setText(standeng[0]);tv_packtwo.setText(standeng[1]);tv_packthree.setText(standeng[2]);tv_packfour.setText(standeng[3]);tv_packfive.setText(standeng[4]);
        }
        else if(eventtype.equals("Engagement") && eventpackage.equals("Premiuim"))
        {
            tv_packone.setText(premeng[0]);tv_packtwo.setText(premeng[1]);tv_packthree.setText(premeng[2]);tv_packfour.setText(premeng[3]);tv_packfive.setText(premeng[4]);tv_packsix.setText(premeng[5]);tv_packseven.setText(premeng[6]);
        }
        else if(eventtype.equals("Engagement") && eventpackage.equals("Ultra Premium"))
        {
            tv_packone.setText(ulteng[0]);tv_packtwo.setText(ulteng[1]);tv_packthree.setText(ulteng[2]);tv_packfour.setText(ulteng[3]);tv_packfive.setText(ulteng[4]);tv_packsix.setText(ulteng[5]);tv_packseven.setText(ulteng[6]);tv_eight.setText(ulteng[7]);tv_nine.setText(ulteng[8]);
        }
        else if(eventtype.equals("Wedding") && eventpackage.equals("Standard"))
        {
            tv_packone.setText(standwed[0]);tv_packtwo.setText(standwed[1]);tv_packthree.setText(standwed[2]);tv_packfour.setText(standwed[3]);tv_packfive.setText(standwed[4]);
        }
        else if(eventtype.equals("Wedding") && eventpackage.equals("Premiuim"))
        {
            tv_packone.setText(premwed[0]);tv_packtwo.setText(premwed[1]);tv_packthree.setText(premwed[2]);tv_packfour.setText(premwed[3]);tv_packfive.setText(premwed[4]);tv_packsix.setText(premwed[5]);tv_packseven.setText(premwed[6]);tv_eight.setText(premwed[7]);
        }
        else if (eventtype.equals("Wedding") && eventpackage.equals("Ultra Premium"))
        {
            // Example: "Wedding" with "Ultra Premium" takes the eleven-entry array and fills rows
            // one through eleven, leaving the twelfth and thirteenth rows as the layout defines
            // them.
            tv_packone.setText(ultwed[0]);tv_packtwo.setText(ultwed[1]);tv_packthree.setText(ultwed[2]);tv_packfour.setText(ultwed[3]);tv_packfive.setText(ultwed[4]);tv_packsix.setText(ultwed[5]);tv_packseven.setText(ultwed[6]);tv_eight.setText(ultwed[7]);tv_nine.setText(ultwed[8]);tv_ten.setText(ultwed[9]);tv_eleven.setText(ultwed[10]);
        }
        else if(eventtype.equals("Couple Shoot") && eventpackage.equals("Standard"))
        {
            // The shortest package: only the first two rows are filled.
            tv_packone.setText(standcoup[0]);tv_packtwo.setText(standcoup[1]);
        }
        else if (eventtype.equals("Couple Shoot") && eventpackage.equals("Premiuim"))
        {
            tv_packone.setText(premcoup[0]);tv_packtwo.setText(premcoup[1]);tv_packthree.setText(premcoup[2]);tv_packfour.setText(premcoup[3]);tv_packfive.setText(premcoup[4]);
        }
        else if(eventtype.equals("Couple Shoot") && eventpackage.equals("Ultra Premium"))
        {
            tv_packone.setText(ultcoup[0]);tv_packtwo.setText(ultcoup[1]);tv_packthree.setText(ultcoup[2]);tv_packfour.setText(ultcoup[3]);tv_packfive.setText(ultcoup[4]);tv_packsix.setText(ultcoup[5]);
        }

        btn_booknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // With no stored token info the user is sent to login and this screen is finished,
                // so returning from login does not land back here.
                if (appSharedPreference.getAccessTokenInfo() == null)
                {
                    startActivity(new Intent(packagesActivity.this, LoginActivity.class));
                    Toast.makeText(packagesActivity.this, "Please Login For Order Request", Toast.LENGTH_SHORT).show();
                    finish();
                }
                else
                {
                    // Only the event name is passed on; the selected tier is not put into this
                    // Intent.
                    Intent intent = new Intent(packagesActivity.this, OrderRequestActivity.class);
                    intent.putExtra("eventtype",eventtype);
                    startActivity(intent);
                }
            }
        });
        // The indicator must be looked up before init, which binds it to the pager and registers
        // the page listener on it.
        indicator = (CirclePageIndicator)findViewById(R.id.packageindicator);
    init();

    }
    private void init()
    {
        // Builds the slide models first, since both the adapter and the page count depend on this
        // list.
        ArrayList<ImageModel> imageModelArrayList = populateList();

        // Uses the application context from PhotoApplication rather than this activity for the
        // slide adapter.
        mPager.setAdapter(new SlidingImageAdapter(PhotoApplication.getContext(),imageModelArrayList));

        indicator.setViewPager(mPager);

        final float density = getResources().getDisplayMetrics().density;

//Set circle indicator radius
        indicator.setRadius(5 * density);

        // With six posters this is 6, and the tick below wraps back to slide 0 when currentPage
        // reaches it.
        NUM_PAGES =imageModelArrayList.size();

// Auto start of viewpager
        final Handler handler = new Handler();
        // Runs on the main thread through the Handler. With six slides, successive ticks select
        // slides 0, 1, 2, 3, 4, 5, and then the check resets currentPage from 6 to 0. The
        // post-increment selects the current value and then advances it, with smooth scrolling
        // enabled.
        final Runnable update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // The first tick fires after two seconds and then every two seconds, and keeps going until
        // onDestroy cancels it.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the page change is posted to
                // the Handler made on the main thread instead of touching the ViewPager here.
                handler.post(update);
            }
        }, 2000, 2000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Stores the page after the one now showing, including one chosen by a manual
                // swipe. The next tick passes this value to setCurrentItem.
                currentPage = position + 1;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

    }


    /**
     * Wraps each poster string in an ImageModel through setImage_drawable, one model per entry,
     * and returns them in array order; an empty myImageList would give an empty list and a
     * NUM_PAGES of 0.
     */
    private ArrayList<ImageModel> populateList(){

        ArrayList<ImageModel> list = new ArrayList<>();

        for(int i = 0; i <myImageList.length; i++){
            ImageModel imageModel = new ImageModel();
            imageModel.setImage_drawable(myImageList[i]);
            list.add(imageModel);
        }

        return list;
    }
    @Override
    protected void onDestroy() {
        // Stops future ticks so no slide step is posted to this activity's pager after it is
        // destroyed. A Runnable already queued on the Handler is not removed by this call.
        swipeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button in the action bar closes this screen

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Reports every menu item as handled, so items other than the up button do nothing and are
        // not passed on.
        return true;
    }
}
