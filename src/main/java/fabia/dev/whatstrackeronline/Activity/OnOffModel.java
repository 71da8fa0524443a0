package fabia.dev.whatstrackeronline.Activity;

/**
 * Pairs a list position with the on/off text drawn for it.
 */
public class OnOffModel {

    int position;
    String onItem;

    public OnOffModel(int position, String onItem) {
        this.position = position;
        this.onItem = onItem;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getOnItem() {
        return onItem;
    }

    public void setOnItem(String onItem) {
        this.onItem = onItem;
    }
}
