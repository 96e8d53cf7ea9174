/*
 * Plain holder for one content string, with getter and setter.
 */
package jalroza.com.zhiyue.db;

public class BookContent {

    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
