/*
 * Builds a month calendar widget: a navigation bar with back and forward buttons around a
 * year-month header, above a ViewFlipper holding two MonthlyCalendarView pages that take turns
 * showing the month. One shared Calendar holds the current month. Buttons and swipes first move it
 * by one month, then load it into the hidden page, update the header and animate that page in.
 * Taps on the widget, and selections reported by a page, reach registered listeners as
 * CalendarSelectionEvent objects, newest listener first. An optional clear-list listener is told
 * whenever a button changes the month.
 */
package de.dorleto.android.baby.view.widget.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.util.AnimationHelper;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.util.StrUtil;
import de.dorleto.android.baby.view.widget.FixableViewFlipper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarView extends LinearLayout {
	protected static final String TAG = CalendarView.class.getSimpleName();
	
	private static final int DEFAULT_START_YEAR = 1900;
	private static final int DEFAULT_END_YEAR = 2100;

	/**
	 * Direction codes passed to showNextMonth and showPreviousMonth to pick the slide animations;
	 * flickOrTaptoDate picks VERTICAL when vertical travel is at least as large as horizontal.
	 */
	private static final int DIRECTION_HORIZONTAL = 0;
	private static final int DIRECTION_VERTICAL = 1;

	/**
	 * The single month state shared by the header, both pages and all navigation; its MONTH field
	 * is 0-based, as in java.util.Calendar.
	 */
	protected Calendar calendar = Calendar.getInstance();
	protected TextView txtHeader;

	/**
	 * Static, so every CalendarView instance shares these animation objects; the horizontal pairs
	 * serve the buttons and sideways swipes.
	 */
	private static final Animation inFromLeft = AnimationHelper.inFromLeftAnimation();
	private static final Animation outToRight = AnimationHelper.outToRightAnimation();
	private static final Animation inFromRight = AnimationHelper.inFromRightAnimation();
	private static final Animation outToLeft = AnimationHelper.outToLeftAnimation();

	/**
	 * Vertical pairs, used for up or down swipes and by showYearMonth.
	 */
	private static final Animation inFromTop = AnimationHelper.inFromTopAnimation();
	private static final Animation outToBottom = AnimationHelper.outToBottomAnimation();
	private static final Animation inFromBottom = AnimationHelper.inFromBottomAnimation();
	private static final Animation outToTop = AnimationHelper.outToTopAnimation();

	/**
	 * Holds the two pages added in init; the page not shown is the one the next move fills and
	 * flips to.
	 */
	protected ViewFlipper viewFlipper;
	protected MonthlyCalendarView mViewPrevious;
	protected MonthlyCalendarView mViewNext;
	/**
	 * Finger position recorded on ACTION_DOWN; ACTION_UP measures its travel from here.
	 */
	protected float lastTouchX;
	protected float lastTouchY;

	protected GestureDetector detector;

	/**
	 * Long month names indexed by the 0-based Calendar month, filled once when the class loads, so
	 * they follow the locale current at that moment.
	 */
	protected static final String[] monthNames = { 
		DateUtils.getMonthString(Calendar.JANUARY, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.FEBRUARY, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.MARCH, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.APRIL, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.MAY, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.JUNE, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.JULY, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.AUGUST, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.SEPTEMBER, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.OCTOBER, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.NOVEMBER, DateUtils.LENGTH_LONG),
		DateUtils.getMonthString(Calendar.DECEMBER, DateUtils.LENGTH_LONG)
	};

	/**
	 * color description.
	 */
	protected int c_backgroud = Color.parseColor("#f0ffffff");
	/**
	 * These are defaults only; init replaces each one from the calendar_* color resources when
	 * Resources are available.
	 */
	protected int c_foregroud = Color.parseColor("#ff000000");
	protected int c_dark = Color.parseColor("#6456648f");
	protected int c_hilite = Color.parseColor("#ffffffff");
	protected int c_light = Color.parseColor("#64c6d4ef");
	protected int c_holidaty = Color.parseColor("#ffFF0000");
	protected int c_saturday = Color.parseColor("#ff0000FF");
	protected int c_selected = Color.parseColor("#64FFA500");

	/**
	 * Selection listeners, notified from the last added to the first.
	 */
	protected ArrayList<OnCalendarSelectionListener> listenerList = new ArrayList<OnCalendarSelectionListener>();

	/**
	 * Constructor.
	 */
	public CalendarView(Context context) {
		super(context);
		// Null attrs makes init skip the XML date and background attributes.
		init(context, null);
	}

	/**
	 * Constructor.
	 */
	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Returns the live shared Calendar, so changing it moves the widget's month without refreshing
	 * the header or the pages.
	 */
	public Calendar getCalandar() {
		return calendar;
	}

	/**
	 * Replaces the shared Calendar with the caller's object and pushes it into the page being
	 * shown; the header text is not updated here.
	 */
	public void setCalandar(Calendar calandar) {
		this.calendar = calandar;

		if (viewFlipper != null) {
			MonthlyCalendarView view = (MonthlyCalendarView) viewFlipper.getChildAt(viewFlipper.getDisplayedChild());
			if (view != null) {
				view.setCalendar(calendar);
				if (calendar.equals(calandar)) {
					view.setToDay(calendar.get(Calendar.DAY_OF_MONTH));
				}
			}
		}
	}

	/**
	 * Takes a 1-based month: setCalendar(y, 3) clears all fields and stores MONTH 2 (March) with
	 * day 1.
	 */
	public void setCalendar(int year, int month) {
		this.calendar.clear();
		this.calendar.set(year, month - 1, 1); // month is 0 start

		// During init the flipper does not exist yet, so only the Calendar changes; init sets the
		// header from it later.
		if (viewFlipper != null) {
			setHeader(year, month - 1);
			MonthlyCalendarView view = (MonthlyCalendarView) viewFlipper.getChildAt(viewFlipper.getDisplayedChild());
			if (view != null) {
				view.setCalendar(this.calendar);
			}
		}
	}

	//----------------------------------------------------------------------
	// Initialize part
	//----------------------------------------------------------------------
	/**
	 * Initialize.
	 */
	private void init(Context context, AttributeSet attrs) {

		// Resource colors override the field defaults before any child view reads them.
		Resources res = context.getResources();
		if (res != null) {
			c_backgroud		= res.getColor(R.color.calendar_background);
			c_foregroud		= res.getColor(R.color.calendar_foreground);
			c_dark			= res.getColor(R.color.calendar_dark);
			c_hilite		= res.getColor(R.color.calendar_hilite);
			c_light			= res.getColor(R.color.calendar_light);
			c_holidaty		= res.getColor(R.color.calendar_holiday);
			c_saturday		= res.getColor(R.color.calendar_saturday);
			c_selected		= res.getColor(R.color.calendar_selected);
		}

		if (attrs != null) {
			try {
				// Date
				String dateStr = attrs.getAttributeValue(null, "date");
				if (StrUtil.isNotEmpty(dateStr)) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
					Date date;
					// If parsing throws, control jumps to the catch, so the background attribute
					// below is not read either.
					date = sdf.parse(dateStr);

					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					// Calendar MONTH is 0-based, so the +1 turns May (4) into the 1-based 5 that
					// setCalendar expects.
					setCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
				}
				
				// Background
				String backgroundStr = attrs.getAttributeValue(null, "background");
				if (StrUtil.isNotEmpty(backgroundStr)) {
					c_backgroud = Color.parseColor(backgroundStr);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// focus.
		setClickable(true);

		// Layout.
		setOrientation(VERTICAL);
		setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		setBackgroundColor(c_backgroud);

		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Create Navigation bar
		LinearLayout navBar = new LinearLayout(context);
		{
			LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			navBar.setLayoutParams(lp);
			navBar.setPadding(1, 1, 1, 1);
			navBar.setBackgroundColor(c_backgroud);
		}

		// Create View Previous Button(TextView)
		Button btnBack = new Button(context, attrs);
		{
			// Weights 5, 80 and 5 give the header nearly all the bar width between the two
			// buttons.
			LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 5.0f);
			btnBack.setLayoutParams(lp);
			btnBack.setBackgroundColor(Color.parseColor("#00000000"));
			btnBack.setText("<<");
			btnBack.setFocusable(false);
			btnBack.setFocusableInTouchMode(false);
			Typeface rb = FontHelper.getInstance(context).getRoboto();
			btnBack.setTypeface(rb);

			btnBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The Calendar moves before showPreviousMonth runs, because that method loads
					// the already-moved month into the hidden page.
					calendar.add(Calendar.MONTH, -1);
					showPreviousMonth(DIRECTION_HORIZONTAL);

					// Only the buttons notify the clear-list listener; swipes change the month
					// without it.
					if (mListClearListener != null) {
						mListClearListener.onClearList();
					}
				}
			});
		}
		navBar.addView(btnBack);

		// Create  Header (TextView)
		txtHeader = new TextView(context, attrs);
		{
			txtHeader.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 80.0f);
			txtHeader.setLayoutParams(lp);
			txtHeader.setTextColor(c_foregroud);
			txtHeader.setBackgroundColor(Color.parseColor("#00000000"));
			txtHeader.setTextSize(15);
			Typeface rbb = FontHelper.getInstance(context).getRobotoBold();
			txtHeader.setTypeface(rbb);

			// Uses the Calendar as it stands after any XML date attribute applied above.
			setHeader(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
		}
		navBar.addView(txtHeader);

		// Create View Next Button(TextView)
		Button btnFwd = new Button(context, attrs);
		{
			LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 5.0f);
			btnFwd.setLayoutParams(lp);
			btnFwd.setBackgroundColor(Color.parseColor("#00000000"));
			btnFwd.setFocusable(false);
			btnFwd.setFocusableInTouchMode(false);
			btnFwd.setText(">>");
			Typeface rb = FontHelper.getInstance(context).getRoboto();
			btnFwd.setTypeface(rb);
			btnFwd.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					calendar.add(Calendar.MONTH, 1);
					showNextMonth(DIRECTION_HORIZONTAL);

					if (mListClearListener != null) {
						mListClearListener.onClearList();
					}
				}
			});
		}
		navBar.addView(btnFwd);

		// add navigation bar
		addView(navBar);

		// Create Content View
		viewFlipper = new FixableViewFlipper(context);
		{
			LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			viewFlipper.setLayoutParams(lp);

			// Both pages start on the same month; each later move refills only the page about to
			// be shown.
			mViewPrevious = new MonthlyCalendarView(context);
			mViewPrevious.setCalendar(calendar);
			mViewPrevious.setBackgroundColor(c_backgroud);
			// A selection reported by either page goes to the listeners through selectCalendar.
			mViewPrevious.setOnTouchCalendarSelection(new MonthlyCalendarView.TouchCalendarListener() {

				@Override
				public void onTouchCalendarSelection(DateInfo dateinfo) {
					selectCalendar(dateinfo);
				}
			});
			viewFlipper.addView(mViewPrevious);

			mViewNext = new MonthlyCalendarView(context);
			mViewNext.setCalendar(calendar);
			mViewNext.setOnTouchCalendarSelection(new MonthlyCalendarView.TouchCalendarListener() {

				@Override
				public void onTouchCalendarSelection(DateInfo dateinfo) {
					selectCalendar(dateinfo);
				}
			});
			mViewNext.setBackgroundColor(c_backgroud);
			viewFlipper.addView(mViewNext);
		}
		// add content view
		addView(viewFlipper);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking removes the pointer-index bits, so multi-touch variants match the plain action
		// codes.
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				lastTouchX = event.getX();
				lastTouchY = event.getY();
				break;

			case MotionEvent.ACTION_UP:
				float currentX = event.getX();
				float currentY = event.getY();
				// These are distances in pixels from the ACTION_DOWN point, not speeds.
				float velocityX = currentX - lastTouchX;
				float velocityY = currentY - lastTouchY;
				flickOrTaptoDate(currentX, velocityX, currentY, velocityY);
				break;

			case MotionEvent.ACTION_CANCEL:
				// Cancel returns at once and skips the pause below.
				return true;
		}
		try {
			// Pauses the UI thread 16 ms (1000 / 60 with integer division) on each touch event
			// that is not a cancel.
			Thread.sleep(1000 / 60);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Returning true keeps this view receiving the rest of the gesture, so ACTION_UP arrives
		// after the ACTION_DOWN that set lastTouchX and lastTouchY.
		return true;
	}

	private boolean flickOrTaptoDate(float currentX, float velocityX, float currentY, float velocityY) {
		boolean ret = true;
		// The travel distances are compared against the system fling threshold. With a threshold
		// of 50, a touch going down at (100,100) and up at (40,110) moves 60 and 10: a horizontal,
		// leftward swipe, so the next month.
		int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
		float absVelX = Math.abs(velocityX);
		float absVelY = Math.abs(velocityY);
		// Below the threshold on both axes counts as a tap: the current page handles the click,
		// then its selected date is sent to listeners.
		if (absVelX < minimumFlingVelocity && absVelY < minimumFlingVelocity) {
			MonthlyCalendarView current = (MonthlyCalendarView) viewFlipper.getCurrentView();
			if (current != null) {
				ret = current.performClick();
				performSelectionCalendar(current);
			}
			return ret;
		}
		boolean isNext = false;
		// Ties go vertical. Moving up or left means next month; moving down or right means
		// previous month.
		int direction = absVelY >= absVelX ? DIRECTION_VERTICAL : DIRECTION_HORIZONTAL;
		if (direction == DIRECTION_VERTICAL) {
			isNext = currentY < lastTouchY;
		} else {
			isNext = currentX < lastTouchX;
		}

		calendar.add(Calendar.MONTH, isNext ? 1 : -1);
		if (isNext) {
			showNextMonth(direction);
		} else {
			showPreviousMonth(direction);
		}
		return true;
	}

	/**
	 * Does nothing when the page has no selected date; a new event object is built for each
	 * listener.
	 */
	protected void performSelectionCalendar(MonthlyCalendarView current) {
		DateInfo dateinfo = current.getSelectedDateInfo();
		if (dateinfo != null) {
			int s = listenerList.size();
			if (s > 0) {
				for (int i = s - 1; i >= 0; i--) {
					OnCalendarSelectionListener l = listenerList.get(i);
					l.onCalendarSelection(new CalendarSelectionEvent(this, dateinfo));
				}
			}
		}
	}

	/**
	 * Unlike performSelectionCalendar, this sends the given dateinfo without a null check and only
	 * requires that a page is shown.
	 */
	public void selectCalendar(DateInfo dateinfo) {
		MonthlyCalendarView current = (MonthlyCalendarView) viewFlipper.getCurrentView();
		if (current != null) {
			int s = listenerList.size();
			if (s > 0) {
				for (int i = s - 1; i >= 0; i--) {
					OnCalendarSelectionListener l = listenerList.get(i);
					l.onCalendarSelection(new CalendarSelectionEvent(this, dateinfo));
				}
			}
		}
	}

	/**
	 * Returns the selection held by the page currently displayed.
	 */
	public DateInfo getDateInfo() {
		MonthlyCalendarView current = (MonthlyCalendarView) viewFlipper.getCurrentView();
		return current.getSelectedDateInfo();
	}

	public void addOnCalendarSelectionListener(OnCalendarSelectionListener listener) {
		listenerList.add(listener);
	}

	public void removeOnCalendarSelectionListener(OnCalendarSelectionListener listener) {
		listenerList.remove(listener);
	}

	//----------------------------------------------------------------------
	// View flip part.
	//----------------------------------------------------------------------
	/**
	 * 先月を表示する。
	 */
	private void showPreviousMonth(final int direction) {
		MonthlyCalendarView mView;
		int displayedChild = viewFlipper.getDisplayedChild();
		// With two children, the other page is child 1 when child 0 shows and child 0 otherwise;
		// it gets the new month before the flip.
		if (displayedChild == 0)
		{
			// 現在の表示ページが 0ページ目なので、次のページは 1ページ目
			mView = (MonthlyCalendarView) viewFlipper.getChildAt(1);
		} else {
			// 現在の表示ページが 1ページ目なので、次のページは 0ページ目
			mView = (MonthlyCalendarView) viewFlipper.getChildAt(0);
		}
		if (mView != null) {
			mView.setCalendar(calendar);
			setHeader(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));

			if (direction == DIRECTION_VERTICAL) {
				viewFlipper.setInAnimation(inFromTop);
				viewFlipper.setOutAnimation(outToBottom);
			} else {
				viewFlipper.setInAnimation(inFromLeft);
				viewFlipper.setOutAnimation(outToRight);
			}
			// With only two children, showPrevious and showNext both land on that other page; only
			// the animations differ.
			viewFlipper.showPrevious();
		}
	}

	/**
	 * 来月を表示する。
	 */
	private void showNextMonth(final int direction) {
		MonthlyCalendarView mView;
		int displayedChild = viewFlipper.getDisplayedChild();
		// Same page choice as showPreviousMonth; the caller must already have advanced the
		// Calendar.
		if (displayedChild == 0) {
			// 現在の表示ページが 0ページ目なので、次のページは 1ページ目
			mView = (MonthlyCalendarView) viewFlipper.getChildAt(1);
		} else {
			// 現在の表示ページが 1ページ目なので、次のページは 0ページ目
			mView = (MonthlyCalendarView) viewFlipper.getChildAt(0);
		}
		if (mView != null) {
			mView.setCalendar(calendar);
			setHeader(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));

			if (direction == DIRECTION_VERTICAL) {
				viewFlipper.setInAnimation(inFromBottom);
				viewFlipper.setOutAnimation(outToTop);
			} else {
				viewFlipper.setInAnimation(inFromRight);
				viewFlipper.setOutAnimation(outToLeft);
			}
			viewFlipper.showNext();
		}
	}

	/**
	 * 指定した年月を表示する。
	 */
	private void showYearMonth(int year, int month) {
		// Compares against the 1-based month. The year decides the direction first, then the
		// month, always with vertical animations.
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH) + 1;

		if ((year != currentYear) || (month != currentMonth)) {
			// Only YEAR and MONTH change here; other fields such as the day are kept.
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month - 1);

			if (year > currentYear) {
				showNextMonth(DIRECTION_VERTICAL);
			} else if (year < currentYear) {
				showPreviousMonth(DIRECTION_VERTICAL);
			} else {
				if (month > currentMonth) {
					showNextMonth(DIRECTION_VERTICAL);
				} else {
					showPreviousMonth(DIRECTION_VERTICAL);
				}
			}
		}
	}

	//----------------------------------------------------------------------
	// Header part.
	//----------------------------------------------------------------------
	private void setHeader(int year, int month) {
		// Month 0 gives the year, a space and the January name, or 年 instead of the space in the
		// Japanese locale; month must be 0 to 11 to index monthNames.
		txtHeader.setText(new StringBuilder().append(year).append(Locale.getDefault().equals(Locale.JAPAN) ? "年" : " ").append(monthNames[month]).toString());
	}

	//----------------------------------------------------------------------
	// Interface and member
	//----------------------------------------------------------------------
	private OnClearListListener mListClearListener;

	/**
	 * Callback fired after the back or forward button changes the month.
	 */
	public interface OnClearListListener {
		public void onClearList();
	}

	/**
	 * Only one clear-list listener is kept; setting null turns the callback off.
	 */
	public void setClearListListener(OnClearListListener listener) {
		this.mListClearListener = listener;
	}
}
