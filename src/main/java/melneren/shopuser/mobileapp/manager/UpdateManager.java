package melneren.shopuser.mobileapp.manager;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import melneren.shopuser.mobileapp.R;

/**
 * 백그라운드로 최신 버전의 실행파일을 다운로드하고
 * 실행파일 설치를 관리하는 class.
 */
public class UpdateManager
{
    /* log tag name */
    public static final String LOG_TAG = "UpdateManager";

    /* context */
    public Context context;

    /* 서버에 패키지들이 있는 base url*/
    public String baseUrl;

    /* 다운로드 할 파일명 */
    public String fileName;

    /**
     * 다우로드 결과를 전달 받기 위한 handler.
     * 정해진 유예시간 후에 다운로드 성공 실패에 관계없이
     * 값을 전달 받기로 했으므로 값이 있는 경우 handler 수행
     */
    public Handler handler;

    /* 다운로드 프로그레스 dialog */
    public ProgressDialog progressDialog;

    /* 다운로드 파일 */
    public File downloadFile;

    /* root for external storage */
    public static final String externalRoot = Environment.getExternalStorageDirectory().toString();

    /**
     * Constructor
     * @param context   :   Context
     * @param baseUrl   :   기본 업데이트 호출 경로
     * @param fileName  :   업데이트에 사용할 패키지명
     * @param handler   :   결과 전달 받을 handler
     */
    public UpdateManager(Context context, String baseUrl, String fileName, Handler handler)
    {
        this.context = context;
        this.baseUrl = baseUrl;
        this.fileName = fileName;
        this.handler = handler;

        setupProgressDialog();
        startDownload();
    }

    /**
     * 업데이트 파일 다운로드 작업을 시작한다.
     */
    public final void startDownload()
    {
        String url = baseUrl + "/" + fileName;
        new DownloadTask().execute(url);
    }

    /**
     * 파일 다운로드 실패 메시지
     */
    public final void showDownloadFailedToast()
    {
        Toast
                .makeText(context,R.string.auto_update_down_fail,Toast.LENGTH_LONG)
                .show();
    }

    /**
     * 파일 업데이트 설치 실패 메시지
     */
    public final void showInstallFailedToast()
    {
        Toast
                .makeText(context,R.string.auto_update_install_fail,Toast.LENGTH_LONG)
                .show();
    }

    /**
     * progress dialog의 형식을 지정한다.
     */
    public final void setupProgressDialog()
    {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.auto_update_title);
        progressDialog.setMessage(context.getString(R.string.auto_update_msg));
        progressDialog.setIcon(R.drawable.ic_file);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
    }

    /**
     * 업데이트 패키지를 설치하기 위해 패키지 설치 activity를 수행한다.
     * @param file  :   업데이트 패키지
     */
    public final void installApk(File file)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if(Build.VERSION_CODES.N <= Build.VERSION.SDK_INT)
        {
            // Android Build Version이 N 이상인 경우
            // FileProvider를 사용해야 한다.
            Uri contentUri = FileProvider.getUriForFile(context, "infradriverapp.melneren.shopuser.mobileapp.provider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        else
        {
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,0, intent, PendingIntent.FLAG_IMMUTABLE);

        try
        {
            pendingIntent.send();
        }
        catch (PendingIntent.CanceledException e)
        {
            showInstallFailedToast();
        }
    }

    /**
     * 서버에서 업데이트 파일을 다운로드하는 작업을 수행하는 논리를 가진 class
     * 백그라운드로 작업을 수행한다.
     */
    public class DownloadTask extends AsyncTask<String, Integer, Long>
    {
        public InputStream input;
        public OutputStream output;

        @Override
        public void onPreExecute()
        {
            // 작업 시작전에 progress dialog 를 오픈한다.

            progressDialog.show();
        }

        @Override
        public Long doInBackground(String... parameters)
        {
            long downloadFileLength = 0;

            try
            {
                if (parameters.length == 0)
                {
                    return (long) 0;
                }

                URL url = new URL(parameters[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                int fileLength = connection.getContentLength();

                // android build version N 이상은 앱 내부 files 디렉터리에 저장한다.
                if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT)
                {
                    File dir = context.getFilesDir();
                    downloadFile = new File(dir, fileName);
                }
                else
                {
                    downloadFile = new File(UpdateManager.externalRoot + "/" + fileName);
                }

                if(downloadFile.exists())
                {
                    downloadFile.delete();
                }

                input = new BufferedInputStream(url.openStream());
                output = new FileOutputStream(downloadFile);

                byte data[] = new byte[1024];

                long total = 0;

                int count;
                while ((count = input.read(data)) != -1)
                {
                    if (isCancelled())
                    {
                        input.close();

                        return Long.valueOf(downloadFileLength);
                    }

                    total += (long) count;

                    if (fileLength > 0)
                    {
                        publishProgress((int) ((total * 100) / fileLength));
                    }

                    output.write(data, 0, count);
                }

                output.flush();

                downloadFileLength = total;
            }
            catch (Exception E)
            {
                Log.e(LOG_TAG, "AutoUpdateTask : " + E.getMessage());
            }
            finally
            {
                try
                {
                    if (input != null)
                    {
                        input.close();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                try
                {
                    if (output != null)
                    {
                        output.close();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            return downloadFileLength;
        }

        @Override
        public void onProgressUpdate(Integer... progress)
        {
            progressDialog.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(Long result)
        {
            progressDialog.dismiss();

            if (0 < result)
            {
                installApk(downloadFile);
            }
            else
            {
                showDownloadFailedToast();
            }

            // 정해진 유예시간 후에 handler 사용이 정의되어 있는경우
            // 실패 성공에 관계없이 작업이 완료되어 값을 전달한다.
            if(null != handler)
            {
                // 2초 후에 handler 수행
                handler.sendEmptyMessageDelayed(0,2000);
            }
        }
    }
}
