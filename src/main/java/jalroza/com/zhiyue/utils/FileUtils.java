package jalroza.com.zhiyue.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    public static void saveFile(String content, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }
}
