/*
 * Gson factory that supplies a StringNullAdapter for String types. It returns null for every other
 * type, which tells Gson to try its remaining factories.
 */
package com.obbedor.zhulogicpro.entity;

import com.obbedor.zhulogicpro.adapter.StringNullAdapter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getRawType returns Class<? super T>, so this cast is unchecked.
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
