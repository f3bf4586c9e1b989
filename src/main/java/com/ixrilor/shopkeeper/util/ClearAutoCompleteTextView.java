/*
 * Auto-complete text field that shows a clear icon in its right compound-drawable slot while it
 * has focus and holds text, and empties itself when a touch is released over that icon. It listens
 * to its own focus and text changes. onFocusChange records focus in hasFocus, so onTextChanged
 * toggles the icon only while focused.
 */
package com.ixrilor.shopkeeper.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AutoCompleteTextView;

import com.ixrilor.shopkeeper.R;

public class ClearAutoCompleteTextView extends AutoCompleteTextView implements TextWatcher, View.OnFocusChangeListener{

	private Drawable clearIcon;
	private boolean hasFocus;
	
	public ClearAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Index 2 is the right drawable, so one supplied by the layout is kept and otherwise the
		// delete drawable is used.
		clearIcon = getCompoundDrawables()[2];
		if(clearIcon == null){
			clearIcon = getResources().getDrawable(R.drawable.delete);
		}
		// Bounds are set here because setCompoundDrawables draws with the drawable's own bounds
		// rather than its intrinsic size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}
	
	public ClearAutoCompleteTextView(Context context, AttributeSet attrs) {
		this(context,attrs,android.R.attr.autoCompleteTextViewStyle);
	}
	
	public ClearAutoCompleteTextView(Context context) {
		this(context,null);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFocus = hasFocus;
		if(hasFocus){
			setClearIconVisible(getText().length() > 0);
    	}else{
    		setClearIconVisible(false);
    	}
	}

	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(hasFocus){
			setClearIconVisible(s.length() > 0);
		}
	}
	
	 @Override
	 public boolean onTouchEvent(MotionEvent event) {
		 if ((event.getAction() == MotionEvent.ACTION_UP) && (getCompoundDrawables()[2] != null)) {
			 // The hit area lies between the padding edge and the text edge. With width 300,
			 // paddingRight 10, a 24 px icon and no drawable padding, totalPaddingRight is 34, so
			 // x must fall between 266 and 290.
			 boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
			 if (touchable){
				 setText("");
			 }
		 }
		 return super.onTouchEvent(event);
	 }
	
	public void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}
	
	 /**
     * 晃动动画
     */
    public final void startShakeAnimation(){
        Animation alpha = new TranslateAnimation(0, 10, 0, 0);
        alpha.setInterpolator(new CycleInterpolator(5));// 每秒晃动多少次
        alpha.setDuration(1000);// 时间
        startAnimation(alpha);
    }
}
