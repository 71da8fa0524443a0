package fabia.dev.whatstrackeronline.splashexit.modal;

/**
 * The date text of one history row.
 */
public class TimeModel {
    private final String date;

    public TimeModel(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
