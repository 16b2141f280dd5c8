/*
 * Holds one question with its id, type, text, answer, answer-id string, cost and option list. All
 * values are set once through the constructor and changed later through getter and setter pairs.
 * They are stored as given with no checks or conversion, so cost stays a String and any field may
 * be null.
 */
package com.selvivio.provider.pojoclasses;

import java.util.List;

public class QuesAnsPOJO {

    private String quesID;
    private String quesType;
    private String quesText;
    private String quesAns;
    private String quesAndIds;
    private String quesCost;
    /**
     * Stored by reference: the constructor and setOptionsList keep the caller's list, so later
     * edits to that list show up here.
     */
    private List<ServiceDetailsPOJO.Options> list;

    public QuesAnsPOJO(String quesID, String quesType, String quesText, String quesAns, String quesAndIds, String quesCost, List<ServiceDetailsPOJO.Options> list) {
        this.quesID = quesID;
        this.quesType = quesType;
        this.quesText = quesText;
        this.quesAns = quesAns;
        this.quesAndIds = quesAndIds;
        this.quesCost = quesCost;
        this.list = list;
    }

    /**
     * Named getOptionsList rather than getList, and it returns the stored field itself, not a
     * copy.
     */
    public List<ServiceDetailsPOJO.Options> getOptionsList() {
        return list;
    }

    public void setOptionsList(List<ServiceDetailsPOJO.Options> list) {
        this.list = list;
    }


    public String getQuesAndIds() {
        return quesAndIds;
    }

    public void setQuesAndIds(String quesAndIds) {
        this.quesAndIds = quesAndIds;
    }

    public String getQuesAns() {
        return quesAns;
    }

    public void setQuesAns(String quesAns) {
        this.quesAns = quesAns;
    }

    public String getQuesCost() {
        return quesCost;
    }

    public void setQuesCost(String quesCost) {
        this.quesCost = quesCost;
    }

    public String getQuesID() {
        return quesID;
    }

    public void setQuesID(String quesID) {
        this.quesID = quesID;
    }

    public String getQuesText() {
        return quesText;
    }

    public void setQuesText(String quesText) {
        this.quesText = quesText;
    }

    public String getQuesType() {
        return quesType;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
    }

}
