package fabia.dev.whatstrackeronline.Database;

/**
 * Plain holder for one entry's text fields. None are checked, so any of them may be null.
 */
public class Contact {
    private String title;
    private String infoilishto;
    private String time ;
    private String durationn;

    /**
     * The arguments come in the order title, time, infoilishto, durationn, which differs from the
     * field order. Callers must pass them in argument order.
     */
    public Contact(String title, String time, String infoilishto,String durationn) {
        this.title = title;
        this.infoilishto = infoilishto;
        this.time = time;
        this.durationn = durationn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getInfoilishto() {
        return infoilishto;
    }

    public void setInfoilishto(String infoilishto) {
        this.infoilishto = infoilishto;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDurationn() {
        return durationn;
    }

    public void setDurationn(String durationn) {
        this.durationn = durationn;
    }
}
