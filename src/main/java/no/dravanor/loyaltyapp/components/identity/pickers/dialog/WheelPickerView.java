/*
 * Date-time wheel picker built on the library's BasePickerView. Builder collects listeners,
 * ranges, the initial date, labels, texts, colours and sizes; the constructor copies them all, and
 * initView inflates either the default time layout or a custom one, creates TimeWheels over the
 * timepicker container and pushes every setting into it. Range handling runs before setCurrentTime
 * because setDefaultDate may replace selectedDate, which then sets the wheels' starting position.
 * On the submit button the wheels' time text is parsed with TimeWheels.DATE_FORMAT and given to
 * OnDateSelectedListener, the other tagged button calls OnCancelListener, and both paths dismiss
 * the view.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chivorn.datetimeoptionspicker.lib.WheelView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import no.dravanor.loyaltyapp.components.identity.AppResources;
import no.dravanor.loyaltyapp.components.identity.pickers.dialog.wheel.TimeWheels;

public class WheelPickerView extends com.chivorn.datetimeoptionspicker.view.BasePickerView implements View.OnClickListener {
	/**
	 * Created in initView; every wheel setting and the submitted time go through it.
	 */
	TimeWheels wheelView;
	private int textGravity = Gravity.CENTER;
	private float lineSpacing = 1.6f;
	private int yOffset, xOffset;
	private boolean centerLabel;
	private WheelView.DividerType dividerType;
	/**
	 * Six flags handed to TimeWheels; Builder defaults to three true then three false.
	 */
	private boolean[] types;        // 选中的类型
	/**
	 * Feeds both setDialogOutSideCancelable and setOutSideCancelable; Builder default is true.
	 */
	private boolean labelVisible;
	private boolean showLabel;
	private int hourOffset;
	private int minuteOffset;
	private int secondOffset;
	private int monthOffset;
	private int dayOffset;
	private int yearOffset;
	private String yearLabel;
	private String dayLabel;
	private String monthLabel;
	private String hourLabel;
	private String minuteLabel;
	private String secondLabel;
	private Calendar selectedDate;//当前选中的时间
	private Calendar startDate;// 开始时间
	private Calendar endDate;// 终止时间
	/**
	 * Year bounds; applied only when both are non-zero and startYear <= endYear.
	 */
	private int startYear;
	private int endYear;
	private OnDateSelectedListener listener;
	private OnCancelListener cancelListener;
	private int layoutRes;
	/**
	 * Non-null selects the custom-layout branch in initView, where it receives the inflated
	 * layoutRes view.
	 */
	private com.chivorn.datetimeoptionspicker.listener.CustomListener layoutHandler;

	private int submitColor;//确定按钮文字颜色
	private int cancelColor;//取消按钮文字颜色
	private int titleColor;//标题文字颜色
	private int backgroundColor;//滚轮背景颜色
	private int topBarColor;//标题栏背景色
	private int itemTextSize;//滚轮文字大小
	private int titleTextSize;//标题文字大小
	private int buttonTextSize;


	private String submitText;
	private String cancelText;
	private String titleText;
	private int dividerColor;
	private int itemsVisible;

	/**
	 * Found only in the default-layout branch; they stay null when a custom layout is used.
	 */
	private TextView titleView;
	private Button submitButton;
	private Button cancelButton;
	private boolean linkage;
	private boolean cyclic;

	/**
	 * Every builder value is copied before initView, which reads the fields, not the builder.
	 */
	public WheelPickerView(Builder builder) {
		super(builder.context);
		listener = builder.timeSelectListener;
		cancelListener = builder.cancelListener;
		textGravity = builder.textGravity;
		types = builder.types;
		submitText = builder.submitText;
		cancelText = builder.cancelText;
		titleText = builder.titleText;
		submitColor = builder.submitColor;
		cancelColor = builder.cancelColor;
		titleColor = builder.titleColor;
		backgroundColor = builder.backgroundColor;
		topBarColor = builder.topBarColor;
		buttonTextSize = builder.buttonTextSize;
		titleTextSize = builder.titleTextSize;
		itemTextSize = builder.itemTextSize;
		startYear = builder.startYear;
		endYear = builder.endYear;
		startDate = builder.startDate;
		endDate = builder.endDate;
		selectedDate = builder.selectedDate;
		cyclic = builder.cyclic;
		showLabel = builder.showLabel;
		linkage = builder.linkage;
		labelVisible = builder.labelVisible;
		yearLabel = builder.yearLabel;
		monthLabel = builder.monthLabel;
		dayLabel = builder.dayLabel;
		hourLabel = builder.hourLabel;
		minuteLabel = builder.minuteLabel;
		secondLabel = builder.secondLabel;
		yearOffset = builder.yearOffset;
		monthOffset = builder.monthOffset;
		dayOffset = builder.dayOffset;
		hourOffset = builder.hourOffset;
		minuteOffset = builder.minuteOffset;
		secondOffset = builder.secondOffset;
		xOffset = builder.xOffset;
		yOffset = builder.yOffset;
		dividerColor = builder.dividerColor;
		layoutHandler = builder.layoutHandler;
		layoutRes = builder.layoutRes;
		lineSpacing = builder.lineSpacing;
		centerLabel = builder.centerLabel;
		dividerType = builder.dividerType;
		itemsVisible = builder.itemsVisible;
		decorView = builder.decorView;
		initView(builder.context);
	}

	private void initView(Context context) {
		// Outside-touch cancelling follows labelVisible, here and again near the end of this
		// method.
		setDialogOutSideCancelable(labelVisible);
		// Base-class setup must run first: the inflation below goes into the base class's
		// contentContainer.
		initViews(itemsVisible);
		init();
		initEvents();
		// 时间转轮
		if (layoutHandler == null) {
			// The lookups below use the library's ids, so this layout must contain views with
			// those ids or the calls on them throw.
			LayoutInflater.from(context).inflate(AppResources.Layouts.customdatetimeoptionspicker_time, contentContainer);
			titleView = (TextView) findViewById(com.chivorn.datetimeoptionspicker.R.id.tvTitle);
			submitButton = (Button) findViewById(com.chivorn.datetimeoptionspicker.R.id.btnSubmit);
			cancelButton = (Button) findViewById(com.chivorn.datetimeoptionspicker.R.id.btnCancel);
			// onClick tells the two buttons apart by these tags.
			submitButton.setTag("submit");
			cancelButton.setTag("cancel");
			submitButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
			// Null or empty texts fall back to the library's submit and cancel strings; an empty
			// title shows nothing.
			submitButton.setText(TextUtils.isEmpty(submitText) ? context.getResources()
					.getString(com.chivorn.datetimeoptionspicker.R.string.datetimeoptionspicker_submit) : submitText);
			cancelButton.setText(TextUtils.isEmpty(cancelText) ? context.getResources()
					.getString(com.chivorn.datetimeoptionspicker.R.string.datetimeoptionspicker_cancel) : cancelText);
			titleView.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
			// A colour of 0 counts as unset and selects the base-class default, so fully
			// transparent black cannot be chosen.
			submitButton.setTextColor(submitColor == 0 ? pickerview_timebtn_nor: submitColor);
			cancelButton.setTextColor(cancelColor == 0 ? pickerview_timebtn_nor : cancelColor);
			titleView.setTextColor(titleColor == 0 ? pickerview_topbar_title : titleColor);
			submitButton.setTextSize(buttonTextSize);
			cancelButton.setTextSize(buttonTextSize);
			titleView.setTextSize(titleTextSize);
			((RelativeLayout) findViewById(com.chivorn.datetimeoptionspicker.R.id.rv_topbar)).setBackgroundColor(topBarColor == 0 ? pickerview_bg_topbar : topBarColor);
		} else {
			// The custom listener gets the inflated view to wire its own controls; the layout must
			// still provide a timepicker LinearLayout.
			layoutHandler.customLayout(LayoutInflater.from(context).inflate(layoutRes, contentContainer));
		}
		// Needed in both branches; its background follows the same 0-means-default rule.
		LinearLayout timepickerView = (LinearLayout) findViewById(com.chivorn.datetimeoptionspicker.R.id.timepicker);
		timepickerView.setBackgroundColor(backgroundColor == 0 ? bgColor_default : backgroundColor);
		wheelView = new TimeWheels(context, timepickerView, types, textGravity, itemTextSize);
		wheelView.setLinkage(linkage);
		// Example: 1950 and 2010 are applied; 2010 and 1950, or either value 0, are ignored.
		if (startYear != 0 && endYear != 0 && startYear <= endYear) {
			setStartEndRange();
		}
		// setDefaultDate runs when exactly one bound is set or both are set in order; reversed
		// bounds skip it, so neither the range nor the selected-date clamp is applied.
		if (startDate != null && endDate != null) {
			if(startDate.getTimeInMillis() <= endDate.getTimeInMillis()){
				setDefaultDate();
			}
		} else if (startDate != null && endDate == null) {
			setDefaultDate();
		} else if (startDate == null && endDate != null) {
			setDefaultDate();
		}
		// Must follow the range code, since setDefaultDate may have replaced selectedDate.
		setCurrentTime();
		wheelView.setLabels(yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel);
		wheelView.setOffsets(yearOffset, monthOffset, dayOffset, hourOffset, minuteOffset, secondOffset);
		setOutSideCancelable(labelVisible);
		wheelView.setCyclic(cyclic);
		wheelView.setDividerColor(dividerColor);
		wheelView.setDividerType(dividerType);
		wheelView.setLineSpacing(lineSpacing);
		wheelView.setYOffset(yOffset);
		wheelView.setXOffset(xOffset);
		wheelView.setShowLabel(Boolean.valueOf(showLabel));
	}
	private void setStartEndRange() {
		wheelView.setStartYear(startYear);
		wheelView.setEndYear(endYear);
	}
	/**
	 * Hands both bounds, either possibly null, to the wheels, then picks the start position. With
	 * both bounds a selected date inside the inclusive range is kept, otherwise the start is used:
	 * a range of 1950 to 2005 with a 2010 date selected starts at the 1950 bound. With only one
	 * bound, that bound always replaces selectedDate.
	 */
	private void setDefaultDate() {
		wheelView.setRangeDate(startDate, endDate);
		if(startDate!=null&&endDate!=null){
			if (selectedDate != null && selectedDate.getTimeInMillis() >= startDate.getTimeInMillis() && selectedDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
				return;
			}
			// From here selectedDate is the same Calendar object as the bound, in each branch that
			// assigns it.
			selectedDate = startDate;
		} else if(startDate==null){
			if(endDate==null){
				return;
			}
			selectedDate = endDate;
		} else {
			selectedDate = startDate;
		}
	}
	/**
	 * Without a selected date the wheels start at the current time. Calendar.MONTH is zero-based,
	 * so March reaches setPicker as 2.
	 */
	private void setCurrentTime() {
		int year, month, day, hours, minute, seconds;
		Calendar calendar = Calendar.getInstance();
		if (selectedDate == null) {
			calendar.setTimeInMillis(System.currentTimeMillis());
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			hours = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
			seconds = calendar.get(Calendar.SECOND);
		} else {
			year = selectedDate.get(Calendar.YEAR);
			month = selectedDate.get(Calendar.MONTH);
			day = selectedDate.get(Calendar.DAY_OF_MONTH);
			hours = selectedDate.get(Calendar.HOUR_OF_DAY);
			minute = selectedDate.get(Calendar.MINUTE);
			seconds = selectedDate.get(Calendar.SECOND);
		}
		wheelView.setPicker(year, month, day, hours, minute, seconds);
	}
	/**
	 * Returns centerLabel, which the Builder shown leaves false.
	 */
	@Override
	public boolean isDialog() {
		return centerLabel;
	}

	/**
	 * 点击确定按钮
	 *
	 */
	public void onSubmit() {
		// Without a listener nothing is reported. If the wheels' text fails to parse, the error is
		// only printed and the listener is not called, while onClick still dismisses.
		if (listener != null) {
			try {
				Date date = TimeWheels.DATE_FORMAT.parse(wheelView.getTime());
				listener.onDateSelected(date, clickView);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onClick(View v) {
		// Any tag other than "submit" counts as cancel; a view without a tag would throw here, and
		// cancelListener must be non-null.
		String tag = (String) v.getTag();
		if (tag.equals("submit")) {
			onSubmit();
		} else {
			cancelListener.onCancel();
		}
		// Runs after both paths, including a failed parse.
		dismiss();
	}

	/**
	 * Receives the parsed date and the base class's clickView.
	 */
	public interface OnDateSelectedListener {
		void onDateSelected(Date selectedDate, View view);
	}

	public interface OnCancelListener {
		void onCancel();
	}

	/**
	 * 建造者
	 */
	public static class Builder {
		/**
		 * Public, unlike the other fields; set directly or through setDecorView and copied to the
		 * base class's decorView.
		 */
		public ViewGroup decorView;
		private com.chivorn.datetimeoptionspicker.listener.CustomListener layoutHandler;
		private Context context;
		private OnDateSelectedListener timeSelectListener;
		private OnCancelListener cancelListener;
		private int layoutRes = AppResources.Layouts.customdatetimeoptionspicker_time;  // 自定义布局
		private boolean[] types = new boolean[]{true, true, true, false, false, false};// 显示类型
		private int textGravity = Gravity.CENTER; // 文字对齐方式
		private int startYear;
		private int endYear;
		private Calendar startDate;// 开始时间
		private Calendar endDate;// 终止时间
		private Calendar selectedDate;// 默认选中时间
		/**
		 * Passed to TextView.setTextSize, which reads plain numbers as sp.
		 */
		private int buttonTextSize = 17;
		private int titleTextSize = 18;
		private int itemTextSize = 18;
		private int yearOffset;
		private int monthOffset;
		private int dayOffset;
		private int hourOffset;
		private int minuteOffset;
		private int secondOffset;
		private int submitColor;//确定按钮文字颜色
		private int cancelColor;//取消按钮文字颜色
		private int titleColor;//标题文字颜色
		private int backgroundColor;//滚轮背景颜色
		private int topBarColor;//标题栏背景色
		private String submitText;
		private String cancelText;
		private String titleText;
		private int xOffset, yOffset;
		private int dividerColor;
		private boolean cyclic = false;
		/**
		 * Default true, so by default both outside-cancel setters receive true.
		 */
		private boolean labelVisible = true;
		private boolean centerLabel;
		private boolean showLabel = true;
		private boolean linkage = false;
		private float lineSpacing = 1.6f;
		private String yearLabel;
		private String dayLabel;
		private String monthLabel;
		private String hourLabel;
		private String minuteLabel;
		private String secondLabel;
		private WheelView.DividerType dividerType;
		/**
		 * Defaults to 0 and is passed to the base class's initViews.
		 */
		private int itemsVisible;

		/**
		 * context is used for inflation and resources, and onClick calls cancelListener without a
		 * null check; only timeSelectListener may be null.
		 */
		public Builder(Context context, OnDateSelectedListener timeSelectListener, OnCancelListener cancelListener) {
			this.context = context;
			this.timeSelectListener = timeSelectListener;
			this.cancelListener = cancelListener;
		}

		public Builder setSubmitColor(int submitColor) {
			this.submitColor = submitColor;
			return this;
		}

		public Builder setDecorView(ViewGroup decorView) {
        	this.decorView = decorView;
		return this;
		}


		public Builder setSubmitText(String textContentSubmit) {
			this.submitText = textContentSubmit;
			return this;
		}


		public Builder setLabels(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel) {
			this.yearLabel = yearLabel;
			this.monthLabel = monthLabel;
			this.dayLabel = dayLabel;
			this.hourLabel = hourLabel;
			this.minuteLabel = minuteLabel;
			this.secondLabel = secondLabel;
			return this;
		}


		/**
		 * May be replaced when a range is set; see setDefaultDate.
		 */
		public Builder setSelectedDate(Calendar selectedDate) {
			this.selectedDate = selectedDate;
			return this;
		}

		/**
		 * Either bound may be null; with one null, the other bound becomes the initial date.
		 */
		public Builder setRange(Calendar startDate, Calendar endDate) {
			this.startDate = startDate;
			this.endDate = endDate;
			return this;
		}

		/**
		 * Construction inflates and configures the view at once, so every setter must be called
		 * before this.
		 */
		public WheelPickerView build() {
			return new WheelPickerView(this);
		}

		public Builder setCancelColor(int cancelColor) {
			this.cancelColor = cancelColor;
			return this;
		}

		public Builder setCancelText(String textContentCancel) {
			this.cancelText = textContentCancel;
			return this;
		}

		public Builder setItemTextSize(int itemTextSize) {
			this.itemTextSize = itemTextSize;
			return this;
		}

		/**
		 * Passed unchanged to the wheels; 0 is not swapped for a default here.
		 */
		public Builder setDividerColor(int dividerColor) {
			this.dividerColor = dividerColor;
			return this;
		}

		public Builder setItemsVisible(int itemsVisible) {
			this.itemsVisible = itemsVisible;
			return this;
		}
	}
}
