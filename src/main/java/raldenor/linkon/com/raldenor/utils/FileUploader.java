/*
 * Uploads one local file to a URL as a single-part multipart/form-data POST, sending the stored
 * token as a request header. It streams the file body, reads the first line of the reply, and
 * parses it as JSON to choose among doing nothing, forcing a re-login, or showing a retry toast.
 * It returns the raw reply line on success and the exception message on any failure. All three
 * streams are closed in the finally block whatever the outcome.
 */
package raldenor.linkon.com.raldenor.utils;

import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import raldenor.linkon.com.raldenor.LKApplication;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;

import org.json.JSONObject;

/**
 * 文件上传类
*/
public class FileUploader {

    private static final String PREFIX = "--";
    private static final String LINE_END = "\r\n";
    /**
     * The same boundary string is used in the Content-Type header, the opening delimiter and the
     * closing delimiter, so all three must stay in step.
     */
    private static final String BOUNDARY = "******";

    /**
     * android上传文件到服务器
     *
     */
    public String uploadFile(Context context, String requestURL, String filePath) {

        DataOutputStream dos = null;
        InputStream is = null;
        FileInputStream fis = null;
        String returnCode = null;

        try {
            URL url = new URL(requestURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);// 允许输入
            conn.setDoOutput(true);// 允许输出
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            //设置请求内容类型
            conn.setRequestProperty("Content-Type", "multipart/form-data;"
                    + "boundary=" + BOUNDARY);
            // The Token header value comes from shared preferences under the key "token", which
            // must be stored before uploading.
            conn.setRequestProperty("Token",SPUtils.getString(context,"token"));
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            dos = new DataOutputStream(conn.getOutputStream());/* 设置DataOutputStream*/
            // 上传文件
            dos.writeBytes(PREFIX + BOUNDARY + LINE_END);
            // Keeps the last length/3*2 characters of the path as the sent filename: a
            // 31-character path gives 31/3 = 10, times 2 = 20, so the substring starts at index 11
            // and keeps 20 characters.
            String newFilePath = filePath.substring(filePath.length()-filePath.length() / 3 * 2 , filePath.length());
            System.out.println(filePath);
            AppLog.log("FileUp",newFilePath);
            dos.writeBytes("Content-Disposition: form-data; "
                    + "name=\"file\"; filename=" + newFilePath + LINE_END);
            dos.writeBytes(LINE_END);
            // The file is read from the full original path, not the shortened name, and copied to
            // the request in 8 KB chunks until read returns -1.
            fis = new FileInputStream(filePath);
            int count = 0;
            byte[] buffer = new byte[8192]; // 8k
            while ((count = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, count);
            }
            System.out.println("file send to server............");

            // The body ends with a line break and then the boundary followed by "--", which marks
            // the last part of the multipart body.
            dos.writeBytes(LINE_END);
            dos.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);
            dos.flush();
            is = conn.getInputStream();
            InputStreamReader isr = new InputStreamReader(is, "utf-8");
            BufferedReader br = new BufferedReader(isr);
            // Only the first line of the response is kept, so the JSON reply must fit on one line
            // for the parse below to succeed.
            returnCode = br.readLine();
            AppLog.log("FileUp",returnCode);
            JSONObject jsonObject = new JSONObject(returnCode);
            // statusCode "1" needs no further action here, "0-00008" means the login has expired,
            // and any other code shows a retry toast.
            if("1".equals(jsonObject.getString("statusCode"))) {

            }else if ("0-00008".equals(jsonObject.getString("statusCode"))){
                ToastUtils.showLongToast("账号登陆过期,请重新登陆");
                // All tracked activities are closed before the login screen opens, so the user
                // cannot go back into the expired session.
                ActivityStackManager.getInstance().finishAll();
                Intent intent = new Intent(LKApplication.context, LoginActivity.class);
                // Android requires the new-task flag when the starting context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LKApplication.context.startActivity(intent);
            }else {
                ToastUtils.showLongToast("网络连接超时，请重新选择图片上传");
            }
        } catch (Exception e) {
            e.printStackTrace();

            AppLog.log("position", "异常Exception"+e.getMessage());
            // Any failure replaces returnCode with the exception message, including a reply that
            // was received but could not be parsed as JSON.
            returnCode = e.getMessage();
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }
                if (is != null) {
                    is.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                AppLog.log("position", "异常IOException"+e.getMessage());
            }
        }
       return returnCode;
    }

}
