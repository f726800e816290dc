/*
 * Numeric text field that caps a typed decimal at a number of integer and fraction digits. The
 * constructor reads the fraction limit from the DecimalEdit styleable, sets a decimal number
 * keyboard and installs one InputFilter. That filter reads both limits on every edit, so the
 * setters below apply from the next keystroke.
 */
package com.quarevio.txb.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import com.quarevio.txb.R;

public class LimitDecimalEditText extends AppCompatEditText {

	//最大小数的位数
	private static final int DEFAULT_DECIMAL_PLACES = 2;
	//最大整数的位数
	private static final int DEFAULT_NUMBER_PLACES = 6;
	private int mDecimalPlaces = DEFAULT_DECIMAL_PLACES;
	private int mNumberPlaces = DEFAULT_NUMBER_PLACES;
	
	public LimitDecimalEditText(Context context) {
		this(context, null, android.R.attr.editTextStyle);
	}
	
	public LimitDecimalEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}
	
	public LimitDecimalEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DecimalEdit);
		// Index 0 is the first attribute of the DecimalEdit styleable. The integer limit is not
		// read here and keeps its default of 6 unless setmNumberPlaces is called.
		mDecimalPlaces = a.getInt(0, DEFAULT_DECIMAL_PLACES);
		a.recycle();
		setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		setEditFilter();
	}
	
	private void setEditFilter() {
		InputFilter[] filters = {new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				System.out.println("LimitDecimalEditText :source=" + source + " start=" + start + " end=" + end + "dest=" + dest + " dstart=" + dstart + " dend=" + dend);
				String starStr = dest.toString();
				// A lone '.' typed into an empty field is replaced by '0.', so the value never
				// starts with a point.
				if(".".equals(source.toString()) && starStr.length() == 0){
					return "0.";//可以插入小数
				}

				if(!".".equals(source.toString()) && "0".equals(dest.toString())){
					return "";//不能重复插入0
				}

				if(".".equals(source.toString()) && starStr.contains(".")){
					return "";
				}
				if(".".equals(source.toString()) && starStr.length() == mNumberPlaces ){
					return null;
				}

				if(starStr.contains(".")){
					int point = starStr.indexOf(".");
					String[] strArr = starStr.split("\\.");
					// dstart compared with the point index decides which side is being edited.
					// With dest '12.34' and 2 fraction digits, a '5' at dstart 5 is rejected,
					// while a digit at dstart 0 is still allowed.
					if(strArr.length > 0 && strArr[0].length() >= mNumberPlaces && dstart <= point){//整数位只能输入指定位数
						return "";
					}
					if (strArr.length > 1 && strArr[1].length() >= mDecimalPlaces && dstart > point) {//小数点后只能输入指定位数
						return "";
					}
				}else{
					if(starStr.length() >= mNumberPlaces){
						return "";
					}
				}
				return null;
			}//filter
		}};
		
		setFilters(filters);
	}

	public int getmDecimalPlaces() {
		return mDecimalPlaces;
	}

	public void setmDecimalPlaces(int mDecimalPlaces) {
		this.mDecimalPlaces = mDecimalPlaces;
	}

	public int getmNumberPlaces() {
		return mNumberPlaces;
	}

	public void setmNumberPlaces(int mNumberPlaces) {
		this.mNumberPlaces = mNumberPlaces;
	}
}
