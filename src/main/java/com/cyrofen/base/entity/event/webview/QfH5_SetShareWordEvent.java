/*
 * Holds a tag, a JS callback name and two texts, word and finalWord, which are stored
 * independently; nothing here derives finalWord from word.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_SetShareWordEvent {

    private String finalWord;
    private String jsCallbackName;
    private String tag;
    private String word;

    public QfH5_SetShareWordEvent() {
    }

    /**
     * Sets tag, finalWord and jsCallbackName in that order; word is left null and only setWord
     * fills it.
     */
    public QfH5_SetShareWordEvent(String tag, String finalWord, String jsCallbackName) {
        this.tag = tag;
        this.finalWord = finalWord;
        this.jsCallbackName = jsCallbackName;
    }

    public String getFinalWord() {
        return finalWord;
    }

    public void setFinalWord(String finalWord) {
        this.finalWord = finalWord;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
