/*
 * Appends log entries to text files under logPath, with one log file and one crash file per
 * process. Both names come from initTime, captured when the class loads. setLogPath should run
 * before any write so the files land in a per-package folder; otherwise the relative default path
 * is used. Each LogCallback method maps to a one-letter type and calls writeCharToLogFile, which
 * sends type C to the crash file and every other type to the log file. clearnLog removes entries
 * in the folder that are older than ten days.
 */
package com.beltato.util.log.file;

import android.content.Context;
import android.os.Environment;

import com.beltato.util.log.callback.LogCallback;
import com.beltato.util.log.csl.LogConstants;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 写log日志到本地文件
 *
 * <li>1.适配LogCallback接口</li>
 *
 */

public class FileLogAdapter implements LogCallback {
    /**
     * Fixed once per class load with the pattern MM-dd_HH_mm_ss, so all writes in one process
     * share the same two file names. The names carry no year.
     */
    public static String initTime = new SimpleDateFormat("MM-dd_HH_mm_ss").format(new Date());
    public static String logPath = "cloud/log/";

    public static String getLogPath() {
        return logPath + getNowLogFileName();
    }

    /**
     * Uses external storage when it is mounted, otherwise the download cache directory. For
     * example, rootFolder "logs" and package "a.b" give "<root>/logs/a.b/". The trailing separator
     * matters because file names are appended directly.
     */
    public static void setLogPath(Context context, String rootFolder) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            logPath = Environment.getExternalStorageDirectory().toString() + File.separator + rootFolder;
            File dir = new File(logPath);
            logPath = dir.getAbsolutePath() + File.separator + context.getPackageName() + File.separator;
        } else {
            logPath = Environment.getDownloadCacheDirectory().toString() + File.separator + rootFolder;
            File dir = new File(logPath);
            logPath = dir.getAbsolutePath() + File.separator + context.getPackageName() + File.separator;
        }
    }

    public static String getNowCrashFileName() {
        return "crash_" + initTime + ".txt";
    }

    public static String getNowLogFileName() {
        return "log_" + initTime + ".txt";
    }

    /**
     * 清理10天前的log
     */
    public static void clearnLog() {
        try {
            File logf = new File(logPath);
            // Checks files and subfolders directly in logPath against a single nowTime taken when
            // the filter is created.
            File[] subf = logf.listFiles(new FileFilter() {
                public long nowTime = System.currentTimeMillis();

                @Override
                public boolean accept(File pathname) {
                    // The limit is 10*24*3600*1000L = 864,000,000 ms. The long factor makes the
                    // product long.
                    return nowTime - pathname.lastModified() > 10 * 24 * 3600 * 1000L;
                }
            });
            if (subf != null) {
                for (File f : subf) {
                    deleteDir(f);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted, returning false and
     * leaving the remaining entries.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }// 目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * 写log日志到file
     *
     * @param logType
     * @param tag
     * @param msg
     */
    public static void writeCharToLogFile(String logType, String tag, String msg) {
        String content;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date());
        formatter2.format(new Date());

        try {
            // The regex matches a literal backslash-n backslash-t text sequence and turns it into
            // a real newline and tab.
            msg = msg.replaceAll("\\\\n\\\\t", "\n\t");
            // Builds an entry shaped like "[D]<yyyy-MM-dd HH:mm:ss>->  tag", then newline, tab,
            // the message and a newline. A null msg throws here and the entry is dropped.
            content = "[" + logType + "]" + date + "->  " + tag + "\n\t" + msg + "\n";
        } catch (Exception e) {
            return;
        }

        try {
            String fileName = logPath + getNowLogFileName();
            if ("C".equals(logType)) {
                fileName = logPath + getNowCrashFileName();
            }
            File fk = new File(fileName);
            // On the first write, creates the missing parent folders and the file.
            if (!fk.exists()) {
                File dir = new File(fk.getParent());
                dir.mkdirs();
                fk.createNewFile();
            }
            // Opens in append mode so each call adds one entry. The stream is closed in finally
            // even when the write fails.
            FileOutputStream out = new FileOutputStream(fk, true);
            try {
                out.write(content.getBytes());
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // Any I/O failure drops the entry without reporting it.
            return;
        }
    }

    @Override
    public void d(String tag, String msg) {
        writeCharToLogFile("D", tag, msg);
    }

    @Override
    public void crash(String tag, String msg) {
        writeCharToLogFile("C", tag, msg);
    }

    @Override
    public void e(String simllerrorMsg, String errorStack) {
        writeCharToLogFile("E", simllerrorMsg, errorStack);
    }

    @Override
    public void s(String taskName, String result, String debugData) {
        // The task result is followed by a newline, and by debugData only when SWITCH_TASK_FILE is
        // on.
        result = result + "\n" + (LogConstants.SWITCH_TASK_FILE ? debugData : "");
        writeCharToLogFile("T", taskName, result);
    }

}
