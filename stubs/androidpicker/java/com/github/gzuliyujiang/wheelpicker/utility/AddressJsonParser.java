// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser (library not served
// here): reads a JSON array of provinces, each with cities, each with counties, under the field names set in the Builder.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser implements AddressParser {
    private final Builder b;

    private AddressJsonParser(Builder builder) {
        b = builder;
    }

    @Override
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray pa = new JSONArray(text);
            for (int i = 0; i < pa.length(); i++) {
                JSONObject po = pa.getJSONObject(i);
                ProvinceEntity province = fill(new ProvinceEntity(), po, b.provinceCode, b.provinceName);
                JSONArray ca = children(po, b.provinceChild);
                for (int j = 0; j < ca.length(); j++) {
                    JSONObject co = ca.getJSONObject(j);
                    CityEntity city = fill(new CityEntity(), co, b.cityCode, b.cityName);
                    JSONArray da = children(co, b.cityChild);
                    for (int k = 0; k < da.length(); k++) {
                        city.getCountyList().add(fill(new CountyEntity(), da.getJSONObject(k), b.countyCode, b.countyName));
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (JSONException e) {
            provinces.clear();
        }
        return provinces;
    }

    private static JSONArray children(JSONObject o, String field) {
        JSONArray a = o.optJSONArray(field);
        return a == null ? new JSONArray() : a;
    }

    private static <T extends AddressEntity> T fill(T entity, JSONObject o, String codeField, String nameField) {
        entity.setCode(o.optString(codeField));
        entity.setName(o.optString(nameField));
        return entity;
    }

    public static class Builder {
        private String provinceCode = "code", provinceName = "name", provinceChild = "children";
        private String cityCode = "code", cityName = "name", cityChild = "children";
        private String countyCode = "code", countyName = "name";

        public Builder provinceCodeField(String field) {
            provinceCode = field;
            return this;
        }

        public Builder provinceNameField(String field) {
            provinceName = field;
            return this;
        }

        public Builder provinceChildField(String field) {
            provinceChild = field;
            return this;
        }

        public Builder cityCodeField(String field) {
            cityCode = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityName = field;
            return this;
        }

        public Builder cityChildField(String field) {
            cityChild = field;
            return this;
        }

        public Builder countyCodeField(String field) {
            countyCode = field;
            return this;
        }

        public Builder countyNameField(String field) {
            countyName = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
