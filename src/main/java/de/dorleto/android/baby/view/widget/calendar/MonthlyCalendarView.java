/*
 * Draws a one-month calendar with a caption row of weekday names above six rows of seven day
 * cells, and lets the user select a cell by touch, trackball or D-pad. calcCalendarMatrix fills
 * the DateInfo matrix from the shared calendar field. onSizeChanged derives the cell sizes and
 * text paints from the view size, and onDraw paints the grid, labels, today's highlight and the
 * selection from them. The selection is held as selCol and selRow, where row 0 is the caption and
 * rows 1 to 6 map to matrix rows 0 to 5. Selecting a cell whose DateInfo reports an entry date
 * notifies the registered TouchCalendarListener.
 */
package de.dorleto.android.baby.view.widget.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.util.FontHelper;

import java.util.Calendar;

public class MonthlyCalendarView extends View {

	FontHelper fontHelper;
	protected final static String TAG = MonthlyCalendarView.class.getSimpleName();

	protected static final int DEF_HEIGHT_CAPTION = 22;
	protected static final int DEF_HEIGHT = 298;
	protected static final int DEF_WIDTH = 320;
	protected static final String VIEW_STATE = "viewState";
	protected static final String SELECT_ROW = "selectRow";
	protected static final String SELECT_COL = "selectCol";

	/**
	 * These sizes are set only in onSizeChanged and are zero until the first size change, so
	 * drawing and hit testing depend on a layout having happened.
	 */
	protected float captionHeight;
	protected float cellHeight;
	protected float cellWidth;
	/**
	 * selRow runs 0..6, with 0 meaning the caption row; selCol runs 0..6 from the Sunday column to
	 * the Saturday column.
	 */
	protected int selRow;
	protected int selCol;

	protected final Rect selRect = new Rect();
	protected final Rect selRectToday = new Rect();

	protected Calendar calendar = Calendar.getInstance();
	protected int today = calendar.get(Calendar.DAY_OF_MONTH);
	/**
	 * Indexed [row][column], with column 0 for Sunday; cells outside the current month stay null.
	 */
	protected DateInfo[][] matrix = new DateInfo[6][7];

	// Color settings!
	protected int c_backgroud = Color.parseColor("#f0ffffff"); 
	protected int c_foregroud = Color.parseColor("#ff000000");
	protected int c_dark = Color.parseColor("#6456648f");
	protected int c_hilite = Color.parseColor("#ffffffff");
	protected int c_light = Color.parseColor("#64c6d4ef");
	protected int c_holidaty = Color.parseColor("#ffFF0000");
	protected int c_saturday = Color.parseColor("#ff0000FF");
	/**
	 * These defaults are replaced in initResource whenever the context returns Resources.
	 */
	protected int c_selected = Color.parseColor("#64FFA500"); // Alpha
																					// before
																					// color;

