/*
 * Filters a team list by a name query when constructed, and keeps the page, the query, the
 * original list and the filtered list together.
 */
package com.pritelor.demoOne.domainobjects;

import java.util.ArrayList;

public class SearchParams {
    public int page;
    public String query;
    public ArrayList<TeamDetailsDTO> filterresults;
    ArrayList<TeamDetailsDTO> results;
    public SearchParams(int page, String query, ArrayList<TeamDetailsDTO> results) {
        this.page = page;
        this.query = query;
        this.results = results;
        this.filterresults = new ArrayList<>();
        // The query, the results list and each team Name must be non-null. A blank query reuses
        // the original list object as filterresults. Otherwise matching is a case-insensitive
        // substring test on the trimmed query, so "  red " matches "Redwood".
        if (!query.trim().equals("")) {
            for(TeamDetailsDTO team:results) {
                if (team.Name.toLowerCase().contains(query.trim().toLowerCase())) {
                    filterresults.add(team);
                }
            }
        }else
        {
            filterresults = results;

        }
    }
}
