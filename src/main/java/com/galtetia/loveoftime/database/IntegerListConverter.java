package com.galtetia.loveoftime.database;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：List<Integer> 与数据库 TEXT 列之间的转换，以 JSON 数组保存。
 * A null list is stored as null, and a null element as JSON null.
 */
public class IntegerListConverter implements PropertyConverter<List<Integer>, String> {

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(databaseValue);
            List<Integer> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.isNull(i) ? null : array.getInt(i));
            }
            return list;
        } catch (JSONException e) {
            throw new IllegalStateException("Malformed integer list column: " + databaseValue, e);
        }
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Integer value : entityProperty) {
            array.put(value == null ? JSONObject.NULL : value);
        }
        return array.toString();
    }
}
