/*
 * Shows a dialog whose own view paints the initial color as a band across the top, with a row of
 * ten fixed swatches under it. A touch-down in the swatch row maps its x position to a swatch,
 * passes that color to the listener given at construction and then closes the dialog. Touches in
 * the top band or past the last swatch change nothing.
 */
package com.lanvilor.canvasflashlight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerDialog extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	/**
	 * Side in pixels of each swatch and the height of the band, so the view measures 10 × 48 = 480
	 * by 96.
	 */
	private static final int SIZE = 48;
	private static final int[] COLORS = {
		Color.RED, 0xffff8000, Color.YELLOW, Color.GREEN, Color.CYAN,
		Color.BLUE, Color.MAGENTA, Color.WHITE, Color.GRAY, Color.BLACK
	};

	private final OnColorChangedListener mListener;
	private final int mInitialColor;

	public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		mListener = listener;
		mInitialColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Pick a color");
		setContentView(new ColorPickerView(getContext()));
	}

	/**Shows the initial color above a row of colors; touching the row picks one. */
	private class ColorPickerView extends View {
		private final Paint mPaint = new Paint();

		ColorPickerView(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Ignores the parent's measure specs and always asks for exactly this size.
			setMeasuredDimension(COLORS.length * SIZE, 2 * SIZE);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			mPaint.setColor(mInitialColor);
			canvas.drawRect(0, 0, COLORS.length * SIZE, SIZE, mPaint);
			for (int i = 0; i < COLORS.length; i++) {
				mPaint.setColor(COLORS[i]);
				canvas.drawRect(i * SIZE, SIZE, (i + 1) * SIZE, 2 * SIZE, mPaint);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Truncating division picks the column; for example, x 100 gives 100 / 48 = 2, the
			// yellow swatch.
			int i = (int) (event.getX() / SIZE);
			if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() >= SIZE && i >= 0 && i < COLORS.length) {
				mListener.colorChanged(COLORS[i]);
				dismiss();
			}
			// Returns true for every event, including ignored ones, so the view keeps getting the
			// rest of each gesture.
			return true;
		}
	}
}
