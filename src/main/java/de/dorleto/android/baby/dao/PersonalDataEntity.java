package de.dorleto.android.baby.dao;

// Written in the form greenDAO 2 generates; custom code goes only inside the "KEEP"-sections.

// KEEP INCLUDES - put your custom includes here
// KEEP INCLUDES END
/**
 * Entity mapped to table "PERSONAL_DATA_ENTITY".
 */
public class PersonalDataEntity {

    private Long id;
    private String firstname;
    private String surename;
    private String street;
    private String zipcode;
    private String city;
    private String bloodgroup;
    private String rhesusfactor;

    // KEEP FIELDS - put your custom fields here
    // KEEP FIELDS END

    public PersonalDataEntity() {
    }

    public PersonalDataEntity(Long id, String firstname, String surename, String street, String zipcode, String city, String bloodgroup, String rhesusfactor) {
        this.id = id;
        this.firstname = firstname;
        this.surename = surename;
        this.street = street;
        this.zipcode = zipcode;
        this.city = city;
        this.bloodgroup = bloodgroup;
        this.rhesusfactor = rhesusfactor;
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

    public String getBloodgroup() {
        return bloodgroup;
    }

    public void setBloodgroup(String bloodgroup) {
        this.bloodgroup = bloodgroup;
    }

    public String getRhesusfactor() {
        return rhesusfactor;
    }

    public void setRhesusfactor(String rhesusfactor) {
        this.rhesusfactor = rhesusfactor;
    }

    // KEEP METHODS - put your custom methods here
    // KEEP METHODS END

}
