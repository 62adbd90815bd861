/*
 * Checks each precomputed switch table in SearcherSwitchMaps, ControllerFieldSwitches and
 * DeployManagerFieldSwitches. Each table must map every _Fields constant of its struct, by
 * ordinal, to the case number given by the constant's position in the listed names. Each test
 * method covers one service and passes a struct's values() array together with the field names in
 * case order. One helper builds the whole expected array and compares it in full. A table that is
 * too long, too short, or holds a stray nonzero slot therefore fails.
 */
package com.calveria.indextank.rpc;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class FieldSwitchesTest {

  /** Fails unless table gives case i + 1 to names[i], 0 to every other constant, and has one slot per constant. */
  private static void assertCases(int[] table, Enum<?>[] values, String... names) {
    // Indexed by ordinal and sized to the enum, so any constant not named keeps 0. With no names,
    // as for calls that take no arguments, an empty enum gives a zero-length expected table.
    int[] expected = new int[values.length];
    // Names are matched by exact, case-sensitive name(), so a misspelt name leaves its slot at 0,
    // and the final comparison then fails wherever the table gives that constant a case. If a name
    // were listed twice, its later position would win. Example: count_result with SUCCESS, ITE
    // puts 1 at ordinal 0 and 2 at ordinal 1, giving {1, 2}.
    for (int i = 0; i < names.length; i++) {
      for (Enum<?> value : values) {
        if (value.name().equals(names[i])) {
          expected[value.ordinal()] = i + 1;
        }
      }
    }
    // assertArrayEquals compares lengths as well as values, so a table built for an enum of a
    // different size fails here.
    assertArrayEquals(expected, table);
  }

  @Test
  public void searcherTablesGiveEachFieldItsCase() {
    // Nine names, so QUERY at ordinal 0 expects case 1 and EXTRA_PARAMETERS at ordinal 8 expects
    // case 9.
    assertCases(SearcherSwitchMaps.searchArgsFields, Searcher.search_args._Fields.values(), "QUERY", "START", "LENGTH",
        "SCORING_FUNCTION_INDEX", "QUERY_VARIABLES", "FACETS_FILTER", "VARIABLE_RANGE_FILTERS", "FUNCTION_RANGE_FILTERS", "EXTRA_PARAMETERS");
    // Expected table is {1, 2, 3, 4} for SUCCESS, ITE, IQE, QVE in declaration order.
    assertCases(SearcherSwitchMaps.searchResultFields, Searcher.search_result._Fields.values(), "SUCCESS", "ITE", "IQE", "QVE");
    assertCases(SearcherSwitchMaps.countArgsFields, Searcher.count_args._Fields.values(), "QUERY");
    assertCases(SearcherSwitchMaps.countResultFields, Searcher.count_result._Fields.values(), "SUCCESS", "ITE");
    // size and stats take no arguments, so these calls pass no names and expect empty tables.
    assertCases(SearcherSwitchMaps.sizeArgsFields, Searcher.size_args._Fields.values());
    assertCases(SearcherSwitchMaps.sizeResultFields, Searcher.size_result._Fields.values(), "SUCCESS", "ITE");
    assertCases(SearcherSwitchMaps.statsArgsFields, Searcher.stats_args._Fields.values());
    assertCases(SearcherSwitchMaps.statsResultFields, Searcher.stats_result._Fields.values(), "SUCCESS", "ITE");
  }

  @Test
  public void controllerTablesGiveEachFieldItsCase() {
    assertCases(ControllerFieldSwitches.START_ENGINE_ARGS_FIELDS, Controller.start_engine_args._Fields.values(), "JSON_CONFIGURATION");
    assertCases(ControllerFieldSwitches.START_ENGINE_RESULT_FIELDS, Controller.start_engine_result._Fields.values(), "SUCCESS", "NE");
    assertCases(ControllerFieldSwitches.KILL_ENGINE_ARGS_FIELDS, Controller.kill_engine_args._Fields.values(), "INDEX_CODE", "BASE_PORT");
    assertCases(ControllerFieldSwitches.KILL_ENGINE_RESULT_FIELDS, Controller.kill_engine_result._Fields.values(), "SUCCESS", "NE");
    assertCases(ControllerFieldSwitches.GET_WORKER_MOUNT_STATS_ARGS_FIELDS, Controller.get_worker_mount_stats_args._Fields.values());
    assertCases(ControllerFieldSwitches.GET_WORKER_MOUNT_STATS_RESULT_FIELDS, Controller.get_worker_mount_stats_result._Fields.values(), "SUCCESS", "NE");
    assertCases(ControllerFieldSwitches.GET_WORKER_LOAD_STATS_ARGS_FIELDS, Controller.get_worker_load_stats_args._Fields.values());
    assertCases(ControllerFieldSwitches.GET_WORKER_LOAD_STATS_RESULT_FIELDS, Controller.get_worker_load_stats_result._Fields.values(), "SUCCESS", "NE");
    assertCases(ControllerFieldSwitches.GET_WORKER_INDEX_STATS_ARGS_FIELDS, Controller.get_worker_index_stats_args._Fields.values(), "INDEX_CODE", "PORT");
    assertCases(ControllerFieldSwitches.GET_WORKER_INDEX_STATS_RESULT_FIELDS, Controller.get_worker_index_stats_result._Fields.values(), "SUCCESS", "NE");
    assertCases(ControllerFieldSwitches.STATS_ARGS_FIELDS, Controller.stats_args._Fields.values());
    // The only NE-only result in Controller, so NE is checked at case 1 rather than 2.
    assertCases(ControllerFieldSwitches.STATS_RESULT_FIELDS, Controller.stats_result._Fields.values(), "NE");
    assertCases(ControllerFieldSwitches.UPDATE_WORKER_ARGS_FIELDS, Controller.update_worker_args._Fields.values(), "SOURCE_HOST");
    assertCases(ControllerFieldSwitches.UPDATE_WORKER_RESULT_FIELDS, Controller.update_worker_result._Fields.values(), "SUCCESS");
    assertCases(ControllerFieldSwitches.RESTART_CONTROLLER_ARGS_FIELDS, Controller.restart_controller_args._Fields.values());
    assertCases(ControllerFieldSwitches.RESTART_CONTROLLER_RESULT_FIELDS, Controller.restart_controller_result._Fields.values());
    // head and tail list the same four names in the same order, but each has its own table and
    // each is checked separately.
    assertCases(ControllerFieldSwitches.HEAD_ARGS_FIELDS, Controller.head_args._Fields.values(), "FILE", "LINES", "INDEX_CODE", "BASE_PORT");
    assertCases(ControllerFieldSwitches.HEAD_RESULT_FIELDS, Controller.head_result._Fields.values(), "SUCCESS", "NE");
    assertCases(ControllerFieldSwitches.TAIL_ARGS_FIELDS, Controller.tail_args._Fields.values(), "FILE", "LINES", "INDEX_CODE", "BASE_PORT");
    assertCases(ControllerFieldSwitches.TAIL_RESULT_FIELDS, Controller.tail_result._Fields.values(), "SUCCESS", "NE");
    assertCases(ControllerFieldSwitches.PS_INFO_ARGS_FIELDS, Controller.ps_info_args._Fields.values(), "PIDFILE", "INDEX_CODE", "BASE_PORT");
    assertCases(ControllerFieldSwitches.PS_INFO_RESULT_FIELDS, Controller.ps_info_result._Fields.values(), "SUCCESS", "NE");
  }

  @Test
  public void deployManagerTablesGiveEachFieldItsCase() {
    // Each DeployManager result declares only NE, so each result table expects exactly {1}.
    assertCases(DeployManagerFieldSwitches.SERVICE_DEPLOYS_ARGS_FIELDS, DeployManager.service_deploys_args._Fields.values());
    assertCases(DeployManagerFieldSwitches.SERVICE_DEPLOYS_RESULT_FIELDS, DeployManager.service_deploys_result._Fields.values(), "NE");
    assertCases(DeployManagerFieldSwitches.DELETE_INDEX_ARGS_FIELDS, DeployManager.delete_index_args._Fields.values(), "INDEX_CODE");
    assertCases(DeployManagerFieldSwitches.DELETE_INDEX_RESULT_FIELDS, DeployManager.delete_index_result._Fields.values(), "NE");
    assertCases(DeployManagerFieldSwitches.REDEPLOY_INDEX_ARGS_FIELDS, DeployManager.redeploy_index_args._Fields.values(), "INDEX_CODE");
    assertCases(DeployManagerFieldSwitches.REDEPLOY_INDEX_RESULT_FIELDS, DeployManager.redeploy_index_result._Fields.values(), "NE");
  }
}
