/*
 * Sends SDK events to a remote log store through the SLS Android producer library. The constructor
 * works out a project and endpoint from purchase info and throws if neither source yields both. It
 * then builds a producer with batching, timeouts and on-disk persistence; if the producer cannot
 * be created, the client stays null. Each log call stamps the event with identity fields from the
 * static info, the attribution id, the client IP, the JSON-encoded parameters, a timestamp in
 * seconds and a per-instance sequence number, and then queues it.
 */
package com.teltero.stadiumandroidsdk;

import android.content.Context;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.google.gson.JsonObject;
import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.XorStringDecoder;
import com.teltero.base.util.StadiumStrings;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 日志上传器, 负责与远端SLS通信
 */
public class LogUploader implements com.teltero.base.log.LogUploader {

    /**
     * Stays null when producer creation fails, and log then returns false and drops the event.
     */
    public LogProducerClient producerClient = null;
    public StadiumStaticInfo staticInfo = null;
    /**
     * Sequence number kept per instance; it starts at 0 on each construction and is not persisted.
     */
    public AtomicInteger logIndex = new AtomicInteger(0);

    @Override
    public void setUid(String uid) {
        // Changes the static info object passed to the constructor, so later events carry the new
        // uid.
        staticInfo.uid = uid;
    }

    @Override
    public boolean log(String eventName, Map<String, String> param) {
        if (null != this.producerClient) {
            Log logEvent = new Log();
            logEvent.putContent(StadiumStrings.game_name, this.staticInfo.gameName);
            logEvent.putContent(StadiumStrings.device_id, this.staticInfo.deviceid);
            logEvent.putContent(StadiumStrings.package_name, this.staticInfo.pn);
            logEvent.putContent(StadiumStrings.app_version, this.staticInfo.appVersion);
            logEvent.putContent(StadiumStrings.platform, this.staticInfo.platform);
            logEvent.putContent(StadiumStrings.idfa, this.staticInfo.idfa);
            logEvent.putContent(StadiumStrings.uid, this.staticInfo.uid);
            logEvent.putContent(StadiumStrings.idfv, this.staticInfo.idfv);
            logEvent.putContent(StadiumStrings.android_id, this.staticInfo.android_id);
            // The attribution instance is fetched twice, and a null instance gives an empty id.
            logEvent.putContent(StadiumStrings.attrid, StadiumAndroidSDK.stadiumgetAttrInstance() == null ? "" : StadiumAndroidSDK.stadiumgetAttrInstance().getAttributionId());
            logEvent.putContent(StadiumStrings.session_id, this.staticInfo.sessionId);
            logEvent.putContent(StadiumStrings.client_ip, StadiumAndroidSDK.getClientIp());

            JsonObject parentJson = new JsonObject();
            // Null params give the empty JSON object "{}".
            if (param != null) {
                for (Map.Entry<String, String> entry : param.entrySet()) {
                    parentJson.addProperty(entry.getKey(), entry.getValue());
                }
            }
            logEvent.putContent(StadiumStrings.value, parentJson.toString());
            logEvent.putContent(StadiumStrings.ev, eventName);
            // Seconds since the epoch; the division drops the milliseconds.
            logEvent.putContent(StadiumStrings.client_ts, Long.toString(System.currentTimeMillis() / 1000));
            logEvent.putContent(StadiumStrings.log_index, Integer.toString(logIndex.getAndIncrement()));
            // The result of addLog is not checked, so returning true means the event was handed
            // over, not delivered.
            this.producerClient.addLog(logEvent, 0);
            return true;
        } else {
            return false;
        }
    }

