package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Slideme textview in lockedscreen to shov slide instruction
 * 
 * 
 */
public class SlidemeTextView extends View {
	/**
	 * text typeface
	 */
	public Typeface typeface;
	/**
	 * text paint
	 */
	private Paint textPaint;
	/**
	 * offset
	 */
	private float scrollOffset = 0;
	/**
	 * is started
	 */
	private boolean started = false;
	/**
	 * is Landscape
	 */
	private boolean landscape = false;
	/**
	 * context
	 */
	private Context context;
	/**
	 * slide text
	 */
	private String slideText = "";


	/**
	 * constructor
	 * 
	 * @param context
	 * @param attrs
	 */
	public SlidemeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		this.shaderMatrix = new Matrix();
		initPaint();

	}

	/**
	 * initilize paint
	 */
	private void initPaint() {

		if (KeypadScreen.screenHeight < KeypadScreen.screenWidth)
			landscape = true;
		else
			landscape = false;

		/** get slide textview color from preferences */
		SharedPreferences shrdprefs = context.getSharedPreferences(
				StartActivity.prefsName, Context.MODE_PRIVATE);
		// Defaults to white when no color has been saved.
		int slider_color = shrdprefs.getInt("Slide_Color", Color.WHITE);

		int a = Color.alpha(slider_color);
		int r = Color.red(slider_color);
		int g = Color.green(slider_color);
		int b = Color.blue(slider_color);

		
		// read slide text from preferences(if exists)
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		slideText = prefs.getString("prefslidetext",
				context.getString(R.string.txt_slide));

		//create textview typeface
		typeface = Typeface.createFromAsset(getContext().getAssets(), "ubun.ttf");

		//initilize paint
		textPaint = new Paint();
		textPaint.setColor(Color.GRAY);
		textPaint.setFakeBoldText(true);
		textPaint.setAntiAlias(true);

		//create gradient color for text
		int c[] = { Color.argb(a, r, g, b), Color.argb(a, r, g, b),
				Color.argb(a, r, g, b), Color.WHITE };
		// The chosen color runs from 0 to 0.6 and then fades to white at 1.0 over 200 px. MIRROR
		// repeats the pattern across the text, producing a moving shine band.
		float p[] = { 0.0f, 0.3f, 0.6f, 1.0f };
		Shader textShader = new LinearGradient(0, 0, 200, 0, c, p,
				Shader.TileMode.MIRROR);

		textPaint.setShader(textShader);

	}

	Matrix shaderMatrix;

	/**
	 * Shifts the shader 5 px each frame and calls invalidate at the end, so it redraws
	 * continuously while the view is shown.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		// Get the scrollOffset, and increment it:
		scrollOffset += 5.0f;

		// Update the matrix:
		shaderMatrix = new Matrix();
		shaderMatrix.setTranslate(scrollOffset, 0);


		textPaint.getShader().setLocalMatrix(shaderMatrix);

		// Draw text
		if (landscape)// if screen orientation is landscape
			textPaint.setTextSize(50.0f);
		else {// if screen orientation is portrait
			if (KeypadScreen.screenWidth < 480)// if screen width is less than
												// 480 set textSize 25
				textPaint.setTextSize(25.0f);
			else if (KeypadScreen.screenWidth <= 900)// if screen width is
														// 480 to 900 set
														// textSize 50
				textPaint.setTextSize(50.0f);
			else if (KeypadScreen.screenWidth > 900)// if screen width is more
														// than 900 set
														// textSize 80
				textPaint.setTextSize(80.0f);

		}

		


		textPaint.setTypeface(typeface);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Rect bounds = new Rect();
		textPaint.getTextBounds(slideText, 0, slideText.length(), bounds);
		// With center alignment, xPos is the midpoint of the text.
		int xPos = (canvas.getWidth() / 2);
		// The baseline sits one text height above KeypadScreen.screenHeight.
		int yPos = ((KeypadScreen.screenHeight) - bounds.height());
		canvas.drawText(slideText, xPos, yPos, textPaint);
		// Ask for a redraw:
		invalidate();

	}

	/**
	 * set start 
	 * @param started
	 */
	public void setStart(boolean started) {

		this.started = started;
		
		invalidate();

	}

}
