/*
 * Holds one row's eleven child views, looked up once in ImageAdapter and kept as the row's tag for
 * reuse.
 */
package net.dralalix.bigmama;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView itemNameTxt;
	TextView itemReleasedayTxt;
	TextView itemCompanyTxt;
	TextView itemComment1Txt;
	TextView itemComment2Txt;
	TextView itemComment3Txt;
	Button itemLink1Btn;
	Button itemLink2Btn;
	Button itemLink3Btn;
	ImageView itemThumImg;
	ImageView itemBgImg;
}
