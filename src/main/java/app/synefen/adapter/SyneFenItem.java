/*
 * Plain holder of one question's display strings: number, question text and four options, all
 * public and assigned by the constructor.
 */
package app.synefen.adapter;

public class SyneFenItem {

    public String qNo, question, option1, option2, option3, option4;

    public SyneFenItem(String qNo, String question, String option1, String option2, String option3, String option4) {
        this.qNo = qNo;
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
    }
}
