// Stand-in for the Aliyun SLS Android producer's LogProducerClient (the SDK is not served here).
// Nothing is sent: addLog appends each log as one JSON object per line (its contents, key -> value)
// to the persistent file the config names, so a logged event can be read back from that file.
package com.aliyun.sls.android.producer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class LogProducerClient {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final LogProducerConfig config;

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        if (config == null || config.persistent != 1 || config.persistentFilePath == null) {
            throw new LogProducerException("a persistent file path is required");
        }
        this.config = config;
    }

    /**
     * Returns whether the line was written.
     */
    public synchronized boolean addLog(Log log, int flush) {
        File file = new File(config.persistentFilePath);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((GSON.toJson(log.getContent()) + "\n").getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
