package com.gallevio.baselib.sns.request;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.io.FileUtils3;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;

/**
 * Keeps the last camera-sticker reply as Gson JSON in an app file, one file for each reply type:
 * handleResponse stores a reply, and execute reads it back, or gives null when none is stored or
 * the file can't be parsed.
 */
public class CameraStickerRequest<T> {

    private final Class<T> type;

    public CameraStickerRequest(Class<T> type) {
        this.type = type;
    }

    public void handleResponse(T response) {
        FileUtils3.writeString(new Gson().toJson(response), getFile(), "UTF-8");
    }

    public T execute() {
        String json = FileUtils3.readString(getFile(), "UTF-8");
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private File getFile() {
        return AppContext.getContext().getFileStreamPath("sns_" + type.getName() + ".json");
    }
}
