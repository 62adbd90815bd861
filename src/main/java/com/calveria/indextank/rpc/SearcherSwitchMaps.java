/*
 * Builds, once at class initialization, one int array per Searcher args or result field enum,
 * indexed by enum ordinal and holding a case number from 1 upward. Code switching on a field reads
 * map[field.ordinal()], so case numbers stay fixed even if ordinals shift. Every slot not assigned
 * below keeps Java's default 0, which matches no numbered case. A constant absent at runtime
 * raises NoSuchFieldError, and the empty catch leaves its slot at 0.
 */
package com.calveria.indextank.rpc;

/**
 * Lookup tables mapping the ordinals of the Searcher argument and result field
 * enums to switch case numbers; fields missing at runtime are skipped.
 */
class SearcherSwitchMaps {
    /**
     * Each array's length equals its enum's values().length, so any constant's ordinal is a valid
     * index.
     */
    static final int[] searchArgsFields;
    static final int[] searchResultFields;
    static final int[] countArgsFields;
    static final int[] countResultFields;
    static final int[] sizeArgsFields;
    static final int[] sizeResultFields;
    static final int[] statsArgsFields;
    /**
     * This initializer runs before the static block because static initializers execute in textual
     * order, so the first try blocks below can already write into this array.
     */
    static final int[] statsResultFields = new int[Searcher.stats_result._Fields.values().length];

    static {
        // If SUCCESS had ordinal 0, slot 0 would hold 1 and a switch would take case 1 for it.
        try {
            statsResultFields[Searcher.stats_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            statsResultFields[Searcher.stats_result._Fields.ITE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        // No entries are written for stats_args, so every ordinal maps to 0.
        statsArgsFields = new int[Searcher.stats_args._Fields.values().length];
        sizeResultFields = new int[Searcher.size_result._Fields.values().length];
        try {
            sizeResultFields[Searcher.size_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            sizeResultFields[Searcher.size_result._Fields.ITE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        // Like stats_args, size_args gets no entries and stays all zeros.
        sizeArgsFields = new int[Searcher.size_args._Fields.values().length];
        countResultFields = new int[Searcher.count_result._Fields.values().length];
        try {
            countResultFields[Searcher.count_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            countResultFields[Searcher.count_result._Fields.ITE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        countArgsFields = new int[Searcher.count_args._Fields.values().length];
        try {
            countArgsFields[Searcher.count_args._Fields.QUERY.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        // Each array is allocated before its try blocks index it; moving an allocation below them
        // would throw NullPointerException during class initialization.
        searchResultFields = new int[Searcher.search_result._Fields.values().length];
        try {
            searchResultFields[Searcher.search_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            searchResultFields[Searcher.search_result._Fields.ITE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            searchResultFields[Searcher.search_result._Fields.IQE.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
        try {
            searchResultFields[Searcher.search_result._Fields.QVE.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {}
        // The nine search_args constants get consecutive numbers in listed order, from QUERY as 1
        // to EXTRA_PARAMETERS as 9.
        searchArgsFields = new int[Searcher.search_args._Fields.values().length];
        try {
            searchArgsFields[Searcher.search_args._Fields.QUERY.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            searchArgsFields[Searcher.search_args._Fields.START.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            searchArgsFields[Searcher.search_args._Fields.LENGTH.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
        try {
            searchArgsFields[Searcher.search_args._Fields.SCORING_FUNCTION_INDEX.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {}
        try {
            searchArgsFields[Searcher.search_args._Fields.QUERY_VARIABLES.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {}
        try {
            searchArgsFields[Searcher.search_args._Fields.FACETS_FILTER.ordinal()] = 6;
        } catch (NoSuchFieldError ex) {}
        try {
            searchArgsFields[Searcher.search_args._Fields.VARIABLE_RANGE_FILTERS.ordinal()] = 7;
        } catch (NoSuchFieldError ex) {}
        try {
            searchArgsFields[Searcher.search_args._Fields.FUNCTION_RANGE_FILTERS.ordinal()] = 8;
        } catch (NoSuchFieldError ex) {}
        try {
            searchArgsFields[Searcher.search_args._Fields.EXTRA_PARAMETERS.ordinal()] = 9;
        } catch (NoSuchFieldError ex) {}
    }
}
