/*
 * Holds a remark tag's text, which is fixed at construction. Its selected flag starts false and
 * changes only through setSelected.
 */
package timeup.com.tomato.view.account;

/**
 * 备注标签：文字和是否选中。
 */
public class RemarkItem {
    private String text;
    private boolean selected;

    public RemarkItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
