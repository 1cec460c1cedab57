/*
 * Plain holder for one challenge question and its four answer texts, read by the question pager.
 */
package app.adapter;

public class ChallengeQuestion {

    public String question, option1, option2, option3, option4;

    public ChallengeQuestion(String q, String o1, String o2, String o3, String o4) {
        question = q;
        option1 = o1;
        option2 = o2;
        option3 = o3;
        option4 = o4;
    }
}
