package com.calrefen.online.data;

/**
 * One cartoon-avatar part from the asset ComicMaterials.json (a JSON array of
 * {"id", "type", "picName", "previewName"}). type is the MadeComicActivity.ComicCategory ordinal;
 * picName and previewName are file names under assets/ComicDrawable/.
 */
public class ComicMaterialBean {

	private int id;
	private int type;				//部件类别
	private String picName;			//部件图片
	private String previewName;		//预览图片

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getPicName() {
		return picName;
	}

	public String getPreviewName() {
		return previewName;
	}

	@Override
	public String toString() {
		return "ComicMaterialBean [id=" + id + ", type=" + type + ", picName="
				+ picName + ", previewName=" + previewName + "]";
	}
}
