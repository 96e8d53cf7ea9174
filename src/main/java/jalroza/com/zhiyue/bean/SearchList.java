/*
 * An empty class with no fields or methods.
 */
package jalroza.com.zhiyue.bean;

public class SearchList {
}
