/*
 * Writes and reads whole text files as UTF-8. saveFile replaces the file's contents. Both methods
 * close their stream in finally, even when a read or write throws.
 */
package jalroza.com.zhiyue.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

    public static void saveFile(String content, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static String readText(String path) throws IOException {
        InputStreamReader reader = new InputStreamReader(new FileInputStream(path), "UTF-8");
        try {
            StringBuilder content = new StringBuilder();
            char[] buffer = new char[4096];
            int count;
            // read may fill less than the buffer, so only count chars are appended. For example, a
            // 5000-char file is read as 4096 chars and then 904.
            while ((count = reader.read(buffer)) != -1) {
                content.append(buffer, 0, count);
            }
            return content.toString();
        } finally {
            reader.close();
        }
    }
}
