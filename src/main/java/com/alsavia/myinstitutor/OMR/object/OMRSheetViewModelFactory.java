/*
 * Lets a ViewModelProvider build an OMRSheet that already holds the question count, width and
 * height given to this factory's constructor.
 */
package com.alsavia.myinstitutor.OMR.object;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the OMRSheet view model with its question count and, when known, the sheet size.
 */
public class OMRSheetViewModelFactory implements ViewModelProvider.Factory {
    private final int numberOfQuestions;
    private final int width;
    private final int height;

    public OMRSheetViewModelFactory(int numberOfQuestions, int width, int height) {
        this.numberOfQuestions = numberOfQuestions;
        this.width = width;
        this.height = height;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A fresh sheet is made on each call; the provider keeps the first one per owner and key.
        OMRSheet sheet = new OMRSheet();
        sheet.setNumberOfQuestions(numberOfQuestions);
        sheet.setWidth(width);
        sheet.setHeight(height);
        // Class.cast throws ClassCastException when modelClass is neither OMRSheet nor a supertype
        // of it.
        return modelClass.cast(sheet);
    }
}
