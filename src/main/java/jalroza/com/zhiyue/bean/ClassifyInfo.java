/*
 * Reuses LikeMore's status and book list unchanged, adding no fields.
 */
package jalroza.com.zhiyue.bean;

public class ClassifyInfo extends LikeMore {
}
