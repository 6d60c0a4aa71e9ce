package cn.velrerel.ido.util;

import android.graphics.Bitmap;

import com.vallelia.library.utils.SPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作：固件目录、截图保存、复制和删除
 */
public class FileUtils {

    public static final String firmwareDir = ValueUtils.appDataDir + "/firmware";
    public static final String imageDir = ValueUtils.appDataDir + "/image";

    /**
     * 固件包下载目录
     */
    public static File getFirmwareDir() {
        File dir = new File(firmwareDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 当前要升级的固件包(下载或检测到本地包时记录在 DFU_FILE_PATH)
     */
    public static File getDfuFile() {
        return new File((String) SPUtils.get("DFU_FILE_PATH", ""));
    }

    public static File[] listFiles(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return null;
        }
        return dir.listFiles();
    }

    /**
     * 保存图片为 png，返回路径，失败返回 null
     */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(imageDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 复制整个目录
     */
    public static void copyDirectory(String fromPath, String toPath) {
        File from = new File(fromPath);
        File to = new File(toPath);
        if (!from.exists()) {
            return;
        }
        if (from.isDirectory()) {
            if (!to.exists()) {
                to.mkdirs();
            }
            String[] names = from.list();
            if (names != null) {
                for (String name : names) {
                    copyDirectory(new File(from, name).getAbsolutePath(), new File(to, name).getAbsolutePath());
                }
            }
        } else {
            copyFile(from, to);
        }
    }

    private static void copyFile(File from, File to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除目录及其内容
     */
    public static boolean deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        return !file.exists() || file.delete();
    }

    public static boolean deleteFile(String dirPath, String fileName) {
        return deleteFile(new File(dirPath, fileName).getAbsolutePath());
    }
}
