// Stand-in for the phone makers' OAID service SDK (see MdidSdkHelper): the device's ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOAID();
}
