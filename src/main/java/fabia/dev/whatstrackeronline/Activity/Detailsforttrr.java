package fabia.dev.whatstrackeronline.Activity;

/**
 * getNumber and setNumber use Phonetrr, while getPhone and setPhone use allinfo.
 */
public class Detailsforttrr {
    String Phonetrr;

    public String getNumber() {
        return Phonetrr;
    }

    public void setNumber(String Phonetrr) {

        this.Phonetrr = Phonetrr;

    }

    String Nmchchc;

    public String getName() {
        return Nmchchc;
    }

    public void setName(String Nmchchc) {

        this.Nmchchc = Nmchchc;
    }

    String allinfo;

    public String getPhone() {
        return allinfo;
    }

    public void setPhone(String allinfo) {

        this.allinfo = allinfo;
    }
}
