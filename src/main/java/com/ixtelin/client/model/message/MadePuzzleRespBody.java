/*
 * Response body holding the list of PuzzleModel works. The list reference is kept as given and
 * returned uncopied; toString relies on List.toString.
 */
package com.ixtelin.client.model.message;

import com.ixtelin.client.model.pojo.PuzzleModel;

import java.util.List;

public class MadePuzzleRespBody extends RespBody {
    private List<PuzzleModel> puzzleModel;

    public List<PuzzleModel> getPuzzleModel() {
        return puzzleModel;
    }

    public void setPuzzleModel(List<PuzzleModel> puzzleModel) {
        this.puzzleModel = puzzleModel;
    }

    @Override
    public String toString() {
        // Prints "puzzleModel=null" when no list was set, or "[]" for an empty list.
        return "MadePuzzleRespBody [puzzleModel=" + puzzleModel + "]";
    }
}
