// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.impl.AddressProvider (library not served here):
// feeds LinkageWheelLayout with provinces, the cities of a province and the counties of a city.
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressProvider {
    private final List<ProvinceEntity> data;

    /** Only mode 0 (province, city, county) is used. */
    public AddressProvider(List<ProvinceEntity> data, int mode) {
        this.data = data;
    }

    public List<ProvinceEntity> provideFirstData() {
        return data;
    }

    public List<CityEntity> linkageSecondData(int firstIndex) {
        return firstIndex < data.size() ? data.get(firstIndex).getCityList() : new ArrayList<>();
    }

    public List<CountyEntity> linkageThirdData(int firstIndex, int secondIndex) {
        List<CityEntity> cities = linkageSecondData(firstIndex);
        return secondIndex < cities.size() ? cities.get(secondIndex).getCountyList() : new ArrayList<>();
    }
}
