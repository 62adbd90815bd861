package com.calveria.indextank.rpc;

/**
 * The argument and result structs of the Searcher service, each reduced to the field enum that
 * SearcherSwitchMaps reads.
 * Constants are declared in the order of their case numbers, case 1 first.
 */
public class Searcher {
  public static class search_args {
    /**
     * Nine constants take cases 1 to 9 in this order; FieldSwitchesTest lists the same order, so
     * any change here must be made there and in SearcherSwitchMaps.
     */
    public enum _Fields {
      QUERY,
      START,
      LENGTH,
      SCORING_FUNCTION_INDEX,
      QUERY_VARIABLES,
      FACETS_FILTER,
      VARIABLE_RANGE_FILTERS,
      FUNCTION_RANGE_FILTERS,
      EXTRA_PARAMETERS
    }
  }

  public static class search_result {
    public enum _Fields {
      SUCCESS,
      ITE,
      IQE,
      QVE
    }
  }

  public static class count_args {
    public enum _Fields {
      QUERY
    }
  }

  public static class count_result {
    public enum _Fields {
      SUCCESS,
      ITE
    }
  }

  public static class size_args {
    public enum _Fields {}
  }

  public static class size_result {
    public enum _Fields {
      SUCCESS,
      ITE
    }
  }

  public static class stats_args {
    /**
     * Distinct from Controller.stats_args despite the shared name; each has its own table.
     */
    public enum _Fields {}
  }

  public static class stats_result {
    public enum _Fields {
      SUCCESS,
      ITE
    }
  }
}
