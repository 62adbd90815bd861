/*
 * Builds ordinal-indexed lookup tables for the DeployManager calls' argument and result field
 * enums, the same way the Controller tables are built. Each listed field gets case 1, and every
 * other slot stays 0. The tables are filled once, during class initialization.
 */
package com.calveria.indextank.rpc;

/**
 * Maps the ordinals of the DeployManager argument and result field enums to
 * the case numbers used when switching over those fields.
 */
class DeployManagerFieldSwitches {
    static final int[] SERVICE_DEPLOYS_ARGS_FIELDS;
    static final int[] SERVICE_DEPLOYS_RESULT_FIELDS;
    static final int[] DELETE_INDEX_ARGS_FIELDS;
    static final int[] DELETE_INDEX_RESULT_FIELDS;
    static final int[] REDEPLOY_INDEX_ARGS_FIELDS;
    /**
     * This table is allocated at its declaration, which runs before the static block, so the
     * block's first write has an array to fill.
     */
    static final int[] REDEPLOY_INDEX_RESULT_FIELDS = new int[DeployManager.redeploy_index_result._Fields.values().length];

    static {
        // A field missing from the enum at run time is simply left unmapped.
        try {
            // Each DeployManager result table numbers only NE, so NE reads as 1 and every other
            // constant reads as 0.
            REDEPLOY_INDEX_RESULT_FIELDS[DeployManager.redeploy_index_result._Fields.NE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        REDEPLOY_INDEX_ARGS_FIELDS = new int[DeployManager.redeploy_index_args._Fields.values().length];
        try {
            REDEPLOY_INDEX_ARGS_FIELDS[DeployManager.redeploy_index_args._Fields.INDEX_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        DELETE_INDEX_RESULT_FIELDS = new int[DeployManager.delete_index_result._Fields.values().length];
        try {
            DELETE_INDEX_RESULT_FIELDS[DeployManager.delete_index_result._Fields.NE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        DELETE_INDEX_ARGS_FIELDS = new int[DeployManager.delete_index_args._Fields.values().length];
        try {
            DELETE_INDEX_ARGS_FIELDS[DeployManager.delete_index_args._Fields.INDEX_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        SERVICE_DEPLOYS_RESULT_FIELDS = new int[DeployManager.service_deploys_result._Fields.values().length];
        try {
            SERVICE_DEPLOYS_RESULT_FIELDS[DeployManager.service_deploys_result._Fields.NE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        // The service_deploys argument table is sized but never written, so every lookup in it
        // gives 0.
        SERVICE_DEPLOYS_ARGS_FIELDS = new int[DeployManager.service_deploys_args._Fields.values().length];
    }
}