    public LogUploader(Context context, StadiumStaticInfo staticInfo,
                KPurchaseInfo purchaseInfo) {
        this.producerClient = null;
        String endpoint = null;
        String projectName = null;
        this.staticInfo = staticInfo;
        // step1创建客户端,初始化必要参数
        android.util.Log.d(StadiumAndroidSDK.logTag, StadiumStrings.ready_to_init_uploader);
        String logstore = StadiumStrings.sdk_logstore;

        String accessKeyId = StadiumStrings.access_key_id;
        String accessKeySecret = StadiumStrings.access_key_secret;
        // 处理 用户配置的自定义SLS实例信息
        if (null != purchaseInfo.dataUpdateProject
                && purchaseInfo.dataUpdateProject.length() > 0
                && null != purchaseInfo.stadiumgameUrl
                && purchaseInfo.stadiumgameUrl.length() > 0) {
            // First source: a project name and a host, with the host formatted into an encoded
            // template.
            int[] encodedUrlFormat = {-3, -31, -31, -27, -26, -81, -70, -70, -80, -26, -107};
            endpoint = String.format(XorStringDecoder.decodeXorString(encodedUrlFormat, 149), purchaseInfo.stadiumgameUrl);
            projectName = purchaseInfo.dataUpdateProject;
            android.util.Log.d(StadiumAndroidSDK.logTag, projectName + " " + endpoint);
        }
        // 处理 IDC 自定义SLS实例信息
        String updateUrl = "";
        // When present, this second source overrides the first. A trimmed value ending in the
        // cloudfront_net suffix has "." plus the suffix removed, which leaves the project name,
        // and the suffix itself becomes the endpoint. Otherwise the part before the first dot is
        // the project and the rest is the endpoint, so "a.b.c" gives project a and endpoint b.c. A
        // value with no dot changes nothing.
        if (null != purchaseInfo.dataUpdateUrl
                && purchaseInfo.dataUpdateUrl.length() > 0) {
            String cloudfrontSuffix = StadiumStrings.cloudfront_net;
            updateUrl = purchaseInfo.dataUpdateUrl.trim();
            if (updateUrl.endsWith(cloudfrontSuffix)) {
                updateUrl = updateUrl.replace(String.format(".%s", cloudfrontSuffix), "");
                projectName = updateUrl;
                endpoint = cloudfrontSuffix;
            } else if (updateUrl.contains(".")) {
                String[] urlParts = updateUrl.split("\\.");
                projectName = urlParts[0];
                endpoint = updateUrl.substring(projectName.length() + 1);
            }
        }
        // Construction fails outright when neither source produced both values.
        if (null == endpoint || null == projectName) {
            throw new IllegalArgumentException(
                    StadiumStrings.init_log_producer_fail);
        }
        if (purchaseInfo.debug) {
            String producerInfo = String.format(StadiumStrings.log_producer, projectName, endpoint);
            android.util.Log.i(StadiumAndroidSDK.logTag, producerInfo);
        }
        int[] encodedPrefix = {-60, -40, -40, -36, -33, -84};

        String http = endpoint;
        // An endpoint that does not already start with the encoded prefix is wrapped in the same
        // encoded template used for the first source.
        if (!http.startsWith(XorStringDecoder.decodeXorString(encodedPrefix, 172))) {
            int[] encodedUrlFormat = {-3, -31, -31, -27, -26, -81, -70, -70, -80, -26, -107};
            http = String.format(XorStringDecoder.decodeXorString(encodedUrlFormat,
                    149), endpoint);
        }
        try {
            LogProducerConfig configUpload = new LogProducerConfig(
                    context,
                    http,
                    projectName,
                    logstore,
                    accessKeyId,
                    accessKeySecret
            );
            long packetTimeoutMs = 3000;
            // 60 × 60 × 24 × 7 = 604800 seconds, which is seven days.
            long maxLogDelaySec = 60 * 60 * 24 * 7;
            configUpload.setPacketLogBytes(1024 * 1024);  // 每个数据包（batch）的最大字节数
            configUpload.setPacketLogCount(1024);         // 每个数据包中的最大日志条数
            configUpload.setPacketTimeout((int) packetTimeoutMs);             // 数据包超时时间，3 秒
            configUpload.setMaxBufferLimit(64 * 1024 * 1024);        // 缓冲区最大字节数，64 MB
            configUpload.setSendThreadCount(1);           // 发送线程数
            configUpload.setConnectTimeoutSec(10);         // HTTP 连接超时（秒）
            configUpload.setSendTimeoutSec(10);             // HTTP 发送超时（秒）
            configUpload.setDestroyFlusherWaitSec(2);     // 刷新线程退出前最大等待时间
            configUpload.setDestroySenderWaitSec(2);      // 发送线程退出前最大等待时间
            configUpload.setCompressType(1);               // 压缩方式
            configUpload.setNtpTimeOffset(3);                      // NTP 时间偏移（秒）
            configUpload.setMaxLogDelayTime((int) maxLogDelaySec);    // 缓存日志有效期，超过后丢弃
            configUpload.setDropDelayLog(0);               // 是否丢弃过期日志
            configUpload.setDropUnauthorizedLog(0);        // 是否丢弃无权限上传的日志
            // With persistence on, queued logs are kept on disk under the app's files directory,
            // capped at 10 files of 1 MB each.
            configUpload.setPersistent(1);
            String dataFilePath = context.getFilesDir() + String.format("%slog_data.dat", File.separator);

            configUpload.setPersistentFilePath(dataFilePath);
            configUpload.setPersistentForceFlush(0);        // 是否强制刷盘
            configUpload.setPersistentMaxFileCount(10);                       // 最多保留多少个 .dat 文件
            configUpload.setPersistentMaxFileSize(1024 * 1024);               // 每个 .dat 文件最大大小（字节）
            configUpload.setPersistentMaxLogCount(65536);               // 单个 .dat 文件最多日志条数
            this.producerClient = new LogProducerClient(configUpload);
        } catch (LogProducerException e) {
            android.util.Log.d(StadiumAndroidSDK.logTag, StadiumStrings.create_logger_exception, e);
        }
    }
}
