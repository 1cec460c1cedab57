/*
 * Lets the user pick a level of previous-question papers: tenth (5), plus two (6) or degree (8).
 * Each level has a by-year and a by-subject button. Every button handler sets level and
 * listingMode and then calls startQuestionList, which forwards them with the exam type and the
 * practice flag. In practice mode, onCreate hides the year and subject buttons and shows ticks.
 * The level cards then go straight to the by-year listing.
 */
package com.alsavia.myinstitutor.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

public class PQLevels extends BaseActivity {

    /**
     * level and listingMode are scratch values. Each handler writes both immediately before
     * startQuestionList reads them.
     */
    public int examType, level, listingMode;
    public boolean practiceMode;

    public void startQuestionList(){
        // listingMode 2 (by subject) opens Pq_Sub, and any other value opens PreviousQuestions_2.
        // The mode is also sent under the key "id".
        Intent intent1 = new Intent ( PQLevels.this, listingMode == 2? Pq_Sub.class:PreviousQuestions_2.class ) ;
        intent1.putExtra ( "level", level );
        intent1.putExtra ( "type", examType );
        intent1.putExtra ( "id", listingMode );
        intent1.putExtra ( "isPractice", practiceMode );
        startActivity ( intent1 );
    }

    public void onClickDegree( View view ) {
    // Outside practice mode, tapping the level card does nothing, because the separate year and
    // subject buttons carry the action.
    if(practiceMode)
        onClickDegreeYear ( view );
    }

    public void onClickDegreeSub( View view ) {
        level = 8;
        listingMode = 2;
        startQuestionList ();
    }

    public void onClickDegreeYear( View view ) {
        level = 8;
        listingMode = 1;
        startQuestionList ();
    }

    public void onClickHome( View view ) {
        finish ();
    }

    public void onClickPlusTwo( View view ) {
        if(practiceMode)
        onClickPlustwoYear ( view );
    }

    public void onClickPlustwoSub( View view ) {
        level = 6;
        listingMode = 2;
        startQuestionList ();
    }

    public void onClickPlustwoYear( View view ) {
        level = 6;
        listingMode = 1;
        startQuestionList ();
    }

    public void onClickTenth( View view ) {
        if(practiceMode)
        onClickTenthYear ( view );
    }

    public void onClickTenthSub( View view ) {
        level = 5;
        listingMode = 2;
        startQuestionList ();
    }

    public void onClickTenthYear( View view ) {
        level = 5;
        listingMode = 1;
        startQuestionList ();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_pq_levels );

        examType = getIntent ().getIntExtra ( "type", 0 );
        practiceMode = getIntent ().getBooleanExtra ( "isPractice", false );

        getWindow ().setFlags ( WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE );

        // Practice mode removes the year and subject choices, leaving each level card with a tick
        // as the only action.
        if(practiceMode){
            findViewById ( R.id.yearTenth ).setVisibility ( View.GONE );
            findViewById ( R.id.subjectTenth ).setVisibility ( View.GONE );

            findViewById ( R.id.yearPlusTwo ).setVisibility ( View.GONE );
            findViewById ( R.id.subjectPlusTwo ).setVisibility ( View.GONE );

            findViewById ( R.id.yearDegree ).setVisibility ( View.GONE );
            findViewById ( R.id.subjectDegree ).setVisibility ( View.GONE );

            findViewById ( R.id.tickTenth ).setVisibility ( View.VISIBLE );
            findViewById ( R.id.tickPlusTwo ).setVisibility ( View.VISIBLE );
            findViewById ( R.id.tickDegree ).setVisibility ( View.VISIBLE );
        }
    }

}
