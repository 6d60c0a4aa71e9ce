/*
 * Appends one timestamped line to a text file and returns the file's absolute path, or null when
 * writing fails. The reboot-log entry point fills in the folder and file name from the reboot log
 * constants.
 */
package com.vallelia.ble.firmware.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class WriteFileUtils {

    static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static String writeDeviceRebootLog(String info) {
        return writeInfo(info, FirmwareLogConstants.REBOOT_LOG_PATH, FirmwareLogConstants.REBOOT_LOG_FILE_NAME);
    }

    /**
     * The folder is created first when missing; a null result is the only sign of failure, because
     * I/O errors are printed, not thrown.
     */
    static String writeInfo(String info, String folder, String fileName) {
        String filePath = null;
        File f = new File(folder);
        if (!f.exists()) {
            f.mkdirs();
        }
        File file = new File(f, fileName);
        BufferedWriter bw = null;
        try {
            // Opens in append mode, so each call adds a line rather than replacing the file.
            bw = new BufferedWriter(new FileWriter(file, true));
            // The line has the form "[yyyy-MM-dd HH:mm:ss]" followed directly by the info text,
            // with no space between them.
            String tempStr = "[" + timeFormat.format(new Date()) + "]" + info;
            bw.write(tempStr + "");
            bw.newLine();
            bw.flush();
            // Set only after write and flush succeed, so any IOException leaves the result null.
            filePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

}
