/*
 * Lets the user pick a document, uploads it to a conversion server, and opens the resulting image.
 * The path comes from the "path" extra or from the system chooser through onActivityResult; either
 * way the file name is shown and the confirm button enabled. clickConfirm sets isEnter and calls
 * getFileText. getFileText shows a loading dialog, creates a PNG path under Download/image, and
 * posts the file as multipart form data with OkHttp from a worker thread. A reply with code "200"
 * and data starts PhotoDetailsActivity and closes this screen.
 */
package com.draderix.pdfedit.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.draderix.pdfedit.api.Api;
import com.draderix.pdfedit.R;
import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.ui.PermissionUtils;
import com.draderix.pdfedit.utils.FileSizeUtil;
import com.draderix.pdfedit.utils.FileUtil;
import com.draderix.pdfedit.utils.GsonUtil;
import com.draderix.pdfedit.utils.StatusBarUtil;
import com.draderix.pdfedit.utils.ad.XzyAdUtils;
import com.draderix.pdfedit.utils.down.DownloadUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import file_manager.view.LoadingAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Pdf2PhotoActivity extends com.jaydenxiao.common.base.BaseActivity {

  @BindView(R.id.btn_activity_pdf2_photo_confirm) Button btnConfirm;
  @BindView(R.id.iv_activity_word2_pdf_file_icon) ImageView ivIcon;
  @BindView(R.id.iv_activity_word2_pdf_file_delete) ImageView ivDelete;
  @BindView(R.id.tv_activity_word2_pdf_file_name) TextView tvName;
  private String path;
  /**
   * Marks the chooser's result in onActivityResult; results with any other request code are
   * ignored there.
   */
  public static final int CHOOSE_REQUEST_CODE = 101;
  private String text;
  private LoadingAlertDialog loadingAlertDialog;
  /**
   * Set only by clickConfirm; the worker thread in getFileText uploads only while this is true.
   */
  private boolean isEnter;
  private String outPdfPath;
  private String fileName;
  /**
   * Path given by the launching intent; it is copied to path only when non-empty.
   */
  private String mPath;

  @OnClick(R.id.iv_activity_back)
  public void clickBack() {
    finish();
  }

  /**
   * Bound to the same back view as clickBack; the binding calls both for one click, and each calls
   * finish.
   */
  @OnClick(R.id.iv_activity_back)
  public void back() {
    finish();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_pdf2_photo;
  }

  @Override
  public void initPresenter() {
  }

  @Override
  public void initView() {
    XzyAdUtils.INSTANCE.showOtherAd(this, "start_conversion");
    StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    // The file views start hidden and are shown only once a path is known.
    tvName.setVisibility(View.GONE);
    ivDelete.setVisibility(View.GONE);
    ivIcon.setVisibility(View.GONE);

    mPath = getIntent().getStringExtra("path");
    // Without this extra, path stays null, so a confirm tap only shows the toast until a file is
    // chosen.
    if (mPath != null && !mPath.equals("")) {
      path = mPath;
      fileName = getFileName(path);
      ivDelete.setVisibility(View.VISIBLE);
      ivIcon.setVisibility(View.VISIBLE);
      tvName.setVisibility(View.VISIBLE);
      tvName.setText(fileName);
      btnConfirm.setEnabled(true);
      btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
    }
  }

  @OnClick(R.id.iv_activity_word2_pdf_file_delete)
  public void deleteFileChange() {
    // Only the views change here; path keeps the last file, and the disabled gray button is what
    // stops another conversion.
    ivDelete.setVisibility(View.GONE);
    ivIcon.setVisibility(View.GONE);
    tvName.setText("");
    tvName.setVisibility(View.GONE);
    btnConfirm.setEnabled(false);
    btnConfirm.setText("请选择文件");
    btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
  }

  @OnClick(R.id.btn_activity_pdf2_photo_confirm)
  public void clickConfirm() {
    if (path == null || path.equals("")) {
      ToastUitl.showShort("未选择文件");
    } else {
      fileName = getFileName(path);
      ivDelete.setVisibility(View.VISIBLE);
      ivIcon.setVisibility(View.VISIBLE);
      tvName.setVisibility(View.VISIBLE);
      tvName.setText(fileName);
      isEnter = true;
      XzyAdUtils.INSTANCE.showOther(this, "click", "convert");
      ToastUitl.showShort("正在转换 请稍等");
      // getFileText starts the upload off the UI thread and returns at once.
      getFileText();
    }
  }

  @OnClick(R.id.rl_activity_pdf2_photo_switch_one)
  public void clickChooseFile() {
    // The chooser is opened only from the granted callback.
    PermissionUtils.requestStoragePermission(mContext, new PermissionUtils.PermissionCallback() {
      @Override
      public void onPermissionGranted() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
        // CATEGORY_OPENABLE limits the picker to items whose content can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent i = Intent.createChooser(intent, "请选择要打开的文件");
        startActivityForResult(i, CHOOSE_REQUEST_CODE);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick brings no data, which the null test skips.
    if (requestCode == CHOOSE_REQUEST_CODE && data != null) {
      Uri uri = data.getData();
      try {
        // A content URI's path is often no real file: its content is then copied.
        this.path = FileUtil.getFilePath(mContext, uri);
      } catch (Exception exception) {
        // On an exception, path keeps its previous value, because the assignment never completed.
        ToastUitl.showShort("没有获取到文件路径，请重试");
        return;
      }
      if (path != null && !path.equals("")) {
        fileName = getFileName(path);
        ivDelete.setVisibility(View.VISIBLE);
        ivIcon.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(fileName);
        btnConfirm.setEnabled(true);
        btnConfirm.setText(R.string.start_convert);
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        ToastUitl.showShort("正在加载文档，请稍后");
      } else {
        ToastUitl.showShort("没有获取到文件路径，请重试");
      }
    }
  }

  private void getFileText() {

    // A new dialog is made on each call. It is cancelable, so the user can dismiss it while the
    // request keeps running.
    loadingAlertDialog = new LoadingAlertDialog(this);
    loadingAlertDialog.show("正在转换...");
    loadingAlertDialog.setCancelable(true);
    //**把文件上传到服务端转换成图片  **//
    if (path != null) {
      FileSizeUtil.getFileOrFilesSize(path, 2);

      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            // For the name "report" this gives "report_pdf转图片.png" in Download/image on external
            // storage; createNewFile keeps an existing file of that name.
            final String imageName = fileName + "_pdf转图片";
            final String imagePath =
                    createFile(Environment.getExternalStorageDirectory() + "/Download/image",
                            imageName + ".png");
            // Re-enables the confirm button through the UI thread before the upload starts.
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                btnConfirm.setEnabled(true);
                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
              }
            });
            if (isEnter) {
              File file = new File(path);
              // The whole file is sent as the part "file" under its own name, with the media type
              // multipart/form-data.
              RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
              RequestBody requestBody = new MultipartBody.Builder()
                      .setType(MultipartBody.FORM)
                      .addFormDataPart("file", new File(path).getName(), fileBody)
                      .build();
              Request request = new Request.Builder()
                      .url(Api.getHost("https://api.converter.example") + "/pdf/toImage")
                      .post(requestBody)
                      .build();

              // Connect, read and write each allow 300 seconds; a step that takes longer ends in
              // onFailure.
              OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(300, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS)
                      .writeTimeout(300, TimeUnit.SECONDS).build();
              // enqueue runs the call on OkHttp's own thread, so both callbacks run off the UI
              // thread; that is why toasts go through runOnUiThread.
              okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                  runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      ToastUitl.showShort("服务器通讯失败");

                    }
                  });

                  if (loadingAlertDialog != null) loadingAlertDialog.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                  if (loadingAlertDialog != null) loadingAlertDialog.cancel();
                  // A refusal, a body that is no bean or one without data shows the server's
                  // message (or a plain failure) and opens nothing.
                  BaseDataListBean bean = GsonUtil.parseJsonToBean(response.body().string(), BaseDataListBean.class);
                  if (bean == null || !"200".equals(bean.getCode()) || bean.getData() == null) {
                    runOnUiThread(() -> ToastUitl.showShort(bean != null && bean.getMsg() != null ? bean.getMsg() : "转换失败"));
                    return;
                  }
                  // Runs on OkHttp's thread. "photo_body" gets the server's file path from the
                  // reply, and "file_path" gets the PNG path created above.
                  Intent intent = new Intent(Pdf2PhotoActivity.this, PhotoDetailsActivity.class);
                  intent.putExtra("photo_body", bean.getData().getYunFilePath());
                  intent.putExtra("file_path", imagePath);
                  startActivity(intent);
                  finish();

                }
              });
            }
          } catch (Exception e) {

          }
        }
      }).start();
    }
  }

  /**
   * Saves url under saveFilePath through DownloadUtil. Both outcomes show a toast and close the
   * loading dialog on the UI thread; progress updates are ignored.
   */
  private void downFile(String url, final String saveFilePath, String name) {
    DownloadUtil.get().download(Pdf2PhotoActivity.this, url, saveFilePath, name, new DownloadUtil.OnDownloadListener() {
      @Override
      public void onDownloadSuccess() {
        /**
         * runOnUiThread 实现线程之间的切换
         */
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            File file = new File(saveFilePath);

            // The media-scan broadcast lets other apps, such as galleries, see the new file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            Toast.makeText(Pdf2PhotoActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
            if (loadingAlertDialog != null) loadingAlertDialog.cancel();
          }
        });
      }

      @Override
      public void onDownloading(int progress) {

      }

      @Override
      public void onDownloadFailed() {
        /**
         * runOnUiThread 实现线程之间的切换
         */
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(Pdf2PhotoActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            if (loadingAlertDialog != null) loadingAlertDialog.cancel();
          }
        });
      }
    });
  }

  /**
   * 创建转换后的文件
   *
   * @param dirPath 文件路径
   * @param name 文件名
   * @return 文件路径
   */
  public String createFile(String dirPath, String name) {

    // The "%s" format only copies the text, so "/x/Download/image" and "a.png" give
    // "/x/Download/image/a.png".
    String mDirPath = String.format("%s", dirPath);
    String mFilePath = String.format("%s/%s", mDirPath, name);


    try {
      File outDir = new File(mDirPath);
      if (!outDir.exists()) {
        // mkdir creates only the last directory level, so the parent directory has to exist
        // already.
        outDir.mkdir();
      }

      File outFile = new File(mFilePath);
      Log.e("dir_path", mDirPath);
      Log.e("file_path", mFilePath);
      // Any exception is printed and the path is still returned, so callers get the path whether
      // or not the file exists.
      outFile.createNewFile();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return mFilePath;
  }

  @Override
  protected void onDestroy() {

    super.onDestroy();
  }

  //根据路径获取文件名（去掉后缀）
  public String getFileName(String pathandname) {
    // Returns the name between the last "/" and the last ".", for example "/x/report.pdf" gives
    // "report", or the whole name after the slash when it has no dot; null without a slash.
    int start = pathandname.lastIndexOf("/");
    int end = pathandname.lastIndexOf(".") > start ? pathandname.lastIndexOf(".") : pathandname.length();
    if (start != -1) {
      return pathandname.substring(start + 1, end);
    } else {
      return null;
    }
  }
}
