/*
 * Uploads local files to an OSS bucket and reports object keys back through listener interfaces,
 * with an optional loading dialog that shows progress. init must run first, since it stores the
 * bucket config and dialog and builds the OSS client that every upload method reads. The two list
 * methods upload one file at a time: each success callback starts the next upload, and the shared
 * count and wrapUrl fields carry the position and the keys collected so far. upLoadData instead
 * starts every upload at once and gathers the results in the shared success, failure and number
 * fields, so one instance should run one batch at a time.
 */
package com.if1001.sdk.utils;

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
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.util.Preconditions;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.entity.UploadConfEntity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UploadService {

    private Context mContext;
    private UploadConfEntity uploadConf;
    private OSS oss;
    UploadListener listener;
    /**
     * Object keys of the current list run, joined by commas; reset to null when the run ends,
     * whether it succeeds or fails.
     */
    String wrapUrl;
    LoadingProgressDialog progressDialog;
    /**
     * Index of the next file in the sequential list uploads. It goes back to 0 after the
     * whole list succeeds or an upload fails.
     */
    int count = 0;
    /**
     * Completion counter for upLoadData. It starts at 1, and each callback bumps it except the one
     * that finds it equal to the list size, which reports the whole batch.
     */
    int number;
    /**
     * Results of the current upLoadData batch: local path to object key for finished uploads, and
     * local paths of failed ones. Both are cleared when the next batch starts, and these same
     * objects are handed to the listener.
     */
    Map<String, Object> success = new HashMap<>();
    List<String> failure = new ArrayList<>();
    /**
     * Tasks started by upLoadData, which cancelTasks walks; no other method adds to this list.
     */
    List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>();

    private UploadService() {

    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Returns a fresh instance on every call, so each caller has its own fields and must call init
     * on it.
     */
    public static UploadService getInstance() {
        return new UploadService();
    }

    public void init(Context context, UploadConfEntity uploadConf, LoadingProgressDialog progressDialog) {
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                "returns null (which usually occurs when getActivity() is called before the Fragment is attached " +
                "or after the Fragment is destroyed).");
        mContext = context;
        this.progressDialog = progressDialog;
        this.uploadConf = uploadConf;

        // Each request times out after 30 seconds to connect or to read, at most five requests run
        // together, and a failed request is retried up to three times.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // Socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        // The endpoint comes from the stored preference "endpoint" and falls back to the default
        // given here when none is saved.
        String baseurl = PreferenceUtil.getInstance().getString("endpoint", "https://oss-cn-chengdu.aliyuncs.com");

        String tokenUrl = ApiPath.getBaseUrl() + "upload/getSecurityToken";
        // The client gets its signing credentials from this provider, which is built on the token
        // path of the API server.
        CustomOSSAuthCredentialsProvider credentialProvider = new CustomOSSAuthCredentialsProvider(tokenUrl);
        oss = new OSSClient(context, baseurl, credentialProvider, conf);
    }

    //按指定objectKey依次上传多个文件
    public void asynUploadIFileListRich(@NonNull List<String> filePaths, List<String> objectKeys) {
        // Each chained call runs these guards again and shows the dialog again before uploading
        // the file at index count. objectKeys must be at least as long as filePaths.
        if (CollectionUtils.isEmpty(filePaths)) return;
        if (progressDialog == null) return;

        ThreadUtils.runOnUiThread(() -> {
            progressDialog.showLoading("正在上传...", true, true);
        });

        // Only one upload is in flight at a time, because the next one starts from inside this
        // success callback, so files finish in list order.
        asynUploadIFile(filePaths.get(count), objectKeys.get(count), new UploadListener() {

            @Override
            public void success(String remoteUrl) {
                if (progressDialog == null) return;
                ThreadUtils.runOnUiThread(() -> {
                    // Shows how many files are done. For example, after the second of five files
                    // it reads 2/5, because count is still 1 at this point.
                    progressDialog.updateText((count + 1) + "/" + filePaths.size() + "个");
                });
                // Keys are joined in upload order, so for files keyed a, b and c the listener
                // finally gets "a,b,c".
                if (TextUtils.isEmpty(wrapUrl)) {
                    wrapUrl = remoteUrl;
                } else {
                    wrapUrl = wrapUrl + "," + remoteUrl;
                }

                count++;
                if (count < filePaths.size()) {
                    asynUploadIFileListRich(filePaths, objectKeys);
                } else {
                    // count and wrapUrl are reset before the listener is notified, so the same
                    // instance can start a new list from index 0.
                    count = 0;
                    String urls = wrapUrl;
                    wrapUrl = null;
                    if (progressDialog != null) progressDialog.dismiss();
                    if (listener != null) listener.success(urls);
                }
            }

            // A failure ends the chain. Later files are not uploaded and the instance listener is
            // told of the failure.
            @Override
            public void failed(Exception e) {
                // count is copied first because the UI lambda runs later, after count has been
                // reset to 0.
                int index = count;
                count = 0;
                wrapUrl = null;
                if (progressDialog != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        progressDialog.updateText((index + 1) + "/" + filePaths.size() + "个失败");
                        progressDialog.dismiss();
                    });
                }
                if (listener != null) listener.failed(e);
            }
        });
    }

    public void asynUploadIFileList(@NonNull List<String> filePaths) {
        if (CollectionUtils.isEmpty(filePaths)) return;
        if (progressDialog == null) return;

        ThreadUtils.runOnUiThread(() -> {
            progressDialog.showLoading("正在上传...", true, true);
        });

        // Same chained sequence as the keyed variant, except that the two-argument asynUploadIFile
        // generates a random object name for each file.
        asynUploadIFile(filePaths.get(count), new UploadListener() {

            @Override
            public void success(String remoteUrl) {
                if (progressDialog != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        progressDialog.updateText((count + 1) + "/" + filePaths.size() + "个");
                    });
                }


                if (TextUtils.isEmpty(wrapUrl)) {
                    wrapUrl = remoteUrl;
                } else {
                    wrapUrl = wrapUrl + "," + remoteUrl;
                }

                count++;
                if (count < filePaths.size()) {
                    asynUploadIFileList(filePaths);
                } else {
                    count = 0;
                    String urls = wrapUrl;
                    wrapUrl = null;
                    if (progressDialog != null) progressDialog.dismiss();
                    if (listener != null) listener.success(urls);
                }
            }

            @Override
            public void failed(Exception e) {
                int index = count;
                count = 0;
                wrapUrl = null;
                if (progressDialog != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        progressDialog.updateText((index + 1) + "/" + filePaths.size() + "个失败");
                    });
                    progressDialog.dismiss();
                }
                if (listener != null) listener.failed(e);
            }
        });
    }

    /**
     * Uploads one file under the given key and, on success, passes the object key to the listener,
     * not a full URL.
     */
    public void asynUploadIFile(String filePath, String objectKey, UploadListener listener) {
        // A path that already begins with http counts as uploaded. The length of the base image
        // URL is cut off the front and the rest is reported as the key, so a 20-character base
        // leaves the string from index 20. If the base image URL is empty, the method returns
        // without calling the listener.
        if (filePath.startsWith("http")) {
            if (TextUtils.isEmpty(ApiPath.getBaseImageUrl())) return;
            String url = filePath.substring(ApiPath.getBaseImageUrl().length());
            if (listener != null) listener.success(url);
            return;
        }
        PutObjectRequest put = new PutObjectRequest(uploadConf.getBucketName(), objectKey, filePath);
        //设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {

        });
        // With no client the method returns without calling the listener, so a list run waiting on
        // this callback does not advance.
        if (oss == null) return;
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (listener != null) listener.success(request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (listener != null) {
                    // Both exceptions can arrive at once; the listener's failed then runs twice,
                    // with the client error first.
                    if (clientException != null) listener.failed(clientException);
                    if (serviceException != null) listener.failed(serviceException);
                }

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
     * Same as the keyed upload, but it checks the client before the http shortcut and generates a
     * random object name.
     */
    public void asynUploadIFile(String file, UploadListener listener) {
        if (oss == null) return;

        if (file.startsWith("http")) {
            String url = file.substring(ApiPath.getBaseImageUrl().length());
            if (listener != null) listener.success(url);
            return;
        }

        // The extension starts at the last dot, so "/a/b.jpg" gives ".jpg". With no dot,
        // substring(0) yields the whole path, and that is what gets appended.
        int point = file.lastIndexOf(".");
        String ext = file.substring(point == -1 ? 0 : point);
        // The name is the configured prefix plus the MD5 of a random UUID plus the
        // extension.
        String name = uploadConf.getObjectName() + MD5Util.crypt(UUID.randomUUID().toString()) + ext;

        PutObjectRequest put = new PutObjectRequest(uploadConf.getBucketName(), name, file);
        //设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {

        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (listener != null) listener.success(request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (listener != null) {
                    if (clientException != null) listener.failed(clientException);
                    if (serviceException != null) listener.failed(serviceException);
                }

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

    //上传单个文件
    public void asynUploadISingleFile(String file, UploadListener listener) {
        if (oss == null) return;
        int point = file.lastIndexOf(".");
        String ext = file.substring(point == -1 ? 0 : point);
        String name = uploadConf.getObjectName() + MD5Util.crypt(UUID.randomUUID().toString()) + ext;

        PutObjectRequest put = new PutObjectRequest(uploadConf.getBucketName(), name, file);

        // The dialog is checked only after the request is built. With no dialog, nothing is
        // uploaded and the listener is not called.
        if (progressDialog == null) return;
        ThreadUtils.runOnUiThread(() -> progressDialog.showLoading("正在上传...", true, true));

        //为oss设置进度显示
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (progressDialog != null) {
                ThreadUtils.runOnUiThread(() -> {
                    if (currentSize < totalSize) {
                        // Percent done as a whole number; for example, 256 of 1024 bytes gives 25.
                        // Once currentSize reaches totalSize, the dialog is dismissed instead.
                        progressDialog.updateProgress((int) (currentSize * 1.0 / totalSize * 100));
                    } else {
                        progressDialog.dismiss();
                    }
                });
            }
        });

        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (progressDialog != null) ThreadUtils.runOnUiThread(() -> progressDialog.dismiss());
                if (listener != null) listener.success(request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (progressDialog != null) ThreadUtils.runOnUiThread(() -> progressDialog.dismiss());
                // 请求异常
                if (listener != null) {
                    if (clientException != null) listener.failed(clientException);
                    if (serviceException != null) listener.failed(serviceException);
                }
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
        // This check runs right after the upload starts, so it only catches a task that is already
        // cancelled or finished at that moment.
        if (task.isCanceled() || task.isCompleted()) {
            if (progressDialog != null) progressDialog.dismiss();
        }
    }

    /**
     * Starts all uploads at once. onUploadComplete is called from whichever callback finishes
     * last, after every file has reported success or failure.
     */
    public void upLoadData(List<String> dataList, UploadListListener uploadListener) {
        if (oss == null) return;
        if (progressDialog == null) return;
        // An empty or null list completes at once with empty results, but only when the client and
        // dialog exist; otherwise nothing is reported.
        if (CollectionUtils.isEmpty(dataList)) {
            uploadListener.onUploadComplete(new HashMap<>(), new ArrayList<>());
            return;
        }

        ThreadUtils.runOnUiThread(() -> progressDialog.showLoading("正在上传...", true, true));

        ossAsyncTasks.clear();
        // number starts at 1 so that the callback which sees it equal to the list size is the last
        // one. For three files, the first two callbacks move it to 2 and then 3, and the third
        // callback reports.
        number = 1;
        success.clear();
        failure.clear();
        for (String filePath : dataList) {
            File file = new File(filePath);

            int point = filePath.lastIndexOf(".");
            String ext = filePath.substring(point == -1 ? 0 : point);

            // These keys put an underscore between the prefix and a plain UUID, unlike the MD5
            // names of the other upload methods; the extension rule is the same.
            String objectKey = uploadConf.getObjectName() + "_" + UUID.randomUUID().toString() + ext;
            ObjectMetadata metadata = new ObjectMetadata();
            // The local path travels in the request metadata so that each callback can recover
            // which file it belongs to.
            metadata.addUserMetadata("filePath", file.getPath());
            metadata.addUserMetadata("fileName", file.getName());
            metadata.addUserMetadata("objectKey", objectKey);
            PutObjectRequest request = new PutObjectRequest(uploadConf.getBucketName(), objectKey, file.getPath());
            request.setMetadata(metadata);
            //为oss设置进度显示
            request.setProgressCallback((put, currentSize, totalSize) -> {
                if (progressDialog != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        if (currentSize < totalSize) {
                            progressDialog.updateProgress((int) (currentSize * 1.0 / totalSize * 100));
                        } else if (dataList.size() == 1) {
                            progressDialog.dismiss();
                        }
                    });
                }
            });
            OSSAsyncTask task = oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Callbacks can arrive on different threads, so counting and recording results
                    // lock the instance to keep number and the collections consistent.
                    synchronized (UploadService.this) {
                        success.put(request.getMetadata().getUserMetadata().get("filePath"), objectKey);
                        if (number == dataList.size()) {
                            if (progressDialog != null) progressDialog.dismiss();
                            // The listener receives the fields themselves, and the next upLoadData
                            // call clears them.
                            uploadListener.onUploadComplete(success, failure);
                        } else {
                            number++;
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    synchronized (UploadService.this) {
                        failure.add(request.getMetadata().getUserMetadata().get("filePath"));
                        if (number == dataList.size()) {
                            if (progressDialog != null) progressDialog.dismiss();
                            uploadListener.onUploadComplete(success, failure);
                        } else {
                            number++;
                        }
                    }
                }
            });
            ossAsyncTasks.add(task);
        }
    }

    //取消未完成的上传任务
    public void cancelTasks() {
        // Only tasks from the latest upLoadData are held here. Finished tasks are skipped and the
        // rest are cancelled, while the list itself is left as it is.
        if (CollectionUtils.isEmpty(ossAsyncTasks)) return;

        //取消异步任务
        for (OSSAsyncTask task : ossAsyncTasks) {
            if (task.isCompleted()) {
                continue;
            }
            task.cancel();
        }
    }

    public void deleteObject(UploadConfEntity confEntity, String deleteFile, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback) {
        if (oss == null) return;
        try {
            // doesObjectExist is a synchronous call that can throw the two exceptions caught
            // below. The delete runs only when the object exists; otherwise the callback is never
            // called.
            if (oss.doesObjectExist(confEntity.getBucketName(), deleteFile)) {
                DeleteObjectRequest delete = new DeleteObjectRequest(confEntity.getBucketName(), deleteFile);
                oss.asyncDeleteObject(delete, callback);
            }
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
        } finally {
            // The dialog is dismissed however the check ends, even before the asynchronous delete
            // finishes.
            if (progressDialog != null) progressDialog.dismiss();
        }
    }

    public void onDestroy() {

    }

    /**
     * Callback for single and sequential uploads. success gets one object key, or the comma-joined
     * keys at the end of a list run.
     */
    public interface UploadListener {
        void success(String remoteUrl);

        void failed(Exception e);
    }

    /**
     * success maps each local path to its object key; failure lists the local paths of uploads
     * that failed.
     */
    public interface UploadListListener {
        void onUploadComplete(Map<String, Object> success, List<String> failure);
    }

    public interface OnUploadListener {
        /*
         * 上传进度
         * @param index 上传序列
         */
        void onProgress(int index, long progress, long max);

        /*
         * 完成
         */
        void onSuccess(int index, String ossKey, String objectKey);

        /**
         * 单个失败
         */
        void onFailure(int index);
    }

}
