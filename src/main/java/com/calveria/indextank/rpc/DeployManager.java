package com.calveria.indextank.rpc;

/**
 * The argument and result structs of the DeployManager service, each reduced to the field enum that
 * DeployManagerFieldSwitches reads.
 * Constants are declared in the order of their case numbers, case 1 first.
 */
public class DeployManager {
  public static class service_deploys_args {
    public enum _Fields {}
  }

  public static class service_deploys_result {
    public enum _Fields {
      /**
       * Every result in this service has only NE, so NE is case 1 in each of its
       * DeployManagerFieldSwitches tables.
       */
      NE
    }
  }

  public static class delete_index_args {
    public enum _Fields {
      INDEX_CODE
    }
  }

  public static class delete_index_result {
    public enum _Fields {
      NE
    }
  }

  public static class redeploy_index_args {
    public enum _Fields {
      INDEX_CODE
    }
  }

  public static class redeploy_index_result {
    public enum _Fields {
      NE
    }
  }
}