	protected Paint background = new Paint();
	protected Paint dark = new Paint();
	protected Paint hilite = new Paint();
	protected Paint light = new Paint();
	protected Paint weekdayText = new Paint(Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	protected Paint holidayText = new Paint(Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	protected Paint selected = new Paint();
	protected Paint todayH = new Paint();

	protected Paint.FontMetrics metricsForD;
	protected Paint.FontMetrics metricsForH;

	/**
	 * Caption order starts with Sunday, matching the column index DAY_OF_WEEK - 1 that
	 * calcCalendarMatrix uses.
	 */
	protected static final String[] weekdays = new String[] { DateUtils.getDayOfWeekString(Calendar.SUNDAY, DateUtils.LENGTH_MEDIUM),
			DateUtils.getDayOfWeekString(Calendar.MONDAY, DateUtils.LENGTH_MEDIUM),
			DateUtils.getDayOfWeekString(Calendar.TUESDAY, DateUtils.LENGTH_MEDIUM),
			DateUtils.getDayOfWeekString(Calendar.WEDNESDAY, DateUtils.LENGTH_MEDIUM),
			DateUtils.getDayOfWeekString(Calendar.THURSDAY, DateUtils.LENGTH_MEDIUM),
			DateUtils.getDayOfWeekString(Calendar.FRIDAY, DateUtils.LENGTH_MEDIUM),
			DateUtils.getDayOfWeekString(Calendar.SATURDAY, DateUtils.LENGTH_MEDIUM), };

	Context context;

	public MonthlyCalendarView(Context context) {
		super(context);
		fontHelper = FontHelper.getInstance(getContext());
		this.context=context;
		setFocusable(true);
		setFocusableInTouchMode(true);
		setClickable(true);
		initResource(null);
	}

	public MonthlyCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fontHelper = FontHelper.getInstance(getContext());
		setFocusable(true);
		setFocusableInTouchMode(true);
		setClickable(true);
		initResource(attrs);
	}

	/**
	 * Copies the colours into the paints, then builds the matrix for the calendar's current month;
	 * attrs is not read.
	 */
	private void initResource(AttributeSet attrs) {
		// load the colors from the resources
		Resources res = getContext().getResources();
		if(res != null){
			c_backgroud = res.getColor(R.color.calendar_background);
			c_foregroud = res.getColor(R.color.calendar_foreground);
			c_dark = res.getColor(R.color.calendar_dark);
			c_hilite = res.getColor(R.color.calendar_hilite);
			c_light = res.getColor(R.color.calendar_light);			
			c_holidaty = res.getColor(R.color.calendar_holiday);
			c_saturday = res.getColor(R.color.calendar_saturday);
			c_selected = res.getColor(R.color.calendar_selected);
		}
		background.setColor(c_backgroud);
		dark.setColor(c_dark);
		hilite.setColor(c_hilite);
		light.setColor(c_light);
		selected.setColor(c_selected);
		holidayText.setColor(c_holidaty);
		todayH.setColor(c_light);
		calcCalendarMatrix();
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Expects the Bundle made by onSaveInstanceState; the selection is reapplied through
		// select, so restoring onto an entry-date cell also notifies the listener.
		Bundle savedState = (Bundle) state;
		select(savedState.getInt(SELECT_COL), savedState.getInt(SELECT_ROW));
		super.onRestoreInstanceState(savedState.getParcelable(VIEW_STATE));
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// The superclass state is nested inside a Bundle next to the selected column and row.
		Parcelable p = super.onSaveInstanceState();
		Bundle bundle = new Bundle();
		bundle.putInt(SELECT_COL, selCol);
		bundle.putInt(SELECT_ROW, selRow);
		bundle.putParcelable(VIEW_STATE, p);
		return bundle;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Example: a 320 by 298 view gives cellWidth 45.71, captionHeight 22.86 and cellHeight
		// (298 - 22.86) / 6 = 45.86.
		cellWidth = w / 7f;
		captionHeight = cellWidth / 2f;
		cellHeight = (h - captionHeight) / 6f;

		weekdayText.setStyle(Paint.Style.FILL);
		weekdayText.setTextSize(cellHeight * 0.35f);
		// Stretches glyphs horizontally by the cell's aspect ratio, so wider cells get wider text.
		weekdayText.setTextScaleX(cellWidth / cellHeight);
		weekdayText.setTextAlign(Paint.Align.CENTER);
		weekdayText.setTypeface(Typeface.DEFAULT);
		metricsForD = weekdayText.getFontMetrics();

		holidayText.setStyle(Paint.Style.FILL);
		holidayText.setTextSize(cellHeight * 0.17f);
		holidayText.setTextScaleX(cellWidth / cellHeight);
		holidayText.setTextAlign(Paint.Align.LEFT);
		metricsForH = holidayText.getFontMetrics();
		// The selection rectangle is built from the cell sizes, so it is recomputed after they
		// change.
		getRect(selCol, selRow, selRect);

		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

		final int measuredWidth = measureWidth(widthMeasureSpec);
		final int measuredHeight = measureHeight(heightMeasureSpec);

		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	/**
	 * EXACTLY returns the given size; any other mode uses the default width plus horizontal
	 * padding, capped by the size under AT_MOST. Example: padding 8 on each side under AT_MOST 300
	 * gives min(336, 300) = 300.
	 */
	private int measureWidth(final int spec) {
		final int mode = MeasureSpec.getMode(spec);
		final int size = MeasureSpec.getSize(spec);
		switch (mode) {
			case MeasureSpec.EXACTLY:
				// Must be this size!
				return size;

			default:
				final int measuredSize = getPaddingLeft() + DEF_WIDTH + getPaddingRight();
				if (mode == MeasureSpec.AT_MOST) {
					return Math.min(measuredSize, size);
				}
				return measuredSize;
		}
	}

	/**
	 * Same rule as measureWidth, using DEF_HEIGHT and the vertical padding.
	 */
	private int measureHeight(final int spec) {
		final int mode = MeasureSpec.getMode(spec);
		final int size = MeasureSpec.getSize(spec);
		switch (mode) {
			case MeasureSpec.EXACTLY:
				// Must be this size!
				return size;

			default:
				// Can be any size up to size
				final int measuredSize = getPaddingTop() + DEF_HEIGHT + getPaddingBottom();
				if (mode == MeasureSpec.AT_MOST) {
					return Math.min(measuredSize, size);
				}
				return measuredSize;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();

		float y = 0;
		// Each pass draws one vertical and one horizontal line pair. The horizontal y starts at 0,
		// then becomes captionHeight, then grows by one cellHeight per pass, so lines fall at the
		// top, under the caption and between day rows.
		for (int i = 0; i < 7; i++) {
			canvas.drawLine(cellWidth * i, 0, cellWidth * i, h, light);// light vertical lines
			canvas.drawLine(1 + i * cellWidth, 0, 1 + i * cellWidth, h, hilite);// hilite vertical lines
			switch (i) {
			case 0:
				y = 0;
				break;
			case 1:
				y += captionHeight;
				break;
			default:
				y += cellHeight;
				break;
			}

			// draw horizontal lines
			canvas.drawLine(0, y, w, y, dark);
			canvas.drawLine(0, y + 1, w, y + 1, hilite);
		}

		// draw the weekdays, and it's centred
		weekdayText.setTextAlign(Paint.Align.CENTER);
		float x = cellWidth / 2 - 0;
		// Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
		// vertically on cellHeight / 2.
		y = cellHeight / 2 - (metricsForD.ascent + metricsForD.descent) / 2;
		for (int i = 0; i < 7; i++) {// / weekdays!
			setForground(weekdayText, i);
			canvas.drawText(weekdays[i], x + i * cellWidth, y, weekdayText);
		}

		// left justiffied!
		weekdayText.setTextAlign(Paint.Align.LEFT);
		x = cellWidth / 2 - 0;
		y = cellHeight / 2 - (metricsForD.ascent + metricsForD.descent) / 2;
		float hx = cellWidth / 10;// holiday text margins
		float hy = cellHeight / 4 - (metricsForH.ascent + metricsForH.descent) / 2;
		// rowY is advanced by cellHeight after each row, so the day text and holiday labels are
		// offset from each row's top.
		float rowY = captionHeight;// top of the current row
		for (int nRow = 1; nRow < 7; nRow++) {
			for (int nCol = 0; nCol < 7; nCol++) {
				// Null cells are days outside the month and stay blank.
				if (matrix[nRow - 1][nCol] != null) {// draw actual days
					// Day
					if (matrix[nRow - 1][nCol].isEntryDate) {
						weekdayText.setColor(c_holidaty);
					} else {
						setForground(weekdayText, nCol);
					}
					String dateStr = String.valueOf(matrix[nRow - 1][nCol].day);
					if (isToday(matrix[nRow - 1][nCol])) {
						// Today's cell gets a bold face and a filled background. Every other day
						// resets to the regular face, because the paint is shared by all cells.
						Typeface font = fontHelper.getRobotoBold();
						weekdayText.setTypeface(font);
						getRect(nCol, nRow, selRectToday);
						canvas.drawRect(selRectToday, todayH);

					} else {
						Typeface font2 = fontHelper.getRoboto();
						weekdayText.setTypeface(font2);
					}
					int textsize = (int) weekdayText.measureText(dateStr);
					// The text is left-aligned at x minus its width, so each number's right edge
					// sits on the horizontal middle of its cell.
					canvas.drawText(dateStr, x + nCol * cellWidth - textsize, rowY + y, weekdayText);
					// Position and draw holiday label
					if (matrix[nRow - 1][nCol].isEntryDate) {
						canvas.drawText(matrix[nRow - 1][nCol].holidayName, hx + nCol * cellWidth, rowY + hy, holidayText);
					}

				}
			}
			rowY += cellHeight;
		}
		// highlight the selected cell
		canvas.drawRect(selRect, selected);
	}

	/**
	 * Compares the cell's year, 1-based month and day with the current date; a match is then
	 * confirmed through DateInfo.equals against a freshly built DateInfo.
	 */
	private boolean isToday(DateInfo dateInfo) {// check if today's date!
		boolean isToday = false;
		if (dateInfo != null) {
			Calendar now = Calendar.getInstance();
			int year = now.get(Calendar.YEAR);
			int month = now.get(Calendar.MONTH) + 1; // 0-base
			int day = now.get(Calendar.DAY_OF_MONTH);
			if (year == dateInfo.year && month == dateInfo.month && day == dateInfo.day) {
				DateInfo todayDateInfo = new DateInfo(year, month, day, this.context);
				isToday = todayDateInfo.equals(dateInfo);
			}
		}
		return isToday;
	}

	// /////////////////////////////////////////////////////////////////////////////////////
	// The event handlers for selecting / moving the current date.
	// /////////////////////////////////////////////////////////////////////////////////////
	private void setForground(Paint foreground, int dayOfWeek) {
		// Column 0 uses the holiday colour, column 6 the saturday colour, and any other column the
		// foreground colour.
		switch (dayOfWeek) {
		case 0:
			foreground.setColor(c_holidaty);
			break;
		case 6:
			foreground.setColor(c_saturday);
			break;
		default:
			foreground.setColor(c_foregroud);
			break;
		}
	}

	/**
	 * Every cell is cleared first, so entries from a previously shown month don't remain.
	 */
	protected void calcCalendarMatrix() {
		for (int nRow = 0; nRow < 6; nRow++)
			for (int nCol = 0; nCol < 7; nCol++)
				matrix[nRow][nCol] = null;
		// Day 1 gives the weekday of the first. Adding a month and then subtracting a day lands on
		// the month's last day, whose day number is the month's length. The calendar is left on
		// that last day.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		calendar.add(Calendar.MONTH, 1);
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		int nDays = calendar.get(Calendar.DAY_OF_MONTH);
		int nRow = 0;
		// DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday (4) begins in column 3.
		// In the worst case, a 31-day month starting on a Saturday needs 6 + 31 = 37 cells, which
		// still fits in six rows.
		int nCol = firstDayOfWeek - 1;
		for (int nDay = 1; nDay <= nDays; nDay++) {
			matrix[nRow][nCol] = new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, nDay, this.context);
			if (nCol == 6) {
				nRow++;
				nCol = 0;
			} else
				nCol++;
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		// pick a method
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Example: with cells of 45.71 by 45.86 and a caption of 22.86, a touch at (100, 80)
			// gives column 2 and row (int)((80 - 22.86) / 45.86) + 1 = 2, which is matrix row 1.
			int x = (int) (event.getX() / cellWidth);
			float y = event.getY() - captionHeight;
			// touches on the caption row are ignored
			if (!(y <= 0)) {
				select(x, (int) (y / cellHeight) + 1);
			}
			break;
		default:
			// Only ACTION_DOWN is handled here, and it returns false; every other action goes to
			// View's own handling.
			result = super.onTouchEvent(event);
			break;
		}

		return result;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		boolean result = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Positions are scaled by the reported precision before being converted to a cell;
			// unlike touch, a position in the caption selects row 0.
			int x = (int) (event.getX() * event.getXPrecision() / cellWidth);
			float y = event.getY() * event.getYPrecision() - captionHeight;
			if (y <= 0) {
				select(x, 0);
			} else {
				select(x, (int) (y / cellHeight) + 1);
			}
		} else
			result = super.onTrackballEvent(event);
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Arrow keys move one cell, and selectRect clamps the result, so moving past an edge stays
		// on that edge. Moving up from row 1 reaches the caption row, where no DateInfo is
		// selected. Space and Enter reselect the current cell, which notifies the listener again
		// for an entry date. Handled keys return true.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			select(selCol, selRow - 1);
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			select(selCol, selRow + 1);
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			select(selCol - 1, selRow);
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			select(selCol + 1, selRow);
			break;
		case KeyEvent.KEYCODE_SPACE:
		case KeyEvent.KEYCODE_ENTER:
			select(selCol, selRow);
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	// /////////////////////////////////////////////////////////////////////////////////////
	// General Utilities
	// /////////////////////////////////////////////////////////////////////////////////////

	public Calendar getCalendar() {
		// Recreates a calendar if setCalendar was given null.
		if (calendar == null)
			calendar = Calendar.getInstance();
		return calendar;
	}

	public void setCalendar(Calendar calendar) {
		// Only the drawn selection rectangle is cleared; selCol and selRow keep their values.
		this.calendar = calendar;
		selRect.setEmpty();
		calcCalendarMatrix();

	}

	public float getCellWidth() {
		return this.cellWidth;
	}

	public float getCellHeight() {
		return this.cellHeight;
	}

	public void setCalendar(int year, int month) {
		// month is 1-based here and converted to Calendar's 0-based month; clear() first resets
		// all fields, so no earlier time of day remains.
		calendar.clear();
		calendar.set(year, month - 1, 1);
		calcCalendarMatrix();
	}

	public void setCalendar(int year, int month, int date) {
		calendar.clear();
		calendar.set(year, month - 1, date);
		calcCalendarMatrix();
	}

	public void setToDay(int day) {
		// Selects the cell whose day number matches, through selectForDate, so the listener is not
		// notified; a day missing from the month leaves the selection unchanged.
		for (int nRow = 0; nRow < 6; nRow++) {
			for (int nCol = 0; nCol < 7; nCol++) {
				if (matrix[nRow][nCol] != null && matrix[nRow][nCol].day == day) {
					selectForDate(nCol, nRow + 1);
				}
			}
		}
	}

	public DateInfo getSelectedDateInfo() {
		// Returns null for the caption row and for empty cells outside the month.
		return (selRow == 0) ? null : matrix[selRow - 1][selCol];
	}

	private void select(int x, int y) {
		selectRect(x, y);
		DateInfo dateInfo = getSelectedDateInfo();
		// The listener is notified only when the selected cell exists, a listener is set and the
		// cell reports an entry date.
		if (dateInfo != null && listener != null && dateInfo.isEntryDate()) {
			listener.onTouchCalendarSelection(dateInfo);
		}
		dateInfo = getSelectedDateInfo();
	}

	private void selectRect(int x, int y) {// select the nearest day
		// Invalidating the old rectangle before the move and the new one after it repaints both
		// the cell losing the highlight and the cell gaining it.
		invalidate(selRect);
		// Clamping to columns 0..6 and rows 0..6 keeps the matrix indexing in getSelectedDateInfo
		// in bounds.
		selCol = Math.min(Math.max(x, 0), 6);
		selRow = Math.min(Math.max(y, 0), 6);
		getRect(selCol, selRow, selRect);
		invalidate(selRect);
	}

	private void selectForDate(int x, int y) {// select regardless
		selectRect(x, y);
	}

	/**
	 * Row 0 maps to the caption band from 0 to captionHeight; a row n of 1 or more starts at
	 * captionHeight + (n - 1) * cellHeight and is one cellHeight tall. Example: column 1, row 2
	 * with the sizes above gives left 45, top 68, right 91, bottom 114.
	 */
	private void getRect(int x, int y, Rect rect) {
		int top = 0, left = 0, bottom = 0, right = 0;
		float py = captionHeight;
		if (y == 0) {
			left = (int) (x * cellWidth);
			top = (int) (y * cellHeight);
			right = (int) (x * cellWidth + cellWidth);
			bottom = (int) (y * cellHeight + py);
		} else {
			left = (int) (x * cellWidth);
			right = (int) (x * cellWidth + cellWidth);
			top = (int) ((y - 1) * cellHeight + py);
			bottom = (int) ((y - 1) * cellHeight + py + cellHeight);
		}
		rect.set(left, top, right, bottom);
	}

	public void setOnTouchCalendarSelection(TouchCalendarListener listener) {
		this.listener = listener;
	}

	public TouchCalendarListener listener;

	/**
	 * Receives the DateInfo of a selected cell that reports an entry date.
	 */
	public interface TouchCalendarListener {
		public void onTouchCalendarSelection(DateInfo e);
	}
}
