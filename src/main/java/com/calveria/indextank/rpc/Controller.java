/*
 * Holds one class per argument or result struct of each Controller call, and each class carries
 * only a _Fields enum. The names and the declaration order of those constants are the whole
 * contract. FieldSwitchesTest builds its expected tables from each enum's ordinals. Renaming,
 * adding or reordering a constant therefore changes which slot must hold which case number.
 */
package com.calveria.indextank.rpc;

/**
 * The argument and result structs of the Controller service, each reduced to the field enum that
 * ControllerFieldSwitches reads.
 * Constants are declared in the order of their case numbers, case 1 first.
 */
public class Controller {
  public static class start_engine_args {
    public enum _Fields {
      JSON_CONFIGURATION
    }
  }

  public static class start_engine_result {
    public enum _Fields {
      SUCCESS,
      NE
    }
  }

  public static class kill_engine_args {
    public enum _Fields {
      INDEX_CODE,
      BASE_PORT
    }
  }

  public static class kill_engine_result {
    public enum _Fields {
      SUCCESS,
      NE
    }
  }

  public static class get_worker_mount_stats_args {
    /**
     * Empty because the call takes no arguments, so the test expects a table with zero slots for
     * it.
     */
    public enum _Fields {}
  }

  public static class get_worker_mount_stats_result {
    public enum _Fields {
      SUCCESS,
      NE
    }
  }

  public static class get_worker_load_stats_args {
    public enum _Fields {}
  }

  public static class get_worker_load_stats_result {
    public enum _Fields {
      SUCCESS,
      NE
    }
  }

  public static class get_worker_index_stats_args {
    public enum _Fields {
      INDEX_CODE,
      PORT
    }
  }

  public static class get_worker_index_stats_result {
    public enum _Fields {
      SUCCESS,
      NE
    }
  }

  public static class stats_args {
    public enum _Fields {}
  }

  public static class stats_result {
    public enum _Fields {
      /**
       * There is no SUCCESS constant here, so NE takes case 1, while every other Controller result
       * that has NE puts it at case 2.
       */
      NE
    }
  }

  public static class update_worker_args {
    public enum _Fields {
      SOURCE_HOST
    }
  }

  public static class update_worker_result {
    public enum _Fields {
      /**
       * Only SUCCESS is declared, so its table has a single slot holding case 1.
       */
      SUCCESS
    }
  }

  public static class restart_controller_args {
    public enum _Fields {}
  }

  public static class restart_controller_result {
    /**
     * Both restart_controller enums are empty, so both of its tables are checked to have no slots
     * at all.
     */
    public enum _Fields {}
  }

  public static class head_args {
    public enum _Fields {
      FILE,
      LINES,
      INDEX_CODE,
      BASE_PORT
    }
  }

  public static class head_result {
    public enum _Fields {
      SUCCESS,
      NE
    }
  }

  public static class tail_args {
    public enum _Fields {
      FILE,
      LINES,
      INDEX_CODE,
      BASE_PORT
    }
  }

  public static class tail_result {
    public enum _Fields {
      SUCCESS,
      NE
    }
  }

  public static class ps_info_args {
    public enum _Fields {
      PIDFILE,
      INDEX_CODE,
      BASE_PORT
    }
  }

  public static class ps_info_result {
    public enum _Fields {
      SUCCESS,
      NE
    }
  }
}
