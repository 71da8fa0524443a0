package fabia.dev.whatstrackeronline.Database;

/**
 * Plain holder for one entry's text fields. None are checked, so any of them may be null.
 */
public class Contact {
    private String title;
    private String infoilishto;
    private String time ;
    private String duration;

    /**
     * The arguments come in the order title, time, infoilishto, duration, which differs from the
     * field order. Callers must pass them in argument order.
     */
    public Contact(String title, String time, String infoilishto,String duration) {
        this.title = title;
        this.infoilishto = infoilishto;
        this.time = time;
        this.duration = duration;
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
