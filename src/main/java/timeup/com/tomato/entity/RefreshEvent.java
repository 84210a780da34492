/*
 * An empty class: its instances carry no data, and only its type can tell them apart.
 */
package timeup.com.tomato.entity;

public class RefreshEvent {
}
