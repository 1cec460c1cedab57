package com.alsavia.myinstitutor.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * materials is null when the "result" key is absent.
 */
public class StudyMaterialResponse {

    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<StudyMaterialModel> materials;

    public boolean getStatus() {
        return status;
    }

    public List<StudyMaterialModel> getMaterials() {
        return materials;
    }
}
