package de.dorleto.android.baby.dao;

// Written in the form greenDAO 2 generates; custom code goes only inside the "KEEP"-sections.

// KEEP INCLUDES - put your custom includes here
// KEEP INCLUDES END
/**
 * Entity mapped to table "DOCTOR_ENTITY".
 */
public class DoctorEntity {

    private Long id;
    private String firstname;
    private String surename;
    private String street;
    private String zipcode;
    private String city;
    private String phone;
    private String fax;
    private String email;

    // KEEP FIELDS - put your custom fields here
    // KEEP FIELDS END

    public DoctorEntity() {
    }

    public DoctorEntity(Long id, String firstname, String surename, String street, String zipcode, String city, String phone, String fax, String email) {
        this.id = id;
        this.firstname = firstname;
        this.surename = surename;
        this.street = street;
        this.zipcode = zipcode;
        this.city = city;
        this.phone = phone;
        this.fax = fax;
        this.email = email;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getSurename() {
        return surename;
    }

    public void setSurename(String surename) {
        this.surename = surename;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    // KEEP METHODS - put your custom methods here
    // KEEP METHODS END

}
