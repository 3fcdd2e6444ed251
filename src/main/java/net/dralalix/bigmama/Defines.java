/*
 * Fixed colors and text sizes shared by the screens. AboutActivity applies the ABOUT pair to its
 * three text views. The ITEM group gives a color and size per entry field, and the LIST group sets
 * a list's background, divider and text.
 */
package net.dralalix.bigmama;

import android.graphics.Color;

public class Defines {
	// ABOUT PAGE
	public static final int ABOUT_TEXT_COLOR = Color.BLACK;
	/**
	 * TextView.setTextSize(float), which AboutActivity calls with this value, reads it in scaled
	 * pixels (sp).
	 */
	public static final float ABOUT_TEXT_SIZE = 11;

	// ITEM
	public static final int ITEM_NAME_TEXT_COLOR = Color.WHITE;
	public static final float ITEM_NAME_TEXT_SIZE = 12;
	public static final int ITEM_RELEASEDAY_TEXT_COLOR = Color.WHITE;
	public static final float ITEM_RELEASEDAY_TEXT_SIZE = 10;
	public static final int ITEM_COMPANY_TEXT_COLOR = Color.WHITE;
	public static final float ITEM_COMPANY_TEXT_SIZE = 10;
	public static final int ITEM_COMMENT1_TEXT_COLOR = Color.WHITE;
	public static final float ITEM_COMMENT1_TEXT_SIZE = 10;
	public static final int ITEM_COMMENT2_TEXT_COLOR = Color.WHITE;
	public static final float ITEM_COMMENT2_TEXT_SIZE = 11;
	public static final int ITEM_COMMENT3_TEXT_COLOR = Color.WHITE;
	public static final float ITEM_COMMENT3_TEXT_SIZE = 11;
	
	// LIST
	public static final int LIST_BACKGROUND_COLOR = Color.TRANSPARENT;
	/**
	 * Both background constants are transparent, so either one leaves whatever is behind the list
	 * visible.
	 */
	public static final int LIST_BACKGROUND_CLEAR = Color.TRANSPARENT;
	
	public static final int LIST_DIVIDER_COLOR = Color.WHITE;
	public static final int LIST_DIVIDER_HEIGHT = 1;
	
	public static final int LIST_TEXT_COLOR = Color.WHITE;
	public static final float LIST_TEXT_SIZE = 14;

}
