/*
 * Writes a folder, with all its files and subfolders, into one zip file, then tells a listener it
 * is done. zipFolder opens the output stream and starts zipFiles on the folder's name; zipFiles
 * calls itself for each child, writing file contents as entries and empty folders as entries that
 * end in a separator. Entry names are relative to the folder's parent, so the folder name is the
 * first part of every entry. setZip must be called before zipFolder, because zipFolder calls the
 * stored listener at its end.
 */
package cn.velrerel.ido.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class XZip {

    /**
     * Listener told when zipFolder completes; it stays null until setZip is called.
     */
    private Zip zip;

    // constructor
    public XZip() {
    }

    // destructor
    public void finalize() {
    }

    // 设置完成通知
    public void setZip(Zip zip) {
        this.zip = zip;
    }

    // 压缩文件夹
    @SuppressWarnings("resource")
    public void zipFolder(String srcFolder, String destZipFile) throws IOException {
        Log.v("XZip", "ZipFolder(String, String)");

        // This local zip hides the field of the same name; the field is reached as this.zip below.
        ZipOutputStream zip = null;
        FileOutputStream fileWriter = null;

        fileWriter = new FileOutputStream(destZipFile);
        zip = new ZipOutputStream(fileWriter);
        // add zip data to zipoutputstream
        File file = new File(srcFolder);
        String name = file.getName();
        // Splits the source into parent and name so entries keep the folder name, e.g.
        // "/sdcard/log" gives folderPath "/sdcard/" and entries such as "log/a.txt".
        zipFiles(file.getParent() + File.separator, name, zip);
        // close the zipoutputstream
        zip.finish();
        zip.close();
        // Reached only when every entry was written and the stream closed; any IOException above
        // skips this call.
        this.zip.onFinished();
    }

    // 压缩文件
    private static void zipFiles(String folderPath, String filePath, ZipOutputStream zipOut) throws IOException {
        Log.v("XZip", "ZipFiles(String, String, ZipOutputStream)");

        // A null stream makes the call do nothing instead of failing.
        if (zipOut == null) {
            return;
        }

        // The full disk path is folderPath plus the relative filePath, while only filePath becomes
        // the entry name.
        File folder = new File(folderPath + filePath);
        if (folder.isFile()) {
            // 将文件写入压缩包
            ZipEntry zipEntry = new ZipEntry(filePath);
            FileInputStream fileInputStream = new FileInputStream(folder);
            zipOut.putNextEntry(zipEntry);
            int bytesRead;
            // Contents are copied in 4 KB chunks until read returns -1 at end of file.
            byte[] buffer = new byte[1024 * 4];
            while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                zipOut.write(buffer, 0, bytesRead);
            }
            fileInputStream.close();
            zipOut.closeEntry();
        } else // 文件夹的处理
        {
            // list() returns null when the path is not a readable directory, so null and empty are
            // handled the same.
            String fileList[] = folder.list();
            // 空文件夹的处理
            if (fileList == null || fileList.length <= 0) {
                // A trailing separator marks the entry as a directory, so empty folders still show
                // up in the zip.
                ZipEntry zipEntry = new ZipEntry(filePath + File.separator);
                zipOut.putNextEntry(zipEntry);
                zipOut.closeEntry();
            }
            // 递归压缩文件夹
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    // Each child's relative name is its parent's name plus a separator, which
                    // builds the nested entry names.
                    zipFiles(folderPath, filePath + File.separator + fileList[i], zipOut);
                }
            }
        }
    }

    public interface Zip {
        void onFinished();
    }
}
