/*
 * Data holder with public fields except the opinion, which sits behind a getter and setter;
 * isChangeIdea starts as "0".
 */
package cn.telvobex.feep.collaboration.model;

/** A collaboration as it is transmitted: the user's opinion and whether later handlers may change it ("1"/"0"). */
public class Collaboration {

    public String id;
    public String title;
    public String isChangeIdea = "0";
    private String option;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
