/*
 * Calendar screen with a drawer that shows two swipeable pages, a list page and a month page,
 * under a tab header. It builds the per-activity component that its fragments fetch in onAttach
 * and adds a menu action that opens NewDateActivity.
 */
package de.dorleto.android.baby.view.calendar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.viewpagerindicator.TabPageIndicator;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.adapter.PagerAdapter;
import de.dorleto.android.baby.view.base.BaseNavActivity;

public class CalendarActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    int position = 0;

    @Bind(R.id.tpi_header)
    TabPageIndicator indicator;
    @Bind(R.id.vp_pages)
    ViewPager pager;

    private ActivityComponent activityComponent;


    /**
     * The base class must run first, because it builds the component and inflates getLayout()
     * before the views are bound and looked up here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setSubTitle(getString(R.string.calendar_title));

        // Page order sets the tab indices, with the list page at 0 and the month page at 1. The
        // "position" extra relies on this order.
        PagerAdapter pagerAdapter = new PagerAdapter(this);
        pagerAdapter.add(CalendarListFragment.class, null, getResources().getString(R.string.calendar_page_list));
        pagerAdapter.add(CalendarMonthFragment.class, null, getResources().getString(R.string.calendar_page_month));

        ViewPager pager = (ViewPager) findViewById(R.id.vp_pages);
        pager.setAdapter(pagerAdapter);
        // With only two pages and a limit of 1, both page fragments stay alive while swiping.
        pager.setOffscreenPageLimit(1);
        // Draws a 1-pixel light gray divider between pages during a swipe.
        pager.setPageMargin(1);
        pager.setPageMarginDrawable(new ColorDrawable(Color.LTGRAY));

        TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.tpi_header);
        indicator.setViewPager(pager);


        // Without extras, or when "position" is missing, the value stays 0 and the list page
        // opens.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("position");
        }

        pager.setCurrentItem(position);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_calendar_view;
    }

    @Override
    public boolean isDrawer() {
        // Turns on the drawer and the double-press exit from BaseNavActivity.
        return true;
    }

    /**
     * Called from BaseNavActivity.onCreate before any fragment attaches. This way getComponent()
     * already returns a built component when the page fragments inject themselves.
     */
    @Override
    protected void setupComponent(AppComponent compo) {
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(compo)
                .activityModule(new ActivityModule())
                .build();
    }


    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_add, menu);

        return true;
    }

    /**
     * The add action opens NewDateActivity and counts as handled. Every other item goes to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean goSuper = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                Intent intent = new Intent(this, NewDateActivity.class);
                startActivity(intent);
                goSuper = false;
                break;
        }
        if (goSuper) {
            return super.onOptionsItemSelected(item);
        } else {
            return true;
        }
    }
}
