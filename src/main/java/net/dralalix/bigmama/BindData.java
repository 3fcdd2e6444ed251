/*
 * Plain holder for one list entry: name, release day, company, three comments, three links, two
 * int image values and an enabled flag. The constructor copies each argument into its field in
 * order.
 */
package net.dralalix.bigmama;

class BindData {
	String name;
	String releaseday;
	String company;
	String comment1;
	String comment2;
	String comment3;
	String link1;
	String link2;
	String link3;
	int thumImg;
	int bgImg;
	boolean isEnabled;
	
	public BindData(String iname, String ireleaseday, String icompany, String icomment1, String icomment2, String icomment3,
					String ilink1, String ilink2, String ilink3,
			        int thumimg, int bgimg, boolean enabled) {
		name   = iname;
		releaseday = ireleaseday;
		company  = icompany;
		comment1 = icomment1;
		comment2 = icomment2;
		comment3 = icomment3;
		link1 = ilink1;
		link2 = ilink2;
		link3 = ilink3;
		thumImg = thumimg;
		bgImg = bgimg;
		isEnabled = enabled;
	}
}
