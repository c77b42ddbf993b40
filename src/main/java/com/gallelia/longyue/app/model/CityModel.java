package com.gallelia.longyue.app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A city that has stores.
 */
public class CityModel {
    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /** Every city of getCity's reply, a list of maps from an index letter to its cities. */
    public static List<CityModel> all(List<Map<String, List<CityModel>>> groups) {
        List<CityModel> cities = new ArrayList<>();
        for (Map<String, List<CityModel>> group : groups) {
            for (List<CityModel> letter : group.values()) {
                cities.addAll(letter);
            }
        }
        return cities;
    }
}
