/*
 * Builds one lookup table for each argument and result field enum of the Controller calls. Each
 * table is sized to the number of constants its enum has when the class loads, and is indexed by
 * constant ordinal. A switch over a field reads table[field.ordinal()] and branches on the number
 * stored there. The listed fields get 1, 2, 3… in the order they are set, and every other slot
 * keeps Java's default 0, which matches none of those numbers. All tables are filled once, when
 * the class is initialized.
 */
package com.calveria.indextank.rpc;

/**
 * Maps the ordinals of the Controller argument and result field enums to
 * the case numbers used when switching over those fields.
 */
class ControllerFieldSwitches {
    /**
     * These are blank finals, each assigned exactly once in the static block below. The block
     * fills them in the reverse of this declaration order, which works because no table is built
     * from another.
     */
    static final int[] START_ENGINE_ARGS_FIELDS;
    static final int[] START_ENGINE_RESULT_FIELDS;
    static final int[] KILL_ENGINE_ARGS_FIELDS;
    static final int[] KILL_ENGINE_RESULT_FIELDS;
    static final int[] GET_WORKER_MOUNT_STATS_ARGS_FIELDS;
    static final int[] GET_WORKER_MOUNT_STATS_RESULT_FIELDS;
    static final int[] GET_WORKER_LOAD_STATS_ARGS_FIELDS;
    static final int[] GET_WORKER_LOAD_STATS_RESULT_FIELDS;
    static final int[] GET_WORKER_INDEX_STATS_ARGS_FIELDS;
    static final int[] GET_WORKER_INDEX_STATS_RESULT_FIELDS;
    static final int[] STATS_ARGS_FIELDS;
    static final int[] STATS_RESULT_FIELDS;
    static final int[] UPDATE_WORKER_ARGS_FIELDS;
    static final int[] UPDATE_WORKER_RESULT_FIELDS;
    static final int[] RESTART_CONTROLLER_ARGS_FIELDS;
    static final int[] RESTART_CONTROLLER_RESULT_FIELDS;
    static final int[] HEAD_ARGS_FIELDS;
    static final int[] HEAD_RESULT_FIELDS;
    static final int[] TAIL_ARGS_FIELDS;
    static final int[] TAIL_RESULT_FIELDS;
    static final int[] PS_INFO_ARGS_FIELDS;
    /**
     * This is the only table created at its declaration. Java runs static field initializers and
     * static blocks in text order, so this array exists before the block's first statement writes
     * into it.
     */
    static final int[] PS_INFO_RESULT_FIELDS = new int[Controller.ps_info_result._Fields.values().length];

