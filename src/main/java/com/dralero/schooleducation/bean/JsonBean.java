package com.dralero.schooleducation.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the region picker, read from assets/province.json: its name and cities, each
 * city with its districts. JSON shape: {"name":"..","city":[{"name":"..","area":[".."]}]}.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city == null ? new ArrayList<CityBean>() : city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    // the text the picker's first wheel shows
    @Override
    public String getPickerViewText() {
        return getName();
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
