/*
 * Shows a three-page welcome slider with dot indicators and Skip/Next buttons. The pages come from
 * the layouts array: the adapter inflates them on demand, and the page listener uses the array to
 * redraw the dots and relabel the buttons. Leaving the slider, by Skip or by Next on the last
 * page, records in the app's shared preference that the startup screens were seen. It then hands
 * control to the application's user check.
 */
package com.lorbevex.lufe.Activites;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.photolufe02.R;

public class ProductDemoActivity extends AppCompatActivity {

    private PhotoApplication prAppContext = null;

    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    /**
     * Layout resources for the pages. Its length sets the page count, the number of dots, and the
     * index at which Next finishes.
     */
    private int[] layouts;
    private Button btnSkip, btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_demo);
        this.prAppContext = (PhotoApplication) PhotoApplication.getContext();

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        btnSkip = (Button) findViewById(R.id.btn_skip);
        btnNext = (Button) findViewById(R.id.btn_next);

        // layouts of all welcome sliders
        layouts = new int[]{
                R.layout.startslide_1,
                R.layout.startslide_2,
                R.layout.startslide_3};

        // adding bottom dots
        addBottomDots(0);

        viewPagerAdapter = new ViewPagerAdapter();

        viewPager.setAdapter(viewPagerAdapter);
        // The listener redraws dots only when the page changes, which is why the first page's dots
        // were drawn before the adapter was attached.
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    /**
     * Public with a single View parameter, the signature a layout android:onClick handler needs.
     * It leaves the slider without visiting the remaining pages.
     */
    public void btnSkipClick(View v) {
        this.prAppContext.getSharedPreference().setStartupScreenStatus();
        this.prAppContext.checkUserAvailability(this);
    }

    public void btnNextClick(View v) {
        // For example, on the last page (index 2 of 3) current is 3, which is not below
        // layouts.length, so the slider is closed instead of moved.
        int current = getItem(+1);
        if (current < layouts.length) {
            // move to next screen
            viewPager.setCurrentItem(current);
        } else {
            this.prAppContext.getSharedPreference().setStartupScreenStatus();
            this.prAppContext.checkUserAvailability(this);
        }
    }

    /**
     * Every call rebuilds all the dots rather than recolouring them. Each dot is a 35sp white
     * bullet, and the one at currentPage is then set to the dark primary colour.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // &#8226; is the HTML bullet entity.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.colorwhite));
            dotsLayout.addView(dots[i]);
        }

        // Guards against an empty layouts array, where dots[currentPage] would be out of range.
        if (dots.length > 0) {
            dots[currentPage].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    //  View pager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);

            // changing the next button text 'Next' / 'Start'
            if (position == layouts.length - 1) {
                // last page. make button text to Start
                btnNext.setText("Start");
                // Skip is hidden on the last page, where Next (now "Start") does the same job.
                btnSkip.setVisibility(View.GONE);
            } else {
                // still pages are left
                btnNext.setText("Next");
                btnSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * View pager adapter
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot false and then added by hand, so the returned object is
            // the page view itself.
            View itemView = layoutInflater.inflate(layouts[position], container, false);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // This works because instantiateItem returns the page view as its key object.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the view that instantiateItem added when the pager drops that page from its
            // kept range.
            container.removeView(view);
        }
    }

}
