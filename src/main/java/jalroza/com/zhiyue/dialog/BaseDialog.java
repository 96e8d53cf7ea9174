/*
 * Contract for a dialog that can show, dismiss and report visibility.
 */
package jalroza.com.zhiyue.dialog;

public interface BaseDialog {
    void show();
    void dismiss();
    Boolean isShow();
}
