/*
 * Declares a callback that passes on one commentary entry's text, score and over string.
 */
package com.pelnovel.sports_live.MatchDtlAdapter;

public interface CommentarisString {

    void commentarisdata(String comment, String Score,String overball);
}
