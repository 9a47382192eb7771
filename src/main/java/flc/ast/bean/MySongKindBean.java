package flc.ast.bean;

/**
 * A song category of the song picker and whether it is the highlighted one.
 */
public class MySongKindBean {

    private final String text;
    public boolean selected;

    public MySongKindBean(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }
}
