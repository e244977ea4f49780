package com.calrefen.online.data;

/**
 * One row of the province, city or zone lists in LocalAreaActivity.
 */
public class AddressInfo {

	private String cityName;	//省、市或区名称
	private int index;			//省、市的排序号，区的ID

	public AddressInfo() {
		super();
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
