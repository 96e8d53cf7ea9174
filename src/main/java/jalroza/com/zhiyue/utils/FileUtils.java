package jalroza.com.zhiyue.utils;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static void saveFile(String content, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
