/*
 * Value holder for a registration form. One constructor fills the six basic fields, the other
 * fills all twenty-seven, and a getter reads each field back. There are no setters and the fields
 * are package-private, so once built the object can change only through code in the same package.
 * Every value is a String, including phone numbers, zip codes and image references, and nothing
 * here parses or validates them.
 */
package com.selvivio.provider.pojoclasses;

public class RegisterPOJO {

    /**
     * There are twenty-seven fields in total; any field a constructor does not assign stays null.
     */
    String first_name,last_name,phone,city,district,referphone,
            profilePic, telephone, gender, maritalStatus,
            address, zipcode, idCardNumber,
            id1Image, id2Image, id3Image, id4Image, id5Image, id6Image, id7Image,id8Image, id9Image,
            summary, subCats, pType, mNumber, bankAccount;

    /**
     * Sets only the names, phone, city, district and referphone, so on an object built this way
     * the other twenty-one getters, from getProfilePic to getBankAccount, return null.
     */
    public RegisterPOJO(String first_name, String last_name, String phone, String city, String district, String referphone) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.phone = phone;
        this.city = city;
        this.district = district;
        this.referphone = referphone;
    }

    /**
     * Takes all twenty-seven values by position, and every parameter is a String, so two swapped
     * arguments still compile and each value is silently stored under the other field. The order
     * differs from the field declarations: profilePic comes first, telephone sits between phone
     * and city, and referphone is last.
     */
    public RegisterPOJO(String profilePic, String first_name, String last_name, String phone, String telephone,
                        String city, String district, String gender, String maritalStatus, String address,
                        String zipcode, String idCardNumber, String id1Image, String id2Image,String id3Image,
                        String id4Image, String id5Image, String id6Image,String id7Image,String id8Image,String id9Image,
                        String summary, String subCats, String pType, String mNumber, String bankAccount, String referphone) {

        this.profilePic = profilePic;
        this.first_name = first_name;
        this.last_name = last_name;
        this.phone = phone;
        this.telephone = telephone;
        this.city = city;
        this.district = district;
        this.referphone = referphone;
        this.gender = gender;
        this.maritalStatus = maritalStatus;
        this.address = address;
        this.zipcode = zipcode;
        this.idCardNumber = idCardNumber;
        // The nine image slots map one to one: id1Image takes the thirteenth argument and id9Image
        // the twenty-first.
        this.id1Image = id1Image;
        this.id2Image = id2Image;
        this.id3Image = id3Image;
        this.id4Image = id4Image;
        this.id5Image = id5Image;
        this.id6Image = id6Image;
        this.id7Image = id7Image;
        this.id8Image = id8Image;
        this.id9Image = id9Image;
        this.summary = summary;
        this.subCats = subCats;
        this.pType = pType;
        this.mNumber = mNumber;
        this.bankAccount = bankAccount;
    }

    /**
     * Each getter returns the stored reference unchanged, so a field the chosen constructor
     * skipped comes back as null, not as an empty string.
     */
    public String getpType() {
        return pType;
    }

    public String getSubCats() {
        return subCats;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getReferphone() {
        return referphone;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getGender() {
        return gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getId1Image() {
        return id1Image;
    }

    public String getId2Image() {
        return id2Image;
    }

    public String getId3Image() {
        return id3Image;
    }

    public String getId4Image() {
        return id4Image;
    }

    public String getId5Image() {
        return id5Image;
    }

    public String getId6Image() {
        return id6Image;
    }

    public String getId7Image() {
        return id7Image;
    }

    public String getId8Image() {
        return id8Image;
    }

    public String getId9Image() {
        return id9Image;
    }

    public String getSummary() {
        return summary;
    }

    public String getmNumber() {
        return mNumber;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