    static {
        // A field missing from the enum at run time is simply left unmapped.
        try {
            // Result tables number SUCCESS 1 and NE 2. Here a lookup at NE.ordinal() yields 2, and
            // a lookup for any constant not set below yields 0.
            PS_INFO_RESULT_FIELDS[Controller.ps_info_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            PS_INFO_RESULT_FIELDS[Controller.ps_info_result._Fields.NE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        // Each table takes its length from values() of the enum actually loaded. So the ordinal of
        // any constant that exists is in bounds, even if the enum has gained or lost constants.
        PS_INFO_ARGS_FIELDS = new int[Controller.ps_info_args._Fields.values().length];
        try {
            // Numbers are local to each table: INDEX_CODE is 2 here, 3 in the tail and head
            // argument tables, and 1 in the kill_engine and get_worker_index_stats argument
            // tables.
            PS_INFO_ARGS_FIELDS[Controller.ps_info_args._Fields.PIDFILE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            PS_INFO_ARGS_FIELDS[Controller.ps_info_args._Fields.INDEX_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            PS_INFO_ARGS_FIELDS[Controller.ps_info_args._Fields.BASE_PORT.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
        TAIL_RESULT_FIELDS = new int[Controller.tail_result._Fields.values().length];
        try {
            TAIL_RESULT_FIELDS[Controller.tail_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            TAIL_RESULT_FIELDS[Controller.tail_result._Fields.NE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        TAIL_ARGS_FIELDS = new int[Controller.tail_args._Fields.values().length];
        try {
            // File-reading calls map FILE, LINES, INDEX_CODE and BASE_PORT to 1 through 4. If
            // INDEX_CODE had ordinal 2, TAIL_ARGS_FIELDS[2] would hold 3.
            TAIL_ARGS_FIELDS[Controller.tail_args._Fields.FILE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            TAIL_ARGS_FIELDS[Controller.tail_args._Fields.LINES.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            TAIL_ARGS_FIELDS[Controller.tail_args._Fields.INDEX_CODE.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
        try {
            TAIL_ARGS_FIELDS[Controller.tail_args._Fields.BASE_PORT.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {}
        HEAD_RESULT_FIELDS = new int[Controller.head_result._Fields.values().length];
        try {
            HEAD_RESULT_FIELDS[Controller.head_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            HEAD_RESULT_FIELDS[Controller.head_result._Fields.NE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        HEAD_ARGS_FIELDS = new int[Controller.head_args._Fields.values().length];
        try {
            // This table uses the same four-field numbering as the tail argument table, so the
            // same case number picks the same field in both.
            HEAD_ARGS_FIELDS[Controller.head_args._Fields.FILE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            HEAD_ARGS_FIELDS[Controller.head_args._Fields.LINES.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            HEAD_ARGS_FIELDS[Controller.head_args._Fields.INDEX_CODE.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
        try {
            HEAD_ARGS_FIELDS[Controller.head_args._Fields.BASE_PORT.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {}
        // Neither restart_controller table gets any entries, so every slot stays 0, a value no
        // case number in this class uses.
        RESTART_CONTROLLER_RESULT_FIELDS = new int[Controller.restart_controller_result._Fields.values().length];
        RESTART_CONTROLLER_ARGS_FIELDS = new int[Controller.restart_controller_args._Fields.values().length];
        UPDATE_WORKER_RESULT_FIELDS = new int[Controller.update_worker_result._Fields.values().length];
        try {
            // Only SUCCESS is numbered for update_worker_result, so any other constant in that
            // enum reads as 0.
            UPDATE_WORKER_RESULT_FIELDS[Controller.update_worker_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        UPDATE_WORKER_ARGS_FIELDS = new int[Controller.update_worker_args._Fields.values().length];
        try {
            UPDATE_WORKER_ARGS_FIELDS[Controller.update_worker_args._Fields.SOURCE_HOST.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        STATS_RESULT_FIELDS = new int[Controller.stats_result._Fields.values().length];
        try {
            // stats_result has no SUCCESS entry, so NE takes case 1 here rather than the 2 it has
            // in other result tables.
            STATS_RESULT_FIELDS[Controller.stats_result._Fields.NE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        // The stats argument table is allocated but left all zeros, like the other argument tables
        // that get no entries.
        STATS_ARGS_FIELDS = new int[Controller.stats_args._Fields.values().length];
        GET_WORKER_INDEX_STATS_RESULT_FIELDS = new int[Controller.get_worker_index_stats_result._Fields.values().length];
        try {
            GET_WORKER_INDEX_STATS_RESULT_FIELDS[Controller.get_worker_index_stats_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            GET_WORKER_INDEX_STATS_RESULT_FIELDS[Controller.get_worker_index_stats_result._Fields.NE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        GET_WORKER_INDEX_STATS_ARGS_FIELDS = new int[Controller.get_worker_index_stats_args._Fields.values().length];
        try {
            // INDEX_CODE and PORT are the two numbered fields here; PORT is mapped instead of the
            // BASE_PORT used by other argument tables.
            GET_WORKER_INDEX_STATS_ARGS_FIELDS[Controller.get_worker_index_stats_args._Fields.INDEX_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            GET_WORKER_INDEX_STATS_ARGS_FIELDS[Controller.get_worker_index_stats_args._Fields.PORT.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        GET_WORKER_LOAD_STATS_RESULT_FIELDS = new int[Controller.get_worker_load_stats_result._Fields.values().length];
        try {
            GET_WORKER_LOAD_STATS_RESULT_FIELDS[Controller.get_worker_load_stats_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            GET_WORKER_LOAD_STATS_RESULT_FIELDS[Controller.get_worker_load_stats_result._Fields.NE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        // The load-stats and mount-stats argument tables below are also left at 0 throughout.
        GET_WORKER_LOAD_STATS_ARGS_FIELDS = new int[Controller.get_worker_load_stats_args._Fields.values().length];
        GET_WORKER_MOUNT_STATS_RESULT_FIELDS = new int[Controller.get_worker_mount_stats_result._Fields.values().length];
        try {
            GET_WORKER_MOUNT_STATS_RESULT_FIELDS[Controller.get_worker_mount_stats_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            GET_WORKER_MOUNT_STATS_RESULT_FIELDS[Controller.get_worker_mount_stats_result._Fields.NE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        GET_WORKER_MOUNT_STATS_ARGS_FIELDS = new int[Controller.get_worker_mount_stats_args._Fields.values().length];
        KILL_ENGINE_RESULT_FIELDS = new int[Controller.kill_engine_result._Fields.values().length];
        try {
            KILL_ENGINE_RESULT_FIELDS[Controller.kill_engine_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            KILL_ENGINE_RESULT_FIELDS[Controller.kill_engine_result._Fields.NE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        KILL_ENGINE_ARGS_FIELDS = new int[Controller.kill_engine_args._Fields.values().length];
        try {
            // The kill_engine argument table numbers INDEX_CODE 1 and BASE_PORT 2, the same order
            // the ps_info argument table uses for those two fields after PIDFILE.
            KILL_ENGINE_ARGS_FIELDS[Controller.kill_engine_args._Fields.INDEX_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            KILL_ENGINE_ARGS_FIELDS[Controller.kill_engine_args._Fields.BASE_PORT.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        START_ENGINE_RESULT_FIELDS = new int[Controller.start_engine_result._Fields.values().length];
        try {
            START_ENGINE_RESULT_FIELDS[Controller.start_engine_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            START_ENGINE_RESULT_FIELDS[Controller.start_engine_result._Fields.NE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        START_ENGINE_ARGS_FIELDS = new int[Controller.start_engine_args._Fields.values().length];
        try {
            // This is the last assignment. Once it runs, every declared table has been created,
            // and only JSON_CONFIGURATION is numbered in the start_engine argument table.
            START_ENGINE_ARGS_FIELDS[Controller.start_engine_args._Fields.JSON_CONFIGURATION.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
    }
}
