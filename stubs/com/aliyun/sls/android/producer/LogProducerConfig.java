// Stand-in for the Aliyun SLS Android producer's LogProducerConfig (the SDK is not served here).
// It keeps what the stand-in client needs: the target (endpoint, project, logstore) and the
// persistent file; the batching, network and retention setters are accepted and have no effect,
// since nothing is sent over the network.
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    int persistent;
    String persistentFilePath;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (isEmpty(endpoint) || isEmpty(project) || isEmpty(logstore)) {
            throw new LogProducerException("endpoint, project and logstore must not be empty");
        }
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public void setPersistent(int persistent) {
        this.persistent = persistent;
    }

    public void setPersistentFilePath(String path) {
        this.persistentFilePath = path;
    }

    public void setPacketLogBytes(int v) {
    }

    public void setPacketLogCount(int v) {
    }

    public void setPacketTimeout(int v) {
    }

    public void setMaxBufferLimit(int v) {
    }

    public void setSendThreadCount(int v) {
    }

    public void setConnectTimeoutSec(int v) {
    }

    public void setSendTimeoutSec(int v) {
    }

    public void setDestroyFlusherWaitSec(int v) {
    }

    public void setDestroySenderWaitSec(int v) {
    }

    public void setCompressType(int v) {
    }

    public void setNtpTimeOffset(int v) {
    }

    public void setMaxLogDelayTime(int v) {
    }

    public void setDropDelayLog(int v) {
    }

    public void setDropUnauthorizedLog(int v) {
    }

    public void setPersistentForceFlush(int v) {
    }

    public void setPersistentMaxFileCount(int v) {
    }

    public void setPersistentMaxFileSize(int v) {
    }

    public void setPersistentMaxLogCount(int v) {
    }
}
