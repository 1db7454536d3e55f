/*
 * Uploads local images and other files to an object storage bucket through the OSS Android SDK,
 * compressing them with Luban first, and reports the resulting object keys to callers. init must
 * run before any upload: it stores the context, the optional progress dialog and the bucket
 * configuration, and builds the OSS client, which gets its credentials from a security-token
 * endpoint under the API base URL. The sequential list methods share the count and wrapUrl fields
 * and move forward by calling themselves from each success callback. upLoadData starts every
 * upload at once and gathers results in the shared success, failure and number fields. This state
 * lives on each instance, and getInstance returns a new object on every call.
 */
package com.if1001.shuixibao.utils.upload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.util.Preconditions;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.CustomOSSAuthCredentialsProvider;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.sdk.utils.MD5Util;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadService {

    /**
     * Receives the final outcome of the two sequential list methods. The single-file methods
     * report to the listener passed in as an argument instead.
     */
    UploadListener listener;
    /**
     * Regex character class covering the CJK Unified Ideographs range. One matching character
     * anywhere in the name is enough for isContainChinese to return true.
     */
    private static final String CHINESE = "[\u4e00-\u9fa5]";

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * success receives a stored object key, a comma-joined list of keys, or, for URLs already on
     * the image host, the part after the base image URL. failed receives the cause.
     */
    public interface UploadListener {
        void success(String wrapUrl);

        void failed(Exception exception);
    }

    /**
     * Index of the file being uploaded by the list methods. It is reset to 0 after every file
     * has succeeded or an upload fails.
     */
    int count = 0;

    /**
     * Built in init. Every upload method that checks it returns without any callback while it is
     * still null.
     */
    OSS oss;
    private Context mContext;
    //上传进度提示框
    LoadingProgressDialog progressDialog;

    //oss上传配置信息
    UploadConfEntity uploadConf;

    /**
     * The constructor is private, so callers go through getInstance.
     */
    private UploadService() {
    }

    /**
     * Returns a new instance on every call rather than a shared one, so each caller owns its own
     * count, wrapUrl, result collections and dialog.
     */
    public static UploadService getInstance() {
        return new UploadService();
    }

    /**
     * Must be called before any upload. The client gets 30-second connection and socket timeouts,
     * at most 5 concurrent requests and 3 retries after a failure. The progress dialog may be
     * null; methods that need it check for it.
     */
    public void init(Context context, @NonNull UploadConfEntity entity, LoadingProgressDialog progressDialog) {

        // Fails fast on a null context, which both the compressor and the OSS client need.
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        this.mContext = context;
        this.progressDialog = progressDialog;
        this.uploadConf = entity;
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数

        // The endpoint comes from the stored "endpoint" preference, with a fixed default when none
        // is stored.
        String endpoint = PreferenceUtil.getInstance().getString("endpoint", "https://oss-cn-chengdu.aliyuncs.com");
        // Temporary credentials are fetched from upload/getSecurityToken under the API base URL,
        // through the custom credentials provider.
        String stsServer = ApiPath.getBaseUrl() + "upload/getSecurityToken";
        CustomOSSAuthCredentialsProvider credentialProvider = new CustomOSSAuthCredentialsProvider(stsServer);
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * Runs Luban over the given paths and writes the output to the app cache directory. Files of
     * 100 KB or less are not compressed (ignoreBy(100)). The filter keeps empty paths and .gif,
     * .mp4 and .mp3 files out of compression, compared in lower case. Results arrive through
     * listener.
     */
    private void compress(Context context, List<String> images, OnCompressListener listener) {
        Luban.with(context).load(images).ignoreBy(100).setTargetDir(Utils.getApp().getCacheDir().getPath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".mp3"));
            }
        }).setCompressListener(listener).launch();
    }
    /**
     * Single-path form with the same size threshold, target directory and filter. The upload
     * methods below call this form once per file.
     */
    private void compress(Context context, String images, OnCompressListener listener) {
        Luban.with(context).load(images).ignoreBy(100).setTargetDir(Utils.getApp().getCacheDir().getPath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".mp3"));
            }
        }).setCompressListener(listener).launch();
    }

    /**
     * Comma-joined results of the list upload, in list order. It is cleared when a list ends.
     */
    String wrapUrl;

    /**
     * Uploads images one at a time under the object keys in paths, matched by index, so paths must
     * have at least as many entries as images. Each call uploads images.get(count). Its success
     * callback appends the key to wrapUrl, increments count and calls this method again, until the
     * list is done; then the listener field gets the joined keys. For example, three images give
     * "k0,k1,k2".
     */
    public void asynUploadIFileListRich(@NonNull List<String> images, List<String> paths) {
        // A null or empty list returns without calling the listener.
        if (CollectionUtils.isEmpty(images)) return;
        if (progressDialog != null)
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> {
                progressDialog.showLoading("正在上传...", true, true);
            });
        asynUploadIFile(images.get(count), paths.get(count), new UploadListener() {
            @Override
            public void success(String url) {
                if (progressDialog != null) {
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> {
                        // count still holds the index just finished, so the first success shows
                        // 1/N.
                        progressDialog.updateText((count + 1) + "/" + images.size() + "个");
                    });
                }
                // The first key starts the string and each later key is added after a comma.
                if (TextUtils.isEmpty(wrapUrl)) {
                    wrapUrl = url;
                } else {
                    wrapUrl += "," + url;
                }
                count++;
                // count is reset and wrapUrl cleared before the listener runs, so the same
                // instance can start a new list from its first item.
                if (count < images.size()) {
                    asynUploadIFileListRich(images, paths);
                } else {
                    count = 0;
                    String urls = wrapUrl;
                    wrapUrl = null;
                    if (progressDialog != null) progressDialog.dismiss();
                    if (listener != null) listener.success(urls);
                }
            }

            @Override
            public void failed(Exception exception) {
                // The index is saved before count is reset so the dialog can name the item that
                // failed; for example, 2/5 when the second of five uploads fails. The remaining
                // items are not attempted.
                int index = count;
                count = 0;
                wrapUrl = null;
                if (progressDialog != null) {
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> {
                        progressDialog.updateText(index + 1 + "/" + images.size() + "个失败");
                        progressDialog.dismiss();
                    });
                }
                if (listener != null) listener.failed(exception);
            }
        });

    }

    /**
     * Same one-at-a-time scheme, but each item gets a generated key through
     * asynUploadIFile(String, UploadListener). A progress dialog is required: with none set, it
     * returns without uploading and without calling the listener.
     */
    public void asynUploadIFileList(@NonNull List<String> images) {
        if (CollectionUtils.isEmpty(images)) return;
        if (progressDialog == null) return;
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> {
            progressDialog.showLoading("正在上传...", true, true);
        });
        asynUploadIFile(images.get(count), new UploadListener() {
            @Override
            public void success(String url) {
                if (progressDialog != null) {
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> {
                        progressDialog.updateText((count + 1) + "/" + images.size() + "个");
                    });
                }
                if (TextUtils.isEmpty(wrapUrl)) {
                    wrapUrl = url;
                } else {
                    wrapUrl += "," + url;
                }
                // Moving to the next item happens only here, so one failure ends the whole
                // sequence.
                count++;
                if (count < images.size()) {
                    asynUploadIFileList(images);
                } else {
                    count = 0;
                    String urls = wrapUrl;
                    wrapUrl = null;
                    if (progressDialog != null) progressDialog.dismiss();
                    if (listener != null) listener.success(urls);
                }
            }

            @Override
            public void failed(Exception exception) {
                // Same reset as in the rich variant: the failing index is shown and no further
                // item is uploaded.
                int index = count;
                count = 0;
                wrapUrl = null;
                if (progressDialog != null) {
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> {
                        progressDialog.updateText(index + 1 + "/" + images.size() + "个失败");
                    });
                    progressDialog.dismiss();
                }
                if (listener != null) listener.failed(exception);
            }
        });

    }

    /**
     * Per-item callback shape keyed by the item's position in a list, with byte-level progress.
     */
    public interface OnUploadListener {
        void onSuccess(int index, String objectKey, String url);

        void onFailure(int index);

        void onProgress(int index, long currentSize, long totalSize);
    }

    /**
     * A url starting with "http" counts as already uploaded. The length of the base image URL is
     * cut from the front, and the rest goes to success with no upload; with a 20-character base,
     * success gets the url from index 20 on. Only the base's length is used; the url is not
     * checked to begin with that base. An empty base image URL returns with no callback. Any other
     * url is compressed and uploaded under the caller's objectKey.
     */
    public void asynUploadIFile(String url, String objectKey, UploadListener listener) {
        if (url.startsWith("http")) {
            if (TextUtils.isEmpty(ApiPath.getBaseImageUrl())) return;
            int i = ApiPath.getBaseImageUrl().length();
            String wrapUrl = url.substring(i);
            if (listener != null) listener.success(wrapUrl);
            return;
        }
        compress(mContext, url, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                String filePath = file.getPath();
                uploadSingle(filePath, objectKey, listener);
            }

            // A compression error is reported to the listener as a failure.
            @Override
            public void onError(Throwable e) {
                // Wrapping keeps the Throwable as the cause, so the listener can still reach the
                // original error.
                if (listener != null) listener.failed(new Exception(e));
            }
        });

    }

    /**
     * Runs the compressor on the path it is given and puts the output in the configured bucket
     * under objectKey. success reports the request's object key. Without a client it returns
     * silently.
     */
    private void uploadSingle(String filePath, String objectKey, UploadListener listener) {
        if (oss == null) return;
        compress(mContext, filePath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                String filePath = file.getPath();
                uploadSingle(filePath);
            }

            // Local helper on the compress listener, so objectKey and listener here are the ones
            // passed to the enclosing method.
            private void uploadSingle(String filePath) {
                PutObjectRequest put = new PutObjectRequest(uploadConf.getBucketName(), objectKey, filePath);
                // 设置进度回调
                put.setProgressCallback((request, currentSize, totalSize) -> {
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (listener != null) listener.success(request.getObjectKey());
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // If both exceptions are present, failed is called once for each of them.
                        if (listener != null) {
                            if (clientException != null) listener.failed(clientException);
                            if (serviceException != null) listener.failed(serviceException);
                        }
                        // 请求异常
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            clientException.printStackTrace();
                        }
                        // Server-side errors log the error code, request id and host id, which
                        // identify the failing request on the storage side.
                        if (serviceException != null) {
                            // 服务异常
                            LogUtil.e("ErrorCode", serviceException.getErrorCode());
                            LogUtil.e("RequestId", serviceException.getRequestId());
                            LogUtil.e("HostId", serviceException.getHostId());
                            LogUtil.e("RawMessage", serviceException.getRawMessage());
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) listener.failed(new Exception(e));
            }
        });

    }

    /**
     * Unlike the keyed overload, this one checks the client first. For http URLs it returns only
     * when the base image URL is longer than the url itself.
     */
    public void asynUploadIFile(String url, UploadListener listener) {
        if (oss == null) return;
        if (url.startsWith("http")) {
            if (ApiPath.getBaseImageUrl().length() > url.length()) return;
            int i = ApiPath.getBaseImageUrl().length();
            String wrapUrl = url.substring(i);
            if (listener != null) listener.success(wrapUrl);
            return;
        }
        // The generated key takes its suffix from the last dot, so a local path with no dot shows
        // a toast and returns without calling the listener.
        if (url.lastIndexOf(".") == -1) {
            ToastUtils.showShort("上传文件失败！");
            return;
        }
        compress(mContext, url, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                String filePath = file.getPath();
                uploadSingle(filePath, listener);
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) listener.failed(new Exception(e));
            }
        });

    }

    /**
     * The key is objectName, then the MD5 of a random UUID, then the suffix.
     */
    private void uploadSingle(String filePath, UploadListener listener) {
        // The suffix keeps its dot: "/cache/a.jpg" gives ".jpg", so the key is objectName + hash +
        // ".jpg". Nothing is placed between objectName and the hash. This method does not check
        // oss itself; its caller does.
        String suffix = filePath.substring(filePath.lastIndexOf("."));
        String fileName = MD5Util.crypt(UUID.randomUUID().toString());
        String objectKey = uploadConf.getObjectName() + fileName + suffix;
        PutObjectRequest put = new PutObjectRequest(uploadConf.getBucketName(), objectKey, filePath);
        // 设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
        });
        // The upload is asynchronous; success reports the key the request was built with.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (listener != null)
                    listener.success(request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (listener != null) {
                    if (clientException != null) listener.failed(clientException);
                    if (serviceException != null) listener.failed(serviceException);
                }
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.e("ErrorCode", serviceException.getErrorCode());
                    LogUtil.e("RequestId", serviceException.getRequestId());
                    LogUtil.e("HostId", serviceException.getHostId());
                    LogUtil.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * 单个文件异步上传
     *
     * @param filePath
     * @param listener
     */
    public void asynUploadISingleFile(String filePath, UploadListener listener) {
        // Uploads the path as given, without compression, under a generated key, and drives the
        // progress dialog. With no client or no dialog it returns with no callback. A path with no
        // dot shows a toast and returns.
        if (oss == null) return;
        if (filePath.lastIndexOf(".") == -1) {
            ToastUtils.showShort("上传文件失败！");
            return;
        }
        String suffix = filePath.substring(filePath.lastIndexOf("."));
        String fileName = MD5Util.crypt(UUID.randomUUID().toString());
        String objectKey = uploadConf.getObjectName() + fileName + suffix;
        PutObjectRequest put = new PutObjectRequest(uploadConf.getBucketName(), objectKey, filePath);
        // This check comes after the request is built, so a missing dialog means nothing is
        // uploaded and the listener never hears back.
        if (progressDialog == null) return;
        ThreadUtils.runOnUiThread(() -> {progressDialog.showLoading("正在上传...", true, true);});
        // 设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (progressDialog != null) {
                ThreadUtils.runOnUiThread(() -> {
                    // Progress is a whole percentage: 512 of 2048 bytes gives 25. Once currentSize
                    // reaches totalSize the dialog closes here, and it closes again in the
                    // completion callbacks.
                    if (currentSize < totalSize) {
                        progressDialog.updateProgress((int) (currentSize * 1.0 / totalSize * 100));
                        } else {
                            progressDialog.dismiss();
                    }
                });
            }
        });

     // The returned task is kept only for the status check below.
     final OSSAsyncTask<PutObjectResult> putObjectResultOSSAsyncTask =  oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (progressDialog != null) {
                    ThreadUtils.runOnUiThread(() -> {progressDialog.dismiss();});
                }
                if (listener != null)
                    listener.success(request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (progressDialog != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        progressDialog.dismiss();
                    });
                }
                if (listener != null) {
                    if (clientException != null) listener.failed(clientException);
                    if (serviceException != null) listener.failed(serviceException);
                }
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.e("ErrorCode", serviceException.getErrorCode());
                    LogUtil.e("RequestId", serviceException.getRequestId());
                    LogUtil.e("HostId", serviceException.getHostId());
                    LogUtil.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
     // Checked right after the asynchronous put starts, so the dialog closes here only if the task
     // has already finished or been cancelled by then.
     if(putObjectResultOSSAsyncTask.isCanceled()||putObjectResultOSSAsyncTask.isCompleted()){
         if(progressDialog!=null)
         progressDialog.dismiss();
     }

    }

    /**
     * success maps each source path to its object key, and failure lists the source paths that did
     * not upload. upLoadData fills both and hands them to its listener.
     */
    Map<String, Object> success = new HashMap<>();
    List<String> failure = new ArrayList<>();
    /**
     * Finished-item counter for upLoadData. It starts at 1 and rises once for each result before
     * the last one.
     */
    int number;
    /**
     * Puts started by upLoadData, kept so cancelTasks can stop them.
     */
    List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>();

    /**
     * 压缩并上传所有文件，全部结束后回调 uploadListener
     */
    public void upLoadData( List<String> sources, UploadListListener uploadListener) {
        // Needs the client, the bucket config and a progress dialog; if any is missing it returns
        // without calling uploadListener. Every source is compressed and uploaded in parallel, and
        // the put that finishes last reports to the listener.
        if (oss == null) return;
        if (uploadConf == null) return;
        if (progressDialog == null) return;
        // An empty or null list completes at once with new empty collections, without showing the
        // dialog.
        if (CollectionUtils.isEmpty(sources)) {
            uploadListener.onUploadComplete(new HashMap<>(), new ArrayList<>());
            return;
        }
        ThreadUtils.runOnUiThread(() -> {progressDialog.showLoading("正在上传...", true, true);});
        // Results and task handles from an earlier call are dropped here, so overlapping calls on
        // one instance share the same collections and counter.
        ossAsyncTasks.clear();
        // number starts at 1 and each finishing callback compares it before incrementing. With 3
        // sources the third callback to finish sees 3 == 3 and reports. A source that fails
        // compression or has no dot is counted as a failure. An empty list reports at once, above.
        number = 1;
        success.clear();
        failure.clear();
        for (String path : sources) {
            compress(mContext, path, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    String fileName = "";
                    String filePath = "";
                    // When the compressed file's name contains CJK characters, the metadata
                    // records a URL-encoded name and a matching path. Each ideograph becomes three
                    // %XX escapes, because it takes three bytes in UTF-8. The upload itself still
                    // reads from file.getPath().
                    if (isContainChinese(file.getName())) {
                        try {
                            fileName = URLEncoder.encode(file.getName(), "UTF-8");
                            filePath = file.getPath().substring(0, file.getPath().lastIndexOf("/") + 1) + fileName ;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            fileName = file.getName();
                            filePath = file.getPath() ;
                        }
                    } else {
                        fileName = file.getName();
                        filePath = file.getPath() ;
                    }
                    // The suffix comes from the original source path, not the compressed file, so
                    // a source with no dot counts as a failure even after compression succeeded.
                    if (path.lastIndexOf(".") == -1) {
                        ToastUtils.showShort("上传文件失败！");
                        reportFailure(path, sources.size(), uploadListener);
                        return;
                    }
                    String suffix = path.substring(path.lastIndexOf("."));
                    //随机文件名
                    String objectKey = uploadConf.getObjectName() + "_" + UUID.randomUUID().toString() + suffix;
                    // User metadata is stored with the object, so the local path, name and key can
                    // be read back from the bucket later.
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.addUserMetadata("filePath", filePath);
                    metadata.addUserMetadata("fileName", fileName);
                    metadata.addUserMetadata("objectKey", objectKey);
                    PutObjectRequest put = new PutObjectRequest(uploadConf.getBucketName(), objectKey, file.getPath());
                    put.setMetadata(metadata);
                    // 设置进度回调
                    put.setProgressCallback((request, currentSize, totalSize) -> {
                        if (progressDialog != null) {
                            ThreadUtils.runOnUiThread(() -> {
                                // Every parallel put updates the same dialog, so the percentage
                                // shown follows whichever upload reported last. Only a
                                // single-source call closes the dialog from here.
                                if (currentSize < totalSize) {
                                    progressDialog.updateProgress((int) (currentSize * 1.0 / totalSize * 100));
                                } else if (sources.size() == 1) {
                                    progressDialog.dismiss();
                                }
                            });
                        }
                    });
                    OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            synchronized (UploadService.this) { // the SDK reports on its own threads: one callback counts at a time
                                success.put(path, objectKey);
                                // The listener receives the live success and failure collections,
                                // not copies. It runs on the callback's thread while the lock is
                                // held.
                                if (number == sources.size()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    uploadListener.onUploadComplete(success, failure);
                                    return;
                                }
                                number++;
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            synchronized (UploadService.this) {
                                failure.add(path);
                                // A failed put counts toward completion the same way as a
                                // successful one, so the total always covers every source.
                                if (number == sources.size()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    uploadListener.onUploadComplete(success, failure);
                                    return;
                                }
                                number++;
                            }
                        }
                    });
                    // A task is added only after its source finishes compressing, so cancelTasks
                    // can only reach puts that have already started.
                    ossAsyncTasks.add(task);
                }

                @Override
                public void onError(Throwable e) {
                    // A compression error counts as a failure for this source, keeping the counter
                    // in step with the number of sources.
                    reportFailure(path, sources.size(), uploadListener);
                }
            });
        }

    }

    /**
     * synchronized locks this instance, the same lock the put callbacks take on
     * UploadService.this, so compression failures and put results are counted one at a time. total
     * is the number of sources.
     */
    private synchronized void reportFailure(String path, int total, UploadListListener uploadListener) {
        failure.add(path);
        if (number == total) {
            if (progressDialog != null) progressDialog.dismiss();
            uploadListener.onUploadComplete(success, failure);
            return;
        }
        number++;
    }

    /**
     * 检测字符中是否包含中文字符
     *
     * @param fileName
     * @return
     */
    final boolean isContainChinese(String fileName) {
        // The pattern is compiled on every call. find stops at the first ideograph anywhere in the
        // name, so "a中.jpg" gives true and "abc.jpg" gives false.
        Pattern p = Pattern.compile(CHINESE);
        Matcher m = p.matcher(fileName);
        return m.find();
    }

    /**
     * 取消所有未完成的任务
     */
    public void cancelTasks() {
        // Completed tasks are skipped. The list keeps its entries; the next upLoadData call clears
        // it.
        if (CollectionUtils.isEmpty(ossAsyncTasks)) return;
        for (OSSAsyncTask task : ossAsyncTasks) {
            if (task.isCompleted()) {
                continue;
            }
            task.cancel();
        }
    }

    /**
     * Called once per upLoadData call, with source paths as keys in success and as entries in
     * failure.
     */
    public interface UploadListListener {
        /**
         * 上传完成后回调
         *
         */
        void onUploadComplete(Map<String, Object> success, List<String> failure);
    }

    /**
     * 删除OSS上的文件
     *
     * @param objectKey
     */
    public void deleteObject(UploadConfEntity entity, String objectKey, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback) {

        // doesObjectExist is a synchronous request, so the calling thread waits for it before the
        // asynchronous delete starts. If the object does not exist, callback is never called.
        if (oss == null) return;
        // A null entity only closes the dialog.
        if (entity == null) {
            if (progressDialog != null) {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
            return;
        }
        try {
            boolean isExist = oss.doesObjectExist(entity.getBucketName(), objectKey);
            if (isExist) {
                DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest(entity.getBucketName(), objectKey);
                oss.asyncDeleteObject(deleteObjectRequest, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progressDialog != null)
                progressDialog.dismiss();
        }

    }

    /**
     * Releases nothing; pending puts are stopped only through cancelTasks.
     */
    public void onDestroy() {

    }
}
