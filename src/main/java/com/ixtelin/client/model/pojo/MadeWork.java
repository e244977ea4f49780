/*
 * Holds a finished work with its identity and ownership ids, name and description, a tag, paths to
 * the front and back preview pictures, the list of placed elements and an upload state code. It is
 * a mutable holder; both constructors and all setters store values as given, including the element
 * list reference. Serializing a MadeWork also serializes its Tag, its list and every
 * MadeElementAttribute in it, so all of those objects must be serializable too.
 */
package com.ixtelin.client.model.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户制作模板后生成的作品实体类，将用于上传至服务器和生成作品相关文件
 */
public class MadeWork implements Serializable{

	/**
	 * Serialization version; changing it stops previously serialized works from reading back.
	 */
	private static final long serialVersionUID = 5435182219735179124L;
	/**
	 * userWorkId，用于数据库操作
	 */
	private int id; 
	/**
	 * 作品名称
	 */
	private String workName; 
	/**
	 * 作品描述
	 */
	private String workDes;
	/**
	 * 作品标签（如果有另一用标签组件的话，可以用字符串描述）
	 */
	private Tag workTag;
	/**
	 * 作品创建者Id （XiM-ID）
	 */
	private int userId; 
	/**
	 * 作品所属用户模板id
	 */
	private int modelID;
	/**
	 * 作品风格id
	 */
	private int styleSecondId;
	/**
	 * minimap正面地址
	 */
	private String posPicPath;
	/**
	 * minimap反面地址
	 */
	private String negPicPath;
	/**
	 * 作品中包含的单个的元素，包括图片和文字
	 * 需要设置一个标识量，用于记录位置和图片地址之前的对照（可以直接记录到MadeElement类中）
	 * 在上传时，文字被转化为图片后直接存储至相应的正反面featureImage中
	 */
	private List<MadeElementAttribute> elements;
	/**
	 * 上传标识量，记录作品上传的状态
	 */
	private int uploadState;
	
	
	/**
	 * Leaves ids and uploadState at 0 and every reference null; getElements returns null until
	 * setElements or the full constructor supplies a list.
	 */
	public MadeWork(){
		
	}
	
	/**
	 * 构造函数（已经确定好作品的相关元素）
	 * @param id
	 * @param workName
	 * @param workDes
	 * @param workTag
	 * @param userId
	 * @param modelID
	 * @param styleSecondId
	 * @param posPicPath
	 * @param negPicPath
	 * @param elements
	 * @param uploadState
	 */
	public MadeWork(int id, String workName, String workDes, Tag workTag,
			int userId, int modelID, int styleSecondId, String posPicPath,
			String negPicPath, List<MadeElementAttribute> elements, int uploadState) {
		this.id = id;
		this.workName = workName;
		this.workDes = workDes;
		this.workTag = workTag;
		this.userId = userId;
		this.modelID = modelID;
		this.styleSecondId = styleSecondId;
		this.posPicPath = posPicPath;
		this.negPicPath = negPicPath;
		// Stores the caller's list itself, so the caller and this work share one list and later
		// edits on either side are seen by both.
		this.elements = elements;
		this.uploadState = uploadState;
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public String getWorkName() {
		return workName;
	}
	
	public void setWorkName(String workName) {
		this.workName = workName;
	}
	
	public String getWorkDes() {
		return workDes;
	}
	
	public void setWorkDes(String workDes) {
		this.workDes = workDes;
	}
	
	public Tag getWorkTag() {
		return workTag;
	}
	
	public void setWorkTag(Tag workTag) {
		this.workTag = workTag;
	}
	
	public int getUserId() {
		return userId;
	}
	
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	public String getPosPicPath() {
		return posPicPath;
	}
	
	public void setPosPicPath(String posPicPath) {
		this.posPicPath = posPicPath;
	}
	
	public String getNegPicPath() {
		return negPicPath;
	}
	
	public void setNegPicPath(String negPicPath) {
		this.negPicPath = negPicPath;
	}
	
	/**
	 * Returns the live list, not a copy; adding or removing entries changes the work directly.
	 */
	public List<MadeElementAttribute> getElements() {
		return elements;
	}

	public void setElements(List<MadeElementAttribute> elements) {
		this.elements = elements;
	}

	public int getUploadState() {
		return uploadState;
	}

	/**
	 * No range is enforced on the upload state code; any int is stored.
	 */
	public void setUploadState(int uploadState) {
		this.uploadState = uploadState;
	}

	public int getModelID() {
		return modelID;
	}

	public void setModelID(int modelID) {
		this.modelID = modelID;
	}

	public int getStyleSecondId() {
		return styleSecondId;
	}

	public void setStyleSecondId(int styleSecondId) {
		this.styleSecondId = styleSecondId;
	}

}
