/*
 * Holds one contact record as mutable String fields: name, address, phone, email, working time,
 * fax, and three numbered sets of clen, titula and email. Each getter and setter just reads or
 * stores the field with no checks, so null or empty values pass through unchanged and a set that
 * was never filled reads as null.
 */
package mk.amsm.amsm_.model;

/**
 * Implementing java.io.Serializable lets an instance go through Java serialization as a whole,
 * which covers every field here since all are Strings.
 */
public class CentarKontaktDataSet implements java.io.Serializable {

    private String name;
    private String address;
    private String tel;
    private String email;
    private String workingTime;
    private String fax;
    /**
     * Fields ending in 1, 2 and 3 form three sets of the same three parts; nothing in the class
     * links them, so callers must fill each set's members together.
     */
    private String clen1;
    private String titula1;
    private String email1;
    private String clen2;
    private String titula2;
    private String email2;
    private String clen3;
    private String titula3;
    private String email3;

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    public String getClen1() {
        return clen1;
    }

    public void setClen1(String clen1) {
        this.clen1 = clen1;
    }

    public String getTitula1() {
        return titula1;
    }

    public void setTitula1(String titula1) {
        this.titula1 = titula1;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getClen2() {
        return clen2;
    }

    public void setClen2(String clen2) {
        this.clen2 = clen2;
    }

    public String getTitula2() {
        return titula2;
    }

    public void setTitula2(String titula2) {
        this.titula2 = titula2;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getClen3() {
        return clen3;
    }

    public void setClen3(String clen3) {
        this.clen3 = clen3;
    }

    public String getTitula3() {
        return titula3;
    }

    public void setTitula3(String titula3) {
        this.titula3 = titula3;
    }

    public String getEmail3() {
        return email3;
    }

    public void setEmail3(String email3) {
        this.email3 = email3;
    }

}
