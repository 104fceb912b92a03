/*
 * Wraps the word list under the key "words". The field is public and also has accessors, and it
 * stays null when the key is absent.
 */
package com.evretec.playimageclient.network.entity.unit;

import app.db.entity.WordEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWordsResponseDto {

    @SerializedName("words")
    public List<WordEntity> words;


    public List<WordEntity> getWords() {
        return words;
    }

    public void setWords(List<WordEntity> words) {
        this.words = words;
    }
}
