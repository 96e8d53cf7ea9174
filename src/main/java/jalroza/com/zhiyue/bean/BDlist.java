/*
 * Ranking response that adds nothing to LikeMore, so it can be passed to show(LikeMore).
 */
package jalroza.com.zhiyue.bean;

public class BDlist extends LikeMore {
}
