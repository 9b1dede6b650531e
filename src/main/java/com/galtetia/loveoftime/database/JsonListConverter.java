package com.galtetia.loveoftime.database;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：List 与数据库 TEXT 列之间的转换，以 JSON 数组保存，路径中的逗号等字符可原样还原。
 */
public class JsonListConverter<E> implements PropertyConverter<List<E>, String> {

    @Override
    @SuppressWarnings("unchecked")
    public List<E> convertToEntityProperty(String databaseValue) {
        try {
            JSONArray array = new JSONArray(databaseValue);
            List<E> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add((E) array.get(i));
            }
            return list;
        } catch (JSONException e) {
            throw new IllegalStateException(databaseValue, e);
        }
    }

    @Override
    public String convertToDatabaseValue(List<E> entityProperty) {
        return new JSONArray(entityProperty).toString();
    }
}
