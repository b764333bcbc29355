/*
 * Declares a callback that passes on a single recent-ball value string.
 */
package com.pelnovel.sports_live.MatchDtlAdapter;

public interface LiveRecent {

    void recent(String rn);
}
