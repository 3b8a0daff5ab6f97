package com.cyverio.inspirationalstories;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the text of a story that ships as a raw resource.
 */
public class DataStorageHandler {

    private Context context;

    public DataStorageHandler(Context context) {
        this.context = context;
    }

    /**
     * Returns the whole text of the raw resource with the given id, line breaks kept.
     */
    public String ReadFromInternalStorage(int fileId) {
        StringBuilder text = new StringBuilder();
        try (Reader reader = new InputStreamReader(
                context.getResources().openRawResource(fileId), "UTF-8")) {
            char[] buffer = new char[1024];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                text.append(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
