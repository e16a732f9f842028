// Stand-in for the MSA device-identifier SDK (OAID): the identifiers a supporting device gives.
package com.bun.supplier;

public interface IdSupplier {

    String getOAID();
}
