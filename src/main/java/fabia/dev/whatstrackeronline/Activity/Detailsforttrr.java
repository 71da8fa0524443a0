package fabia.dev.whatstrackeronline.Activity;

/**
 * Holds a number, a name and a phone text; the number and the phone are separate fields.
 */
public class Detailsforttrr {
    String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {

        this.number = number;

    }

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {

        this.phone = phone;
    }
}
