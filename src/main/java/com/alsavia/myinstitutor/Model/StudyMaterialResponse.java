/*
 * Gson envelope that pairs the status flag with the list of StudyMaterialModel entries read from
 * the "result" key.
 */
package com.alsavia.myinstitutor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudyMaterialResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<StudyMaterialModel> materials;

    public boolean getStatus() {
        return status;
    }

    public List<StudyMaterialModel> getMaterials() {
        return materials;
    }
}
